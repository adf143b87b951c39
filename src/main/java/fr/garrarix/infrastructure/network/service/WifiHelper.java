/*
 * Scans for nearby Wi-Fi networks and joins a Sphere access point, routes this process's traffic
 * through it, and later undoes that. getWifiList stores the connected network's SSID and id in
 * fields. The legacy connection path disables that network, and getNetworkingBack re-enables it,
 * but only if a scan has recorded it. connectToSphere chooses the WifiNetworkSpecifier request on
 * Android 10 and later and WifiConfiguration below that. The legacy path then chains bindNetwork.
 * Both paths keep a single NetworkCallback in mNetworkCallback, which disconnectFromSphere
 * releases before it clears the process binding.
 */
package fr.garrarix.infrastructure.network.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import fr.garrarix.background.WeenEncryption;
import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Completable;
import rx.Emitter;
import rx.Observable;

/**
 * API Wifi to retrieve the currently presented Sphere and connect it to it in order to send it
 * commands.
 * <p>
 * Android implementations differ between version, so here is what we support.
 * <ul>
 *  <li>For API >= 29: we use WifiNetworkSpecifier class</li>
 *  <li>For API < 29: we use old deprecated methods</li>
 * </ul>
 */
public class WifiHelper {

    /**
     * Immutable value for one scan result. The 5 GHz flag is true when the frequency is at least
     * 5000 MHz (see getWifiList).
     */
    public static class WifiSettings {
        private final String mSSID;
        private final String mBSSID;
        private final boolean mIs5GHz;

        public WifiSettings(String SSID, String BSSID, boolean Is5GHz) {
            this.mSSID = SSID;
            this.mBSSID = BSSID;
            this.mIs5GHz = Is5GHz;
        }

        public String getSSID() {
            return this.mSSID;
        }

        public String getBSSID() {
            return this.mBSSID;
        }

        public boolean is5GHz() {
            return this.mIs5GHz;
        }
    }

    /**
     * Used as the legacy Rx timeout in seconds and, converted to 30000 ms, as the requestNetwork
     * timeout on Android 10 and later.
     */
    private static final int SPHERE_CONNECT_TIMEOUT = 30; // secondes
    /**
     * Number of resubscriptions after an error on the legacy path, so up to 11 attempts in total.
     * The timeout sits after retry, so all of them share the one 30 second limit.
     */
    private static final int SPHERE_CONNECT_RETRY_COUNT = 10;

    private final Context mContext;
    private final WifiManager mWifiManager;
    private final ConnectivityManager mConnectivityManager;

    /**
     * SSID connected when getWifiList last ran, with its quotes stripped. Scan results with this
     * SSID are moved to the front of the list.
     */
    private String mCurrentSSID;
    /**
     * Id of the previously connected network, -1 until getWifiList runs. It is disabled on a
     * legacy connection and re-enabled by getNetworkingBack only when it is 0 or more.
     */
    private int mCurrentNetworkId = -1;
    /**
     * Id of the Sphere configuration added or found by connectToSphereLegacy. getNetworkingBack
     * disables and removes this configuration.
     */
    private int mSphereNetworkId;

    /**
     * Supplicant-state receiver of the current legacy attempt. It is kept so that a retry can
     * unregister the previous receiver first.
     */
    private BroadcastReceiver mWifiBroadcastReceiver;
    /**
     * Single callback shared by the Android 10+ request and bindNetwork. Each of them unregisters
     * the previous callback before replacing it.
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    /**
     * Set once the supplicant reaches FOUR_WAY_HANDSHAKE. A later DISCONNECTED is then a failed
     * authentication, not the disconnect the attempt itself triggers.
     */
    private boolean mWifiAuthenticationInProgress;

