/*
 * Supplies the splash presenter and model to the injection graph. The model is built from the two
 * preferences services, and the presenter is built from that model. Neither method is scoped, so
 * each injection builds a fresh model and presenter.
 */
package fr.garrarix.ween_splash;

import dagger.Provides;

import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

@dagger.Module
public class SplashScreenModule {

    @Provides
    public SplashScreenContract.Presenter provideSplashScreenPresenter(SplashScreenContract.Model model) {
        return new SplashScreenPresenter(model);
    }

    @Provides
    public SplashScreenContract.Model provideSplashScreenModel(IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
                                                        IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService) {
        return new SplashScreenModel(userAccountPreferencesCacheHelperService, weenSitePreferencesDataCacheHelperService);
    }
}
