/*
 * Controls the phone's Wi-Fi while a sphere is set up: it scans nearby networks, switches to the
 * sphere's access point and restores the previous network afterwards. getWifiList records the
 * current network id and SSID. connectToWeenSphereWifi later uses that id to disable the current
 * network, and getNetworkingBack uses it to re-enable it, so the scan is expected to run first.
 * connectToWeenSphereWifi stores the sphere's network id, which getNetworkingBack removes. Both
 * Observables wait on broadcast receivers that are unregistered when the subscription is
 * cancelled.
 */
package fr.garrarix.infrastructure.network.service.helpers.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import fr.garrarix.background.WeenEncryption;
import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWifiPhoneServiceHelper;
import fr.garrarix.network.WifiConnectionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Emitter;
import rx.Observable;

public class WifiPhoneServiceHelper implements IWifiPhoneServiceHelper {

    /**
     * Seconds. The timeout is applied after retry, so this limit covers all attempts together, not
     * each one.
     */
    private static final int SPHERE_CONNECT_TIMEOUT = 20;
    /**
     * retry(2) allows up to three subscriptions in total before the error reaches doOnError.
     */
    private static final int SPHERE_CONNECT_RETRY_COUNT = 2;

    private Context mContext;
    private BroadcastReceiver mWifiBroadcastReceiver;

    /**
     * -1 means there is no earlier network to restore; getNetworkingBack and the connect step skip
     * it in that case.
     */
    private int mCurrentNetworkId;
    private int mSphereNetworkId;
    private String mCurrentSsid;
    /**
     * Set on FOUR_WAY_HANDSHAKE and reset before each receiver is registered, so a DISCONNECTED
     * state counts as a failure only once authentication has started.
     */
    private boolean mWifiAuthenticationInProgress;

    private WifiConnectionManager mWifiConnectionManager;

    public WifiPhoneServiceHelper(Context context) {
        mContext = context;
        mWifiConnectionManager = new WifiConnectionManager(context);
    }

    /**
     * Uses the application context so the system service is not tied to a shorter-lived context.
     */
    private WifiManager getWifiManager() {
        return (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public Observable<List<WifiSettings>> getWifiList() {
        return Observable.create(emitter -> {
            final WifiManager wifiManager = getWifiManager();

            // Releases any process binding left from a sphere session before the scan starts.
            mWifiConnectionManager.unbindNetwork();
            BroadcastReceiver wifiScannerBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    List<WifiSettings> ssidList = new ArrayList<>();
                    String action = intent.getAction();
                    if (action == null) {
                        emitter.onError(new WeenErrorException(WeenError.INTERNAL));
                    }
                    if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                        List<ScanResult> scanResults = wifiManager.getScanResults();
                        for (ScanResult scanResult : scanResults) {
                            String ssid = scanResult.SSID;
                            // ScanResult.frequency is in MHz, so a 2412 channel gives false and a
                            // 5180 channel gives true.
                            boolean is5GHz = scanResult.frequency >= 5000;
                            WifiSettings wifiSettings = new WifiSettings(ssid, is5GHz);
                            // The current network is moved to the front as it is met: a scan of A,
                            // Home, B with "Home" current gives [Home, A, B].
                            if (mCurrentSsid != null && ssid.equals(mCurrentSsid))
                                ssidList.add(0, wifiSettings);
                            else
                                ssidList.add(wifiSettings);

                        }

                        // One list is emitted per subscription, and completing ends the
                        // subscription, which runs the cancellation below and unregisters the
                        // receiver.
                        emitter.onNext(ssidList);
                        emitter.onCompleted();
                    }
                }
            };
            // Registered before startScan so the results broadcast cannot arrive before anyone is
            // listening.
            mContext.registerReceiver(wifiScannerBroadcastReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

            // Start wifi
            if (!wifiManager.isWifiEnabled()) {
                // With Wi-Fi off there is no connected network, so nothing will be re-enabled
                // after setup.
                wifiManager.setWifiEnabled(true);
                mCurrentNetworkId = -1;
                mCurrentSsid = null;
            } else {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                mCurrentSsid = wifiInfo.getSSID();
                // getSSID returns quoted names while ScanResult.SSID does not, so the quotes are
                // stripped for the comparison above. The length check leaves a two-character value
                // of just quotes unchanged.
                if (mCurrentSsid.length() > 2 && mCurrentSsid.charAt(0) == '"' && mCurrentSsid.charAt(mCurrentSsid.length() - 1) == '"')
                    // format string SSID as: '"my_ssid"' => "my_ssid"
                    mCurrentSsid = mCurrentSsid.substring(1, mCurrentSsid.length() - 1);
                mCurrentNetworkId = wifiInfo.getNetworkId();
            }
            wifiManager.startScan();

            emitter.setCancellation(() -> mContext.unregisterReceiver(wifiScannerBroadcastReceiver));
        }, Emitter.BackpressureMode.DROP);
    }


