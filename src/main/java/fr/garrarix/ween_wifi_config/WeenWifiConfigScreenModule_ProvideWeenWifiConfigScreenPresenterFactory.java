/*
 * Dagger factory for the Presenter binding. Each get() takes a model from the model provider,
 * passes it to the module method and rejects a null result, so every call yields a new presenter.
 */
package fr.garrarix.ween_wifi_config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeenWifiConfigScreenModule_ProvideWeenWifiConfigScreenPresenterFactory implements Factory<WeenWifiConfigScreenContract.Presenter> {
  private final WeenWifiConfigScreenModule module;
  private final Provider<WeenWifiConfigScreenContract.Model> modelProvider;

  public WeenWifiConfigScreenModule_ProvideWeenWifiConfigScreenPresenterFactory(
      WeenWifiConfigScreenModule module, Provider<WeenWifiConfigScreenContract.Model> modelProvider) {  
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public WeenWifiConfigScreenContract.Presenter get() {  
    // The model is fetched inside get(), so each presenter gets whatever the model provider
    // returns at that moment.
    return Preconditions.checkNotNull(
        module.provideWeenWifiConfigScreenPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeenWifiConfigScreenContract.Presenter> create(
      WeenWifiConfigScreenModule module, Provider<WeenWifiConfigScreenContract.Model> modelProvider) {  
    return new WeenWifiConfigScreenModule_ProvideWeenWifiConfigScreenPresenterFactory(module, modelProvider);
  }
}
