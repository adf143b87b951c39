/*
 * Invite screen that lets the user pick an access level and shows the invite code produced for it.
 * On attach it injects the ViewModel factory, builds InviteViewModel and gives it the site id.
 * When the view is created, it binds the radio group to the ViewModel level and observes level,
 * code and loading state to keep the radio buttons, code text and shimmer in step. Any change of
 * level cancels a pending code request and clears the shown code.
 */
package fr.garrarix.activity.main.fragment.invite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentInviteBinding;

import javax.inject.Inject;

public class InviteFragment extends BaseFragment<FragmentInviteBinding> {
    //DI
    @Inject ViewModelProvider.Factory mFactory;

    //Vars
    private InviteViewModel mViewModel;

    //Constructor
    public InviteFragment() {
        setToolbarBackButton(true);
    }

    //Lifecycle
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection must run before the ViewModelProvider line, because that line reads mFactory.
        getApplication().getComponent().inject(this);
        mViewModel = new ViewModelProvider(this, mFactory).get(InviteViewModel.class);
        // The site id is set during attach, so the ViewModel has its site before the binding or
        // any observer runs.
        mViewModel.setSiteId(getExtraId());
    }

    @Override
    protected FragmentInviteBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentInviteBinding binding = FragmentInviteBinding.inflate(inflater, container, false);
        // The layout binds directly to the ViewModel, so actions such as generating a code can
        // reach it from the layout without wiring here.
        binding.setViewModel(mViewModel);
        return binding;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The shimmer starts hidden; only a true value from the loading observer turns it on.
        mBinding.codeShimmer.hideShimmer();

        mBinding.levelGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // A code belongs to the level it was made for, so a level change drops any running
            // request and empties the code.
            mViewModel.cancelGenerateCode();
            int checkedRadioButtonId = group.getCheckedRadioButtonId();
            // Radio ids map to levels: admin to 2, user to 1, and any other checked id, including
            // guest, to 0.
            if (checkedRadioButtonId == R.id.level_admin) {
                mViewModel.setLevel(2);
            } else if (checkedRadioButtonId == R.id.level_user) {
                mViewModel.setLevel(1);
            } else {
                mViewModel.setLevel(0);
            }
        });

        observe();
    }

    private void observe() {
        // Level values map back to radio ids with the same table. Re-checking the button fires the
        // listener above again, but setLevel ignores an unchanged value, so the two do not keep
        // triggering each other.
        mViewModel.getLevel().observe(getViewLifecycleOwner(), level -> {
            if (level == 2) mBinding.levelGroup.check(R.id.level_admin);
            else if (level == 1) mBinding.levelGroup.check(R.id.level_user);
            else mBinding.levelGroup.check(R.id.level_guest);
        });
        mViewModel.getCode().observe(getViewLifecycleOwner(), code -> {
            // An empty code, as set by cancelGenerateCode, shows the loading placeholder text
            // instead of a blank field.
            if (code.isEmpty()) mBinding.code.setText(R.string.invite_loading_code);
            else mBinding.code.setText(code);
        });
        mViewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                mBinding.codeShimmer.showShimmer(true);
            } else {
                mBinding.codeShimmer.hideShimmer();
            }
        });
        // The base class observes the shared ViewModel state; null is passed where JoinFragment
        // passes a loading message resource.
        super.observe(mViewModel, null);
    }
}
