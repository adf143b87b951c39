/*
 * Builds a WeenJoinScreenContract.Model on each get. It pulls both services from their providers,
 * passes them to the module's provideWeenJoinScreenModel, and refuses a null result. The static
 * create does the same as calling the constructor.
 */
package fr.garrarix.ween_join;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenTokenEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import javax.inject.Provider;

public final class WeenJoinScreenModule_ProvideWeenJoinScreenModelFactory
    implements Factory<WeenJoinScreenContract.Model> {
  private final WeenJoinScreenModule module;

  private final Provider<IWeenTokenEditorService> weenTokenEditorServiceProvider;

  private final Provider<IWeenSitePreferencesDataCacheHelperService>
      weenSitePreferencesDataCacheHelperServiceProvider;

  public WeenJoinScreenModule_ProvideWeenJoinScreenModelFactory(
      WeenJoinScreenModule module,
      Provider<IWeenTokenEditorService> weenTokenEditorServiceProvider,
      Provider<IWeenSitePreferencesDataCacheHelperService>
          weenSitePreferencesDataCacheHelperServiceProvider) {
    // These asserts only check when Java assertions are enabled; without them a null is stored and
    // only fails when get uses it.
    assert module != null;
    this.module = module;
    assert weenTokenEditorServiceProvider != null;
    this.weenTokenEditorServiceProvider = weenTokenEditorServiceProvider;
    assert weenSitePreferencesDataCacheHelperServiceProvider != null;
    this.weenSitePreferencesDataCacheHelperServiceProvider =
        weenSitePreferencesDataCacheHelperServiceProvider;
  }

  @Override
  public WeenJoinScreenContract.Model get() {
    // The providers are read on every call, so two get calls produce two separate models, each
    // holding whatever services the providers hand out at that time. A null from the module raises
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWeenJoinScreenModel(
            weenTokenEditorServiceProvider.get(),
            weenSitePreferencesDataCacheHelperServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeenJoinScreenContract.Model> create(
      WeenJoinScreenModule module,
      Provider<IWeenTokenEditorService> weenTokenEditorServiceProvider,
      Provider<IWeenSitePreferencesDataCacheHelperService>
          weenSitePreferencesDataCacheHelperServiceProvider) {
    return new WeenJoinScreenModule_ProvideWeenJoinScreenModelFactory(
        module, weenTokenEditorServiceProvider, weenSitePreferencesDataCacheHelperServiceProvider);
  }
}
