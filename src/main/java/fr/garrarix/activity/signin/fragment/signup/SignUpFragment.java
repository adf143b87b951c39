/*
 * Lets a user create an account. The view model is built in onAttach and bound to the layout, and
 * a successful sign-up is reported back to the fragment that opened this one. An email and
 * password passed to newInstance prefill the form only when both are non-empty. On success, a
 * dialog that cannot be dismissed confirms it, and its OK button hands the credentials to the
 * target fragment and returns.
 */
package fr.garrarix.activity.signin.fragment.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.base.BaseAlertDialog;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentSignupBinding;
import fr.garrarix.util.view.ButtonEnabler;
import fr.garrarix.util.view.ShowPasswordHelper;

import java.util.Objects;

import javax.inject.Inject;

public class SignUpFragment extends BaseFragment<FragmentSignupBinding> {

    @Inject ViewModelProvider.Factory mFactory;
    private SignUpViewModel mViewModel;

    {
        // Runs as part of every construction, so the back button is requested even when the system
        // recreates the fragment without going through newInstance.
        setToolbarBackButton(true);
    }

    private void setExtras(String signInEmail, String signInPassword) {
        setExtraString("EXTRA_USER_EMAIL", signInEmail);
        setExtraString("EXTRA_USER_PASSWORD", signInPassword);
    }

    public static SignUpFragment newInstance(@Nullable String signInEmail, @Nullable String signInPassword) {
        SignUpFragment following = new SignUpFragment();
        // The extras use the same keys that onAttach reads and that navigateToSignIn writes into
        // the result intent.
        following.setExtras(signInEmail, signInPassword);
        return following;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getApplication().getComponent().inject(this);
        // Must happen before createBinding, which hands this view model to the layout; onAttach
        // comes before view creation in the fragment lifecycle.
        mViewModel = new ViewModelProvider(this, mFactory).get(SignUpViewModel.class);

        String email = getExtraString("EXTRA_USER_EMAIL");
        String password = getExtraString("EXTRA_USER_PASSWORD");

        // Prefill needs both values: an email without a password, or any null or empty string,
        // leaves the form at its empty defaults.
        if (email != null && email.length() > 0 && password != null && password.length() > 0) {
            mViewModel.setSignInCredentials(email, password);
        }
    }

    @Override
    protected FragmentSignupBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        final FragmentSignupBinding binding = FragmentSignupBinding.inflate(inflater, container, false);
        binding.setViewModel(mViewModel);
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        new ShowPasswordHelper(mBinding.showPassword, mBinding.password, mBinding.passwordConfirm);
        new ButtonEnabler(mBinding.signUp, mBinding.nickname, mBinding.email, mBinding.password, mBinding.passwordConfirm);

        mBinding.cancel.setOnClickListener(v -> navigateBack());

        // Observing with the view lifecycle stops the dialog from being shown for a view that has
        // already been destroyed.
        mViewModel.getSignUpSuccess().observe(getViewLifecycleOwner(), success -> showSignedUpConfirmation(success.email, success.password));
        super.observe(mViewModel, R.string.common_saving);
    }

    private void showSignedUpConfirmation(String email, String password) {
        // The dialog cannot be cancelled, so OK is the only way out, and it always leads to
        // navigateToSignIn.
        BaseAlertDialog.newInstance(mBaseActivity)
                .setMessage(getString(R.string.signup_success))
                .setCancelable(false)
                .setPositiveButton(R.string.common_ok, (dialog, which) -> navigateToSignIn(email, password))
                .show();
    }

    private void navigateToSignIn(String email, String password) {
        // Throws if the caller set no target fragment. The result goes straight to the target with
        // its request code and RESULT_OK, and then this fragment navigates back.
        final Fragment target = Objects.requireNonNull(getTargetFragment());
        Intent newIntent = new Intent();
        newIntent.putExtra("EXTRA_USER_EMAIL", email);
        newIntent.putExtra("EXTRA_USER_PASSWORD", password);
        target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, newIntent);
        navigateBack();
    }
}
