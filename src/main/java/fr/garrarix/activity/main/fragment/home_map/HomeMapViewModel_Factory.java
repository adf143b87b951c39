/*
 * Supplies HomeMapViewModel instances, taking a HomeMapModel from the provider each time get()
 * runs.
 */
package fr.garrarix.activity.main.fragment.home_map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMapViewModel_Factory implements Factory<HomeMapViewModel> {
  private final Provider<HomeMapModel> modelProvider;

  public HomeMapViewModel_Factory(Provider<HomeMapModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeMapViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static HomeMapViewModel_Factory create(Provider<HomeMapModel> modelProvider) {
    return new HomeMapViewModel_Factory(modelProvider);
  }

  public static HomeMapViewModel newInstance(HomeMapModel model) {
    return new HomeMapViewModel(model);
  }
}
