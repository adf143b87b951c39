/*
 * Builds a new MainModel each time get() is called, for use as a Dagger Factory. The six Providers
 * are stored at construction and are not queried until get() runs. get() then pulls one value from
 * each provider and passes them, in constructor order, to newInstance, which calls the MainModel
 * constructor. create is a static wrapper around the constructor, and newInstance can be called
 * directly when the six dependencies are already at hand.
 */
package fr.garrarix.activity.main;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.BackgroundService;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.misc.service.PhoneService;
import fr.garrarix.infrastructure.network.service.SiteEditor;
import fr.garrarix.infrastructure.network.service.SmartphoneEditor;
import fr.garrarix.infrastructure.network.service.WeenDataProvider;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  /**
   * Holding Providers rather than values means building the factory constructs no dependency, and
   * each get() call resolves them all again.
   */
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<PhoneService> phoneServiceProvider;

  private final Provider<WeenDataProvider> weenDataProvider;

  private final Provider<SiteEditor> siteEditorProvider;

  private final Provider<SmartphoneEditor> smartphoneEditorProvider;

  private final Provider<BackgroundService> backgroundServiceProvider;

  public MainModel_Factory(
      Provider<CacheManager> cacheManagerProvider,
      Provider<PhoneService> phoneServiceProvider,
      Provider<WeenDataProvider> weenDataProvider,
      Provider<SiteEditor> siteEditorProvider,
      Provider<SmartphoneEditor> smartphoneEditorProvider,
      Provider<BackgroundService> backgroundServiceProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.phoneServiceProvider = phoneServiceProvider;
    this.weenDataProvider = weenDataProvider;
    this.siteEditorProvider = siteEditorProvider;
    this.smartphoneEditorProvider = smartphoneEditorProvider;
    this.backgroundServiceProvider = backgroundServiceProvider;
  }

  @Override
  public MainModel get() {
    // Every provider is asked again on each call. Whether the MainModel instances share a
    // CacheManager, PhoneService and so on therefore depends on the providers passed in; a
    // provider that returns fresh objects gives each model its own.
    return newInstance(
        cacheManagerProvider.get(),
        phoneServiceProvider.get(),
        weenDataProvider.get(),
        siteEditorProvider.get(),
        smartphoneEditorProvider.get(),
        backgroundServiceProvider.get());
  }

  /**
   * Returns the same result as calling the constructor with these six providers, in the same
   * order.
   */
  public static MainModel_Factory create(
      Provider<CacheManager> cacheManagerProvider,
      Provider<PhoneService> phoneServiceProvider,
      Provider<WeenDataProvider> weenDataProvider,
      Provider<SiteEditor> siteEditorProvider,
      Provider<SmartphoneEditor> smartphoneEditorProvider,
      Provider<BackgroundService> backgroundServiceProvider) {
    return new MainModel_Factory(
        cacheManagerProvider,
        phoneServiceProvider,
        weenDataProvider,
        siteEditorProvider,
        smartphoneEditorProvider,
        backgroundServiceProvider);
  }

  /**
   * Skips the providers entirely. The arguments go straight into MainModel's constructor in the
   * order cache, phone, data provider, site editor, smartphone editor, background service.
   */
  public static MainModel newInstance(
      CacheManager cacheManager,
      PhoneService phoneService,
      WeenDataProvider weenDataProvider,
      SiteEditor siteEditor,
      SmartphoneEditor smartphoneEditor,
      BackgroundService backgroundService) {
    return new MainModel(
        cacheManager,
        phoneService,
        weenDataProvider,
        siteEditor,
        smartphoneEditor,
        backgroundService);
  }
}
