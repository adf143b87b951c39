/*
 * Creates HomeMapModel instances, drawing a cache manager and a site editor from their providers
 * on each get() call. create() only stores the providers.
 */
package fr.garrarix.activity.main.fragment.home_map;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.SiteEditor;

import javax.inject.Provider;

public final class HomeMapModel_Factory implements Factory<HomeMapModel> {
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<SiteEditor> siteEditorProvider;

  public HomeMapModel_Factory(Provider<CacheManager> cacheManagerProvider,
      Provider<SiteEditor> siteEditorProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.siteEditorProvider = siteEditorProvider;
  }

  @Override
  public HomeMapModel get() {
    return newInstance(cacheManagerProvider.get(), siteEditorProvider.get());
  }

  public static HomeMapModel_Factory create(Provider<CacheManager> cacheManagerProvider,
      Provider<SiteEditor> siteEditorProvider) {
    return new HomeMapModel_Factory(cacheManagerProvider, siteEditorProvider);
  }

  /**
   * Builds a model directly from already-resolved dependencies, with no providers involved.
   */
  public static HomeMapModel newInstance(CacheManager cacheManager, SiteEditor siteEditor) {
    return new HomeMapModel(cacheManager, siteEditor);
  }
}
