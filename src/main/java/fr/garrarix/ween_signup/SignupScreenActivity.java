/*
 * Hosts the sign-up form. It binds the layout's fields, prefills email and password from the
 * launching intent, forwards the four typed values to the presenter on save, and shows the loading
 * and confirmation UI the presenter asks for. The presenter is attached in onResume and detached
 * in onPause, so it can reach this view only while the screen is resumed. Both ways out, cancel
 * and the confirmation's OK, return to the parent sign-in screen with the email as an extra; after
 * a successful sign-up the password goes back too.
 */
package fr.garrarix.ween_signup;

import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.util.view.ShowPasswordHelper;
import fr.garrarix.ween_signin.SigninScreenActivity;

import javax.inject.Inject;

/**
 * Sign up screen activity
 */
@ParentActivity(value = SigninScreenActivity.class,
        hasNoActionBar = true)
public class SignupScreenActivity extends BaseActivityWithBackNavigation implements SignupScreenContract.View {

    // Extras
    public static final String EXTRA_USER_EMAIL = "EXTRA_USER_EMAIL";
    /**
     * Extra keys read from the launching intent and written back to the parent, so both screens
     * use the same names.
     */
    public static final String EXTRA_USER_PASSWORD = "EXTRA_USER_PASSWORD";

    /**
     * Set by the application component's inject call in setupView.
     */
    @Inject
    SignupScreenContract.Presenter presenter;

    // UI references.
    @BindView(R.id.signup_nickname)
    EditText mNicknameText;
    @BindView(R.id.signup_email)
    EditText mEmailText;
    @BindView(R.id.signup_password)
    EditText mPasswordText;
    @BindView(R.id.signup_password_confirm)
    EditText mPasswordConfirmText;
    @BindView(R.id.signup_show_password)
    CheckBox mShowPasswordCheckBox;

    // Buttons
    @BindView(R.id.signup_save_button)
    Button mSaveButton;
    @BindView(R.id.signup_cancel_button)
    Button mCancelButton;
    @BindView(R.id.signup_help)
    ImageView mHelpButton;

    /**
     * Injection runs first so the presenter exists before any listener can use it.
     * ButterKnife.bind must follow setContentView because it looks the bound views up in the
     * inflated layout.
     */
    @Override
    protected void setupView() {
        // Inject dependencies into this activity
        WeenApplicationImpl application = (WeenApplicationImpl) getApplication();
        application.getComponent().inject(this);

        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);

        // Setup Show password use case
        new ShowPasswordHelper(mShowPasswordCheckBox,mPasswordText,mPasswordConfirmText);

        // Check input from extras
        Intent intent = getIntent();
        // The password extra is only applied when a non-empty email came with it. For example, an
        // empty email with password "abc123" leaves both fields blank.
        if (intent != null) {
            String email = intent.getStringExtra(SignupScreenActivity.EXTRA_USER_EMAIL);
            if (email != null && email.length() > 0) {
                mEmailText.setText(email);
                String password = intent.getStringExtra(SignupScreenActivity.EXTRA_USER_PASSWORD);
                if (password != null && password.length() > 0) {
                    mPasswordText.setText(password);
                }
            }
        }

        // Setup save button use case
        mSaveButton.setOnClickListener(view -> {
            // Texts are read at click time and sent as typed; blank checks and password rules are
            // applied by the presenter.
            presenter.onSignupButtonClicked(
                    mNicknameText.getText().toString(),
                    mEmailText.getText().toString(),
                    mPasswordText.getText().toString(),
                    mPasswordConfirmText.getText().toString()
            );
        });

        // Setup cancel button use case
        mCancelButton.setOnClickListener(v -> navigateBack());

        // Setup help button
        mHelpButton.setOnClickListener(v -> navigateToHelpScreen());
    }

    /**
     * Passes whatever email is currently typed, even an empty one, back to the parent screen.
     */
    @Override
    public void navigateBack() {
        // Here pass data to the signin screen in order to remember users signed up
        navigateBackToParent(EXTRA_USER_EMAIL, mEmailText.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairing attach on resume with detach on pause keeps the presenter from calling into a
        // paused activity; results that arrive while paused are discarded because the presenter
        // then has no view.
        presenter.subscribe(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void showSignedUpConfirmation(final String email, final String password) {
        // The dialog cannot be cancelled, so the only way out is OK, which closes it and returns
        // both credentials to the sign-in screen.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.label_signup_success))
                .setCancelable(false)
                .setPositiveButton(R.string.label_common_ok, (d, id) -> {
                    d.dismiss();
                    navigateToSigninScreen(email, password);
                })
                .create();
        dialog.show();
    }

    @Override
    public void showSignUpLoading() {
        showLoading(R.string.label_common_saving);
    }

    @Override
    public void hideSignUpLoading() {
        hideLoading();
    }

    /**
     * Navigate back to sign in screen
     *
     * @param email    email to remember for signing in
     * @param password password to remember for signing in
     */
    private void navigateToSigninScreen(String email, String password) {
        // Here pass data to the signin screen in order to remember users signed up
        navigateBackToParent(EXTRA_USER_EMAIL, email, EXTRA_USER_PASSWORD, password);
    }
}
