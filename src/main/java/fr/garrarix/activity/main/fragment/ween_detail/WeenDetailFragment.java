/*
 * Shows the detail screen of one site, whose id is passed in through newInstance and kept as the
 * fragment's extra id. onAttach injects the view-model factory and builds the view model with that
 * id before createBinding binds it to the layout, so the binding never gets a null model.
 * onViewCreated wires the mode buttons, voltage icon, setpoint toggles and charts button, and
 * collects the shimmer views. Only then does it call observe, whose observers push each LiveData
 * value into these views. A pull-to-refresh pauses the view model when it starts and reloads the
 * site when it is done.
 */
package fr.garrarix.activity.main.fragment.ween_detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;

import fr.garrarix.R;
import fr.garrarix.activity.charts.ChartsActivity;
import fr.garrarix.activity.main.fragment.savings.SavingsBottomFragment;
import fr.garrarix.activity.main.fragment.savings_incomplete.SavingsIncompleteBottomFragment;
import fr.garrarix.activity.main.fragment.ween_detail.view.ModeSelector;
import fr.garrarix.activity.main.fragment.ween_detail.view.VoltageStatus;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentWeenDetailBinding;
import fr.garrarix.domain.model.charts.Charts;
import fr.garrarix.util.view.UnitStringFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WeenDetailFragment extends BaseFragment<FragmentWeenDetailBinding> {

    @Inject
    ViewModelProvider.Factory mFactory;

    private WeenDetailViewModel mViewModel;
    private ModeSelector mModeSelector;
    private VoltageStatus mVoltageStatus;
    /**
     * Starts as an empty list so the loading observers can loop over it safely; onViewCreated
     * replaces it with every ShimmerFrameLayout found under the root view.
     */
    private List<View> mShimmerFrameLayouts = new ArrayList<>();

    public static WeenDetailFragment newInstance(String weenSiteId) {
        WeenDetailFragment f = new WeenDetailFragment();
        f.setExtraId(weenSiteId);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getApplication().getComponent().inject(this);

        // Passing the fragment as owner scopes the view model to this fragment, so the same
        // instance and its site id survive configuration changes.
        mViewModel = new ViewModelProvider(this, mFactory).get(WeenDetailViewModel.class);
        mViewModel.setSiteId(getExtraId());
    }

    @Override
    protected FragmentWeenDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentWeenDetailBinding binding = FragmentWeenDetailBinding.inflate(inflater, container, false);
        binding.setViewModel(mViewModel);
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup mode buttons
        setupModeButtons();

        // Setup voltage icon
        mVoltageStatus = new VoltageStatus(mBaseActivity, mBinding.voltageStatus);

        // Listen to setpoint clicks
        View.OnClickListener l = v -> {
            // One listener serves both toggles: the comfort view selects comfort and any other
            // clicked view selects planning. The toggle state changes right away, and the view
            // model is told the same choice.
            if (v.equals(mBinding.comfortSetpoint)) {
                selectPlanningSetpoint(false);
                mViewModel.setPlanningSetpoint(false);
            } else {
                selectPlanningSetpoint(true);
                mViewModel.setPlanningSetpoint(true);
            }
        };
        mBinding.comfortSetpoint.setOnClickListener(l);
        mBinding.planningSetpoint.setOnClickListener(l);

        // Open charts
        mBinding.charts.setOnClickListener(v -> navigateForward(ChartsActivity.class, "EXTRA_WEEN_SITE_ID", getExtraId()));

        // Refresh loading animation
        mShimmerFrameLayouts = getViewsByType(view, ShimmerFrameLayout.class);

        // Register to viewModel data
        observe();
    }

    /**
     * Every observer is tied to the view lifecycle owner, so it is removed when the view is
     * destroyed and added again for a new view. This must run after setupModeButtons and the
     * shimmer lookup, because the mode observers call mModeSelector and the loading observer
     * iterates mShimmerFrameLayouts.
     */
    private void observe() {
        mViewModel.getMode().observe(getViewLifecycleOwner(), mode -> mModeSelector.show(mode));
        mViewModel.getModeInfo().observe(getViewLifecycleOwner(), modeInfo -> mModeSelector.showInfoDialog(modeInfo));
        mViewModel.getModeConfirm().observe(getViewLifecycleOwner(), modeRunnable -> mModeSelector.showConfirmDialog(modeRunnable));

        mViewModel.getVoltage().observe(getViewLifecycleOwner(), voltage -> {
            // A null voltage hides the icon with INVISIBLE, which keeps its space in the layout.
            if (voltage == null) {
                mBinding.voltageStatus.setVisibility(View.INVISIBLE);
            } else {
                mVoltageStatus.setStatus(voltage.status, voltage.percent);
            }
        });

        mViewModel.getAlarm().observe(getViewLifecycleOwner(), this::setupAlarm);
        mViewModel.getSetpoint().observe(getViewLifecycleOwner(), setpoint -> mBinding.setpoint.text.setText(UnitStringFormatter.getTemperatureWithUnit(setpoint)));
        mViewModel.getSetpointType().observe(getViewLifecycleOwner(), this::setSetpointType);

        mViewModel.getInTemperature().observe(getViewLifecycleOwner(), inTemperature -> {
            if (inTemperature != null) {
                mBinding.inTemperature.setText(getString(R.string.ween_detail_temperature, UnitStringFormatter.getTemperature(inTemperature)));
            } else {
                mBinding.inTemperature.setText(R.string.ween_detail_none);
            }
        });

        mViewModel.getInHumidity().observe(getViewLifecycleOwner(), inHumidity -> {
            if (inHumidity != null) {
                mBinding.inHumidity.setText(getString(R.string.ween_detail_humidity, inHumidity));
            } else {
                mBinding.inHumidity.setText(R.string.ween_detail_none);
            }
        });

        mViewModel.getSavingsLoading().observe(getViewLifecycleOwner(), savingsLoading -> {
            if (savingsLoading) {
                showSavingsLoading();
            } else {
                hideSavingsLoading();
            }
        });
        mViewModel.getSavings().observe(getViewLifecycleOwner(), this::setSavings);
        mViewModel.getGoToSavings().observe(getViewLifecycleOwner(), savingsAny -> mBaseActivity.showBottomFragment(SavingsBottomFragment.newInstance(getExtraId())));
        mViewModel.getGoToSavingsIncomplete().observe(getViewLifecycleOwner(), savingsIncompleteAny -> mBaseActivity.showBottomFragment(SavingsIncompleteBottomFragment.newInstance(getExtraId())));

        super.observe(mViewModel, R.string.common_saving);
    }

    /**
     * Pairs with onRefreshDone, which reloads the site once the refresh ends.
     */
    @Override
    public void onStartRefresh() {
        mViewModel.pause();
    }

    @Override
    public void onRefreshDone() {
        mViewModel.reloadSite();
    }


    /**
     * Keeps the two toggles mutually exclusive: after each call exactly one of comfort and
     * planning is selected.
     */
    private void selectPlanningSetpoint(boolean selectPlanning) {
        if (!selectPlanning) {
            mBinding.comfortSetpoint.setSelected(true);
            mBinding.planningSetpoint.setSelected(false);
        } else {
            mBinding.planningSetpoint.setSelected(true);
            mBinding.comfortSetpoint.setSelected(false);
        }
    }

    /**
     * Picks the icon for the type; COMFORT and any unlisted type fall through to the comfort icon,
     * and the image is replaced only when the drawable loads. PLANNING and COMFORT also sync the
     * toggles, while HIBERNATION leaves the current toggle selection as it was. Switching on a
     * null type throws a NullPointerException.
     */
    private void setSetpointType(WeenDetailViewModel.SetpointType setpointType) {
        int setpointIcon;
        switch (setpointType) {
            case PLANNING:
                setpointIcon = R.drawable.ic_setpoint_planning;
                break;
            case HIBERNATION:
                setpointIcon = R.drawable.ic_setpoint_hibernation;
                break;
            case COMFORT:
            default:
                setpointIcon = R.drawable.ic_setpoint_comfort;
        }

        Drawable setpointDrawable = mBaseActivity.getVectorDrawable(setpointIcon);
        if (setpointDrawable != null) {
            mBinding.setpoint.image.setImageDrawable(setpointDrawable);
        }

        if (setpointType == WeenDetailViewModel.SetpointType.PLANNING) {
            selectPlanningSetpoint(true);
        } else if (setpointType == WeenDetailViewModel.SetpointType.COMFORT) {
            selectPlanningSetpoint(false);
        }
    }

    /**
     * The buttons are passed in smart, basic, hibernation order. A button choice goes to
     * selectMode, and the selector's yes/no answer confirms the pending mode when true or cancels
     * it when false.
     */
    private void setupModeButtons() {
        Button[] buttons = {mBinding.modeSmart, mBinding.modeBasic, mBinding.modeHibernation};
        mModeSelector = new ModeSelector(mBaseActivity, buttons, mViewModel::selectMode, mode -> {
            if (mode) {
                mViewModel.confirmMode();
            } else {
                mViewModel.cancelMode();
            }
        });
    }

    /**
     * Only the two connection alarms show a message. Any other value, including null, hides the
     * view with GONE so it takes no space.
     */
    private void setupAlarm(WeenDetailViewModel.Alarm alarm) {
        if (alarm == WeenDetailViewModel.Alarm.ALARM_ACTUATOR_NOT_CONNECTED) {
            mBinding.alarm.setText(R.string.ween_detail_actuator_not_connected);
            mBinding.alarm.setVisibility(View.VISIBLE);
        } else if (alarm == WeenDetailViewModel.Alarm.ALARM_THERMOSTAT_NOT_CONNECTED) {
            mBinding.alarm.setText(R.string.ween_detail_thermostat_not_connected);
            mBinding.alarm.setVisibility(View.VISIBLE);
        } else {
            mBinding.alarm.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a placeholder amount in both euro fields and starts every shimmer. hideSavingsLoading
     * only stops the shimmers and leaves the text for setSavings to overwrite. The cast holds
     * because the list was built by ShimmerFrameLayout type.
     */
    private void showSavingsLoading() {
        mBinding.savingsEuro.setText(R.string.common_loading_euro);
        mBinding.heatingEuro.setText(R.string.common_loading_euro);
        for (View view : mShimmerFrameLayouts) {
            ((ShimmerFrameLayout) view).showShimmer(true);
        }
    }

    private void hideSavingsLoading() {
        for (View view : mShimmerFrameLayouts) {
            ((ShimmerFrameLayout) view).hideShimmer();
        }
    }

    /**
     * An amount is shown only when it is strictly positive. For example, 12.5 is formatted by
     * getEuro and wrapped in the euro string, while 0 or -3 shows "--".
     */
    private void setSavings(Charts savings) {
        float savingsEuro = savings.getSavingsEuro();
        float heatingEuro = savings.getHeatingEuro();

        if (savingsEuro > 0) {
            mBinding.savingsEuro.setText(getString(R.string.common_euro, UnitStringFormatter.getEuro(savingsEuro)));
        } else {
            mBinding.savingsEuro.setText("--");
        }

        if (heatingEuro > 0) {
            mBinding.heatingEuro.setText(getString(R.string.common_euro, UnitStringFormatter.getEuro(heatingEuro)));
        } else {
            mBinding.heatingEuro.setText("--");
        }
    }
}
