/*
 * Drives the screen that sends home Wi‑Fi credentials to a sphere device for one site. Each
 * onResume checks three things in order: Wi‑Fi is on, fine location permission is granted, and
 * location is enabled. The first check that fails shows a dialog and returns, and only when all
 * three pass does it ask the ViewModel to load the network list. From then on LiveData observers
 * drive the UI: the scan fills the spinner, the detected sphere decides what the Next button does,
 * and the configuration result picks the closing dialog.
 */
package fr.garrarix.activity.main.fragment.wifi;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.base.BaseAlertDialog;
import fr.garrarix.base.BaseDialog;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.DialogWifiPasswordBinding;
import fr.garrarix.databinding.FragmentWifiBinding;
import fr.garrarix.util.common.WeenUtils;

import java.util.List;

import javax.inject.Inject;

public class WifiFragment extends BaseFragment<FragmentWifiBinding> implements AdapterView.OnItemSelectedListener {

    /**
     * Filled by the Dagger injector in onAttach; it must be set before the ViewModelProvider there
     * is built, which is why injection comes first.
     */
    @Inject
    ViewModelProvider.Factory mFactory;

    private WifiViewModel mViewModel;
    private ArrayAdapter<String> mWifiSpinnerAdapter;
    private boolean mIsInstallation;

