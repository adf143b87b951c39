/*
 * Provides the token screen's presenter and model. The model is built from the token editor
 * service and the site cache service, and the presenter wraps that model. Neither method is
 * scoped, so each injection gets its own model, which matters because the model holds the selected
 * site.
 */
package fr.garrarix.ween_token_generation;

import dagger.Provides;

import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenTokenEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

@dagger.Module
public class WeenTokenGenerationScreenModule {

    @Provides
    public WeenTokenGenerationScreenContract.Presenter provideWeenCodeGenerationScreenPresenter(WeenTokenGenerationScreenContract.Model model) {
        return new WeenTokenGenerationScreenPresenter(model);
    }


    @Provides
    public WeenTokenGenerationScreenContract.Model provideWeenCodeGenerationScreenModel(IWeenTokenEditorService weenTokenEditorService, IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService) {
        return new WeenTokenGenerationScreenModel(weenTokenEditorService, weenSitePreferencesDataCacheHelperService);
    }

}
