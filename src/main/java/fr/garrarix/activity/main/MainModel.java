/*
 * Backs MainViewModel with cached account data and the server calls that change it.
 * isDataAvailable checks the network and records in mCacheUpToDate whether the cache is current.
 * loadData then skips the download when the cache is current; otherwise it fetches all data,
 * refills the CacheManager, starts the background service and registers the notification token.
 * Site reads, selection and device details come from the cache, while disconnect, delete and
 * updateCurrentSmartphone call the server and change the cache only after success.
 */
package fr.garrarix.activity.main;

import com.google.firebase.messaging.FirebaseMessaging;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.CurrentSmartphone;
import fr.garrarix.domain.model.Site;
import fr.garrarix.infrastructure.misc.service.BackgroundService;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.misc.service.PhoneService;
import fr.garrarix.infrastructure.network.service.SiteEditor;
import fr.garrarix.infrastructure.network.service.SmartphoneEditor;
import fr.garrarix.infrastructure.network.service.WeenDataProvider;
import fr.garrarix.util.common.WeenUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

public class MainModel {

    private final CacheManager mCacheManager;
    private final PhoneService mPhoneService;
    private final WeenDataProvider mWeenDataProvider;
    private final SiteEditor mSiteEditor;
    private final SmartphoneEditor mSmartphoneEditor;
    private final BackgroundService mBackgroundService;
    /**
     * Written only by isDataAvailable and read by updateCache; it starts false, so loadData
     * downloads unless an earlier isDataAvailable has succeeded with true.
     */
    private boolean mCacheUpToDate;

    @Inject
    MainModel(final CacheManager cacheManager, final PhoneService phoneService, final WeenDataProvider weenDataProvider,
              final SiteEditor siteEditor, final SmartphoneEditor smartphoneEditor,
              final BackgroundService backgroundService) {
        mCacheManager = cacheManager;
        mPhoneService = phoneService;
        mWeenDataProvider = weenDataProvider;
        mSiteEditor = siteEditor;
        mSmartphoneEditor = smartphoneEditor;
        mBackgroundService = backgroundService;
    }

    // Return true if the cache is up to date
    Single<Boolean> isDataAvailable() {
        // If hasNetwork fails, the cache check never runs and the flag keeps its previous value.
        return mPhoneService.hasNetwork()
                .andThen(mCacheManager.isCacheUpToDate())
                .doOnSuccess(isCacheUpToDate -> mCacheUpToDate = isCacheUpToDate);
    }

