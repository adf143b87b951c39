/*
 * Runs the password-reset screen that is opened from a link: it reads a client id and a token from
 * the intent's URI, shows two password fields, and on save passes both values and the typed
 * passwords to the injected presenter. setupView checks the link with handleUrl first and returns
 * to the parent screen if the check fails; otherwise it injects, inflates, binds and wires the
 * buttons, in that order. The client id and token sit in static fields that handleUrl writes and
 * the save listener reads when clicked. The presenter is attached in onResume and released in
 * onPause, and it reports loading, success or errors back through the View methods.
 */
package fr.garrarix.ween_password_reset;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.util.view.ShowPasswordHelper;
import fr.garrarix.ween_signin.SigninScreenActivity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ParentActivity(value = SigninScreenActivity.class, hasNoActionBar = true)
public class PasswordResetActivity extends BaseActivityWithBackNavigation implements PasswordResetContract.View {

    private static final String PASSWORD_RESET_URI_PATH = "/webservices/reset-password/index.php";
    /**
     * Static, so every instance shares these two fields; handleUrl sets both to null before
     * parsing, so values from an earlier link do not survive a new parse.
     */
    private static String mClientId = null;
    private static String mToken = null;

    /**
     * Package-visible rather than private so that the members injector in this package can assign
     * it directly.
     */
    @SuppressWarnings("WeakerAccess")
    @Inject
    PasswordResetContract.Presenter presenter;

    @BindView(R.id.password_reset_password)
    EditText mPasswordText;
    @BindView(R.id.password_reset_password_confirm)
    EditText mPasswordConfirmText;
    @BindView(R.id.password_reset_show_password)
    CheckBox mShowPasswordCheckBox;
    @BindView(R.id.password_reset_save)
    Button mSaveButton;
    @BindView(R.id.password_reset_cancel)
    Button mCancelButton;

    @Override
    protected void setupView() {
        // The link is checked before anything is inflated, so a rejected link leaves the screen
        // without building the layout or injecting the presenter.
        if (!handleUrl()) {
            // Invalid or incomplete reset link: leave the screen
            navigateBack();
        } else {
            // Inject
            ((WeenApplicationImpl) getApplication()).getComponent().inject(this);

            // Must come before ButterKnife.bind, because binding looks the views up in the
            // window's decor view and fails if one is missing.
            setContentView(R.layout.activity_password_reset);

            ButterKnife.bind(this);

            new ShowPasswordHelper(mShowPasswordCheckBox, mPasswordText, mPasswordConfirmText);

            //Button listeners
            mSaveButton.setOnClickListener(v -> presenter.resetPassword(mClientId, mToken, mPasswordText.getText().toString(), mPasswordConfirmText.getText().toString()));
            // Cancel, a rejected link and the success dialog all leave through the same
            // navigateBack.
            mCancelButton.setOnClickListener(v -> navigateBack());
        }
    }

    /**
     * Returns true only when the intent carries a URI whose path and encoded query are both
     * non-empty; when the path equals PASSWORD_RESET_URI_PATH, it also needs non-empty client_id
     * and token values. Example: the reset path with query client_id=42&token=ab%2Bc stores "42"
     * and "ab+c" and returns true.
     */
    private boolean handleUrl() {
        boolean result = false;

        mClientId = null;
        mToken = null;

        Intent intent = getIntent();
        if (intent != null) {
            String uriPath = null;
            String uriQuery = null;
            Uri uri = intent.getData();
            if ( uri != null ) {
                uriPath = uri.getPath();    // Returned url is without scheme/host/port -- just the path after them
                // The query stays encoded so that a percent-encoded & or = inside a value cannot
                // split a field before getQueryValues decodes each part.
                uriQuery = uri.getEncodedQuery();  // Returns the still-encoded query string
            }

            if (!isEmpty(uriPath) && !isEmpty(uriQuery)) {
                // global checks are ok,
                result = true;

                if (uriPath.equals(PASSWORD_RESET_URI_PATH)) {
                    Map<String, String> queryValues = getQueryValues(uriQuery);
                    mClientId = queryValues.get("client_id");
                    mToken = queryValues.get("token");
                    // A parameter that is absent, or given as "token=" with nothing after it,
                    // leaves the value null or empty and rejects the link.
                    if ((isEmpty(mClientId)) || isEmpty(mToken)) {
                        result = false;
                    }
                }
            }
        }

        return result;
    }

    private boolean isEmpty(String value) {
        return (value == null) || (value.length() == 0);
    }

    @SuppressWarnings("SameParameterValue")
    private static Map<String, String> getQueryValues(String queryString) {
        Map<String, String> queryValuesMap = new HashMap<>();
        String[] queryFields = queryString.split("&");
        for (String field : queryFields) {
            int idx = field.indexOf("=");

            try {
                queryValuesMap.put(
                        URLDecoder.decode(field.substring(0, idx), "utf-8"),
                        URLDecoder.decode(field.substring(idx + 1), "utf-8")
                );
            } catch (Exception e) {
                // malformed field, skip it
            }
        }

        return queryValuesMap;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Attaching here and detaching in onPause means presenter callbacks reach this view only
        // while the screen is in the foreground.
        presenter.subscribe(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        presenter.unSubscribe();
    }

    @Override
    public void navigateBack() {
        super.navigateBackToParent();
    }

    @Override
    public void showLoading() {
        super.showLoading(R.string.label_common_loading);
    }

    @Override
    public void showSaveLoading() {
        super.showLoading(R.string.label_common_saving);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showSuccess() {
        // The dialog's button is the only way on from success, and it returns to the parent
        // screen.
        showInformationDialog(
                R.string.label_password_reset_success,
                (dialog, which) -> {
                    //When user clicks on the button we navigate back to the signin activity
                    navigateBack();
                }
        );
    }
}
