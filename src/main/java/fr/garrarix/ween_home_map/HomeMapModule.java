/*
 * Tells the dependency graph how to build the map screen's model from three services, and its
 * presenter from that model. Each call builds a new instance.
 */
package fr.garrarix.ween_home_map;

import dagger.Module;
import dagger.Provides;

import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

@Module
public class HomeMapModule {

    @Provides
    public HomeMapContract.Presenter provideMapsPresenter(HomeMapContract.Model model) {
        // The presenter gets only the model; the view is attached later through subscribe.
        return new HomeMapPresenter(model);
    }

    @Provides
    public HomeMapContract.Model provideMapsModel(IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService,
                                                  IWeenSiteEditorService weenSiteEditorService,
                                                  IBackgroundService backgroundService) {
        return new HomeMapModel(weenSitePreferencesDataCacheHelperService, weenSiteEditorService, backgroundService);
    }
}
