/*
 * Shows a site's savings-incomplete screen and, only for admins, a button that leads to that
 * site's settings. onAttach injects the view-model factory, gets a SavingsIncompleteViewModel
 * scoped to this fragment and hands it the site id. onViewCreated then observes the admin flag,
 * which shows or hides the complete button.
 */
package fr.garrarix.activity.main.fragment.savings_incomplete;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.activity.main.fragment.settings.SettingsFragment;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentSavingsIncompleteBinding;

import javax.inject.Inject;

public class SavingsIncompleteFragment extends BaseFragment<FragmentSavingsIncompleteBinding> {
    /**
     * Filled by the component's inject call in onAttach; it is package-private so the members
     * injector in this package can assign it.
     */
    @Inject
    ViewModelProvider.Factory mFactory;

    private SavingsIncompleteViewModel mViewModel;

    public SavingsIncompleteFragment() {
        super();
        setToolbarBackButton(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before the ViewModelProvider call below, because that call uses
        // mFactory.
        getApplication().getComponent().inject(this);

        mViewModel = new ViewModelProvider(this, mFactory).get(SavingsIncompleteViewModel.class);
        mViewModel.setSiteId(getExtraId());
    }

    @Override
    protected FragmentSavingsIncompleteBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSavingsIncompleteBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel.getIsAdmin().observe(getViewLifecycleOwner(), this::setAdmin);

        super.observe(mViewModel, null);
    }

    private void setAdmin(final boolean isAdmin) {
        if (isAdmin) {
            mBinding.completeButton.setVisibility(View.VISIBLE);
            mBinding.completeButton.setOnClickListener((e) -> {
                // Leaves this screen first, then opens SettingsFragment for the same site id.
                navigateBack();
                navigateForward(SettingsFragment.newInstance(getExtraId()));
            });
        } else {
            // GONE rather than INVISIBLE, so for non-admins the button takes no layout space.
            mBinding.completeButton.setVisibility(View.GONE);
        }
    }
}
