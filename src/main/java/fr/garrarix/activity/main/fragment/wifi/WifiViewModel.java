/*
 * Holds the state of the sphere Wi‑Fi screen as LiveData and runs the model's Rx calls on the
 * subscription field of its base class. Loading happens once, after setReady. Selection, password
 * entry and configuration each go through a LiveData that the fragment turns into a warning, a
 * dialog or a result. The fragment resets the one-shot triggers when their dialogs close, and
 * configuration errors are either sorted into Result statuses or passed to the shared error
 * LiveData.
 */
package fr.garrarix.activity.main.fragment.wifi;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.SiteViewModel;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import java.util.List;

import javax.inject.Inject;

public class WifiViewModel extends SiteViewModel<WifiModel> {

    private final SafeLiveData<List<String>> mWifiList = new SafeLiveData<>();

    private final SafeLiveData<String> mSphereWifi = new SafeLiveData<>();

    /**
     * Starts empty so startConfigure can tell that nothing was picked.
     */
    private final SafeLiveData<String> mSelectedWifi = new SafeLiveData<>("");

    private final SafeLiveData<Boolean> mWifi5GHzWarning = new SafeLiveData<>();

    private final SafeLiveData<Boolean> mPasswordConfiguration = new SafeLiveData<>();
    /**
     * Password and WPS choice are read by configure(); the fragment hands this ViewModel to the
     * password dialog's binding.
     */
    private final SafeLiveData<String> mSelectedWifiPassword = new SafeLiveData<>("");
    private final SafeLiveData<Boolean> mPasswordError = new SafeLiveData<>();
    private final SafeLiveData<Boolean> mUseWPS = new SafeLiveData<>(false);

    private final SafeLiveData<Boolean> mConfigurationLoading = new SafeLiveData<>();
    private final SafeLiveData<Result> mConfigurationResult = new SafeLiveData<>();

    /**
     * Guards setReady: the fragment calls it on every resume that passes its checks, but the list
     * loads only once.
     */
    private boolean mReady = false;

    @Inject
    WifiViewModel(WifiModel model) {
        super(model);
    }

    // Getter

    public SafeLiveData<List<String>> getWifiList() {
        return mWifiList;
    }

    public SafeLiveData<String> getSphereWifi() {
        return mSphereWifi;
    }

    public SafeLiveData<String> getSelectedWifi() {
        return mSelectedWifi;
    }

    public SafeLiveData<Boolean> getWifi5GHzWarning() {
        return mWifi5GHzWarning;
    }

    public SafeLiveData<Boolean> getPasswordConfiguration() {
        return mPasswordConfiguration;
    }

    public SafeLiveData<String> getSelectedWifiPassword() {
        return mSelectedWifiPassword;
    }

    public SafeLiveData<Boolean> getPasswordError() {
        return mPasswordError;
    }

    public SafeLiveData<Boolean> getUseWPS() {
        return mUseWPS;
    }

    public SafeLiveData<Boolean> getConfigurationLoading() {
        return mConfigurationLoading;
    }

    public SafeLiveData<Result> getConfigurationResult() {
        return mConfigurationResult;
    }

    // Other

    @Override
    protected void loadSite() {
        mTitle.setValue(mModel.getSiteName());
    }

    public void setReady() {
        if (!mReady) {
            mReady = true;
            loadWifiList();
        }
    }

    void loadWifiList() {
        // Cancels any scan still running, so a Retry tap cannot deliver two lists.
        WeenUtils.unSubscribe(mSubscription);
        mLoading.setValue(true);
        mSubscription = mModel.getWifiList().compose(RxCompose.mySingleSchedulers()).subscribe(wifiSsidList -> {
            mLoading.setValue(false);
            mWifiList.setValue(wifiSsidList);
            // Read from the model, which filled it during the same getWifiList call.
            mSphereWifi.setValue(mModel.getSphereWifi());
        }, e -> {
            mLoading.setValue(false);
            // A missing sphere network is not reported as an error: an empty sphere name makes the
            // fragment show its not-found message with a Retry button. Any other failure goes to
            // mError.
            if (e instanceof WeenErrorException) {
                WeenError we = ((WeenErrorException) e).getWeenError();
                if (we.equals(WeenError.NO_SPHERE_SSID)) {
                    mSphereWifi.setValue(""); // Display not found message
                    return;
                }
            }
            mError.setValue(e);
        });
    }

