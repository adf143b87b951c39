/*
 * Collects a new password and its confirmation, lets the user show or hide both, and hands them to
 * the presenter of the hosting UserAccountScreenActivity. The presenter answers through the
 * Password view methods: it can show a saving indicator, ask for the current password in a dialog,
 * report a wrong current password, show errors or return to the main fragment. The lifecycle sets
 * the order. onCreateView binds the widgets, onActivityCreated fetches the presenter, onResume and
 * onPause subscribe and unsubscribe, and onDestroyView unbinds and closes any confirm dialog. The
 * confirm dialog and its password field are kept in fields so the dialog's send button and later
 * hide calls can reach them.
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

public class UserAccountScreenFragmentPassword extends Fragment implements UserAccountScreenContract.View.Password {

    /**
     * The five bound widgets are filled by ButterKnife.bind in initWidgets and set back to null by
     * mUnbinder.unbind in onDestroyView, so they hold views only between those two calls.
     */
    @BindView(R.id.user_account_new_password) EditText mNewPasswordText;
    @BindView(R.id.user_account_new_password_confirm) EditText mNewPasswordConfirmText;
    @BindView(R.id.user_account_show_password) CheckBox mShowPasswordCheckBox;
    @BindView(R.id.user_account_password_cancel) Button mCancelButton;
    @BindView(R.id.user_account_password_save) Button mSaveButton;

    /**
     * Set in onActivityCreated and used by the save button, onResume, onPause and the confirm
     * dialog's send button.
     */
    private UserAccountScreenContract.Presenter presenter;
    /**
     * The most recent confirm-password dialog, null until showConfirmPasswordDialog first runs;
     * each new dialog replaces the reference.
     */
    private AlertDialog mAlertDialog;
    /**
     * Looked up from the confirm dialog after it is shown and read when its send button is
     * pressed.
     */
    private EditText mCurrentPasswordText;

    /**
     * Returned by ButterKnife.bind and used once in onDestroyView to clear the bound widget
     * fields.
     */
    private Unbinder mUnbinder;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The presenter is read here rather than at construction because getActivity only returns
        // the host once the fragment is attached.
        super.onActivityCreated(savedInstanceState);

        // Get the presenter
        presenter = getPresenter();
    }

    /**
     * The cast ties this fragment to UserAccountScreenActivity; any other host activity makes this
     * throw ClassCastException.
     */
    private UserAccountScreenContract.Presenter getPresenter() {
        // Get the presenter
        return ((UserAccountScreenActivity) getActivity()).getPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_account_password, container, false);

        // Init widgets
        initWidgets(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Widget fields are null after this, and the confirm dialog is dismissed so it does not
        // stay on screen after the fragment's view is gone.
        mUnbinder.unbind();
        hideConfirmPasswordDialog();
    }

    /**
     * Init the view widgets
     * @param view The parent view
     */
    private void initWidgets(View view) {

        // Binding must come before the listeners below, which are set on the bound fields.
        mUnbinder = ButterKnife.bind(this, view);

        // Manage the show password checkBox
        mShowPasswordCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                // Both fields always switch together, so the new password and its confirmation
                // stay in the same visible or masked state.
                mNewPasswordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mNewPasswordConfirmText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                mNewPasswordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mNewPasswordConfirmText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            // Android shows password-variation fields in a monospace typeface, so the default
            // typeface is set again after each switch to keep both states looking alike.
            mNewPasswordText.setTypeface(Typeface.DEFAULT);
            mNewPasswordConfirmText.setTypeface(Typeface.DEFAULT);
        });

        // Cancel and come back to the main fragment
        mCancelButton.setOnClickListener(view1 -> navigateBackToMain());

        // Try to save the new password
        mSaveButton.setOnClickListener(view1 -> presenter.onSavePasswordPressed(mNewPasswordText.getText().toString(), mNewPasswordConfirmText.getText().toString()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribe to presenter
        presenter.subscribePassword(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribe from presenter
        presenter.unSubscribePassword();
    }

    // ============================== VIEW INTERFACE ==============================

    @Override
    public void showUpdatePasswordLoading() {
        // Loading and error display are delegated to the host activity, with the saving label as
        // the message.
        UserAccountScreenActivity activity = (UserAccountScreenActivity) getActivity();
        activity.showLoading(R.string.label_common_saving);
    }

    @Override
    public void hideUpdatePasswordLoading() {
        UserAccountScreenActivity activity = (UserAccountScreenActivity) getActivity();
        activity.hideLoading();
    }

    @Override
    public void showConfirmPasswordDialog() {

        // A new dialog is built on every call; mAlertDialog then points only to this latest one.
        mAlertDialog = new AlertDialog.Builder(getActivity())
                .setView(R.layout.dialog_user_account_password_confirm)
                .setPositiveButton(R.string.label_common_send, (dialog, which) -> {

                    // Retrieve password text
                    String password = mCurrentPasswordText.getText().toString();

                    // Confirm the password
                    presenter.onConfirmPasswordSent(password);
                }).setNegativeButton(R.string.label_common_cancel, (dialog, which) -> dialog.dismiss())
                .create();

        // Show the dialog, must be called before to be able to access widgets
        mAlertDialog.show();

        // Kept in a field so the send callback above can read the entered current password.
        mCurrentPasswordText = ButterKnife.findById(mAlertDialog, R.id.dialog_user_account_password);

        // Manage the show password checkBox
        CheckBox showPasswordCheckBox = ButterKnife.findById(mAlertDialog, R.id.dialog_user_account_show_password);

        // Same show/hide toggle as for the new-password fields, applied to the single
        // current-password field.
        showPasswordCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                mCurrentPasswordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                mCurrentPasswordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            mCurrentPasswordText.setTypeface(Typeface.DEFAULT);
        });
    }

    @Override
    public void hideConfirmPasswordDialog() {

        // The null check covers onDestroyView or the presenter hiding the dialog before any dialog
        // was ever shown.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void showConfirmPasswordError() {
        // This error dialog is not stored, so hideConfirmPasswordDialog does not close it; the
        // user dismisses it with OK.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.label_user_account_confirm_password_error)
                .setPositiveButton(R.string.label_common_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void navigateBackToMain() {
        // Navigation back to the main fragment is left to the host activity.
        UserAccountScreenActivity activity = (UserAccountScreenActivity) getActivity();
        activity.navigateBackToMain();
    }

    @Override
    public void showError(Throwable e) {
        // Errors are shown by the host activity.
        UserAccountScreenActivity activity = (UserAccountScreenActivity) getActivity();
        activity.showError(e);
    }
}
