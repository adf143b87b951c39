/*
 * Fragment showing the user's nickname, email and newsletter checkbox, with buttons that open the
 * email and password screens and one that signs out. It takes the presenter from the hosting
 * UserAccountScreenActivity, registers with it in onResume, which also starts a fresh data load,
 * and detaches in onPause. Navigation, loading indicators and errors are handed to the activity.
 */
package fr.garrarix.ween_user_account.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import fr.garrarix.R;
import fr.garrarix.ween_signin.SigninScreenActivity;
import fr.garrarix.ween_user_account.UserAccountScreenActivity;
import fr.garrarix.ween_user_account.UserAccountScreenContract;

public class UserAccountScreenFragmentMain extends Fragment implements UserAccountScreenContract.View.Main {

    private Unbinder mUnbinder;

    @BindView(R.id.user_account_nickname) TextView mNicknameText;
    @BindView(R.id.user_account_email) TextView mEmailText;
    @BindView(R.id.user_account_newsletter) CheckBox mNewsletterCheckBox;
    @BindView(R.id.user_account_email_button) Button mEmailButton;
    @BindView(R.id.user_account_password_button) Button mPasswordButton;
    @BindView(R.id.user_account_signout_button) Button mSignOutButton;

    /**
     * Presenter
     */
    private UserAccountScreenContract.Presenter presenter;

    /**
     * Get Presenter from Activity instance
     */
    private UserAccountScreenContract.Presenter getPresenter() {
        return ((UserAccountScreenActivity)getActivity()).getPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Get presenter from Activity
        presenter = getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Init View
        View view = inflater.inflate(R.layout.fragment_user_account_main, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        mEmailButton.setOnClickListener(v -> navigateToEmail());
        mPasswordButton.setOnClickListener(v -> navigateToPassword());
        // Sign-out goes through the presenter, while the email and password buttons navigate
        // straight through the activity.
        mSignOutButton.setOnClickListener(v -> presenter.onSignOutButtonPressed());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the user data, so values changed on the email screen appear on
        // return.
        presenter.subscribeMain(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribeMain();
    }

    /*
    * Contract implementation - Main
    * */

    @Override
    public void setUserNickname(String nickname) {
        mNicknameText.setText(nickname);
    }

    @Override
    public void setUserEmail(String email) {
        mEmailText.setText(email);
    }

    @Override
    public void setSubscribedNewsletter(boolean subscribed) {
        // The listener is removed before setChecked and restored after it, so a value set by the
        // presenter (the first load, or a revert after a failure) is not reported back as a click.
        // The listener is installed only here, so the checkbox starts no updates until data first
        // arrives.
        mNewsletterCheckBox.setOnCheckedChangeListener(null);
        mNewsletterCheckBox.setChecked(subscribed);
        mNewsletterCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.onSubscribedNewsletterClicked(isChecked);
        });
    }

    @Override
    public void navigateToSignIn() {
        UserAccountScreenActivity activity = (UserAccountScreenActivity)getActivity();
        // Goes back to the sign-in activity through the host activity; the presenter calls this
        // after sign-out whether it succeeded or failed.
        activity.navigateBack(SigninScreenActivity.class);
    }

    // Navigation to Email change screen
    private void navigateToEmail() {
        UserAccountScreenActivity activity = (UserAccountScreenActivity)getActivity();
        activity.navigateToEmail();
    }

    // Navigation to Password change screen
    private void navigateToPassword() {
        UserAccountScreenActivity activity = (UserAccountScreenActivity)getActivity();
        activity.navigateToPassword();
    }

    @Override
    public void showUpdateLoading() {
        UserAccountScreenActivity activity = (UserAccountScreenActivity)getActivity();
        activity.showLoading(R.string.label_common_saving);
    }

    @Override
    public void hideUpdateLoading() {
        UserAccountScreenActivity activity = (UserAccountScreenActivity)getActivity();
        activity.hideLoading();
    }

    @Override
    public void showSignOutLoading() {
        UserAccountScreenActivity activity = (UserAccountScreenActivity) getActivity();
        activity.showLoading(R.string.label_user_account_signing_out);
    }

    @Override
    public void hideSignOutLoading() {
        UserAccountScreenActivity activity = (UserAccountScreenActivity) getActivity();
        activity.hideLoading();
    }

    @Override
    public void showError(Throwable e) {
        UserAccountScreenActivity activity = (UserAccountScreenActivity)getActivity();
        activity.showError(e);
    }
}