    /* Sphere configuration */

    void setSelectedWifi(String selectedWifi) {
        // is5GHz reads the model's saved scan, so it has meaning only after a list has loaded.
        if (mModel.is5GHz(selectedWifi)) {
            mWifi5GHzWarning.setValue(true); // Warning about 5GHz wifi
        }
        mSelectedWifi.setValue(selectedWifi);
    }

    void resetWifi5GHzWarning() {
        mWifi5GHzWarning.reset();
    }

    void startConfigure() {
        String selectedWifi = mSelectedWifi.getValue();
        WeenUtils.unSubscribe(mSubscription);
        // An empty selection fails with MISSING_INPUT instead of opening the password dialog.
        if (selectedWifi.isEmpty()) {
            mError.setValue(new WeenErrorException(WeenError.MISSING_INPUT));
        } else {
            mPasswordConfiguration.setValue(true);
        }
    }

    void resetPasswordConfiguration() {
        mPasswordConfiguration.reset();
    }

    void configure() {
        boolean useWPS = mUseWPS.getValue();
        String selectedWifiPassword = mSelectedWifiPassword.getValue();

        // With WPS the password may be empty, and the literal wps is sent in its place; without
        // WPS an empty password fails with MISSING_INPUT and nothing is sent.
        if (!useWPS && selectedWifiPassword.length() == 0) {
            mError.setValue(new WeenErrorException(WeenError.MISSING_INPUT));
            return;
        }
        String password = useWPS ? "wps" : selectedWifiPassword;
        configure(mSelectedWifi.getValue(), password);
    }

    private void configure(String ssid, String password) {
        // The site name is captured before the call so each Result carries it; the
        // incorrect-sphere dialog shows it.
        String siteName = mModel.getSiteName();
        mConfigurationLoading.setValue(true);
        mSubscription = mModel.configure(ssid, password).compose(RxCompose.myCompletableSchedulers()).subscribe(() -> {
            mConfigurationLoading.setValue(false);
            mConfigurationResult.setValue(new Result(Result.Status.SUCCESS, siteName));
        }, e -> {
            mConfigurationLoading.setValue(false);
            // Three known errors become statuses with their own dialogs: not paired yet becomes
            // IN_PROGRESS, a connect failure becomes RETRY, and a wrong sphere becomes
            // INCORRECT_SPHERE. Any other error goes to mError.
            if (WeenUtils.isWeenError(e, WeenError.SPHERE_NOT_PAIRED_YET)) {
                mConfigurationResult.setValue(new Result(Result.Status.IN_PROGRESS, siteName));
            } else if (WeenUtils.isWeenError(e, WeenError.SPHERE_CONNECT_ERROR)) {
                mConfigurationResult.setValue(new Result(Result.Status.RETRY, siteName));
            } else if (WeenUtils.isWeenError(e, WeenError.INCORRECT_SPHERE_ERROR)) {
                mConfigurationResult.setValue(new Result(Result.Status.INCORRECT_SPHERE, siteName));
            } else {
                mError.setValue(e);
            }
        });

    }

    void resetConfigurationResult() {
        mConfigurationResult.reset();
    }

    // Other class

    static class Result {

        enum Status {
            SUCCESS,
            IN_PROGRESS,
            RETRY,
            INCORRECT_SPHERE,
        }

        Status status;

        String siteName;

        public Result(Status status, String siteName) {
            this.status = status;
            this.siteName = siteName;
        }
    }
}
