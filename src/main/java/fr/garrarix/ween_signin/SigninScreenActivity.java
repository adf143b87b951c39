/*
 * Sign-in screen view that forwards button taps to an injected presenter and shows the loading
 * indicators, dialogs and navigation the presenter asks for. The presenter is attached in onResume
 * and detached in onPause, so its callbacks reach the screen only while it is in the foreground.
 * Email and password passed in the launching intent prefill the form and, when both are non-empty,
 * trigger one automatic sign-in on the next resume. Two dialogs, for naming a new phone and for
 * resetting the password, keep references so the presenter can later dismiss them.
 */
package fr.garrarix.ween_signin;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivity;
import fr.garrarix.util.view.ShowPasswordHelper;
import fr.garrarix.ween_home.HomeScreenActivity;
import fr.garrarix.ween_signup.SignupScreenActivity;

import javax.inject.Inject;

public class SigninScreenActivity extends BaseActivity implements SigninScreenContract.View {

    /**
     * Extra keys read here for prefilling and also sent to the sign-up screen, so both screens
     * exchange credentials under the same names.
     */
    public static final String EXTRA_USER_EMAIL = "EXTRA_USER_EMAIL";
    public static final String EXTRA_USER_PASSWORD = "EXTRA_USER_PASSWORD";
    @BindView(R.id.signin_help)
    ImageView mHelpButton;
    @BindView(R.id.signin_email)
    EditText mEmailText;
    @BindView(R.id.signin_password)
    EditText mPasswordText;
    @BindView(R.id.signin_show_password)
    CheckBox mShowPasswordCheckBox;
    @BindView(R.id.signin_signin_button)
    Button mSignInButton;
    @BindView(R.id.signin_signup_button)
    Button mSignUpButton;
    @BindView(R.id.signin_password_forgotten)
    TextView mPasswordForgottenText;

    @Inject
    SigninScreenContract.Presenter presenter;

    private EditText mPhoneNameText;
    private AlertDialog mAddPhoneDialog, mResetPasswordDialog;
    private EditText mResetPasswordEmailText;
    /**
     * Set in onCreate when the intent carries both credentials and consumed once in onResume.
     */
    private boolean mAutoSignIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((WeenApplicationImpl) getApplication()).getComponent().inject(this);

        hideActionBar();
        // The layout must be set before ButterKnife.bind, which looks the annotated fields up in
        // it.
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);

        new ShowPasswordHelper(mShowPasswordCheckBox, mPasswordText);

        mHelpButton.setOnClickListener(v -> navigateToHelpScreen());

        // Sends the raw field contents; any checking of them is left to the presenter.
        mSignInButton.setOnClickListener(v -> presenter.onSignInButtonClicked(mEmailText.getText().toString(), mPasswordText.getText().toString()));


        mPasswordForgottenText.setOnClickListener(view -> presenter.onForgottenPasswordClicked(mEmailText.getText().toString()));

        mSignUpButton.setOnClickListener(v -> navigateToSignUpScreen());

        Intent intent = getIntent();
        if (intent != null) {
            String userEmail = intent.getStringExtra(EXTRA_USER_EMAIL);
            // The password is only considered when an email is present, and auto sign-in needs
            // both to be non-empty.
            if (userEmail != null && userEmail.length() > 0) {
                mEmailText.setText(userEmail);
                String userPassword = intent.getStringExtra(EXTRA_USER_PASSWORD);
                if (userPassword != null && userPassword.length() > 0) {
                    mPasswordText.setText(userPassword);
                    mAutoSignIn = true;
                }
            }
        }
    }

    @Override
    public void showSignInLoading() {
        showLoading(R.string.label_signin_connecting);
    }

    @Override
    public void hideSignInLoading() {
        hideLoading();
    }

    @Override
    public void showResetPasswordLoading() {
        showLoading(R.string.label_common_sending);
    }

    @Override
    public void hideResetPasswordLoading() {
        hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe(this);
        // Runs after subscribe so the presenter has a view to report to; the flag is cleared first
        // so later resumes do not sign in again.
        if (mAutoSignIn) {
            mAutoSignIn = false;
            presenter.onSignInButtonClicked(mEmailText.getText().toString(), mPasswordText.getText().toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void showPopupAddNewDevice(String model) {
        mAddPhoneDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.label_signin_new_phone_dialog_title)
                .setView(R.layout.dialog_new_phone)
                .setPositiveButton(R.string.label_common_send, (dialog, id) ->
                        presenter.onAddNewPhoneButtonClicked(mPhoneNameText.getText().toString())
                )
                .setNegativeButton(R.string.label_common_cancel, null)
                .show();
        // The dialog's views exist only once show() has inflated the layout, so the field is
        // looked up afterwards; the send button reads it when clicked.
        mPhoneNameText = ButterKnife.findById(mAddPhoneDialog, R.id.signin_phone_name);
        mPhoneNameText.setText(model);
        // Places the cursor after the prefilled model name.
        mPhoneNameText.setSelection(model.length());
    }

    @Override
    public void showResetPasswordDialog(String userEmail) {
        mResetPasswordDialog = new AlertDialog.Builder(this)
                .setView(R.layout.dialog_reset_password)
                .setPositiveButton(R.string.label_common_save, (d, id) ->
                        presenter.onResetPasswordClicked(mResetPasswordEmailText.getText().toString()))
                .setNegativeButton(R.string.label_common_cancel, (d, id) -> d.dismiss())
                .show();
        mResetPasswordEmailText = ButterKnife.findById(mResetPasswordDialog, R.id.dialog_reset_password_email);
        // userEmail must not be null; an empty one leaves the field blank.
        if (userEmail.length() > 0) {
            mResetPasswordEmailText.setText(userEmail);
        }
    }

    @Override
    public void hideResetPasswordDialog() {
        if (mResetPasswordDialog != null) {
            mResetPasswordDialog.dismiss();
        }
    }

    @Override
    public void showResetPasswordSuccess() {
        showInformationDialog(R.string.label_dialog_reset_password_success);
    }

    @Override
    public void hidePopupAddNewDevice() {
        if (mAddPhoneDialog != null) mAddPhoneDialog.dismiss();
    }

    @Override
    public void navigateToHomeScreen() {
        navigateForward(HomeScreenActivity.class);
    }

    private void navigateToSignUpScreen() {
        // Passes whatever is currently typed, even empty text, so the sign-up screen can prefill
        // it.
        navigateForward(SignupScreenActivity.class, EXTRA_USER_EMAIL, mEmailText.getText().toString(), EXTRA_USER_PASSWORD, mPasswordText.getText().toString());
    }
}
