/*
 * Builds a HomeMapContract.Model on demand by calling HomeMapModule.provideMapsModel with values
 * taken from three service providers. The constructor stores the module and providers, and create
 * is a static shorthand for it. Each get call asks every provider again and calls the module
 * again, so the result is a new model each time. Any sharing comes only from how the providers
 * themselves behave.
 */
package fr.garrarix.ween_home_map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import javax.inject.Provider;

public final class HomeMapModule_ProvideMapsModelFactory implements Factory<HomeMapContract.Model> {
  private final HomeMapModule module;
  private final Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider;
  private final Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider;
  private final Provider<IBackgroundService> backgroundServiceProvider;

  public HomeMapModule_ProvideMapsModelFactory(
      HomeMapModule module,
      Provider<IWeenSitePreferencesDataCacheHelperService>
          weenSitePreferencesDataCacheHelperServiceProvider,
      Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider,
      Provider<IBackgroundService> backgroundServiceProvider) {
    // These asserts run only with assertions enabled; with them off, a null module or provider
    // surfaces as an NPE on the first get.
    assert module != null;
    this.module = module;
    assert weenSitePreferencesDataCacheHelperServiceProvider != null;
    this.weenSitePreferencesDataCacheHelperServiceProvider =
        weenSitePreferencesDataCacheHelperServiceProvider;
    assert weenSiteEditorServiceProvider != null;
    this.weenSiteEditorServiceProvider = weenSiteEditorServiceProvider;
    assert backgroundServiceProvider != null;
    this.backgroundServiceProvider = backgroundServiceProvider;
  }

  @Override
  public HomeMapContract.Model get() {
    // A null from provideMapsModel is rejected here with an exception carrying the given message,
    // so callers never receive a null model.
    return Preconditions.checkNotNull(
        module.provideMapsModel(
            weenSitePreferencesDataCacheHelperServiceProvider.get(),
            weenSiteEditorServiceProvider.get(),
            backgroundServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeMapContract.Model> create(
      HomeMapModule module,
      Provider<IWeenSitePreferencesDataCacheHelperService>
          weenSitePreferencesDataCacheHelperServiceProvider,
      Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider,
      Provider<IBackgroundService> backgroundServiceProvider) {
    return new HomeMapModule_ProvideMapsModelFactory(
        module,
        weenSitePreferencesDataCacheHelperServiceProvider,
        weenSiteEditorServiceProvider,
        backgroundServiceProvider);
  }
}
