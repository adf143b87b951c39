/*
 * Builds the splash model on demand for the injection graph. It keeps the module and the two
 * service providers. Each get call fetches both services, passes them to the module's provider
 * method, and rejects a null result. The static create method builds the same factory and returns
 * it as the Factory interface type.
 */
package fr.garrarix.ween_splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import javax.inject.Provider;

public final class SplashScreenModule_ProvideSplashScreenModelFactory implements Factory<SplashScreenContract.Model> {
  private final SplashScreenModule module;
  private final Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider;
  private final Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider;

  public SplashScreenModule_ProvideSplashScreenModelFactory(
      SplashScreenModule module,
      Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider,
      Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider) {  
    // These asserts take effect only when the runtime has assertions enabled. The fields are
    // assigned either way.
    assert module != null;
    this.module = module;
    assert userAccountPreferencesCacheHelperServiceProvider != null;
    this.userAccountPreferencesCacheHelperServiceProvider = userAccountPreferencesCacheHelperServiceProvider;
    assert weenSitePreferencesDataCacheHelperServiceProvider != null;
    this.weenSitePreferencesDataCacheHelperServiceProvider = weenSitePreferencesDataCacheHelperServiceProvider;
  }

  @Override
  public SplashScreenContract.Model get() {  
    // Both services are fetched on every call, so the providers' own scoping decides whether
    // models share service instances. A null from provideSplashScreenModel raises a
    // NullPointerException carrying the given message.
    return Preconditions.checkNotNull(
        module.provideSplashScreenModel(
            userAccountPreferencesCacheHelperServiceProvider.get(),
            weenSitePreferencesDataCacheHelperServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but typed as the Factory interface so it can be used wherever a
   * provider of the model is expected.
   */
  public static Factory<SplashScreenContract.Model> create(
      SplashScreenModule module,
      Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider,
      Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider) {  
    return new SplashScreenModule_ProvideSplashScreenModelFactory(module, userAccountPreferencesCacheHelperServiceProvider, weenSitePreferencesDataCacheHelperServiceProvider);
  }
}
