/*
 * A screen that lists nearby Wi-Fi networks, tells whether a sphere network was detected, then
 * asks for the chosen network's password or a WPS choice. It also reports the configuration's
 * progress and result. Every decision comes from the injected presenter, which calls back through
 * the View methods. setupView injects, reads the site id and parent name, and binds the views.
 * onResume subscribes and runs loadWifiList, which resets the screen and asks for the list. The
 * presenter answers with displayCurrentAvailableWifiSsidList and then either
 * displayWeenSphereWifiSsid or displayNotDetectedSphereWifi. Each of these can replace the main
 * button's click action. The password dialog is kept in a field so the error and hide calls act on
 * the one that is open.
 */
package fr.garrarix.ween_wifi_config;

import android.app.ProgressDialog;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.ween_config.WeenConfigScreenActivity;
import fr.garrarix.ween_wifi_config.view.WifiSpinnerAdapter;

import java.util.List;

import javax.inject.Inject;

@ParentActivity(WeenConfigScreenActivity.class)
public class WeenWifiConfigScreenActivity extends BaseActivityWithBackNavigation implements WeenWifiConfigScreenContract.View, AdapterView.OnItemSelectedListener {

    /**
     * Filled by the injection call in setupView; onResume and the click handlers rely on it being
     * set.
     */
    @Inject WeenWifiConfigScreenContract.Presenter presenter;

    @BindView(R.id.wifi_config_desc) TextView mDescText;
    @BindView(R.id.wifi_config_spinner) Spinner mWifiListSpinner;
    @BindView(R.id.wifi_config_button) Button mButton;
    @BindView(R.id.wifi_config_sphere_text) TextView mWeenDetectedText;
    @BindView(R.id.wifi_config_progressbar) ProgressBar mProgressBar;

    /**
     * The latest password dialog; showWifiPasswordError and hideWifiPasswordDialog both act on it.
     */
    private AlertDialog mPasswordDialog;
    /**
     * When non-null, navigateBack goes to the home screen instead of the parent activity.
     */
    private String mParentActivityName;
    private String mWeenSiteId;
    /**
     * This field and mWPSCheckbox are assigned in the password dialog's show listener and read by
     * its send button.
     */
    private EditText mPasswordText;
    private CheckBox mWPSCheckbox;
    private ProgressDialog mConfigurationProgressDialog;
    private WifiSpinnerAdapter mWifiSpinnerAdapter;
    /**
     * Set by setTitle and substituted into the incorrect-sphere error message.
     */
    private String mWeenName;

    @Override
    protected void setupView() {

        // Inject Dependencies
        ((WeenApplicationImpl) getApplication()).getComponent().inject(this);

        // Get the Ween Site Id to configure
        mWeenSiteId = getWeenSiteId();

        // Get Parent Activity Name
        mParentActivityName = getParentActivityName();

        // The layout must be set before ButterKnife.bind, which looks the views up in this
        // activity's window.
        setContentView(R.layout.activity_wifi_config);

        // Bind the views
        ButterKnife.bind(this);

        // Set adapter for Spinner
        mWifiSpinnerAdapter = new WifiSpinnerAdapter(this);
        // The adapter is attached once; loadWifiList empties it and
        // displayCurrentAvailableWifiSsidList refills it.
        mWifiListSpinner.setAdapter(mWifiSpinnerAdapter);
    }

    @Override
    public void navigateBack() {

        // If a parent activity name was given, navigate back to the Home Screen
        if (mParentActivityName != null) {
            navigateBackToHomeScreen();
            // Otherwise navigate to the parent Activity and send the Ween Site Id
        } else {
            // The parent receives the site id under the extra key EXTRA_WEEN_SITE_ID.
            navigateBackToParent("EXTRA_WEEN_SITE_ID", mWeenSiteId);
        }
    }

    /**
     * Puts the screen back into its loading state: description, spinner and detected text hidden,
     * button disabled with a loading label, adapter emptied. Runs on every resume and from the
     * retry button.
     */
    private void loadWifiList() {
        mDescText.setVisibility(View.GONE);
        mWifiListSpinner.setVisibility(View.GONE);
        mWeenDetectedText.setVisibility(View.GONE);
        mButton.setEnabled(false);
        mButton.setText(R.string.label_common_loading);
        mWifiSpinnerAdapter.reset();
        // The answer comes back through displayCurrentAvailableWifiSsidList and the sphere display
        // methods.
        presenter.provideWifiList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribe the Presenter
        presenter.subscribe(this, mWeenSiteId);

        // The list is requested only after subscribe, so the presenter already has this view and
        // the site id.
        loadWifiList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unsubscribe the Presenter
        presenter.unSubscribe();
    }

