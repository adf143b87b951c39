/*
 * Declares phone Wi-Fi helpers: connecting to a WeenSphere network by SSID, listing networks as
 * WifiSettings, each an SSID plus a 5 GHz flag, and a void call for getting networking back.
 */
package fr.garrarix.infrastructure.network.service.helpers.contract;

import java.util.List;

import rx.Observable;

public interface IWifiPhoneServiceHelper {

    Observable<Boolean> connectToWeenSphereWifi(String wifiSSID);

    Observable<List<WifiSettings>> getWifiList();

    void getNetworkingBack();

    class WifiSettings {

        private String mSsid;
        private boolean mIs5GHz;

        public WifiSettings(String ssid, boolean is5Ghz) {
            mSsid = ssid;
            mIs5GHz = is5Ghz;
        }

        public String getSsid() {
            return mSsid;
        }

        public boolean is5Ghz() {
            return mIs5GHz;
        }
    }
}
