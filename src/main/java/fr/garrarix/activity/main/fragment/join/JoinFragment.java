/*
 * Join screen where the user enters a token to join a site. On attach it injects the ViewModel
 * factory and builds JoinViewModel; when the view is created it sets the title, sends a keyboard
 * "done" to the join action, links the join button to the token field and observes the result. On
 * success it dismisses the enclosing bottom sheet if there is one, clears the back stack and
 * refreshes the main activity.
 */
package fr.garrarix.activity.main.fragment.join;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentJoinBinding;
import fr.garrarix.util.view.ButtonEnabler;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public class JoinFragment extends BaseFragment<FragmentJoinBinding> {
    //DI
    @Inject ViewModelProvider.Factory mFactory;

    //Vars
    private JoinViewModel mViewModel;

    //Constructor
    public JoinFragment() {
        setToolbarBackButton(true);
    }

    public static JoinFragment newInstance() {
        return new JoinFragment();
    }

    //Lifecycle
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection must happen before the next line, which needs mFactory to build the ViewModel.
        getApplication().getComponent().inject(this);
        mViewModel = new ViewModelProvider(this, mFactory).get(JoinViewModel.class);
    }

    @Override protected FragmentJoinBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentJoinBinding binding = FragmentJoinBinding.inflate(inflater, container, false);
        binding.setViewModel(mViewModel);
        return binding;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set once the view exists.
        setTitle(R.string.settings_new_title);

        // Only the "done" action is consumed; returning false for other actions leaves them to the
        // default handling.
        mBinding.tokenText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                //performed when user hit "done" on keyboard
                mViewModel.join();
                return true;
            }
            return false;
        });

        // ButtonEnabler gets the join button and the token field together.
        new ButtonEnabler(mBinding.joinButton, mBinding.tokenText);

        //Observe
        observe();
    }

    private void observe() {
        // The success value itself is not read; any emission is treated as a completed join.
        mViewModel.getSuccess().observe(getViewLifecycleOwner(), created -> {
            //bottom sheet
            Fragment parentFragment = getParentFragment();
            // The fragment may also run outside a JoinBottomFragment, in which case nothing is
            // dismissed.
            if (parentFragment instanceof JoinBottomFragment) {
                // dismiss the enclosing bottom sheet
                ((JoinBottomFragment) parentFragment).dismiss();
            }
            // The cast assumes the hosting activity is a MainActivity; any other host would throw
            // ClassCastException here.
            mBaseActivity.clearBackStack();
            ((MainActivity) mBaseActivity).refresh();
        });
        // The loading message resource is passed to the base observer along with the ViewModel's
        // shared state.
        super.observe(mViewModel, R.string.common_loading);
    }
}
