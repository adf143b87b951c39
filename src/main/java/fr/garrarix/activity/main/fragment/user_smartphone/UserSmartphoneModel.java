/*
 * Ties the current smartphone's remote edits to its local cache. Reads come straight from
 * CacheManager. Each save first calls SmartphoneEditor, and only after that Completable completes
 * does it update the cached current smartphone and rewrite both the current-device entry and the
 * device list. A call that errors, or is never subscribed, leaves the cache untouched.
 */
package fr.garrarix.activity.main.fragment.user_smartphone;

import fr.garrarix.infrastructure.misc.service.BackgroundService;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.SmartphoneEditor;

import javax.inject.Inject;

import rx.Completable;

class UserSmartphoneModel {

    private final SmartphoneEditor mSmartphoneEditor;
    private final CacheManager mCacheManager;
    private final BackgroundService mBackgroundService;

    @Inject UserSmartphoneModel(SmartphoneEditor smartphoneEditor, CacheManager cacheManager, BackgroundService backgroundService) {
        mSmartphoneEditor = smartphoneEditor;
        mCacheManager = cacheManager;
        mBackgroundService = backgroundService;
    }

    String getSmartphoneName() {
        return mCacheManager.getCurrentSmartphone().getNickname();
    }

    Completable saveSmartphoneName(String nickname) {
        // Cache writes run only after the server edit completes, so a rejected name is not stored
        // locally by this path.
        return mSmartphoneEditor.editCurrentName(nickname)
                .doOnCompleted(() -> {
                    //Save result in cache on success
                    mCacheManager.getCurrentSmartphone().setNickname(nickname);
                    mCacheManager.saveCurrentSmartphone(mCacheManager.getCurrentSmartphone());
                    mCacheManager.saveSmartphones(mCacheManager.getSmartphones());
                });
    }

    boolean isSmartphoneNoData() {
        return mCacheManager.getCurrentSmartphone().isNoData();
    }

    Completable saveNoData(boolean noData) {
        return mSmartphoneEditor.updateNoData(noData)
                .doOnCompleted(() -> {
                    // The background service is started with the new flag taken from the argument,
                    // before the cache is updated.
                    mBackgroundService.start(noData);

                    //Save result in cache on success
                    mCacheManager.getCurrentSmartphone().setNoData(noData);
                    mCacheManager.saveCurrentSmartphone(mCacheManager.getCurrentSmartphone());
                    mCacheManager.saveSmartphones(mCacheManager.getSmartphones());
                });
    }
}
