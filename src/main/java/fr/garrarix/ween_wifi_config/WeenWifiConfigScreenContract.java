package fr.garrarix.ween_wifi_config;

import androidx.annotation.NonNull;

import fr.garrarix.base.BaseContract;

import java.util.List;

import rx.Observable;

/**
 * Package-private contract tying the Wi-Fi configuration screen, its presenter and its model
 * together.
 */
interface WeenWifiConfigScreenContract {


    // ============================== VIEW ==============================

    interface View extends BaseContract.View {

        /**
         * Set Screen title
         *
         * @param weenSiteName Ween Site name
         */
        void setTitle(String weenSiteName);

        void showWifi5GHzError();

        void enableContinue(boolean enable);

        /**
         * Add Current Available Wifi SSIDs to the List
         */
        void displayCurrentAvailableWifiSsidList(List<String> wifiList);

        /**
         * Display Ween Sphere Wifi Ssid Found or Not
         *
         * @param weenSphereWifiSsid Found Ween Sphere Wifi
         */
        void displayWeenSphereWifiSsid(String weenSphereWifiSsid);

        /**
         * Show Configuration Animation
         */
        void showConfigurationWaitingAnimation();

        /**
         * Stop the Configuration Animation
         */
        void hideConfigurationWaitingAnimation();

        /**
         * Show Progress Bar
         */
        void showWaitingAnimation();

        /**
         * Hide Progress Bar
         */
        void hideWaitingAnimation();

        /**
         * Show Wifi Password Dialog
         *
         * @param configuredSSID The configured SSID
         * @param configuredPassword The configured password
         */
        void showWifiPasswordDialog(String configuredSSID, String configuredPassword);

        /**
         * Show Empty Password Error
         */
        void showWifiPasswordError();

        /**
         * Hide       Wifi Password Dialog
         */
        void hideWifiPasswordDialog();

        /**
         * Show Retry Configuration Dialog
         */
        void showRetryConfigurationDialog();

        /**
         * Show Incorrect Ween Site Selected Error
         */
        void showIncorrectSphereError();

        /**
         * Display Success Configuration Dialog
         */
        void showSuccessDialog();

        /**
         * Display Message Dialog
         */
        void showConfigurationInProgress();

        /**
         * Shows the detection text and turns the main button into a retry that reloads the Wi-Fi
         * list.
         */
        void displayNotDetectedSphereWifi();
    }


    // ============================== PRESENTER ==============================

    interface Presenter {

        void onConnectButtonClicked(String ssid);

        /**
         * When wps is true the view passes "" as the password, so it carries no value.
         */
        void onSaveButtonClicked(String password, boolean wps);

        void onRetryButtonClicked();

        /**
         * Subscribe the Presenter
         *
         * @param view        The view to bind
         * @param weenSiteId  The Site ID that should be configured
         */
        void subscribe(@NonNull View view, String weenSiteId);

        /**
         * Unsubscribe the Presenter, should be call from Activity or Fragment
         */
        void unSubscribe();

        void provideWifiList();

        /**
         * Index into the list last given to displayCurrentAvailableWifiSsidList.
         */
        void onSsidSelected(int position);
    }


    // ============================== MODEL ==============================

    interface Model {

        String getWeenName();

        /**
         * The view treats an empty SSID as "no sphere detected" and must never receive null, since
         * it calls length() on it.
         */
        String getSphereWifi();

        /**
         * Emits the result of updating the site with the chosen SSID and password.
         */
        Observable<Boolean> updateWeenSite(String wifiSSID, String wifiPassword);

        Observable<List<String>> getWifiList();

        /**
         * Set Sphere ID
         */
        void setWeenSiteId(String weenSiteId);

        boolean isWifi5GHz(String ssid);
    }
}
