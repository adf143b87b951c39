/*
 * Declares a cache for the ween site list, with an explicit invalidation and a freshness check
 * that is delivered asynchronously as an RxJava Observable.
 */
package fr.garrarix.infrastructure.persistence.service;

import fr.garrarix.domain.model.WeenSiteItem;

import java.util.List;

import rx.Observable;

public interface IWeenSitePreferencesDataCacheHelperService {

    void saveWeenSiteList(List<WeenSiteItem> weenSiteItemList);
    List<WeenSiteItem> getWeenSiteList();
    void invalidateCache();
    Observable<Boolean> isCacheUpToDate();
    void deleteWeenSite(WeenSiteItem weenToDelete);
    WeenSiteItem getWeenSiteItem(List<WeenSiteItem> weenSiteItemList, String weenSiteItemId);
}
