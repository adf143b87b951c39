/*
 * Dagger factory for SettingsModel, holding one provider for each constructor argument: the
 * Context used by the geocoder, the CacheManager and the SiteEditor. get resolves all three
 * providers on every call and passes them in constructor order to newInstance, which builds a new
 * model. create only wraps the three providers.
 */
package fr.garrarix.activity.main.fragment.settings;

import android.content.Context;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.SiteEditor;

import javax.inject.Provider;

public final class SettingsModel_Factory implements Factory<SettingsModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<SiteEditor> siteEditorProvider;

  public SettingsModel_Factory(
      Provider<Context> contextProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<SiteEditor> siteEditorProvider) {
    this.contextProvider = contextProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.siteEditorProvider = siteEditorProvider;
  }

  @Override
  public SettingsModel get() {
    // No instance is kept, so each get yields a separate model.
    return newInstance(contextProvider.get(), cacheManagerProvider.get(), siteEditorProvider.get());
  }

  public static SettingsModel_Factory create(
      Provider<Context> contextProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<SiteEditor> siteEditorProvider) {
    return new SettingsModel_Factory(contextProvider, cacheManagerProvider, siteEditorProvider);
  }

  public static SettingsModel newInstance(
      Context context, CacheManager cacheManager, SiteEditor siteEditor) {
    return new SettingsModel(context, cacheManager, siteEditor);
  }
}
