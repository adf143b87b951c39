package fr.garrarix.ween_home;

import fr.garrarix.domain.model.WeenConnectorItem;
import fr.garrarix.domain.model.WeenPhoneItem;
import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPhoneEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenDataCollectorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;
import fr.garrarix.util.common.WeenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

/**
 * This class is the Model implementation, part of the MVP pattern.
 */
public class HomeScreenModel implements HomeScreenContract.Model {

    private final IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;
    private final IWeenSitePreferencesDataCacheHelperService mWeenSitePreferencesDataCacheHelperService;
    private final IPhoneService mPhoneService;
    private final IWeenDataCollectorService mWeenDataCollectorService;
    private final IWeenSiteEditorService mWeenSiteEditorService;
    private final IPhoneEditorService mPhoneEditorService;
    private final IBackgroundService mBackgroundService;

    /**
     * Both lists are owned by this model and replaced by new lists in initWeens(); the Weens built
     * in getWeens() receives these same list objects.
     */
    private List<WeenSiteItem> mUserWeenSiteItems = new ArrayList<>();
    private List<WeenSiteItem> mGuestWeenSiteItems = new ArrayList<>();
    /**
     * Set only by checkWeensAvailable(). Until that has emitted, it stays false and updateCache()
     * always reloads from the server.
     */
    private boolean mCacheUpToDate;
    private String mCurrentPhoneAppVersion = null;
    private String mCurrentPhoneOsVersion = null;

    HomeScreenModel(IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
                    IPhoneService phoneService,
                    IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService,
                    IWeenDataCollectorService weenDataCollectorService,
                    IWeenSiteEditorService weenSiteEditorService,
                    IPhoneEditorService phoneEditorService,
                    IBackgroundService backgroundService) {
        mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
        mWeenSitePreferencesDataCacheHelperService = weenSitePreferencesDataCacheHelperService;
        mPhoneService = phoneService;
        mWeenDataCollectorService = weenDataCollectorService;
        mWeenSiteEditorService = weenSiteEditorService;
        mPhoneEditorService = phoneEditorService;
        mBackgroundService = backgroundService;
    }

    /**
     * Check if weens are available offline or not (cache is up to date)
     *
     * @return Observable with true if the cache is up to date, otherwise Observable with false
     */
    @Override
    public Observable<Boolean> checkWeensAvailable() {
        // The network flag is not used. The cache check runs only once hasNetwork() emits, and the
        // emitted value is the cache status.
        return mPhoneService.hasNetwork()
                .flatMap(hasNetwork -> mWeenSitePreferencesDataCacheHelperService.isCacheUpToDate())
                .doOnNext(cacheUpToDate -> mCacheUpToDate = cacheUpToDate);
    }

    // reload the cached data from the server unless the cache is up to date; emits true if it was reloaded
    private Observable<Boolean> updateCache() {
        Observable<Boolean> cacheObservable;
        if (!mCacheUpToDate) {
            cacheObservable = mWeenDataCollectorService.getWeenDataCollection()
                    .flatMap(weenDataCollection -> {
                        // Every value is written to the preferences cache before true is emitted,
                        // because initWeens() reads the site list back from the cache, not from
                        // this collection.
                        mUserAccountPreferencesCacheHelperService.saveConnectors(weenDataCollection.connectorItems);
                        mUserAccountPreferencesCacheHelperService.saveUserName(weenDataCollection.clientNickname);
                        mUserAccountPreferencesCacheHelperService.saveUserSubscribedNewsletter(weenDataCollection.clientSubscribedNewsletter);
                        mUserAccountPreferencesCacheHelperService.saveCurrentPhoneJabberId(weenDataCollection.currentPhoneJabberId, weenDataCollection.currentPhoneJabberPassword);
                        mUserAccountPreferencesCacheHelperService.savePhones(weenDataCollection.phoneItems);
                        mWeenSitePreferencesDataCacheHelperService.saveWeenSiteList(weenDataCollection.weenSiteItems);
                        // These versions are filled only by a server reload. When the cache was up
                        // to date they stay null, and updateCurrentPhoneInfo() then skips both
                        // version checks.
                        mCurrentPhoneAppVersion = weenDataCollection.currentPhoneAppVersion;
                        mCurrentPhoneOsVersion = weenDataCollection.currentPhoneOsVersion;
                        return Observable.just(true);
                    });
        } else {
            // false tells initWeens() that nothing was reloaded, so the background service is not
            // restarted.
            cacheObservable = Observable.just(false);
        }
        return cacheObservable;
    }