    @Override
    public Observable<Boolean> connectToWeenSphereWifi(String sphereSsid) {
        return Observable.<Boolean>create(emitter -> {
            final WifiManager wifiManager = getWifiManager();

            WifiConfiguration wifiConfig = new WifiConfiguration();

            // WifiConfiguration expects a plain-text SSID wrapped in double quotes.
            wifiConfig.SSID = String.format("\"%s\"", sphereSsid);

            // The passphrase is not passed in. It comes from the SSID text after the "ween_"
            // prefix, run through WeenEncryption.decode.
            String passwordToDecrypt = sphereSsid.substring("ween_".length());
            String decryptPassword = WeenEncryption.decode(passwordToDecrypt);
            // Wrapping the key in quotes marks it as a passphrase rather than a raw hex key.
            wifiConfig.preSharedKey = "\"" + decryptPassword + "\"";
            wifiConfig.status = WifiConfiguration.Status.ENABLED;

            // disconnect from current network
            if (mCurrentNetworkId >= 0) {
                wifiManager.disableNetwork(mCurrentNetworkId);
                wifiManager.disconnect();
            }
            // The id returned here is kept so getNetworkingBack can remove the sphere
            // configuration later.
            mSphereNetworkId = wifiManager.addNetwork(wifiConfig);
            wifiManager.enableNetwork(mSphereNetworkId, true);

            // drop any receiver left from a previous attempt
            if (mWifiBroadcastReceiver != null) {
                mContext.unregisterReceiver(mWifiBroadcastReceiver);
            }
            mWifiBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
                        SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                        if (SupplicantState.isValidState(state)) {
                            // The states are handled in order: the handshake sets the flag, a
                            // disconnect after it fails the attempt, and COMPLETED checks which
                            // network was actually joined.
                            if (state == SupplicantState.FOUR_WAY_HANDSHAKE) {
                                mWifiAuthenticationInProgress = true;
                            } else if (mWifiAuthenticationInProgress && state == SupplicantState.DISCONNECTED) {
                                // disconnected during authentication
                                emitter.onError(new WeenErrorException(WeenError.SPHERE_CONNECT_ERROR));
                            } else if (state == SupplicantState.COMPLETED) {
                                String ssid = wifiManager.getConnectionInfo().getSSID();
                                // getConnectionInfo returns the SSID in quotes, so the prefix
                                // check includes the leading quote, and the quoted SSID is what
                                // gets bound.
                                if (ssid.startsWith("\"ween_")) {
                                    mWifiConnectionManager.bindNetwork(ssid);
                                    emitter.onNext(true);
                                    emitter.onCompleted();
                                } else {
                                    // connected to a network other than the sphere
                                    emitter.onError(new WeenErrorException(WeenError.SPHERE_CONNECT_ERROR));
                                }
                            }
                        }
                    }
                }
            };
            // start listening to WiFi state changes
            mWifiAuthenticationInProgress = false;
            mContext.registerReceiver(mWifiBroadcastReceiver, new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
            // reconnect asks the supplicant to associate now with the newly enabled sphere
            // network, which produces the state broadcasts handled above.
            wifiManager.reconnect();

            // Cancellation also clears the field, so a later attempt does not unregister a
            // receiver that is already gone.
            emitter.setCancellation(() -> {
                mContext.unregisterReceiver(mWifiBroadcastReceiver);
                mWifiBroadcastReceiver = null;
            });
        }, Emitter.BackpressureMode.DROP)
                .retry(SPHERE_CONNECT_RETRY_COUNT)
                .timeout(SPHERE_CONNECT_TIMEOUT, TimeUnit.SECONDS, Observable.error(new WeenErrorException(WeenError.SPHERE_CONNECT_ERROR)))
                .doOnError(e -> getNetworkingBack());
    }

    @Override
    public void getNetworkingBack() {
        // The steps run in order: release the process binding, delete the sphere configuration,
        // then re-enable and reconnect to the earlier network only when its id is 0 or more.
        mWifiConnectionManager.unbindNetwork();
        final WifiManager wifiManager = getWifiManager();
        // remove Ween from WifiConfiguration
        wifiManager.disableNetwork(mSphereNetworkId);
        wifiManager.removeNetwork(mSphereNetworkId);
        // Saves the configuration so the removal of the sphere network is kept.
        wifiManager.saveConfiguration();

        // refresh previous configuration
        if (mCurrentNetworkId >= 0) {
            wifiManager.enableNetwork(mCurrentNetworkId, true);
            wifiManager.saveConfiguration();
            wifiManager.reconnect();
        }
    }
}
