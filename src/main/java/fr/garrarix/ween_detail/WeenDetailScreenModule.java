/*
 * Dagger module that wires the detail screen. It builds the Model from the four injected services
 * and the Presenter from that Model. Each provider method constructs a new instance every time it
 * is called.
 */
package fr.garrarix.ween_detail;

import dagger.Provides;

import fr.garrarix.infrastructure.network.service.helpers.contract.IGraphProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPlanningEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

@dagger.Module
public class WeenDetailScreenModule {

    @Provides
    public WeenDetailScreenContract.Presenter provideWeenDetailScreenPresenter(WeenDetailScreenContract.Model model) {
        // The presenter constructor is package-private, so this module has to stay in the same
        // package as WeenDetailScreenPresenter.
        return new WeenDetailScreenPresenter(model);
    }

    @Provides
    public WeenDetailScreenContract.Model provideWeenDetailScreenModel(IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService,
                                                                       IWeenSiteEditorService weenSiteEditorService,
                                                                       IGraphProviderService graphProviderService,
                                                                       IPlanningEditorService planningEditorService) {
        return new WeenDetailScreenModel(weenSitePreferencesDataCacheHelperService, weenSiteEditorService, graphProviderService, planningEditorService);
    }

}