    // start weens background service
    private void startWeenBackground(List<WeenSiteItem> weenSiteList) {
        mBackgroundService.start(weenSiteList);
    }

    // initialize the list of Ween sites
    private Observable<Boolean> initWeens() {
        return updateCache()
                .flatMap(updatedCache -> {
                    // New lists so that a second getWeens() rebuilds the lists instead of appending
                    // the same sites again, and the lists already shown are left untouched.
                    mUserWeenSiteItems = new ArrayList<>();
                    mGuestWeenSiteItems = new ArrayList<>();
                    List<WeenSiteItem> weenSiteList = mWeenSitePreferencesDataCacheHelperService.getWeenSiteList();
                    // The background service is started only after a fresh server reload, never
                    // from cached data alone.
                    if (updatedCache) {
                        startWeenBackground(weenSiteList);
                    }
                    for (WeenSiteItem item : weenSiteList) {
                        // Level 0 goes to guest sites, levels 1 and 2 go to user sites, and any
                        // other level is left out of both lists.
                        switch (item.getLevel()) {
                            case 0:
                                mGuestWeenSiteItems.add(item);
                                break;
                            case 1:
                            case 2:
                                mUserWeenSiteItems.add(item);
                                break;
                            default:
                                break;
                        }
                    }
                    return Observable.just(true);
                });
    }

    /**
     * Get the Weens (Weens situation) to connect for the main screen
     *
     * @return Observable with final Weens list, ready to be displayed
     */
    @Override
    public Observable<HomeScreenContract.Weens> getWeens() {
        return initWeens()
                .flatMap(result -> Observable.just(new HomeScreenContract.Weens(mUserWeenSiteItems, mGuestWeenSiteItems)));
    }

    /**
     * Update current phone info (model, appVersion, osVersion and type)
     *
     * @return Observable with success of update
     */
    @Override
    public Observable<Boolean> updateCurrentPhoneInfo() {
        Observable<Boolean> observable;
        WeenPhoneItem currentPhone = mUserAccountPreferencesCacheHelperService.getCurrentPhone();
        String currentPhoneModel = currentPhone.getModel();
        int currentPhoneType = currentPhone.getType();
        String phoneModel = WeenUtils.getDeviceModel();
        // A null cached model never equals the device model, so it always triggers an update.
        boolean mustUpdateModel = !phoneModel.equals(currentPhoneModel);
        boolean mustUpdateAppVersion = (mCurrentPhoneAppVersion != null && !mCurrentPhoneAppVersion.equals(WeenUtils.getAppVersion()));
        boolean mustUpdateOsVersion = (mCurrentPhoneOsVersion != null && !mCurrentPhoneOsVersion.equals(WeenUtils.getOsVersion()));
        // A stored type of 0 counts as unset. The device type is then queried and sent.
        boolean mustUpdateType = (currentPhoneType == 0);
        final int type = (mustUpdateType ? mPhoneService.getDeviceType() : 0);
        if (mustUpdateModel || mustUpdateAppVersion || mustUpdateOsVersion || mustUpdateType) {
            // Each value goes with a flag saying whether the server should apply it. Values that
            // are not to be applied are sent as "" or 0 with the flag false.
            observable = mPhoneEditorService.updateCurrentPhone(
                    phoneModel,
                    mustUpdateModel,
                    (mustUpdateAppVersion ? WeenUtils.getAppVersion() : ""),
                    mustUpdateAppVersion,
                    (mustUpdateOsVersion ? WeenUtils.getOsVersion() : ""),
                    mustUpdateOsVersion,
                    type,
                    mustUpdateType)
                    .doOnCompleted(() -> {
                        // The local phone changes only after the server call completes, so an
                        // error leaves the cache untouched. Versions are not stored here, so only
                        // model or type changes lead to a save.
                        if (mustUpdateModel) {
                            currentPhone.setModel(phoneModel);
                        }
                        if (mustUpdateType) {
                            currentPhone.setType(type);
                        }
                        if (mustUpdateModel || mustUpdateType) {
                            mUserAccountPreferencesCacheHelperService.saveCurrentPhone();
                        }
                    });
        } else {
            observable = Observable.just(true);
        }
        return observable;
    }

