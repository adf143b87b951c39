/*
 * Fragment for changing the account email: it reads the new email twice and passes both values to
 * the presenter, then opens a dialog asking for the current password when the presenter requests
 * it. It takes the presenter from the hosting UserAccountScreenActivity in onActivityCreated,
 * registers with it in onResume and detaches in onPause, so presenter callbacks reach it only
 * while it is resumed. Loading, errors and navigation are handed to the activity.
 */
package fr.garrarix.ween_user_account.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import fr.garrarix.R;
import fr.garrarix.ween_user_account.UserAccountScreenActivity;
import fr.garrarix.ween_user_account.UserAccountScreenContract;

public class UserAccountScreenFragmentEmail extends Fragment implements UserAccountScreenContract.View.Email {

    private Unbinder mUnbinder;
    /**
     * Kept so hideConfirmPasswordDialog and onDestroyView can dismiss the current password dialog.
     */
    private AlertDialog mAlertDialog;
    /**
     * Points at the password field of the most recently shown dialog; it is looked up again on
     * every show.
     */
    private EditText mCurrentPasswordText;

    @BindView(R.id.user_account_new_email) EditText mNewEmailText;
    @BindView(R.id.user_account_new_email_confirm) EditText mNewEmailConfirmText;
    @BindView(R.id.user_account_email_cancel) Button mCancelButton;
    @BindView(R.id.user_account_email_save) Button mSaveButton;

    /**
     * Presenter
     */
    private UserAccountScreenContract.Presenter presenter;

    /**
     * Get Presenter from Activity instance
     */
    private UserAccountScreenContract.Presenter getPresenter() {
        // The cast assumes the host is UserAccountScreenActivity; any other host throws
        // ClassCastException.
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
        View view = inflater.inflate(R.layout.fragment_user_account_email, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        mUnbinder = ButterKnife.bind(this, view);

        // Navigate back to main UserAccount screen
        mCancelButton.setOnClickListener(v -> navigateBackToMain());

        // presenter is read when the button is clicked, and by then onActivityCreated has set it.
        mSaveButton.setOnClickListener(v -> presenter.onSaveEmailPressed(mNewEmailText.getText().toString(), mNewEmailConfirmText.getText().toString()));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        // Dismisses any open password dialog so that it does not stay on screen after the view is
        // gone.
        hideConfirmPasswordDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribeEmail(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribeEmail();
    }

    @Override
    public void showUpdateEmailLoading() {
        UserAccountScreenActivity activity = (UserAccountScreenActivity)getActivity();
        activity.showLoading(R.string.label_common_saving);
    }

    @Override
    public void hideUpdateEmailLoading() {
        UserAccountScreenActivity activity = (UserAccountScreenActivity) getActivity();
        activity.hideLoading();
    }

    @Override
    public void showConfirmPasswordDialog() {
        // A new dialog is built on each call and replaces mAlertDialog.
        mAlertDialog = new AlertDialog.Builder(getActivity())
                .setView(R.layout.dialog_user_account_email_confirm)
                .setPositiveButton(R.string.label_common_send, (dialog, which) -> {
                    // Reads the field that was looked up after show; pressing the button also
                    // closes the dialog.
                    String password = mCurrentPasswordText.getText().toString();
                    presenter.onConfirmEmailPasswordSent(password);
                })
                .setNegativeButton(R.string.label_common_cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();

        mAlertDialog.show();

        // The lookups run after show(), once the dialog's custom layout is in place.
        mCurrentPasswordText = (EditText) ButterKnife.findById(mAlertDialog, R.id.dialog_user_account_password);
        CheckBox showPasswordCheckBox = (CheckBox) ButterKnife.findById(mAlertDialog, R.id.dialog_user_account_show_password);
        showPasswordCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Checking the box shows the password as plain text, and unchecking it masks it
                // again.
                mCurrentPasswordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

            } else {
                mCurrentPasswordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            // Refresh style
            mCurrentPasswordText.setTypeface(Typeface.DEFAULT);
        });
    }

    @Override
    public void hideConfirmPasswordDialog() {
        // mAlertDialog stays null until the first dialog is shown, so this is a no-op before then.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void navigateBackToMain() {
        UserAccountScreenActivity activity = (UserAccountScreenActivity)getActivity();
        activity.navigateBackToMain();
    }

    @Override
    public void showConfirmPasswordError() {
        // A one-off message dialog for mismatched email entries; it is not stored, so
        // hideConfirmPasswordDialog does not affect it.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.label_user_account_confirm_email_error)
                .setPositiveButton(R.string.label_common_ok, (dialog1, which1) -> dialog1.dismiss())
                .show();
    }

    @Override
    public void showError(Throwable e) {
        UserAccountScreenActivity activity = (UserAccountScreenActivity)getActivity();
        activity.showError(e);
    }
}
