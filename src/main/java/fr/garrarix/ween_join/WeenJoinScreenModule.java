/*
 * Provides the join screen's presenter and model for injection. The model is built from the token
 * editor and site-preferences cache services, and the presenter is built from that model.
 */
package fr.garrarix.ween_join;

import dagger.Module;
import dagger.Provides;

import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenTokenEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

@Module
public class WeenJoinScreenModule {

    @Provides
    public WeenJoinScreenContract.Presenter provideWeenJoinScreenPresenter(WeenJoinScreenContract.Model model) {
        // Each call builds a new presenter, since this method carries no scope annotation.
        return new WeenJoinScreenPresenter(model);
    }

    @Provides
    public WeenJoinScreenContract.Model provideWeenJoinScreenModel(IWeenTokenEditorService weenTokenEditorService, IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService) {
        return new WeenJoinScreenModel(weenTokenEditorService, weenSitePreferencesDataCacheHelperService);
    }
}