    // ============================== VIEW INTERFACE ==============================

    /**
     * Set Screen title
     *
     * @param weenName Ween Site name
     */
    @Override
    public void setTitle(String weenName) {
        super.setTitle(weenName);
        // The name is kept because showIncorrectSphereError needs it later.
        mWeenName = weenName;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the spinner position is passed; the Continue button reads the selected SSID string
        // from the spinner separately.
        presenter.onSsidSelected(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void showWifi5GHzError() {
        showInformationDialog(R.drawable.ic_warning, R.string.label_wifi_config_5ghz_error);
    }

    @Override
    public void enableContinue(boolean enable) {
        mButton.setEnabled(enable);
    }

    /**
     * Add Current Available Wifi SSIDs to the List
     */
    @Override
    public void displayCurrentAvailableWifiSsidList(List<String> wifiList) {
        mWifiSpinnerAdapter.setWifiList(wifiList);
        // The listener is attached only once a list is in the adapter, so selection callbacks
        // start after the first load.
        mWifiListSpinner.setOnItemSelectedListener(this);
        mWifiListSpinner.setVisibility(View.VISIBLE);
        mDescText.setVisibility(View.VISIBLE);
    }

    /**
     * Display the detected Ween Sphere Wifi Ssid, if any
     *
     * @param weenSphereWifiSsid Found Ween Sphere Wifi
     */
    @Override
    public void displayWeenSphereWifiSsid(String weenSphereWifiSsid) {

        // Check If Ween Sphere is detected
        if (weenSphereWifiSsid.length() > 0) {

            // The "xxx" placeholder in the resource text is replaced by the SSID; for SSID "S1",
            // "Sphere xxx found" would become "Sphere S1 found".
            String sphereText = getText(R.string.label_wifi_config_sphere_detected_text).toString().replace("xxx", weenSphereWifiSsid);
            mWeenDetectedText.setText(sphereText);
            mWeenDetectedText.setVisibility(View.VISIBLE);
            mButton.setText(R.string.label_common_continue);
            mButton.setEnabled(true);
            // This replaces any earlier click action, such as the retry set by
            // displayNotDetectedSphereWifi. The spinner selection is read at click time, not when
            // the listener is set.
            mButton.setOnClickListener(v -> {
                String ssid = (String) mWifiListSpinner.getSelectedItem();
                presenter.onConnectButtonClicked(ssid);
            });
        }
    }

    /**
     * Show Configuration Animation
     */
    @Override
    public void showConfigurationWaitingAnimation() {
        // The last argument turns off indeterminate mode; the dialog is kept so
        // hideConfigurationWaitingAnimation can dismiss it.
        mConfigurationProgressDialog = ProgressDialog.show(this, getString(R.string.label_wifi_config_dialog_configuration_title), getString(R.string.label_wifi_config_dialog_configuration_desc), false);
    }

    /**
     * Hide Configuration Animation
     */
    @Override
    public void hideConfigurationWaitingAnimation() {
        // The null check allows a hide call before any show.
        if (mConfigurationProgressDialog != null) {
            mConfigurationProgressDialog.dismiss();
        }
    }

    /**
     * Show Progress Bar
     */
    @Override
    public void showWaitingAnimation() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hide Progress Bar
     */
    @Override
    public void hideWaitingAnimation() {
        // INVISIBLE keeps the bar's layout space, so the screen does not shift when it reappears.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Show Wifi Password  Dialog
     *
     * @param ssid     Wifi Name
     * @param password Wifi Password
     */
    @Override
    public void showWifiPasswordDialog(String ssid, String password) {

        // A null positive listener here, replaced by a click listener on the button after show,
        // keeps AlertDialog from closing the dialog on press. That way showWifiPasswordError can
        // show its message inside the still-open dialog.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this)
                .setView(R.layout.dialog_wifi_config_password)
                .setPositiveButton(R.string.label_common_send, null)
                .setNegativeButton(R.string.label_common_cancel, null);

        // Create the dialog
        mPasswordDialog = dialogBuilder.create();

        // The dialog's views and buttons only exist once it is shown, so every lookup happens in
        // this show listener.
        mPasswordDialog.setOnShowListener(dialog -> {

            // Description to ask the user to enter the password of the specific Wifi
            TextView descText = ButterKnife.findById(mPasswordDialog, R.id.wifi_config_password_desc);
            // "xxx" in the description resource is replaced by the SSID being configured.
            String descString = getString(R.string.label_wifi_config_dialog_password_desc).replace("xxx", ssid);
            descText.setText(descString);

            // Password Input Field
            mPasswordText = ButterKnife.findById(mPasswordDialog, R.id.wifi_config_password);
            // A previous password is filled in only when it is non-null and non-empty; otherwise
            // the field keeps the layout's content.
            if (password != null && password.length() > 0) {
                mPasswordText.setText(password);
            }

            // WPS Checkbox to manage the WPS configuration
            mWPSCheckbox = ButterKnife.findById(mPasswordDialog, R.id.wifi_config_wps_checkbox);

            // Checking WPS removes the password field from the layout with GONE, and unchecking
            // brings it back.
            mWPSCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {
                    // Hide Password Field
                    mPasswordText.setVisibility(View.GONE);
                } else {
                    // Show Password Field
                    mPasswordText.setVisibility(View.VISIBLE);
                }
            });

            // Send Password button
            Button positiveButton = mPasswordDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(view -> {
                // In WPS mode an empty password is sent with the flag true, whatever the field
                // contains.
                if (mWPSCheckbox.isChecked()) {
                    presenter.onSaveButtonClicked("", true);
                } else {
                    presenter.onSaveButtonClicked(mPasswordText.getText().toString(), false);
                }
            });
        });

        // Showing the dialog triggers the show listener above, which wires the views and the send
        // button.
        mPasswordDialog.show();
    }

    /**
     * Show Empty Password Error
     */
    @Override
    public void showWifiPasswordError() {
        // The error label is looked up inside mPasswordDialog, so showWifiPasswordDialog must have
        // run first.
        TextView passwordErrorText = ButterKnife.findById(mPasswordDialog, R.id.wifi_config_password_error);
        passwordErrorText.setVisibility(View.VISIBLE);
    }

    /**
     * Hide Wifi Password  Dialog
     */
    @Override
    public void hideWifiPasswordDialog() {
        // Dismisses the dialog created by the latest showWifiPasswordDialog call.
        mPasswordDialog.dismiss();
    }

    /**
     * Show Retry Configuration Dialog
     */
    @Override
    public void showRetryConfigurationDialog() {
        // Retry hands control back to the presenter; the cancel button has no listener and just
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.label_wifi_config_sphere_connect_error)
                .setPositiveButton(R.string.label_common_retry, (dialog, which) -> presenter.onRetryButtonClicked())
                .setNegativeButton(R.string.label_common_cancel, null)
                .show();
    }

