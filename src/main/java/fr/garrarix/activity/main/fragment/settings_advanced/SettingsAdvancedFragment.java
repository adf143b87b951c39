/*
 * Screen for a site's advanced settings. It is created with a site id, gets its view model from
 * the injected factory, binds it to the layout, and navigates back once a save succeeds.
 * newInstance stores the id, which is handed to the view model only in onAttach, after injection.
 */
package fr.garrarix.activity.main.fragment.settings_advanced;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentSettingsAdvancedBinding;

import javax.inject.Inject;

public class SettingsAdvancedFragment extends BaseFragment<FragmentSettingsAdvancedBinding> {

    @Inject
    ViewModelProvider.Factory mFactory;

    private SettingsAdvancedViewModel mViewModel;

    public SettingsAdvancedFragment() {
        setToolbarBackButton(true);
    }

    public static SettingsAdvancedFragment newInstance(String siteId) {
        SettingsAdvancedFragment fragment = new SettingsAdvancedFragment();
        fragment.setExtraId(siteId);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must run before the next line, which uses mFactory.
        getApplication().getComponent().inject(this);
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes.
        mViewModel = new ViewModelProvider(this, mFactory).get(SettingsAdvancedViewModel.class);
        mViewModel.setSiteId(getExtraId());
    }

    @Override
    protected FragmentSettingsAdvancedBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentSettingsAdvancedBinding binding = FragmentSettingsAdvancedBinding.inflate(inflater, container, false);
        // The layout reads and writes the view model's LiveData through this binding. mViewModel
        // was already set in onAttach, which runs before the view is created.
        binding.setViewModel(mViewModel);
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.settings_advanced_settings);

        // Observed with the view's lifecycle, so the callback stops when the view is destroyed.
        mViewModel.getSuccess().observe(getViewLifecycleOwner(), success -> {
            navigateBack();
        });

        observe(mViewModel, R.string.common_saving);
    }

}
