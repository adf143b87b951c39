package fr.garrarix.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Binds the app's traffic to the Wi-Fi network of a given SSID (the sphere's, which has no
 * internet), and gives it back to the system's default network.
 */
public class WifiConnectionManager {

    private final ConnectivityManager mConnectivityManager;
    private final WifiManager mWifiManager;

    public WifiConnectionManager(Context context) {
        mConnectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Binds nothing unless the phone is associated with the network of this SSID (quotes ignored).
     */
    public void bindNetwork(String ssid) {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        if (wifiInfo == null || !StringUtil.trimQuotes(wifiInfo.getSSID()).equals(StringUtil.trimQuotes(ssid))) {
            return;
        }
        for (Network network : mConnectivityManager.getAllNetworks()) {
            NetworkCapabilities capabilities = mConnectivityManager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                mConnectivityManager.bindProcessToNetwork(network);
                return;
            }
        }
    }

    public void unbindNetwork() {
        mConnectivityManager.bindProcessToNetwork(null);
    }
}