    /**
     * Show Incorrect Ween Site Selected Error
     */
    @Override
    public void showIncorrectSphereError() {

        String message = getString(R.string.label_wifi_config_incorrect_sphere_error);
        // "xxx" is replaced by the name stored by setTitle.
        message = message.replace("xxx", mWeenName);

        showError(message);
    }

    /**
     * Show Success Configuration Dialog
     */
    @Override
    public void showSuccessDialog() {
        // Confirming the success dialog leaves the screen through navigateBack.
        showInformationDialog(R.drawable.ic_wifi, R.string.label_wifi_config_configuration_done, (dialog, which) -> navigateBack());
    }


    /**
     * Show Configuration in Progress Dialog
     */
    @Override
    public void showConfigurationInProgress() {
        // The in-progress message also leaves the screen when confirmed.
        showInformationDialog(R.drawable.ic_wifi, R.string.label_wifi_config_configuration_in_progress, (dialog, which) -> navigateBack());
    }

    @Override
    public void displayNotDetectedSphereWifi() {
        mWeenDetectedText.setVisibility(View.VISIBLE);
        mButton.setText(R.string.label_common_retry);
        mButton.setEnabled(true);
        // The button now reruns loadWifiList, replacing any earlier Continue action.
        mButton.setOnClickListener(v -> loadWifiList());
    }
}