    /**
     * Registered as a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires. When the user refuses and Android will no longer show a rationale, as
     * after a permanent refusal, the app settings screen is the only place left to grant it. A
     * grant needs no action here because the next onResume runs the checks again.
     */
    private final ActivityResultLauncher<String> mRequestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (!isGranted && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            WeenUtils.startAppSettings(requireContext());
        }
    });

    public WifiFragment() {
        setToolbarBackButton(true);
    }

    public static WifiFragment newInstance(String extraId, boolean isInstallation) {
        WifiFragment fragment = new WifiFragment();
        fragment.setExtraId(extraId);
        fragment.setExtraInstallation(isInstallation);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        getApplication().getComponent().inject(this);

        // Scoped to this fragment, so the same WifiViewModel, and with it its mReady flag, is kept
        // across configuration changes while the fragment lives.
        mViewModel = new ViewModelProvider(this, mFactory).get(WifiViewModel.class);
        mViewModel.setSiteId(getExtraId());

        mIsInstallation = getExtraInstallation();
    }

    @Override
    protected FragmentWifiBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWifiBinding.inflate(inflater, container, false);
    }

    // Life cycle

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before observe() so the list and loading observers always find an adapter to
        // fill or clear.
        mWifiSpinnerAdapter = new ArrayAdapter<>(mBaseActivity, R.layout.item_spinner);
        mBinding.wifiList.setAdapter(mWifiSpinnerAdapter);
        observe();
    }

    @Override
    protected void navigateBack() {
        // In installation mode the user leaves the whole flow: the back stack is emptied and
        // MainActivity reloads the site by id instead of one screen being popped. The cast
        // requires the host to be MainActivity.
        if (mIsInstallation) {
            mBaseActivity.clearBackStack();
            ((MainActivity) mBaseActivity).refresh(getExtraId());
        } else {
            super.navigateBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // These checks run on every resume, so coming back from Wi‑Fi, permission or location
        // settings re-evaluates them; cancelling any of the dialogs leaves the screen through
        // navigateBack.
        if (!WeenUtils.isWifiEnabled(requireContext())) {
            BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.CANCEL_CONFIRM)
                    .setImage(R.drawable.ic_warning)
                    .setMessage(R.string.wifi_rationale)
                    .setPositiveListener(() -> WeenUtils.startWifiSettings(requireContext()))
                    .setNegativeListener(this::navigateBack)
                    .show();
            return;
        }

        // The permission is checked before the location service itself; the positive button
        // requests it through the launcher above.
        if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.CANCEL_CONFIRM)
                    .setImage(R.drawable.ic_warning)
                    .setMessage(R.string.wifi_location_rationale)
                    .setPositiveListener(() -> mRequestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION))
                    .setNegativeListener(this::navigateBack)
                    .show();
            return;
        }

        if (!WeenUtils.isLocationEnabled(mBaseActivity)) {
            BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.CANCEL_CONFIRM)
                    .setImage(R.drawable.ic_warning)
                    .setMessage(R.string.wifi_location_rationale)
                    .setPositiveListener(() -> WeenUtils.startLocationSettings(mBaseActivity))
                    .setNegativeListener(this::navigateBack)
                    .show();
            return;
        }

        // Reached only when all checks pass; setReady loads the list only the first time, so later
        // resumes do not rescan.
        mViewModel.setReady();
    }

    // Observe

    private void observe() {
        mViewModel.getLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) {
                showWifiLoading();
            } else {
                hideWifiLoading();
            }
        });

        mViewModel.getWifiList().observe(getViewLifecycleOwner(), this::setWifiList);

        mViewModel.getSphereWifi().observe(getViewLifecycleOwner(), this::setSphereWifi);

        // The warning and password observers ignore the emitted value: each emission opens its
        // dialog, and that dialog's dismiss listener calls the matching reset method on the
        // ViewModel.
        mViewModel.getWifi5GHzWarning().observe(getViewLifecycleOwner(), aVoid -> showWifi5GHzWarning());

        mViewModel.getPasswordConfiguration().observe(getViewLifecycleOwner(), aBoolean -> showWifiPasswordDialog());

        mViewModel.getConfigurationLoading().observe(getViewLifecycleOwner(), aBoolean -> handleLoading(true, R.string.common_configuring));

        // SUCCESS has no case of its own and is handled by the default branch.
        mViewModel.getConfigurationResult().observe(getViewLifecycleOwner(), result -> {
            switch (result.status) {
                case IN_PROGRESS:
                    showInProgress();
                    break;
                case RETRY:
                    showRetry();
                    break;
                case INCORRECT_SPHERE:
                    showIncorrectSphere(result.siteName);
                    break;
                default:
                    showSuccess();
                    break;
            }
        });

        super.observe(mViewModel, null);
    }

    /**
     * Clearing the adapter matters because setWifiList appends with addAll; without it a Retry
     * would show the previous scan's networks again.
     */
    private void showWifiLoading() {
        mBinding.desc.setVisibility(View.GONE);
        mBinding.wifiList.setVisibility(View.GONE);
        mBinding.sphereDetected.setVisibility(View.GONE);
        mBinding.sphereNotDetected.setVisibility(View.GONE);
        mBinding.progress.setVisibility(View.VISIBLE);
        mBinding.next.setEnabled(false);
        mBinding.next.setText(R.string.common_loading);
        mWifiSpinnerAdapter.clear();
    }

    private void hideWifiLoading() {
        mBinding.progress.setVisibility(View.GONE);
    }

    /**
     * Receives the sphere SSID found by the model, or an empty string when none matched. When it
     * is found, Next opens the configuration path through startConfigure; when it is not, Next
     * becomes Retry and rescans, and showWifiLoading hides the not-found message again.
     */
    private void setSphereWifi(String sphereName) {
        if (!sphereName.isEmpty()) {
            mBinding.sphereDetected.setText(getString(R.string.wifi_detected, sphereName));
            mBinding.sphereDetected.setVisibility(View.VISIBLE);
            mBinding.next.setText(R.string.common_continue);
            mBinding.next.setEnabled(true);
            mBinding.next.setOnClickListener(v -> mViewModel.startConfigure());
        } else {
            mBinding.sphereNotDetected.setVisibility(View.VISIBLE);
            mBinding.next.setText(R.string.common_retry);
            mBinding.next.setEnabled(true);
            mBinding.next.setOnClickListener(v -> mViewModel.loadWifiList());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each selection is pushed to the ViewModel, which raises the 5 GHz warning when that SSID
        // is seen only on 5 GHz.
        String wifi = mWifiSpinnerAdapter.getItem(position);
        mViewModel.setSelectedWifi(wifi);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void setWifiList(List<String> wifiList) {
        mWifiSpinnerAdapter.addAll(wifiList);
        mBinding.wifiList.setOnItemSelectedListener(this);
        mBinding.wifiList.setVisibility(View.VISIBLE);
        mBinding.desc.setVisibility(View.VISIBLE);
    }

    // Dialog

    void showWifi5GHzWarning() {
        BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.OK)
                .setImage(R.drawable.ic_warning)
                .setMessage(R.string.wifi_5ghz_warning)
                .setDismissListener(mViewModel::resetWifi5GHzWarning)
                .show();
    }

    private void showWifiPasswordDialog() {
        // The layout receives the ViewModel, with this fragment as lifecycle owner, so LiveData
        // expressions in the dialog layout stay live while it is shown.
        DialogWifiPasswordBinding binding = DialogWifiPasswordBinding.inflate(LayoutInflater.from(mBaseActivity));
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);

        // OK calls configure(), which validates the input first; Cancel only dismisses. Either way
        // the dismiss listener resets the password-dialog trigger.
        BaseAlertDialog.newInstance(mBaseActivity)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.common_ok, (dialog, id) -> mViewModel.configure())
                .setNegativeButton(R.string.common_cancel, null)
                .setOnDismissListener(dialog -> mViewModel.resetPasswordConfiguration())
                .show();
    }

    private void showRetry() {
        // Retry calls configure() again, reusing the SSID and password still held in the
        // ViewModel.
        BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.CANCEL_RETRY)
                .setError(R.string.wifi_sphere_connect_error)
                .setPositiveListener(() -> mViewModel.configure())
                .setDismissListener(mViewModel::resetConfigurationResult)
                .show();
    }

    private void showIncorrectSphere(String siteName) {
        BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.OK)
                .setImage(R.drawable.ic_warning)
                .setMessage(getString(R.string.wifi_incorrect_sphere_error, siteName))
                .setDismissListener(mViewModel::resetConfigurationResult)
                .show();
    }

    /**
     * Dismissing the success dialog leaves through navigateBack, so installation mode ends on the
     * refreshed site.
     */
    private void showSuccess() {
        BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.OK)
                .setImage(R.drawable.ic_wifi)
                .setMessage(R.string.wifi_configuration_done)
                .setDismissListener(this::navigateBack)
                .show();
    }

    /**
     * Shown when the sphere is not paired yet; OK leaves the screen rather than waiting here.
     */
    public void showInProgress() {
        BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.OK)
                .setImage(R.drawable.ic_wifi)
                .setMessage(R.string.wifi_configuring)
                .setPositiveListener(this::navigateBack)
                .show();
    }
}
