/*
 * Shows settings for the current device: its name, a mobile-data switch, and status rows for
 * location permission, battery optimization exemption and permission auto-reset exemption.
 * onAttach injects the factory and builds the view model before createBinding hands it to the
 * layout. onViewCreated sets the fixed parts and starts observing, while onResume rechecks every
 * status row each time the fragment returns, so changes made in the system settings screens opened
 * from those rows show up on return. On a tablet mIsPhone is false, which hides the mobile-data,
 * location, battery, auto-reset and manufacturer controls and shows the tablet block.
 */
package fr.garrarix.activity.main.fragment.user_smartphone;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.background.WeenBattery;
import fr.garrarix.base.BaseAlertDialog;
import fr.garrarix.base.BaseDialog;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.DialogEditSmartphoneBinding;
import fr.garrarix.databinding.FragmentUserSmartphoneBinding;
import fr.garrarix.util.common.WeenUtils;

import javax.inject.Inject;

public class UserSmartphoneFragment extends BaseFragment<FragmentUserSmartphoneBinding> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned by the field injector during onAttach; it stays non-private so that injector can
     * write it.
     */
    @Inject ViewModelProvider.Factory mFactory;
    private UserSmartphoneViewModel mViewModel;

    /**
     * Holds the phone default until onAttach reads isPhone(); every setup method below branches on
     * it.
     */
    private boolean mIsPhone = true;

    public UserSmartphoneFragment() {
        setToolbarBackButton(true);
    }

    public static UserSmartphoneFragment newInstance() {
        return new UserSmartphoneFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getApplication().getComponent().inject(this);

        // Built in onAttach so it already exists when createBinding binds it to the layout.
        mViewModel = new ViewModelProvider(this, mFactory).get(UserSmartphoneViewModel.class);
        mIsPhone = isPhone();
    }

    @Override
    protected FragmentUserSmartphoneBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        final FragmentUserSmartphoneBinding viewBinding = FragmentUserSmartphoneBinding.inflate(inflater, container, false);
        viewBinding.setViewModel(mViewModel);
        return viewBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getMyDeviceString(true));
        mBinding.nameButton.setText(getString(R.string.user_smartphone_edit_name, getMyDeviceString(false)));

        setupNoData();
        setupManufacturerButton();
        // The tablet block is visible exactly when the phone-only rows are hidden.
        mBinding.tabletLayout.setVisibility(mIsPhone ? View.GONE : View.VISIBLE);

        observe();
    }

    @Override
    public void onResume() {
        super.onResume();

        //Handle tablet specifics
        if (!mIsPhone) {
            mBinding.permissionsRationale.setVisibility(View.GONE);
        }

        // Re-run on every resume so each indicator reflects permission or setting changes the user
        // made in other screens.
        setupLocation();
        setupBatteryOptimization();
        setupAutoReset();
    }

    private void observe() {
        mViewModel.getEditSmartphoneName().observe(getViewLifecycleOwner(), b -> showSmartphoneNameEditDialog());
        mViewModel.getNoDataConfirm().observe(getViewLifecycleOwner(), b -> showNoDataConfirm());
        // The switch shows the inverse of noData: noData true leaves it unchecked, and noData
        // false checks it.
        mViewModel.getNoData().observe(getViewLifecycleOwner(), b -> {
            //Do not notify change listener when changing state external to the switch
            mBinding.noDataSwitch.setOnCheckedChangeListener(null);
            mBinding.noDataSwitch.setChecked(!b);
            // Re-attached only after setChecked, so programmatic updates never reach
            // onCheckedChanged and never trigger a save.
            mBinding.noDataSwitch.setOnCheckedChangeListener(this);
        });

        super.observe(mViewModel, R.string.common_saving);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Converts back to the noData sense: checking the switch saves noData false. The confirm
        // dialog in showNoDataConfirm instead passes true for both arguments.
        mViewModel.saveSmartphoneNoData(!isChecked, false);
    }

    private void showSmartphoneNameEditDialog() {
        // Does nothing when hasCurrentDialog(true) reports an open dialog, so repeated edit events
        // do not stack dialogs.
        if (!mBaseActivity.hasCurrentDialog(true)) {
            DialogEditSmartphoneBinding viewBinding = DialogEditSmartphoneBinding.inflate(LayoutInflater.from(getContext()), null, false);
            viewBinding.setViewModel(mViewModel);
            // The lifecycle owner lets the dialog's bound views follow LiveData changes from the
            // view model.
            viewBinding.setLifecycleOwner(this);

            // Save commits the edited name through the view model; cancel asks it to reset the
            // edit.
            BaseAlertDialog.newInstance(mBaseActivity)
                    .setView(viewBinding.getRoot())
                    .setPositiveButton(R.string.common_save, (di, which) -> mViewModel.saveSmartphoneName())
                    .setNegativeButton(R.string.common_cancel, (di, which) -> mViewModel.resetEditSmartphoneName()).show();
            viewBinding.desc.setText(getString(R.string.user_smartphone_edit, getYourDeviceString()));
        }
    }

    private void setupLocation() {
        //No location feature on tablet
        if (!mIsPhone) {
            mBinding.locationLayout.setVisibility(View.GONE);
            mBinding.locationRationale.setVisibility(View.GONE);
            return;
        }

        // Location counts as granted only with fine location, plus background location from API
        // 29. For example, on API 30 with only fine location granted, the row shows the error
        // state and its click opens the app settings.
        if ((ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                ((Build.VERSION.SDK_INT < 29) || ((ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED)))) {

            // Permission alone is not enough: the device location service must also be on,
            // otherwise the row links to the system location settings.
            if (WeenUtils.isLocationEnabled(mBaseActivity)) {
                mBinding.locationEdit.setVisibility(View.GONE);
                mBinding.locationIndicator.setBackgroundResource(R.drawable.background_phone_timestamp_ok);
            } else {
                mBinding.locationEdit.setVisibility(View.VISIBLE);
                mBinding.locationIndicator.setBackgroundResource(R.drawable.background_phone_timestamp_error);
                mBinding.locationLayout.setOnClickListener(view -> openSettings(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        } else {
            mBinding.locationEdit.setVisibility(View.VISIBLE);
            mBinding.locationIndicator.setBackgroundResource(R.drawable.background_phone_timestamp_error);
            mBinding.locationLayout.setOnClickListener(view -> WeenUtils.startAppSettings(mBaseActivity));
        }
    }

    private void setupBatteryOptimization() {
        // Battery optimization exemption is checked only from Android M, so older devices and
        // tablets hide the row.
        if (!mIsPhone || (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            mBinding.batteryOptimizationLayout.setVisibility(View.GONE);
            mBinding.batteryOptimizationRationale.setVisibility(View.GONE);
            return;
        }

        PowerManager powerManager = ((PowerManager) mBaseActivity.getApplication().getSystemService(Context.POWER_SERVICE));
        // A missing PowerManager is treated as already exempt and shows the OK indicator.
        if ((powerManager == null) || powerManager.isIgnoringBatteryOptimizations(mBaseActivity.getPackageName())) {
            mBinding.batteryOptimizationEdit.setVisibility(View.GONE);
            mBinding.batteryOptimizationIndicator.setBackgroundResource(R.drawable.background_phone_timestamp_ok);
        } else {
            mBinding.batteryOptimizationEdit.setVisibility(View.VISIBLE);
            mBinding.batteryOptimizationIndicator.setBackgroundResource(R.drawable.background_phone_timestamp_error);
            mBinding.batteryOptimizationLayout.setOnClickListener(view -> openSettings(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        }
    }

    private void setupAutoReset() {
        // Auto-reset exemption is checked only from Android R onward; tablets and older versions
        // hide the row.
        if (!mIsPhone || (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
            mBinding.autoresetLayout.setVisibility(View.GONE);
            mBinding.autoResetRationale.setVisibility(View.GONE);
            return;
        }

        PackageManager packageManager = requireContext().getPackageManager();
        // A null package manager is treated as exempt, as in the battery check.
        if ((packageManager == null) || packageManager.isAutoRevokeWhitelisted()) {
            mBinding.autoResetEdit.setVisibility(View.GONE);
            mBinding.autoResetIndicator.setBackgroundResource(R.drawable.background_phone_timestamp_ok);
        } else {
            mBinding.autoResetEdit.setVisibility(View.VISIBLE);
            mBinding.autoResetIndicator.setBackgroundResource(R.drawable.background_phone_timestamp_error);
            mBinding.autoresetLayout.setOnClickListener(view -> WeenUtils.startAppSettings(mBaseActivity));
        }
    }

    /**
     * Launches a system settings screen by action name only, with no data URI.
     */
    private void openSettings(final String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        startActivity(intent);
    }

    /**
     * Only hides views; on phones the switch's checked state comes from the getNoData observer.
     */
    private void setupNoData() {
        if (!mIsPhone) {
            mBinding.noDataLayout.setVisibility(View.GONE);
            mBinding.noDataSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * Confirm saves noData true with true as the second argument; cancel calls resetNoDataConfirm.
     */
    private void showNoDataConfirm() {
        BaseDialog
                .newInstance(mBaseActivity, BaseDialog.Type.CANCEL_CONFIRM)
                .setImage(R.drawable.ic_mobile_data)
                .setTitle(R.string.user_smartphone_no_data_rationale_title)
                .setMessage(R.string.user_smartphone_no_data_rationale)
                .setPositiveListener(() -> mViewModel.saveSmartphoneNoData(true, true))
                .setNegativeListener(mViewModel::resetNoDataConfirm).show();
    }

    private void setupManufacturerButton() {
        // Tablets never get a manufacturer intent. On phones WeenBattery.getIntent may return
        // null, which also hides the button.
        Intent intent = mIsPhone ? WeenBattery.getIntent(mBaseActivity) : null;
        if (intent == null) {
            mBinding.manufacturerButton.setVisibility(View.GONE);
        } else {
            mBinding.manufacturerButton.setOnClickListener(view -> startActivity(intent));
        }
    }
}
