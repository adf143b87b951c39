/*
 * Supplies SettingsAdvancedModel instances for injection, taking a CacheManager and a SiteEditor
 * from their providers on each get call. The class shares the model's package, which lets it call
 * the package-private constructor.
 */
package fr.garrarix.activity.main.fragment.settings_advanced;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.SiteEditor;

import javax.inject.Provider;

public final class SettingsAdvancedModel_Factory implements Factory<SettingsAdvancedModel> {
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<SiteEditor> siteEditorProvider;

  public SettingsAdvancedModel_Factory(
      Provider<CacheManager> cacheManagerProvider,
      Provider<SiteEditor> siteEditorProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.siteEditorProvider = siteEditorProvider;
  }

  @Override
  public SettingsAdvancedModel get() {
    // Both providers are queried on every call; whether they return shared instances depends on
    // how they are bound.
    return newInstance(cacheManagerProvider.get(), siteEditorProvider.get());
  }

  public static SettingsAdvancedModel_Factory create(
      Provider<CacheManager> cacheManagerProvider,
      Provider<SiteEditor> siteEditorProvider) {
    return new SettingsAdvancedModel_Factory(cacheManagerProvider, siteEditorProvider);
  }

  public static SettingsAdvancedModel newInstance(
      CacheManager cacheManager, SiteEditor siteEditor) {
    return new SettingsAdvancedModel(cacheManager, siteEditor);
  }
}
