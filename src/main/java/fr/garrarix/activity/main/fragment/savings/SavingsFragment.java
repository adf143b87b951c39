/*
 * Shows heating savings for a site and period. onAttach injects the factory and gets
 * SavingsViewModel with the site id. The layout is then bound to the view model. observe wires its
 * timestamps, savings and loading LiveData to the views. Shimmer placeholders run while loading.
 * setSavings switches between values, placeholder texts and the unavailable view.
 */
package fr.garrarix.activity.main.fragment.savings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;

import fr.garrarix.R;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentSavingsBinding;
import fr.garrarix.domain.model.charts.Charts;
import fr.garrarix.util.view.UnitStringFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SavingsFragment extends BaseFragment<FragmentSavingsBinding> {

    /**
     * Filled in onViewCreated with every ShimmerFrameLayout under the root view. It is empty until
     * then.
     */
    private List<View> mShimmerFrameLayouts = new ArrayList<>();
    private SavingsViewModel mViewModel;

    @Inject
    ViewModelProvider.Factory mFactory;

    public SavingsFragment() {
        setToolbarBackButton(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first, because mFactory is needed to create the view model on the
        // next line.
        getApplication().getComponent().inject(this);
        mViewModel = new ViewModelProvider(this, mFactory).get(SavingsViewModel.class);
        mViewModel.setSiteId(getExtraId());
    }

    @Override
    protected FragmentSavingsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentSavingsBinding binding = FragmentSavingsBinding.inflate(inflater, container, false);
        // The timestamps sub-layout is bound to the view model, so its period controls act on it
        // directly.
        binding.timestamps.setViewModel(mViewModel);
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mShimmerFrameLayouts = getViewsByType(view, ShimmerFrameLayout.class);
        // A long press on the next control jumps back to the first timestamps, while a plain click
        // is handled through the bound layout.
        mBinding.timestamps.next.setOnLongClickListener(v -> {
            mViewModel.setFirstTimestamps();
            return true;
        });
        observe();
    }

    private void observe() {
        mViewModel.getTimestamps().observe(getViewLifecycleOwner(), ts -> {
            // Index 0 disables next, so the user cannot move past that period.
            mBinding.timestamps.next.setEnabled(ts.getIndex() != 0);
            mBinding.date.setText(ts.getDateText(getString(R.string.charts_date_format)));
        });
        mViewModel.getSavings().observe(getViewLifecycleOwner(), this::setSavings);
        mViewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                showSavingsLoading();
            } else {
                hideSavingsLoading();
            }
        });
        // Lets the base class observe the view model's shared data as well.
        super.observe(mViewModel, null);
    }

    /**
     * A value of zero or less is treated as not available and shows placeholder text. If both
     * savings and heating are at or below zero, both blocks are hidden and the unavailable view is
     * shown instead.
     */
    private void setSavings(Charts charts) {
        float savingsEuro = charts.getSavingsEuro();
        if (savingsEuro <= 0.0f) {
            mBinding.refSetpoint.setText(R.string.savings_loading_ref_setpoint);
            mBinding.savingsEuro.setText(R.string.common_loading_euro);
            mBinding.savingsCo2.setText(R.string.savings_loading_co2);
        } else {
            mBinding.savingsEuro.setText(getString(R.string.common_euro, UnitStringFormatter.getEuro(savingsEuro)));
            mBinding.savingsCo2.setText(getString(R.string.savings_co2, Float.toString(charts.getSavingsCO2())));
            mBinding.refSetpoint.setText(getString(R.string.savings_ref_setpoint, Float.toString(charts.getRefSetpoint())));
        }

        float heatingEuro = charts.getHeatingEuro();
        if (heatingEuro <= 0.0f) {
            mBinding.heatingEuro.setText(R.string.common_loading_euro);
        } else {
            mBinding.heating.setVisibility(View.VISIBLE);
            mBinding.heatingEuro.setText(getString(R.string.common_euro, UnitStringFormatter.getEuro(heatingEuro)));
        }

        if (savingsEuro <= 0.0f && heatingEuro <= 0.0f) {
            mBinding.savings.setVisibility(View.INVISIBLE);
            mBinding.heating.setVisibility(View.INVISIBLE);
            mBinding.unavailable.setVisibility(View.VISIBLE);
        } else {
            mBinding.savings.setVisibility(View.VISIBLE);
            mBinding.heating.setVisibility(View.VISIBLE);
            mBinding.unavailable.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Resets all four texts to their loading placeholders and makes both blocks visible before
     * starting every shimmer.
     */
    private void showSavingsLoading() {
        mBinding.savings.setVisibility(View.VISIBLE);
        mBinding.unavailable.setVisibility(View.INVISIBLE);
        mBinding.heating.setVisibility(View.VISIBLE);
        mBinding.refSetpoint.setText(R.string.savings_loading_ref_setpoint);
        mBinding.savingsEuro.setText(R.string.common_loading_euro);
        mBinding.savingsCo2.setText(R.string.savings_loading_co2);
        mBinding.heatingEuro.setText(R.string.common_loading_euro);
        for (View view: mShimmerFrameLayouts) {
            ((ShimmerFrameLayout)view).showShimmer(true);
        }
    }

    /**
     * Only stops the shimmers. The texts and visibility are set by setSavings when the new values
     * arrive.
     */
    private void hideSavingsLoading() {
        for (View view: mShimmerFrameLayouts) {
            ((ShimmerFrameLayout)view).hideShimmer();
        }
    }
}
