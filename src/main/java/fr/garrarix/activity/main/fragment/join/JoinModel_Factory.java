/*
 * Dagger factory for JoinModel: it holds providers for the token service and the cache manager,
 * and get builds a new model from their current values. The static create and newInstance helpers
 * build the factory or the model directly.
 */
package fr.garrarix.activity.main.fragment.join;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.WeenTokenEditor;

import javax.inject.Provider;

public final class JoinModel_Factory implements Factory<JoinModel> {
  private final Provider<WeenTokenEditor> weenTokenEditorProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public JoinModel_Factory(Provider<WeenTokenEditor> weenTokenEditorProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.weenTokenEditorProvider = weenTokenEditorProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public JoinModel get() {
    // Each call resolves both providers again and returns a new JoinModel.
    return newInstance(weenTokenEditorProvider.get(), cacheManagerProvider.get());
  }

  public static JoinModel_Factory create(
      Provider<WeenTokenEditor> weenTokenEditorProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new JoinModel_Factory(weenTokenEditorProvider, cacheManagerProvider);
  }

  /**
   * Arguments follow the JoinModel constructor order: token service, then cache manager.
   */
  public static JoinModel newInstance(WeenTokenEditor weenTokenEditor, CacheManager cacheManager) {
    return new JoinModel(weenTokenEditor, cacheManager);
  }
}
