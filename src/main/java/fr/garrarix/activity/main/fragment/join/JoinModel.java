/*
 * Model for the join screen that sends a token to the token service and, once the join completes,
 * invalidates the local cache.
 */
package fr.garrarix.activity.main.fragment.join;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.WeenTokenEditor;

import javax.inject.Inject;

import rx.Completable;

public class JoinModel {
    private final WeenTokenEditor mWeenTokenEditor;
    private final CacheManager mCacheManager;

    @Inject JoinModel(WeenTokenEditor weenTokenEditor, CacheManager cacheManager) {
        mWeenTokenEditor = weenTokenEditor;
        mCacheManager = cacheManager;
    }

    public Completable join(String token) {
        // The cache is cleared only on completion, so a failed join leaves cached data untouched;
        // nothing runs until the Completable is subscribed.
        return mWeenTokenEditor.join(token).doOnCompleted(mCacheManager::invalidateCache);
    }
}
