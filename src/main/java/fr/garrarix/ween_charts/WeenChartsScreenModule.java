/*
 * Supplies the charts screen's presenter and model: Dagger builds the model from the two services
 * and passes it into the presenter.
 */
package fr.garrarix.ween_charts;

import dagger.Module;
import dagger.Provides;

import fr.garrarix.infrastructure.network.service.helpers.contract.IGraphProviderService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

/**
 * WeenChartsScreenModule module for WeenChartsScreen
 *  - to provide {@link WeenChartsScreenContract.Model}
 *  - to provide {@link WeenChartsScreenContract.Presenter}
 *
 *
 */
@Module
public class WeenChartsScreenModule {

    /**
     * Neither method has a scope annotation, so Dagger calls it on each request and every
     * injection gets a new presenter and model.
     */
    @Provides
    public WeenChartsScreenContract.Presenter provideWeenChartsScreenPresenter(WeenChartsScreenContract.Model model) {
        return new WeenChartsScreenPresenter(model);
    }

    @Provides
    public WeenChartsScreenContract.Model provideWeenChartsScreenModel(
            IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService,
            IGraphProviderService graphProviderService) {
        return new WeenChartsScreenModel(weenSitePreferencesDataCacheHelperService, graphProviderService);
    }

}
