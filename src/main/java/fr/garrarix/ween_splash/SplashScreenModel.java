/*
 * Reads the stored sign-in and welcome flags, and records that the welcome screen was passed. Each
 * of these is a deferred observable, so the preference access runs only when subscribed, on
 * whatever scheduler the subscriber chooses.
 */
package fr.garrarix.ween_splash;

import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import rx.Observable;

public class SplashScreenModel implements SplashScreenContract.Model {

    private final IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;
    private final IWeenSitePreferencesDataCacheHelperService mWeenSitePreferencesDataCacheHelperService;


    public SplashScreenModel(IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService, IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService) {
        this.mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
        this.mWeenSitePreferencesDataCacheHelperService = weenSitePreferencesDataCacheHelperService;
    }

    @Override
    public Observable<UserStatus> getUserStatus() {
        // Both flags are read when the stream is subscribed. After the single UserStatus is
        // emitted and the stream completes, the site data cache is invalidated. An error skips the
        // invalidation, because doOnCompleted runs only on completion.
        return Observable.fromCallable(() ->
                new UserStatus(mUserAccountPreferencesCacheHelperService.isUserSignedIn(),
                        mUserAccountPreferencesCacheHelperService.isWelcomePassed())

        ).doOnCompleted(() -> mWeenSitePreferencesDataCacheHelperService.invalidateCache());
    }

    @Override
    public Observable<Boolean> saveWelcomePassed() {

        // Emits true once the flag is saved. An exception thrown by the save reaches the
        // subscriber as onError instead.
        return Observable.fromCallable(() -> {
            mUserAccountPreferencesCacheHelperService.saveWelcomePassed();
            return true;
        });
    }
}
