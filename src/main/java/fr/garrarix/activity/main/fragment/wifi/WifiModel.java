/*
 * Performs the data steps of the sphere Wi‑Fi setup for the current site. getWifiList scans, keeps
 * the raw results and separates the sphere's own network, whose SSID starts with ween_, from the
 * home networks; is5GHz and configure later rely on that saved state. configure updates the site's
 * SSID, joins the sphere network, sends the credentials, disconnects, waits, then confirms the
 * result.
 */
package fr.garrarix.activity.main.fragment.wifi;

import fr.garrarix.base.SiteModel;
import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.SiteEditor;
import fr.garrarix.infrastructure.network.service.WeenDataProvider;
import fr.garrarix.infrastructure.network.service.WeenSphereSetter;
import fr.garrarix.infrastructure.network.service.WifiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class WifiModel extends SiteModel {

    private static final int TIMER_WAIT_NETWORK_BACK = 10;

    private static final int TIMER_WAIT_TO_COMMUNICATE_TO_SPHERE = 10;

    private final WifiHelper mWifiHelper;

    private final WeenSphereSetter mWeenSphereSetter;

    private final SiteEditor mSiteEditor;

    private final WeenDataProvider mWeenDataProvider;

    /**
     * Set by getWifiList to the last matching sphere SSID, or to empty when none matched;
     * configure joins this network.
     */
    private String mSphereWifi;

    /**
     * Raw scan results kept for is5GHz; filled only once getWifiList has run.
     */
    private List<WifiHelper.WifiSettings> mWifiList;

    @Inject
    WifiModel(WifiHelper wifiHelper, SiteEditor siteEditor, CacheManager cacheManager, WeenSphereSetter weenSphereSetter, WeenDataProvider weenDataProvider) {
        super(cacheManager);
        mWifiHelper = wifiHelper;
        mSiteEditor = siteEditor;
        mWeenSphereSetter = weenSphereSetter;
        mWeenDataProvider = weenDataProvider;
    }

    public Single<List<String>> getWifiList() {
        return mWifiHelper.getWifiList().toSingle().flatMap(wifiList -> {
            List<String> wifiSsidList = new ArrayList<>();
            mWifiList = wifiList;
            mSphereWifi = "";
            for (WifiHelper.WifiSettings wifi : wifiList) {
                String ssid = wifi.getSSID();
                if (ssid.startsWith("ween_")) {
                    String macAddress = mSite.getMACAddress();
                    if (macAddress == null) {
                        // No MAC address known for the site: any sphere network matches
                        mSphereWifi = ssid;
                    } else {
                        // The BSSID is reduced to lowercase hex without colons; equals compares it
                        // with the stored MAC as is, so a match needs that value in the same form.
                        String bssid = wifi.getBSSID().replace(":", "").toLowerCase();
                        // The sphere network may use the MAC address or the MAC address + 1
                        int macAddressLength = macAddress.length();
                        String macAddressAfter = null;
                        try {
                            // Example: MAC a1b2c3d4e5f0 has last byte f0 = 240; plus one is 241,
                            // so macAddressAfter is a1b2c3d4e5f1. A MAC shorter than two
                            // characters or a non-hex ending throws, which leaves macAddressAfter
                            // null so that only the exact MAC can match.
                            String macAddressBefore = macAddress.substring(macAddressLength - 2);
                            int value = Integer.parseInt(macAddressBefore, 16);
                            macAddressAfter = macAddress.substring(0, macAddressLength - 2) + String.format("%02x", (value + 1));
                        } catch (Exception e) {
                            // Don't care
                        }
                        if (bssid.equals(macAddress) || bssid.equals(macAddressAfter)) {
                            mSphereWifi = ssid;
                        }
                    }
                } else if (ssid.length() > 0 && !wifiSsidList.contains(ssid)) {
                    // Empty SSIDs are skipped and repeats keep only their first position,
                    // preserving scan order.
                    wifiSsidList.add(ssid);
                }
            }
            // Finding no sphere fails with NO_SPHERE_SSID, which the ViewModel turns into the
            // not-found message.
            if (mSphereWifi.length() == 0) {
                return Single.error(new WeenErrorException(WeenError.NO_SPHERE_SSID));
            }
            return Single.just(wifiSsidList);
        });
    }

    /**
     * Returns true only if the SSID appears and every entry with it is 5 GHz: once any entry is
     * not, the flag stays false. Example: two access points named home, one on 5 GHz and one on
     * 2.4 GHz, give false; an SSID absent from the scan also gives false.
     */
    boolean is5GHz(String wifi) {
        Boolean is5GHz = null;
        for (WifiHelper.WifiSettings wifiSettings : mWifiList) {
            if (wifi.equals(wifiSettings.getSSID())) {
                if (is5GHz == null || is5GHz) {
                    is5GHz = wifiSettings.is5GHz();
                }
            }
        }
        return is5GHz != null && is5GHz;
    }

    String getSphereWifi() {
        return mSphereWifi;
    }

    Completable configure(String ssid, String password) {
        // The steps run strictly in order, and disconnectFromSphere runs on both failure and
        // completion of the steps before it. Completable.defer postpones waitForWifiConfiguration
        // until after the delay; called directly, it would read isSphereAttached when configure is
        // called, before anything was sent.
        return mSiteEditor.updateSSID(mSite, ssid).andThen(
                mWifiHelper.connectToSphere(getSphereWifi()))
                .andThen(sendWifiConfiguration(ssid, password))
                .doOnError(e -> mWifiHelper.disconnectFromSphere())
                .doOnCompleted(mWifiHelper::disconnectFromSphere)
                .delay(TIMER_WAIT_NETWORK_BACK, TimeUnit.SECONDS).andThen(Completable.defer(() -> waitForWifiConfiguration(ssid)));
    }

    private Completable sendWifiConfiguration(String ssid, String password) {
        // Waits 10 seconds after joining the sphere network before sending the credentials under
        // this site's id.
        return Observable.timer(10, TimeUnit.SECONDS).toSingle().flatMapCompletable(aLong ->
                mWeenSphereSetter.sendWifiConfiguration(mSite.getId(), ssid, password));
    }

    private Completable waitForWifiConfiguration(String ssid) {
        // An already attached sphere only needs the new SSID stored and the sites saved; otherwise
        // the cache is dropped and checkWeenAttached decides how the configure chain ends.
        if (mSite.isSphereAttached()) {
            mSite.setSSID(ssid);
            mCacheManager.saveSites();
            return Completable.complete();
        } else {
            mCacheManager.invalidateCache();
            return mWeenDataProvider.checkWeenAttached(mSite);
        }
    }
}
