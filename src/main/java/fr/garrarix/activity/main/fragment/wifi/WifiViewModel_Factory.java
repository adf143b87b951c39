/*
 * Supplies WifiViewModel instances through Dagger. Each get() call asks the held provider for a
 * WifiModel and passes it to the constructor, so every call builds a new view model.
 */
package fr.garrarix.activity.main.fragment.wifi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiViewModel_Factory implements Factory<WifiViewModel> {
  private final Provider<WifiModel> modelProvider;

  public WifiViewModel_Factory(Provider<WifiModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public WifiViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static WifiViewModel_Factory create(Provider<WifiModel> modelProvider) {
    return new WifiViewModel_Factory(modelProvider);
  }

  public static WifiViewModel newInstance(WifiModel model) {
    return new WifiViewModel(model);
  }
}