    // Retrieve FCM notification token for this smartphone
    private Single<String> getNotificationToken() {

        // Adapts the Firebase token task to a Single; a failed task becomes a WeenErrorException
        // with MISSING_INPUT.
        return Single.create(subscriber ->
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {

                    if (!task.isSuccessful()) {
                        subscriber.onError(new WeenErrorException(WeenError.MISSING_INPUT));
                        return;
                    }

                    subscriber.onSuccess(task.getResult());
                }));
    }

    // Save the latest data from server
    private Single<Boolean> updateCache() {

        // Cache already up to date
        if (mCacheUpToDate) {
            // The Boolean tells whether a download happened: false here, and true after a full
            // update.
            return Single.just(false);
        }

        // The background service starts only after the cache is refilled, with the no-data flag
        // read from the fresh smartphone entry.
        return getWeenData()
                .doOnCompleted(() -> mBackgroundService.start(mCacheManager.getCurrentSmartphone().isNoData()))
                .andThen(setSmartphoneNotificationToken())
                .toSingleDefault(true);
    }

    // Retrieve server data and fill cache
    private Completable getWeenData() {

        return mWeenDataProvider.getWeenData()
                .flatMapCompletable(data -> {

                    mCacheManager.saveConnectors(data.connectorItems);
                    mCacheManager.saveClientName(data.clientNickname);
                    mCacheManager.saveSubscribedNewsletter(data.clientSubscribedNewsletter);
                    mCacheManager.saveCurrentSmartphone(data.getCurrentSmartphone());
                    mCacheManager.saveSmartphones(data.getSmartphones());
                    mCacheManager.saveSites(data.sites);
                    // The update mark is saved last, after every other piece is stored.
                    mCacheManager.saveCacheUpdate();

                    return Completable.complete();
                });
    }

    // Set smartphone notification token
    private Completable setSmartphoneNotificationToken() {

        // Errors from the token step are swallowed, so a missing token never fails loadData.
        return getNotificationToken()
                .doOnSuccess(mBackgroundService::setSmartphoneNotificationToken)
                .toCompletable()
                .onErrorComplete();
    }

    String getClientName() {
        return mCacheManager.getClientName();
    }

    String getSmartphoneName() {
        return mCacheManager.getCurrentSmartphone().getNickname();
    }

    String getSmartphoneId() {
        return mCacheManager.getCurrentSmartphone().getId();
    }

    /**
     * Appends to the caller's lists without clearing them: levels 1 and 2 go to userSites, 0 goes
     * to guestSites, and any other level is left out of both.
     */
    public void getSites(List<Site> userSites, List<Site> guestSites) {

        for (Site site : mCacheManager.getSites()) {

            switch (site.getLevel()) {
                case 1:
                case 2: {
                    userSites.add(site);
                    break;
                }
                case 0: {
                    guestSites.add(site);
                    break;
                }
            }
        }
    }

    Completable loadData() {
        return updateCache().toCompletable();
    }

    String getSelectedSite() {
        return mCacheManager.getSelectedSite();
    }

    void setSelectedSite(final String siteId) {
        mCacheManager.setSelectedSite(siteId);
    }

    /**
     * Compares model, app version, OS version and device type with the cached smartphone, and any
     * single difference sends all four to the server. For example, a new app version alone
     * triggers the update.
     */
    Completable updateCurrentSmartphone() {

        final CurrentSmartphone cs = mCacheManager.getCurrentSmartphone();

        final String model = WeenUtils.getDeviceModel();
        final String appVersion = WeenUtils.getAppVersion();
        final String osVersion = WeenUtils.getOsVersion();
        final int currentType = mPhoneService.getDeviceType();

        boolean toUpdate = false;

        if (!model.equals(cs.getModel())) {
            toUpdate = true;
        }

        if (!appVersion.equals(cs.getAppVersion())) {
            toUpdate = true;
        }

        if (!osVersion.equals(cs.getOsVersion())) {
            toUpdate = true;
        }

        if (cs.getType() != currentType) {
            toUpdate = true;
        }

        if (toUpdate) {

            // The cached copy changes only after the server call completes, so a failed call
            // leaves the old values and the next call tries again.
            return mSmartphoneEditor.updateCurrent(model, appVersion, osVersion, currentType)
                    .doOnCompleted(() -> {

                        cs.setModel(model);
                        cs.setType(currentType);
                        cs.setAppVersion(appVersion);
                        cs.setOsVersion(osVersion);
                        mCacheManager.saveCurrentSmartphone(cs);
                    });

        } else {

            return Completable.complete();
        }
    }

    Completable invalidateData() {
        // fromCallable defers the cache invalidation until the Completable is subscribed.
        return Completable.fromCallable(() -> {
            mCacheManager.invalidateCache();
            return true;
        });
    }

    Completable disconnect(final String siteId) {

        // The site is read from the cache when disconnect is called, not when the returned
        // Completable runs.
        final Site site = mCacheManager.getSite(siteId);
        // The server returns the connector to remove, and both it and the site are dropped from
        // the cache only on success.
        return mSmartphoneEditor.disconnect(mCacheManager.getCurrentSmartphone(), site)
                .flatMapCompletable(connector -> {
                            mCacheManager.deleteConnector(connector);
                            mCacheManager.deleteSite(site);
                            return Completable.complete();
                        }
                );
    }

    Completable delete(final String siteId) {

        final Site site = mCacheManager.getSite(siteId);
        // The site leaves the cache only once the server deletion completes.
        return mSiteEditor.delete(site)
                .doOnCompleted(() -> mCacheManager.deleteSite(site));
    }
}
