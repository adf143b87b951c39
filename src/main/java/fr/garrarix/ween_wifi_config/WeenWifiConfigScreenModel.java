/*
 * Holds the state for configuring one site's sphere over Wi-Fi and builds the RxJava chains that
 * do the work. setWeenSiteId has to run first, because it loads the cached site list and picks the
 * site that getWeenName and updateWeenSite read. getWifiList scans and records the raw scan and
 * the sphere's SSID; isWifi5GHz, getSphereWifi and updateWeenSite then read those fields.
 * updateWeenSite runs these steps in order: it saves the home SSID, joins the sphere's network,
 * waits, sends the home credentials through sendWifiConfigToSphere and waits for the phone's
 * network to return. It then either checks whether the sphere is attached, or saves the site and
 * starts background collection.
 */
package fr.garrarix.ween_wifi_config;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenDataCollectorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSphereSetter;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWifiPhoneServiceHelper;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Ween Wifi Configuration Screen Model class.
 *
 * <br/>
 */

public class WeenWifiConfigScreenModel implements WeenWifiConfigScreenContract.Model {

    //  variables
    // timers
    private final static int TIMER_WAIT_TO_COMMUNICATE_TO_SPHERE    = 2;     // s
    /**
     * Seconds sendWifiConfigToSphere waits before calling the sphere setter. With the 2 s wait
     * before it, about 7 s pass between joining the sphere's network and sending the
     * configuration.
     */
    private final static int TIMER_WAIT_TO_CONNECT_TO_SPHERE        = 5;     // s
    /**
     * Seconds the result of sendWifiConfigToSphere is held back by delay, so the phone can rejoin
     * its usual network before the last step runs. RxJava's delay does not hold back errors.
     */
    private final static int TIMER_WAIT_NETWORK_BACK                = 10;    // s
    // Ween site values
    private WeenSiteItem mWeenSiteItem;
    /**
     * Whole cached list, kept so that updateWeenSite can save it back and hand it to the
     * background service. setWeenSiteId passes it to the lookup that picks mWeenSiteItem.
     */
    private List<WeenSiteItem> mWeenSiteItemList;
    // Wifi variables
    private List<IWifiPhoneServiceHelper.WifiSettings> mWifiList;
    /**
     * Empty until getWifiList has emitted. Each scan resets it to "" and then sets it to the last
     * SSID starting with "ween_".
     */
    private String mSphereWifiSsid;
    // Ween Services
    private final IWifiPhoneServiceHelper mWifiPhoneServiceHelper;
    private final IWeenSiteEditorService mWeenSiteEditorService;
    private final IWeenSitePreferencesDataCacheHelperService mWeenSitePreferencesDataCacheHelperService;
    private final IWeenSphereSetter mWeenSphereSetter;
    private final IWeenDataCollectorService mWeenDataCollectorService;
    private final IBackgroundService mBackgroundService;

    /**
     * Ween wifi configuration Model constructor.
     */
    public WeenWifiConfigScreenModel(IWifiPhoneServiceHelper wifiPhoneServiceHelper,
                                     IWeenSiteEditorService weenSiteEditorService,
                                     IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService,
                                     IWeenSphereSetter weenSphereSetter,
                                     IWeenDataCollectorService weenDataCollectorService,
                                     IBackgroundService backgroundService) {

        mWifiPhoneServiceHelper = wifiPhoneServiceHelper;
        mWeenSiteEditorService = weenSiteEditorService;
        mWeenSitePreferencesDataCacheHelperService = weenSitePreferencesDataCacheHelperService;
        mWeenSphereSetter = weenSphereSetter;
        mWeenDataCollectorService = weenDataCollectorService;
        mBackgroundService = backgroundService;
    }

    /**
     * Rereads the list from the cache on every call and looks the id up in it. getWeenName and
     * updateWeenSite dereference the result, so this must come before them.
     */
    @Override
    public void setWeenSiteId(String weenSiteId) {

        // get current ween site list from cache
        mWeenSiteItemList = mWeenSitePreferencesDataCacheHelperService.getWeenSiteList();
        // obtain ween site item
        mWeenSiteItem = mWeenSitePreferencesDataCacheHelperService.getWeenSiteItem(mWeenSiteItemList, weenSiteId);
    }

    @Override
    public String getWeenName() {

        return mWeenSiteItem.getName();
    }

