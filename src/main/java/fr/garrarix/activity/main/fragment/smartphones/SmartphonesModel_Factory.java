/*
 * Builds SmartphonesModel instances for dagger from providers of the cache manager and the
 * smartphone editor. get takes one value from each provider and passes both to newInstance, so
 * every call constructs a new model. create is the static entry point that stores the two
 * providers.
 */
package fr.garrarix.activity.main.fragment.smartphones;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.SmartphoneEditor;

import javax.inject.Provider;

public final class SmartphonesModel_Factory implements Factory<SmartphonesModel> {
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<SmartphoneEditor> smartphoneEditorProvider;

  public SmartphonesModel_Factory(Provider<CacheManager> cacheManagerProvider,
      Provider<SmartphoneEditor> smartphoneEditorProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.smartphoneEditorProvider = smartphoneEditorProvider;
  }

  @Override
  public SmartphonesModel get() {
    return newInstance(cacheManagerProvider.get(), smartphoneEditorProvider.get());
  }

  public static SmartphonesModel_Factory create(Provider<CacheManager> cacheManagerProvider,
      Provider<SmartphoneEditor> smartphoneEditorProvider) {
    return new SmartphonesModel_Factory(cacheManagerProvider, smartphoneEditorProvider);
  }

  /**
   * Sits in the model's package so it can reach the constructor, which is not public.
   */
  public static SmartphonesModel newInstance(CacheManager cacheManager,
      SmartphoneEditor smartphoneEditor) {
    return new SmartphonesModel(cacheManager, smartphoneEditor);
  }
}
