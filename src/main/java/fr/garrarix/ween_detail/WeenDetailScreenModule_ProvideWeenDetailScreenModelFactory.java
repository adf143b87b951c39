/*
 * Dagger factory that supplies the Model. It takes one instance from each of the four service
 * providers and passes them to the module's provideWeenDetailScreenModel. The constructor only
 * stores the module and the providers. The work happens in get, which runs whenever a Model is
 * needed, so each call builds a new Model. A null result from the module method is rejected
 * instead of being handed out.
 */
package fr.garrarix.ween_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.helpers.contract.IGraphProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPlanningEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import javax.inject.Provider;

public final class WeenDetailScreenModule_ProvideWeenDetailScreenModelFactory implements Factory<WeenDetailScreenContract.Model> {
  private final WeenDetailScreenModule module;
  private final Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider;
  private final Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider;
  private final Provider<IGraphProviderService> graphProviderServiceProvider;
  private final Provider<IPlanningEditorService> planningEditorServiceProvider;

  public WeenDetailScreenModule_ProvideWeenDetailScreenModelFactory(
      WeenDetailScreenModule module,
      Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider,
      Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider,
      Provider<IGraphProviderService> graphProviderServiceProvider,
      Provider<IPlanningEditorService> planningEditorServiceProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null argument is stored
    // and fails later, inside get.
    assert module != null;
    this.module = module;
    assert weenSitePreferencesDataCacheHelperServiceProvider != null;
    this.weenSitePreferencesDataCacheHelperServiceProvider = weenSitePreferencesDataCacheHelperServiceProvider;
    assert weenSiteEditorServiceProvider != null;
    this.weenSiteEditorServiceProvider = weenSiteEditorServiceProvider;
    assert graphProviderServiceProvider != null;
    this.graphProviderServiceProvider = graphProviderServiceProvider;
    assert planningEditorServiceProvider != null;
    this.planningEditorServiceProvider = planningEditorServiceProvider;
  }

  /**
   * The providers are resolved in constructor-argument order on each call.
   * Preconditions.checkNotNull throws with the given message if the module returns null.
   */
  @Override
  public WeenDetailScreenContract.Model get() {    return Preconditions.checkNotNull(
        module.provideWeenDetailScreenModel(weenSitePreferencesDataCacheHelperServiceProvider.get(), weenSiteEditorServiceProvider.get(), graphProviderServiceProvider.get(), planningEditorServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor and returns the result as the Factory
   * interface type.
   */
  public static Factory<WeenDetailScreenContract.Model> create(
      WeenDetailScreenModule module,
      Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider,
      Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider,
      Provider<IGraphProviderService> graphProviderServiceProvider,
      Provider<IPlanningEditorService> planningEditorServiceProvider) {    return new WeenDetailScreenModule_ProvideWeenDetailScreenModelFactory(module, weenSitePreferencesDataCacheHelperServiceProvider, weenSiteEditorServiceProvider, graphProviderServiceProvider, planningEditorServiceProvider);
  }
}
