/*
 * Supplies UserSmartphoneModel instances to the injector from three providers, one for each
 * constructor dependency.
 */
package fr.garrarix.activity.main.fragment.user_smartphone;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.BackgroundService;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.SmartphoneEditor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSmartphoneModel_Factory implements Factory<UserSmartphoneModel> {
  private final Provider<SmartphoneEditor> smartphoneEditorProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<BackgroundService> backgroundServiceProvider;

  public UserSmartphoneModel_Factory(Provider<SmartphoneEditor> smartphoneEditorProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<BackgroundService> backgroundServiceProvider) {
    this.smartphoneEditorProvider = smartphoneEditorProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.backgroundServiceProvider = backgroundServiceProvider;
  }

  // Each call asks every provider for a value and builds a new model, so whether dependencies are
  // shared depends on how those providers are scoped.
  @Override
  public UserSmartphoneModel get() {
    return newInstance(smartphoneEditorProvider.get(), cacheManagerProvider.get(), backgroundServiceProvider.get());
  }

  // Only wraps the providers; no dependency is resolved until get runs.
  public static UserSmartphoneModel_Factory create(Provider<SmartphoneEditor> smartphoneEditorProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<BackgroundService> backgroundServiceProvider) {
    return new UserSmartphoneModel_Factory(smartphoneEditorProvider, cacheManagerProvider, backgroundServiceProvider);
  }

  // Calls the constructor directly with the given dependencies, bypassing the providers.
  public static UserSmartphoneModel newInstance(SmartphoneEditor smartphoneEditor,
      CacheManager cacheManager, BackgroundService backgroundService) {
    return new UserSmartphoneModel(smartphoneEditor, cacheManager, backgroundService);
  }
}