    @Override
    public Observable<List<String>> getWifiList() {

        // Each scan result replaces mWifiList, which is what isWifi5GHz searches. The sphere's
        // access point is pulled out, and the other names are returned deduplicated in scan order.
        // The stream fails with NO_SPHERE_SSID when no name starts with "ween_".
        return mWifiPhoneServiceHelper.getWifiList()
                     .flatMap(wifiList -> {
                         mWifiList = wifiList;

                         // Reset on each scan, so a sphere seen in an earlier scan but missing
                         // from this one makes this scan fail.
                         mSphereWifiSsid = "";

                         // Example: a scan of "ween_a", "Home", "" and "Home" emits ["Home"] and
                         // leaves "ween_a" as the sphere SSID. Empty names and repeats are
                         // dropped.
                         List<String> newWifiList = new ArrayList<>();
                         for (IWifiPhoneServiceHelper.WifiSettings wifi : wifiList) {
                             String ssid = wifi.getSsid();
                             // sphere access point found
                             if (ssid.startsWith("ween_")) {
                                 // Sphere networks are never offered as home networks. If several
                                 // match, the later one in the scan wins.
                                 mSphereWifiSsid = ssid;
                                 continue;
                             }

                             // check name
                             if (ssid.length() > 0 && !newWifiList.contains(ssid))
                                 newWifiList.add(ssid);

                         }

                         // check if sphere ssid detected
                         return mSphereWifiSsid.length() == 0 ?
                                 Observable.error(new WeenErrorException(WeenError.NO_SPHERE_SSID)) :
                                 Observable.just(newWifiList);
                     });
    }

    @Override
    public boolean isWifi5GHz(String ssid) {

        // Only the last scan is searched, and the first entry with a matching SSID decides. A name
        // not found in the scan counts as not 5 GHz.
        for (IWifiPhoneServiceHelper.WifiSettings wifi : mWifiList) {
            if (ssid.equals(wifi.getSsid()))
                return wifi.is5Ghz();
        }

        return false;
    }

    @Override
    public String getSphereWifi() {

        return mSphereWifiSsid;
    }

    /**
     * Each step is a flatMap on the one before, so it starts only after the previous step emits.
     * An error anywhere skips the remaining steps and goes straight to the subscriber. Timing
     * after joining the sphere: 2 s timer, 5 s inside sendWifiConfigToSphere, the configure call,
     * then a 10 s delay. In the last step, a site not yet attached clears the cache and returns
     * checkWeenAttached's stream. Only an attached site gets the home SSID written, the list saved
     * and collection started.
     */
    @Override
    public Observable<Boolean> updateWeenSite(String homeWifiSsid,
                                         String homeWifiPassword) {

        // update ween site SSID
        return mWeenSiteEditorService.updateSSID(mWeenSiteItem, homeWifiSsid)
                       // connect to the Ween Sphere Wifi
                       .flatMap(aBoolean ->
                                        mWifiPhoneServiceHelper.connectToWeenSphereWifi(getSphereWifi())
                              // wait for connection confirmed
                              .flatMap(aBoolean1 ->
                                               Observable.timer(TIMER_WAIT_TO_COMMUNICATE_TO_SPHERE, TimeUnit.SECONDS)
                                                       // send current Ween Site Wifi configuration
                                                       .flatMap(along ->
                                                                        sendWifiConfigToSphere(getSphereWifi(),
                                                                                               mWeenSiteItem.getId(),
                                                                                               homeWifiSsid,
                                                                                               homeWifiPassword)
                                                       )
                                                       // wait for network reconfiguration completed
                                                       .delay(TIMER_WAIT_NETWORK_BACK, TimeUnit.SECONDS)
                                                              .flatMap(aBoolean2 -> {
                                                                  // process sphere creation (paired with ween)
                                                                  if (!mWeenSiteItem.isWeenAttached()) {
                                                                      // invalidate cache
                                                                      mWeenSitePreferencesDataCacheHelperService.invalidateCache();
                                                                      // obtain for authorization
                                                                      return mWeenDataCollectorService.checkWeenAttached(mWeenSiteItem);
                                                                  }
                                                                  // save data
                                                                  mWeenSiteItem.setHomeWifiSsid(homeWifiSsid);
                                                                  // save data to preferences cache
                                                                  mWeenSitePreferencesDataCacheHelperService.saveWeenSiteList(
                                                                          mWeenSiteItemList);
                                                                  // start background data collection
                                                                  mBackgroundService.start(
                                                                          mWeenSiteItemList);
                                                                  // Emits true and then completes. The presenter
                                                                  // reports success on completion, not on the value.
                                                                  return Observable.just(true);
                                                              })
                                       ));
    }

    /**
     * Configure ween sphere wifi connection function
     */
    private Observable<Boolean> sendWifiConfigToSphere(String weenSphereSSID,
                                                       String weenSiteId,
                                                       String homeWifiSSID,
                                                       String homeWifiPassword) {

        // The sphere setter receives the site id, home SSID, password and sphere SSID, in that
        // order. getNetworkingBack runs on both error and completion, so the phone leaves the
        // sphere's network whatever the outcome. Neither hook fires if the subscription is
        // cancelled first.
        return Observable.timer(TIMER_WAIT_TO_CONNECT_TO_SPHERE, TimeUnit.SECONDS)
                       .flatMap(along -> mWeenSphereSetter.configureWeenSphereOverWifi(
                               weenSiteId, homeWifiSSID, homeWifiPassword, weenSphereSSID)
                                                .doOnError(e -> {
                                                    // reconnect to home wifi
                                                    mWifiPhoneServiceHelper.getNetworkingBack();
                                                })
                                                .doOnCompleted(() -> {
                                                    // reconnect to home wifi
                                                    mWifiPhoneServiceHelper.getNetworkingBack();
                                                }));
    }

}
