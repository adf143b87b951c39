/*
 * Dagger module that supplies this screen's presenter and model. The model is built from the two
 * cache services and the phone editor service, and the presenter is built around whichever model
 * Dagger supplies.
 */
package fr.garrarix.ween_config;

import dagger.Module;
import dagger.Provides;

import fr.garrarix.infrastructure.network.service.helpers.contract.IPhoneEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

@Module
public class WeenConfigScreenModule {

    @Provides
    WeenConfigScreenContract.Presenter provideWeenConfigScreenPresenter(WeenConfigScreenContract.Model model) {

        return new WeenConfigScreenPresenter(model);
    }

    @Provides
    WeenConfigScreenContract.Model provideWeenConfigScreenModel(IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
                                                                IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService,
                                                                IPhoneEditorService phoneEditorService) {

        return new WeenConfigScreenModel(userAccountPreferencesCacheHelperService,
                weenSitePreferencesDataCacheHelperService, phoneEditorService);
    }
}
