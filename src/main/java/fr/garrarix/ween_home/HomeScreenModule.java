/*
 * Declares the two home screen bindings. One builds the presenter around a model supplied by the
 * injector, and the other builds that model from seven services. Because the presenter method
 * takes the model as a parameter, the model binding is resolved before any presenter is built.
 */
package fr.garrarix.ween_home;

import dagger.Provides;

import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPhoneEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenDataCollectorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

/**
 * This class gives Dagger the recipe to inject dependencies for the Home Screen:
 * the presenter and the model of the MVP pattern.
 */
@dagger.Module
public class HomeScreenModule {

    /**
     * These methods have no scope annotation, so Dagger calls them on every request. Each
     * presenter therefore receives whatever the model binding returns on that request.
     */
    @Provides
    HomeScreenContract.Presenter provideHomeScreenPresenter(HomeScreenContract.Model model) {
        return new HomeScreenPresenter(model);
    }

    @Provides
    HomeScreenContract.Model provideHomeScreenModel(IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
                                                    IPhoneService phoneService,
                                                    IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService,
                                                    IWeenDataCollectorService weenDataCollectorService,
                                                    IWeenSiteEditorService weenSiteEditorService,
                                                    IPhoneEditorService phoneEditorService,
                                                    IBackgroundService backgroundService) {
        // Arguments follow the constructor's own parameter order. Each parameter has a distinct
        // interface type, so a swap fails to compile rather than silently wiring the wrong
        // service.
        return new HomeScreenModel(userAccountPreferencesCacheHelperService, phoneService, weenSitePreferencesDataCacheHelperService,
                weenDataCollectorService, weenSiteEditorService, phoneEditorService, backgroundService);
    }
}