    @Inject
    public WifiHelper(Context context) {
        this.mContext = context;
        // WifiManager is taken from the application context, while ConnectivityManager comes from
        // the given context.
        this.mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Get and subscribe the list of the Wifi SSID/BSSID currently available.
     *
     * @return List of the Wifi SSID/BSSID currently available.
     */
    public Observable<List<WifiSettings>> getWifiList() {
        // Each subscription registers its own receiver, starts one scan and emits a single list,
        // then completes.
        return Observable.create(emitter -> {
            if (mWifiManager == null) {
                emitter.onError(new WeenErrorException(WeenError.INTERNAL));
                return;
            }

            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    List<WifiSettings> result = new ArrayList<>();
                    if (intent.getAction() == null) emitter.onError(new WeenErrorException(WeenError.INTERNAL));
                    if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                        for (ScanResult scanResult : mWifiManager.getScanResults()) {
                            String scanResultSSID = scanResult.SSID;
                            // Frequency is in MHz. For example, 2412 gives false and 5180 gives
                            // true.
                            boolean is5GHz = scanResult.frequency >= 5000;
                            WifiSettings wifiSettings = new WifiSettings(scanResultSSID, scanResult.BSSID, is5GHz);
                            // The currently connected network goes to index 0, and the other
                            // results keep their scan order.
                            if (scanResultSSID.equals(mCurrentSSID)) result.add(0, wifiSettings);
                            else result.add(wifiSettings);
                        }
                        emitter.onNext(result);
                        emitter.onCompleted();
                    }
                }
            };

            // Registered before startScan so the results broadcast cannot arrive before anyone
            // listens.
            mContext.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

            // With Wi-Fi off no scan can run, so the receiver is removed at once and an INTERNAL
            // error is emitted.
            if (!mWifiManager.isWifiEnabled()) {
                mContext.unregisterReceiver(receiver);
                emitter.onError(new WeenErrorException(WeenError.INTERNAL));
                return;
            }

            WifiInfo info = mWifiManager.getConnectionInfo();
            mCurrentSSID = info.getSSID();
            // getSSID wraps a UTF-8 name in double quotes, so "Home" with quotes becomes Home.
            // Values of two characters or fewer, such as a bare pair of quotes, are kept as they
            // are.
            if (mCurrentSSID.length() > 2 && mCurrentSSID.charAt(0) == '"' && mCurrentSSID.charAt(mCurrentSSID.length() - 1) == '"') {
                mCurrentSSID = mCurrentSSID.substring(1, mCurrentSSID.length() - 1);
            }
            mCurrentNetworkId = info.getNetworkId();

            // The boolean returned by startScan is ignored. The list is emitted only when the
            // results broadcast arrives.
            mWifiManager.startScan();

            // Unsubscribing removes the receiver registered above.
            emitter.setCancellation(() -> mContext.unregisterReceiver(receiver));

        }, Emitter.BackpressureMode.DROP);
    }

    /**
     * Connect the current device to the Sphere by it SSID and a password.
     * From Android 10, we use NetworkRequest class, on older versions we use old
     * and deprecated but still funcional class.
     *
     * @param sphereSSID The sphere current SSID
     * @return a completable the call will be completed if the connection is made.
     */
    @SuppressWarnings("ConstantConditions")
    public Completable connectToSphere(String sphereSSID) {
        /* Cut first 5 characters */
        final String password = WeenEncryption.decode(sphereSSID.substring(5));

        // Android 10 (API 29) and later use the specifier request, and older versions use
        // WifiConfiguration. The password comes from WeenEncryption.decode applied to the SSID
        // from its sixth character onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return connectToSphere(sphereSSID, password);
        else
            return connectToSphereLegacy(sphereSSID, password);
    }

    /**
     * Completes once the supplicant reports COMPLETED on the Sphere SSID. An error resubscribes up
     * to 10 times. An error after that, or the timeout, restores the previous network through
     * getNetworkingBack. Success chains into bindNetwork.
     */
    @SuppressWarnings("deprecation")
    private Completable connectToSphereLegacy(String sphereSSID, String spherePassword) {
        // Have to manually manage retries and timeouts :(
        return Observable.create(emitter -> {
            if (mWifiManager == null) {
                emitter.onError(new WeenErrorException(WeenError.INTERNAL));
                return;
            }

            /* Add surrounding quotes to SSID */
            final String matchSSID = "\"" + sphereSSID + "\"";

            /* Create a wifi configuration object and assign the SSID and the password */
            WifiConfiguration wifiConfig = new WifiConfiguration();
            // WifiConfiguration expects the SSID and pre-shared key inside double quotes, so a
            // Sphere named ABC is stored as "ABC".
            wifiConfig.SSID = matchSSID;
            wifiConfig.preSharedKey = "\"" + spherePassword + "\"";
            wifiConfig.status = WifiConfiguration.Status.ENABLED;

            /* Disable the currently active network */
            if (mCurrentNetworkId >= 0) {
                // Done only when getWifiList recorded a connected network.
                mWifiManager.disableNetwork(mCurrentNetworkId);
            }

            /* If the network is already configured, look up its networkId among the configured networks */
            mSphereNetworkId = mWifiManager.addNetwork(wifiConfig);
            // -1 means addNetwork failed. In that case the id of an already configured network
            // with the same quoted SSID is reused, and the value stays -1 if none matches.
            if (mSphereNetworkId == -1) {
                for (WifiConfiguration config : mWifiManager.getConfiguredNetworks()) {
                    if (config.SSID.equals(matchSSID)) {
                        mSphereNetworkId = config.networkId;
                        break;
                    }
                }
            }

            // Replace any receiver left from a previous attempt
            if (mWifiBroadcastReceiver != null) {
                // A retry runs this whole block again, so the previous attempt's receiver is
                // removed before a new one replaces it.
                mContext.unregisterReceiver(mWifiBroadcastReceiver);
            }

            mWifiBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    WifiInfo currentWiFi = mWifiManager.getConnectionInfo();
                    String currentSSID = currentWiFi.getSSID();

                    String action = intent.getAction();
                    // when Supplicant State Change, get notify
                    if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
                        SupplicantState supl_state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                        // States that fail isValidState are ignored.
                        if (SupplicantState.isValidState(supl_state)) {
                            if (supl_state == SupplicantState.FOUR_WAY_HANDSHAKE) {
                                mWifiAuthenticationInProgress = true;
                            } else if (mWifiAuthenticationInProgress && supl_state == SupplicantState.DISCONNECTED) {
                                // DISCONNECTED before the handshake is expected, because
                                // disconnect() is called below, so only a drop after the handshake
                                // fails the attempt.
                                emitter.onError(new WeenErrorException(WeenError.SPHERE_CONNECT_ERROR));
                            } else if (supl_state == SupplicantState.COMPLETED) {
                                // check that the connected network is really the Sphere
                                if (currentSSID.equals(matchSSID)) {
                                    // getSSID returns the quoted form, which is why it is compared
                                    // with matchSSID. A COMPLETED state on any other network is an
                                    // error, and that error triggers a retry.
                                    emitter.onNext(true);
                                    emitter.onCompleted();
                                } else {
                                    emitter.onError(new WeenErrorException(WeenError.SPHERE_CONNECT_ERROR));
                                }
                            }
                        }
                    }
                }
            };

            // Reset before registering so a handshake flag left from an earlier attempt cannot
            // turn the coming disconnect into an error.
            mWifiAuthenticationInProgress = false;
            mContext.registerReceiver(mWifiBroadcastReceiver, new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
            // Disconnecting first, then enabling the Sphere with true (which disables every other
            // network), makes the device associate with the Sphere.
            mWifiManager.disconnect();
            mWifiManager.enableNetwork(mSphereNetworkId, true); // true = disable others

            // Runs on each retry's unsubscribe too. Clearing the field stops the next attempt from
            // unregistering the same receiver again.
            emitter.setCancellation(() -> {
                mContext.unregisterReceiver(mWifiBroadcastReceiver);
                mWifiBroadcastReceiver = null;
            });
        }, Emitter.BackpressureMode.DROP)
                // retry 10 times
                .retry(SPHERE_CONNECT_RETRY_COUNT)
                // error after timeout, reset
                .timeout(SPHERE_CONNECT_TIMEOUT, TimeUnit.SECONDS, Observable.error(new WeenErrorException(WeenError.SPHERE_CONNECT_ERROR)))
                .doOnError(throwable -> getNetworkingBack())
                .toCompletable()
                .andThen(bindNetwork());
    }

    /**
     * Completes when the system reports the requested network available and the process is bound
     * to it. It fails when the request ends unavailable.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private Completable connectToSphere(String sphereSSID, String spherePassword) {
        return Completable.create(emitter -> {
            /* Make sure the ConnectivityManager is available */
            if (mConnectivityManager == null) {
                emitter.onError(new WeenErrorException(WeenError.INTERNAL));
                return;
            }

            WifiNetworkSpecifier specifier =
                    new WifiNetworkSpecifier.Builder()
                            .setSsid(sphereSSID)
                            .setWpa2Passphrase(spherePassword)
                            .build();

            NetworkRequest request =
                    new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            // The Sphere network does not need to provide internet access
                            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .setNetworkSpecifier(specifier)
                            .build();

            // Unregistering the previous callback first ensures only one request is active at a
            // time.
            if (mNetworkCallback != null) {
                mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
            }
            mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    // Binding sends this process's sockets over the Sphere network even though it
                    // offers no internet.
                    mConnectivityManager.bindProcessToNetwork(network);
                    emitter.onCompleted();
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    // The field is cleared so that disconnectFromSphere does not unregister this
                    // callback a second time.
                    mConnectivityManager.unregisterNetworkCallback(this);
                    mNetworkCallback = null;
                    emitter.onError(new WeenErrorException(WeenError.SPHERE_CONNECT_ERROR));
                }
            };

            // 30 seconds becomes 30000 ms. If no matching network appears in that time,
            // onUnavailable is called.
            mConnectivityManager.requestNetwork(request, mNetworkCallback, (int) TimeUnit.SECONDS.toMillis(SPHERE_CONNECT_TIMEOUT));
        });
    }

    /**
     * Releases whichever callback is held and clears the process binding. The legacy Sphere
     * configuration is left for getNetworkingBack.
     */
    public void disconnectFromSphere() {
        if (mConnectivityManager != null && mNetworkCallback != null) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
            mNetworkCallback = null;
        }
        unbindNetwork();
    }

    /**
     * Removes the Sphere network configuration and reconnects to the previously
     * connected network, if any.
     */
    public void getNetworkingBack() {
        if (mWifiManager == null) return;
        // Disables and removes the Sphere configuration, then saveConfiguration persists the
        // change.
        mWifiManager.disableNetwork(mSphereNetworkId);
        mWifiManager.removeNetwork(mSphereNetworkId);
        mWifiManager.saveConfiguration();
        /* re-enable the previous network and reconnect to it */
        if (mCurrentNetworkId >= 0) {
            mWifiManager.enableNetwork(mCurrentNetworkId, true);
            mWifiManager.saveConfiguration();
            // reconnect asks the supplicant to join the re-enabled network again.
            mWifiManager.reconnect();
        }
    }

    /**
     * Configure a network request to ask the system for a WiFi network and bind the
     * process to it once it is available.
     *
     * @return a completable completed once the network is available
     */
    private Completable bindNetwork() {
        // Requests any network with Wi-Fi transport and binds the process to the first one
        // reported available.
        return Completable.create(emitter -> {
            // Reads ConnectivityManager again from the context instead of using the field.
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                emitter.onError(new WeenErrorException(WeenError.INTERNAL));
                return;
            }

            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            NetworkRequest requestBuilder = builder.build();
            if (mNetworkCallback != null) {
                connectivityManager.unregisterNetworkCallback(mNetworkCallback);
            }
            mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // Below API 23 the static setProcessDefaultNetwork is used, and from API 23
                    // bindProcessToNetwork is used.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        ConnectivityManager.setProcessDefaultNetwork(network);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        connectivityManager.bindProcessToNetwork(network);
                    }

                    emitter.onCompleted();
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    emitter.onError(new WeenErrorException(WeenError.SPHERE_CONNECT_ERROR));
                }
            };
            // No timeout is passed here, unlike the Android 10+ request.
            connectivityManager.requestNetwork(requestBuilder, mNetworkCallback);
        });
    }

    /**
     * Undoes the binding made by bindNetwork or the Android 10+ callback. Passing null restores
     * the default network for this process.
     */
    private void unbindNetwork() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ConnectivityManager.setProcessDefaultNetwork(null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mConnectivityManager != null) {
                mConnectivityManager.bindProcessToNetwork(null);
            }
        }
    }
}