    /**
     * Check if this is time to warn user about the geo tracking feature
     *
     * @return Observable with true if this warning must be done, otherwise Observable with false
     */
    @Override
    public Observable<Boolean> checkGeoTracking() {
        // The warning flag is read when this method is called, not at subscription. On a phone it
        // is saved as passed once the value has been emitted. On other devices false is returned
        // and nothing is saved.
        return
                (!mPhoneService.isPhone() ?
                        Observable.just(false)
                        : Observable.just(!mUserAccountPreferencesCacheHelperService.isGeoTrackingWarningPassed())
                        .doOnCompleted(
                                mUserAccountPreferencesCacheHelperService::saveGeoTrackingWarningPassed));
    }

    /**
     * Invalidate the Weens cache
     *
     * @return Observable with always true
     */
    @Override
    public Observable<Boolean> forceRefresh() {
        // fromCallable postpones the invalidation until subscription, so merely calling this
        // method changes nothing.
        return Observable.fromCallable(() -> {
            mWeenSitePreferencesDataCacheHelperService.invalidateCache();
            return true;
        });
    }

    /**
     * Delete a Weensite on the server side and locally if operation successful on server
     *
     * @param weenSiteItem Weensite item to be deleted
     * @return Observable with a status of deletion
     */
    @Override
    public Observable<Boolean> deleteWeen(WeenSiteItem weenSiteItem) {
        // The local copy is removed only when the server deletion completes. On error the cache
        // keeps the site.
        return mWeenSiteEditorService.delete(weenSiteItem)
                // if deletion ok, delete from cache
                .doOnCompleted(() -> mWeenSitePreferencesDataCacheHelperService.deleteWeenSite(weenSiteItem));
    }

    /**
     * Disconnect current phone from a Ween site, then remove the Weensite and its connector from the local cache.
     *
     * @param weenSiteItem the Weensite item to disconnect phone from
     * @return Observable with a status of operation
     */
    @Override
    public Observable<Boolean> disconnectFromWeen(WeenSiteItem weenSiteItem) {
        // The current phone id is read when this method is called. The emitted connector id is
        // replaced by true.
        return mPhoneEditorService.deletePhone(mUserAccountPreferencesCacheHelperService.getCurrentPhoneId(), weenSiteItem)
                .flatMap(connectorId -> Observable.just(true))
                // if deletion ok, delete from cache
                .doOnCompleted(() -> {
                    mWeenSitePreferencesDataCacheHelperService.deleteWeenSite(weenSiteItem);
                    // remove connector
                    List<WeenConnectorItem> connectors = mUserAccountPreferencesCacheHelperService.getConnectors();
                    Iterator<WeenConnectorItem> iterator = connectors.iterator();
                    // Only the first connector for this site is removed. Any later matches stay.
                    while(iterator.hasNext()) {
                        WeenConnectorItem connector = iterator.next();
                        if(connector.getWeenSiteItemId().equals(weenSiteItem.getId())) {
                            iterator.remove();
                            break;
                        }
                    }
                    // The list is saved even when no connector matched.
                    mUserAccountPreferencesCacheHelperService.saveConnectors(connectors);
                });
    }
}
