/*
 * Creates MainViewModel instances for Dagger. get() takes a MainModel from the stored provider and
 * passes it to newInstance, so each call builds a new view model, which starts loading data in its
 * constructor.
 */
package fr.garrarix.activity.main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainModel> modelProvider;

  public MainViewModel_Factory(Provider<MainModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MainModel> modelProvider) {
    return new MainViewModel_Factory(modelProvider);
  }

  public static MainViewModel newInstance(MainModel model) {
    return new MainViewModel(model);
  }
}
