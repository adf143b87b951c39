/*
 * Joins by token through the token editor service. Once that Observable completes, it invalidates
 * the preferred-sites cache.
 */
package fr.garrarix.ween_join;

import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenTokenEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import rx.Observable;

public class WeenJoinScreenModel implements WeenJoinScreenContract.Model {

    private IWeenTokenEditorService mWeenTokenEditorService;
    private IWeenSitePreferencesDataCacheHelperService mWeenSitePreferencesDataCacheHelperService;

    public WeenJoinScreenModel(IWeenTokenEditorService weenTokenEditorService, IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService) {
        mWeenTokenEditorService = weenTokenEditorService;
        mWeenSitePreferencesDataCacheHelperService = weenSitePreferencesDataCacheHelperService;
    }

    @Override
    public Observable<Boolean> join(String token) {
        // The cache is invalidated only on completion, not on error, and before a subscriber's
        // onCompleted sees the completion. Nothing runs until someone subscribes to the returned
        // Observable.
        return mWeenTokenEditorService.join(token).doOnCompleted(() -> {
            // Invalidate the list of prefered sites
            mWeenSitePreferencesDataCacheHelperService.invalidateCache();
        });
    }
}
