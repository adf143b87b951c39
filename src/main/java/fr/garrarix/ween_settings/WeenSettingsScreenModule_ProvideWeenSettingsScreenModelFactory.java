/*
 * Supplies the settings screen's Model on request. Each get() call pulls a fresh editor service
 * and preferences cache service from their providers, passes both to the module's
 * provideWeenSettingsScreenModel and returns the result after a null check. The three
 * collaborators are fixed at construction, either directly or through the static create method. No
 * result is cached, so every get() yields whatever the module returns for that call.
 */
package fr.garrarix.ween_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import javax.inject.Provider;

public final class WeenSettingsScreenModule_ProvideWeenSettingsScreenModelFactory implements Factory<WeenSettingsScreenContract.Model> {
  private final WeenSettingsScreenModule module;

  private final Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider;

  private final Provider<IWeenSitePreferencesDataCacheHelperService>
      weenSitePreferencesDataCacheHelperServiceProvider;

  public WeenSettingsScreenModule_ProvideWeenSettingsScreenModelFactory(
      WeenSettingsScreenModule module,
      Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider,
      Provider<IWeenSitePreferencesDataCacheHelperService>
          weenSitePreferencesDataCacheHelperServiceProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is.
    assert module != null;
    this.module = module;
    assert weenSiteEditorServiceProvider != null;
    this.weenSiteEditorServiceProvider = weenSiteEditorServiceProvider;
    assert weenSitePreferencesDataCacheHelperServiceProvider != null;
    this.weenSitePreferencesDataCacheHelperServiceProvider =
        weenSitePreferencesDataCacheHelperServiceProvider;
  }

  @Override
  public WeenSettingsScreenContract.Model get() {
    // A null result from the module raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideWeenSettingsScreenModel(
            weenSiteEditorServiceProvider.get(), weenSitePreferencesDataCacheHelperServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<WeenSettingsScreenContract.Model>
      create(
          WeenSettingsScreenModule module,
          Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider,
          Provider<IWeenSitePreferencesDataCacheHelperService>
              weenSitePreferencesDataCacheHelperServiceProvider) {
    return new WeenSettingsScreenModule_ProvideWeenSettingsScreenModelFactory(
        module, weenSiteEditorServiceProvider, weenSitePreferencesDataCacheHelperServiceProvider);
  }
}
