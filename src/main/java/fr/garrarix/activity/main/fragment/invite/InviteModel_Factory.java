/*
 * Dagger factory for InviteModel: it keeps providers for the token service and the cache manager
 * and builds a model from their current values each time get is called. The static create and
 * newInstance methods let callers build the factory or the model directly without going through
 * providers.
 */
package fr.garrarix.activity.main.fragment.invite;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.WeenTokenEditor;

import javax.inject.Provider;

public final class InviteModel_Factory implements Factory<InviteModel> {
  private final Provider<WeenTokenEditor> weenTokenEditorProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public InviteModel_Factory(Provider<WeenTokenEditor> weenTokenEditorProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.weenTokenEditorProvider = weenTokenEditorProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public InviteModel get() {
    // Both providers are resolved on every call, so each get returns a new InviteModel.
    return newInstance(weenTokenEditorProvider.get(), cacheManagerProvider.get());
  }

  public static InviteModel_Factory create(
      Provider<WeenTokenEditor> weenTokenEditorProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new InviteModel_Factory(weenTokenEditorProvider, cacheManagerProvider);
  }

  /**
   * Argument order must match the InviteModel constructor: token service first, then cache
   * manager.
   */
  public static InviteModel newInstance(WeenTokenEditor weenTokenEditor,
      CacheManager cacheManager) {
    return new InviteModel(weenTokenEditor, cacheManager);
  }
}
