/*
 * Supplies the token-generation screen's Model on request: get() pulls one editor service and one
 * site-preferences cache service from their providers, hands both to the module's
 * provideWeenCodeGenerationScreenModel method, and rejects a null result. The constructor and the
 * static create method only store the module and the two providers. Nothing is cached, so each
 * get() call queries both providers again and calls the module again.
 */
package fr.garrarix.ween_token_generation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenTokenEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import javax.inject.Provider;

public final class WeenTokenGenerationScreenModule_ProvideWeenCodeGenerationScreenModelFactory
    implements Factory<WeenTokenGenerationScreenContract.Model> {
  private final WeenTokenGenerationScreenModule module;

  private final Provider<IWeenTokenEditorService> weenTokenEditorServiceProvider;

  private final Provider<IWeenSitePreferencesDataCacheHelperService>
      weenSitePreferencesDataCacheHelperServiceProvider;

  public WeenTokenGenerationScreenModule_ProvideWeenCodeGenerationScreenModelFactory(
      WeenTokenGenerationScreenModule module,
      Provider<IWeenTokenEditorService> weenTokenEditorServiceProvider,
      Provider<IWeenSitePreferencesDataCacheHelperService>
          weenSitePreferencesDataCacheHelperServiceProvider) {
    // These asserts run only when the JVM has assertions enabled, so by default a null argument is
    // stored as is and fails later, inside get().
    assert module != null;
    this.module = module;
    assert weenTokenEditorServiceProvider != null;
    this.weenTokenEditorServiceProvider = weenTokenEditorServiceProvider;
    assert weenSitePreferencesDataCacheHelperServiceProvider != null;
    this.weenSitePreferencesDataCacheHelperServiceProvider =
        weenSitePreferencesDataCacheHelperServiceProvider;
  }

  @Override
  public WeenTokenGenerationScreenContract.Model get() {
    // The editor service is fetched before the cache service, and a null Model from the module
    // becomes a NullPointerException with the message below instead of being passed on.
    return Preconditions.checkNotNull(
        module.provideWeenCodeGenerationScreenModel(
            weenTokenEditorServiceProvider.get(),
            weenSitePreferencesDataCacheHelperServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory typed as the Factory interface; it shares no state with factories
   * created earlier.
   */
  public static Factory<WeenTokenGenerationScreenContract.Model> create(
      WeenTokenGenerationScreenModule module,
      Provider<IWeenTokenEditorService> weenTokenEditorServiceProvider,
      Provider<IWeenSitePreferencesDataCacheHelperService>
          weenSitePreferencesDataCacheHelperServiceProvider) {
    return new WeenTokenGenerationScreenModule_ProvideWeenCodeGenerationScreenModelFactory(
        module,
        weenTokenEditorServiceProvider,
        weenSitePreferencesDataCacheHelperServiceProvider);
  }
}
