/*
 * Builds the chart screen's Model for Dagger. Each get() pulls a fresh value from the
 * site-preferences cache provider and from the graph provider. It hands both to
 * WeenChartsScreenModule.provideWeenChartsScreenModel and rejects a null result. Whether the
 * returned Model is reused is decided by whoever wraps this factory, not here.
 */
package fr.garrarix.ween_charts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.helpers.contract.IGraphProviderService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import javax.inject.Provider;

public final class WeenChartsScreenModule_ProvideWeenChartsScreenModelFactory
    implements Factory<WeenChartsScreenContract.Model> {
  private final WeenChartsScreenModule module;

  private final Provider<IWeenSitePreferencesDataCacheHelperService>
      weenSitePreferencesDataCacheHelperServiceProvider;

  private final Provider<IGraphProviderService> graphProviderServiceProvider;

  public WeenChartsScreenModule_ProvideWeenChartsScreenModelFactory(
      WeenChartsScreenModule module,
      Provider<IWeenSitePreferencesDataCacheHelperService>
          weenSitePreferencesDataCacheHelperServiceProvider,
      Provider<IGraphProviderService> graphProviderServiceProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored as is and only fails later, inside get().
    assert module != null;
    this.module = module;
    assert weenSitePreferencesDataCacheHelperServiceProvider != null;
    this.weenSitePreferencesDataCacheHelperServiceProvider =
        weenSitePreferencesDataCacheHelperServiceProvider;
    assert graphProviderServiceProvider != null;
    this.graphProviderServiceProvider = graphProviderServiceProvider;
  }

  @Override
  public WeenChartsScreenContract.Model get() {
    // Both providers are asked in argument order on every call; a null Model makes checkNotNull
    // throw a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideWeenChartsScreenModel(
            weenSitePreferencesDataCacheHelperServiceProvider.get(),
            graphProviderServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, taking the same arguments in the same order.
   */
  public static Factory<WeenChartsScreenContract.Model> create(
      WeenChartsScreenModule module,
      Provider<IWeenSitePreferencesDataCacheHelperService>
          weenSitePreferencesDataCacheHelperServiceProvider,
      Provider<IGraphProviderService> graphProviderServiceProvider) {
    return new WeenChartsScreenModule_ProvideWeenChartsScreenModelFactory(
        module, weenSitePreferencesDataCacheHelperServiceProvider, graphProviderServiceProvider);
  }
}
