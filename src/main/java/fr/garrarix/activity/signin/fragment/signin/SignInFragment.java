/*
 * Drives the sign-in screen. onAttach injects the factory and gets the SignInViewModel that the
 * binding, dialogs and observers then share, so it must run before createBinding. The view model's
 * live data opens a dialog to name a new device and a dialog to reset the password. Its success
 * signal opens the next activity and finishes the host. Credentials returned from sign-up arrive
 * in onActivityResult, are kept in fields, and are replayed in onResume, which fills the fields
 * and starts sign-in.
 */
package fr.garrarix.activity.signin.fragment.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.activity.location.LocationUsageActivity;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.activity.signin.SignInActivity;
import fr.garrarix.activity.signin.fragment.signup.SignUpFragment;
import fr.garrarix.base.BaseAlertDialog;
import fr.garrarix.base.BaseDialog;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.DialogNewSmartphoneBinding;
import fr.garrarix.databinding.DialogResetPasswordBinding;
import fr.garrarix.databinding.FragmentSigninBinding;
import fr.garrarix.util.view.ButtonEnabler;
import fr.garrarix.util.view.ShowPasswordHelper;

import javax.inject.Inject;

/**
 * Screen handling the account connection (log in)
 */
public class SignInFragment extends BaseFragment<FragmentSigninBinding> {

  // ****************************************************************************************************
  // ATTRIBUTES
  // ****************************************************************************************************
  @Inject
  ViewModelProvider.Factory mFactory;

  /**
   * Scoped to this fragment by ViewModelProvider, so a recreated fragment view gets the same
   * instance; it is assigned in onAttach.
   */
  private SignInViewModel mViewModel;

  // Sign in right after signup ?
  private boolean mAutoSignIn = false;

  /**
   * Sign-up credentials; they count only when mAutoSignIn is set, which needs both this and
   * mAutoPassword to be non-empty.
   */
  private String mAutoEmail;

  private String mAutoPassword;

  // ****************************************************************************************************
  // SETUP
  // ****************************************************************************************************
  public static SignInFragment newInstance() {
    return new SignInFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection has to come first, because the next line needs mFactory to build the view model.
    getApplication().getComponent().inject(this);
    mViewModel = new ViewModelProvider(this, mFactory).get(SignInViewModel.class);
  }

  @Override
  protected FragmentSigninBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    final FragmentSigninBinding binding = FragmentSigninBinding.inflate(inflater, container, false);
    // Relies on onAttach having already set mViewModel; a null here would leave the layout
    // unbound.
    binding.setViewModel(mViewModel);
    return binding;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Set show password listener on view, bound to view, no need for helper instance
    new ShowPasswordHelper(mBinding.showPassword, mBinding.password);
    // Set sign in button enabling logic
    new ButtonEnabler(mBinding.signIn, mBinding.email, mBinding.password);

    // Set sign up click listener (custom behavior)
    mBinding.signUp.setOnClickListener(v -> {
      // Create sign up fragment bundle data to pre-fill sign up fields
      SignUpFragment signUpFragment =
        SignUpFragment.newInstance(mBinding.email.getText().toString(), mBinding.password.getText().toString());
      // The request code lets onActivityResult tell the sign-up result apart from other results
      // sent to this fragment.
      signUpFragment.setTargetFragment(this, SignInActivity.SIGNUP_REQUEST_CODE);
      // Navigate to signup fragment
      navigateForward(signUpFragment);
    });

