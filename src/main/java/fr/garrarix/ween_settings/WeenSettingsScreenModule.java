/*
 * Tells Dagger how to build the settings Model from the site editor and preferences cache
 * services, and the Presenter from that Model. Neither method has a scope annotation, so each
 * request for a presenter gets a new presenter and a new model.
 */
package fr.garrarix.ween_settings;

import dagger.Module;
import dagger.Provides;

import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

@Module
public class WeenSettingsScreenModule {

  @Provides
  public WeenSettingsScreenContract.Presenter provideWeenSettingScreenPresenter(WeenSettingsScreenContract.Model weenSettingScreenModel) {
    return new WeenSettingsScreenPresenter(weenSettingScreenModel);
  }

  @Provides
  public WeenSettingsScreenContract.Model provideWeenSettingsScreenModel(IWeenSiteEditorService weenSiteEditorService, IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService) {
    return new WeenSettingsScreenModel(weenSiteEditorService, weenSitePreferencesDataCacheHelperService);
  }

}
