/*
 * Decides the start screen once, in its constructor. After invalidating the cache, it fires the
 * home event if the cache manager reports a signed-in user, and the sign-in event otherwise.
 */
package fr.garrarix.activity.splash;

import androidx.lifecycle.ViewModel;

import fr.garrarix.base.viewmodel.SingleLiveEvent;
import fr.garrarix.infrastructure.misc.service.CacheManager;

import javax.inject.Inject;

public class SplashViewModel extends ViewModel {

    final SingleLiveEvent<Void> mGoHome = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> mGoSignIn = new SingleLiveEvent<>();

    @Inject
    SplashViewModel(CacheManager cacheManager) {
        // remove all local cached data
        cacheManager.invalidateCache();
        // Each instance fires exactly one of the two events, and it does so before any observer
        // can be attached.
        if (cacheManager.isSignedIn()) {
            mGoHome.call();
        } else {
            mGoSignIn.call();
        }
    }

    public SingleLiveEvent<Void> getGoHome() {
        return mGoHome;
    }

    public SingleLiveEvent<Void> getGoSignIn() {
        return mGoSignIn;
    }

}