    // Observe
    observe();
  }

  /**
   * Observers use the view lifecycle owner, so they are dropped with the view and registered again
   * on each onViewCreated.
   */
  private void observe() {
    // Observe action to add smartphone to an account
    mViewModel.getSmartphoneName().observe(getViewLifecycleOwner(), smartphoneName -> showNewSmartphoneDialog());
    // Observe action to reset password
    mViewModel.getResetPasswordLoading().observe(getViewLifecycleOwner(), loading -> handleLoading(loading,
      R.string.common_sending));
    mViewModel.getResetPasswordEmail().observe(getViewLifecycleOwner(), email -> showResetPasswordDialog());
    // The null check keeps a null value from opening the success dialog; closing that dialog calls
    // stopResetPassword, which resets the flag.
    mViewModel.getResetPasswordSuccess().observe(getViewLifecycleOwner(), success -> {
      if (success != null) {
        BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.OK).setMessage(R.string.reset_password_success)
                  .setDismissListener(mViewModel::stopResetPassword)
                  .show();
      }
    });
    // Observe sign in success
    mViewModel.getSuccess().observe(getViewLifecycleOwner(), success -> {
      // Phones pass through the location usage screen first and other devices go straight to the
      // main screen; finishing the host keeps the user from going back to sign-in.
      if (isPhone()) {
        navigateForward(LocationUsageActivity.class);
      } else {
        navigateForward(MainActivity.class);
      }
      mBaseActivity.finish();
    });

    // Observe common error
    super.observe(mViewModel, R.string.signin_connecting);
  }

  // ****************************************************************************************************
  // ACTION
  // ****************************************************************************************************
  private void showNewSmartphoneDialog() {
    // Don't stack dialogs on top of each others
    if (!mBaseActivity.hasCurrentDialog(true)) {
      // Create dialog layout
      DialogNewSmartphoneBinding binding = DialogNewSmartphoneBinding.inflate(LayoutInflater.from(mBaseActivity));
      // The dialog binds to the same view model, so the device name typed there is what
      // addSmartphone reads.
      binding.setViewModel(mViewModel);
      // Without a lifecycle owner, the binding would not observe the view model's live data.
      binding.setLifecycleOwner(getViewLifecycleOwner());

      // Show dialog & set click callback
      BaseAlertDialog.newInstance(mBaseActivity)
                     .setTitle(isPhone() ? R.string.signin_new_device_title_phone : R.string.signin_new_device_title_tablet)
                     .setView(binding.getRoot())
                     .setPositiveButton(R.string.common_save, (dialog, i) -> mViewModel.addSmartphone())
                     .setNegativeButton(R.string.common_cancel, (dialog, i) -> mViewModel.cancelAddSmartphone())
                     .setOnDismissListener(d -> mViewModel.cancelAddSmartphone())
                     .show();

      // Set desc
      binding.desc.setText(getString(R.string.signin_new_device_desc, getThisDeviceString()));
    }
  }

  /**
   * Both cancel and any other dismissal call cancelResetPassword, which resets the email that
   * triggers this dialog.
   */
  private void showResetPasswordDialog() {
    // Don't stack dialogs on top of each others
    if (!mBaseActivity.hasCurrentDialog(true)) {
      // Create dialog layout
      DialogResetPasswordBinding binding = DialogResetPasswordBinding.inflate(LayoutInflater.from(mBaseActivity));
      binding.setViewModel(mViewModel);
      binding.setLifecycleOwner(getViewLifecycleOwner());

      // Show dialog & set click callback
      BaseAlertDialog.newInstance(mBaseActivity).setView(binding.getRoot())
                     .setPositiveButton(R.string.common_save, (dialog, i) -> mViewModel.resetPassword())
                     .setNegativeButton(R.string.common_cancel, (dialog, i) -> mViewModel.cancelResetPassword())
                     .setOnDismissListener(d -> mViewModel.cancelResetPassword())
                     .show();
    }
  }

  // ****************************************************************************************************
  // LIFECYCLE
  // ****************************************************************************************************
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a successful result for the sign-up request code that carries data is used; anything
    // else leaves the auto sign-in state unchanged.
    if (resultCode == Activity.RESULT_OK && requestCode == SignInActivity.SIGNUP_REQUEST_CODE && data != null) {
      mAutoEmail = data.getStringExtra(SignInActivity.EXTRA_USER_EMAIL);
      // The password is read only after a non-empty email. For example, an email with an empty
      // password leaves mAutoSignIn false, so onResume does nothing.
      if (mAutoEmail != null && mAutoEmail.length() > 0) {
        mAutoPassword = data.getStringExtra(SignInActivity.EXTRA_USER_PASSWORD);
        if (mAutoPassword != null && mAutoPassword.length() > 0) {
          mAutoSignIn = true;
        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The flag is cleared before signIn runs, so a later resume does not sign in a second time
    // with the same credentials.
    if (mAutoSignIn) {
      mBinding.email.setText(mAutoEmail);
      mBinding.password.setText(mAutoPassword);
      mAutoSignIn = false;
      mViewModel.signIn();
    }
  }
}
