/*
 * Shows the user's account screen and turns ViewModel events into UI. It observes LiveData for
 * nickname, email and newsletter state, for requests to edit the email or password, and for
 * sign-out progress and the move to sign-in. Edit requests open dialogs whose fields are
 * data-bound to the same ViewModel, and those dialogs reset the edit state when dismissed. The
 * ViewModel is created in onAttach, before createBinding needs it.
 */
package fr.garrarix.activity.main.fragment.user_account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.activity.signin.SignInActivity;
import fr.garrarix.base.BaseAlertDialog;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.DialogUserAccountEmailBinding;
import fr.garrarix.databinding.DialogUserAccountPasswordBinding;
import fr.garrarix.databinding.FragmentUserAccountBinding;
import fr.garrarix.util.view.ShowPasswordHelper;

import javax.inject.Inject;

public class UserAccountFragment extends BaseFragment<FragmentUserAccountBinding> {

  @Inject
  ViewModelProvider.Factory mFactory;

  private UserAccountViewModel mViewModel;

  public static UserAccountFragment newInstance(boolean extraRoot) {
    final UserAccountFragment fragment = new UserAccountFragment();
    fragment.setExtraRoot(extraRoot);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection has to come first because mFactory is null until it runs, and the
    // ViewModelProvider below needs it.
    getApplication().getComponent().inject(this);
    mViewModel = new ViewModelProvider(this, mFactory).get(UserAccountViewModel.class);
  }

  @Override
  protected FragmentUserAccountBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    FragmentUserAccountBinding binding = FragmentUserAccountBinding.inflate(inflater, container, false);
    binding.setViewModel(mViewModel);
    return binding;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    // The root screen shows a menu button, while any other instance shows a back button.
    final boolean extraRoot = getExtraRoot();
    if (extraRoot) {
      setToolbarMenuButton(true);
    } else {
      setToolbarBackButton(true);
    }

    final View view = super.onCreateView(inflater, container, savedInstanceState);

    // mToolbar is only used after the base view exists, and only if it is non-null. The cast
    // assumes that a root instance sits in MainActivity.
    if (extraRoot && mToolbar != null) {
      mToolbar.setNavigationOnClickListener(v -> ((MainActivity) mBaseActivity).openMenu());
    }

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setTitle(R.string.user_account_title);

    observe();
  }

  private void observe() {
    // Observers are tied to the view lifecycle, so they stop when the view is destroyed and are
    // re-added in onViewCreated.
    mViewModel.getUserNickname().observe(getViewLifecycleOwner(),
      nickname -> mBinding.nickname.setText(nickname));

    mViewModel.getUserEmail().observe(getViewLifecycleOwner(),
      email -> mBinding.email.setText(email));

    mViewModel.getSubscribedNewsletter().observe(getViewLifecycleOwner(),
      this::setSubscribedNewsletter);

    mViewModel.getEditUserEmail().observe(getViewLifecycleOwner(),
      aVoid -> showEmailDialog());

    mViewModel.getEditUserPassword().observe(getViewLifecycleOwner(),
      aVoid -> showPasswordDialog());

    mViewModel.getSignOutLoading().observe(getViewLifecycleOwner(),
      loading -> handleLoading(loading, R.string.user_account_signing_out));

    mViewModel.getGoToSignIn().observe(getViewLifecycleOwner(),
      aVoid -> {
        mBaseActivity.navigateBack(SignInActivity.class);
        mBaseActivity.finish();
      });

    super.observe(mViewModel, R.string.common_saving);

  }

  private void showEmailDialog() {
    // Returns without showing anything when hasCurrentDialog(true) reports true.
    if (mBaseActivity.hasCurrentDialog(true)) return;

    final DialogUserAccountEmailBinding binding = DialogUserAccountEmailBinding.inflate(LayoutInflater.from(mBaseActivity));
    binding.setViewModel(mViewModel);
    // A lifecycle owner is set so the data-bound fields in the dialog follow the ViewModel's
    // LiveData.
    binding.setLifecycleOwner(getViewLifecycleOwner());

    BaseAlertDialog.newInstance(mBaseActivity)
      .setView(binding.getRoot())
      .setPositiveButton(R.string.common_save, (dialog, which) -> mViewModel.saveUserEmail())
      .setNegativeButton(R.string.common_cancel, null)
      .setOnDismissListener(dialog -> mViewModel.resetEditUserEmail())
      .show();

    new ShowPasswordHelper(binding.showPassword, binding.password);

    // The keyboard's Done key saves just as the positive button does, but it does not close the
    // dialog.
    binding.password.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        mViewModel.saveUserEmail();
        return true;
      } else return false;
    });
  }

  private void showPasswordDialog() {
    if (mBaseActivity.hasCurrentDialog(true)) return;

    final DialogUserAccountPasswordBinding binding = DialogUserAccountPasswordBinding.inflate(LayoutInflater.from(mBaseActivity));
    binding.setViewModel(mViewModel);
    binding.setLifecycleOwner(getViewLifecycleOwner());

    BaseAlertDialog.newInstance(mBaseActivity)
      .setView(binding.getRoot())
      .setPositiveButton(R.string.common_save, (dialog, which) -> mViewModel.saveUserPassword())
      .setNegativeButton(R.string.common_cancel, null)
      .setOnDismissListener(dialog -> mViewModel.resetEditUserPassword())
      .show();

    // The toggle is given both the new and current password fields. No reference to the helper
    // instance is kept.
    new ShowPasswordHelper(binding.showPassword, binding.newPassword, binding.currentPassword);

    // Only the current-password field triggers a save on Done.
    binding.currentPassword.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        mViewModel.saveUserPassword();
        return true;
      } else return false;
    });
  }

  private void setSubscribedNewsletter(boolean subscribedNewsletter) {
    // The listener is detached first, because setChecked would otherwise call subscribeNewsletter
    // and send the value just received back as an update.
    mBinding.newsletter.setOnCheckedChangeListener(null);

    mBinding.newsletter.setChecked(subscribedNewsletter);

    mBinding.newsletter.setOnCheckedChangeListener((compoundButton, b) ->
      mViewModel.subscribeNewsletter(b));
  }
}
