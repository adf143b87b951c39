/*
 * Builds the splash presenter on demand. Each get call asks the model provider for a model and
 * passes it to the module. A null presenter from the module is rejected with a
 * NullPointerException.
 */
package fr.garrarix.ween_splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashScreenModule_ProvideSplashScreenPresenterFactory implements Factory<SplashScreenContract.Presenter> {
  private final SplashScreenModule module;
  private final Provider<SplashScreenContract.Model> modelProvider;

  public SplashScreenModule_ProvideSplashScreenPresenterFactory(SplashScreenModule module, Provider<SplashScreenContract.Model> modelProvider) {  
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashScreenContract.Presenter get() {  
    // Each call yields a new presenter around a newly provided model, because the module
    // constructs a new presenter every time.
    return Preconditions.checkNotNull(
        module.provideSplashScreenPresenter(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashScreenContract.Presenter> create(SplashScreenModule module, Provider<SplashScreenContract.Model> modelProvider) {  
    return new SplashScreenModule_ProvideSplashScreenPresenterFactory(module, modelProvider);
  }
}
