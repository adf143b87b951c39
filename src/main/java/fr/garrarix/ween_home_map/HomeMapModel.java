/*
 * Holds one site looked up by id from the cached site list, and updates its position.
 * setWeenSiteId must run before the getters or updateSitePosition, since they all read
 * mWeenSiteItem. An update sends the new coordinates through the editor service, and only on
 * completion writes them into the item. It then saves the whole list and restarts the background
 * service with it.
 */
package fr.garrarix.ween_home_map;

import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import java.util.List;

import rx.Observable;

/**
 * Model class supporting the Maps screen
 */
public class HomeMapModel implements HomeMapContract.Model {

    // model
    private WeenSiteItem mWeenSiteItem;
    /**
     * Kept so the whole list, including the changed item, can be saved and handed to the
     * background service.
     */
    private List<WeenSiteItem> mWeenSiteItemList;

    // service
    private final IWeenSitePreferencesDataCacheHelperService mWeenSitePreferencesDataCacheHelperService;
    private final IWeenSiteEditorService mWeenSiteEditorService;
    private final IBackgroundService mBackgroundService;

    /**
     * Constructor
     */
    HomeMapModel(IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService,
                 IWeenSiteEditorService weenSiteEditorService,
                 IBackgroundService backgroundService) {
        mWeenSitePreferencesDataCacheHelperService = weenSitePreferencesDataCacheHelperService;
        mWeenSiteEditorService = weenSiteEditorService;
        mBackgroundService = backgroundService;
    }

    @Override
    public void setWeenSiteId(String weenSiteId) {
        // Every call reloads the list from the cache, so a later call with another id replaces
        // both fields.
        mWeenSiteItemList = mWeenSitePreferencesDataCacheHelperService.getWeenSiteList();
        mWeenSiteItem = mWeenSitePreferencesDataCacheHelperService.getWeenSiteItem(mWeenSiteItemList, weenSiteId);
    }

    @Override
    public String getWeenName() {
        return mWeenSiteItem.getName();
    }

    @Override
    public double getSiteLatitude() {
        return mWeenSiteItem.getLatitude();
    }

    @Override
    public double getSiteLongitude() {
        return mWeenSiteItem.getLongitude();
    }

    @Override
    public Observable<Boolean> updateSitePosition(double latitude, double longitude) {
        // The comparison is exact: a stored 48.5, 2.25 against a camera target of 48.5, 2.25 gives
        // Observable.just(true) and no service call, while any difference, however small, goes to
        // the service.
        return mWeenSiteItem.getLatitude() == latitude && mWeenSiteItem.getLongitude() == longitude ?
                Observable.just(true) :
                mWeenSiteEditorService.updateSitePosition(mWeenSiteItem, latitude, longitude)
                        .doOnCompleted(() -> {
                            // The local item changes only after the service observable completes,
                            // so an error leaves the cached coordinates untouched.
                            mWeenSiteItem.setLatitude(latitude);
                            mWeenSiteItem.setLongitude(longitude);
                            mWeenSitePreferencesDataCacheHelperService.saveWeenSiteList(mWeenSiteItemList);
                            mBackgroundService.start(mWeenSiteItemList);
                        });
    }


}
