/*
 * Builds a ChartsViewModel from a provided ChartsModel: get asks the provider for a model on every
 * call, so each call yields a new view model, and newInstance casts its Object argument to
 * ChartsModel.
 */
package fr.garrarix.activity.charts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartsViewModel_Factory implements Factory<ChartsViewModel> {
  private final Provider<ChartsModel> modelProvider;

  public ChartsViewModel_Factory(Provider<ChartsModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ChartsViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static ChartsViewModel_Factory create(Provider<ChartsModel> modelProvider) {
    return new ChartsViewModel_Factory(modelProvider);
  }

  public static ChartsViewModel newInstance(Object model) {
    return new ChartsViewModel((ChartsModel) model);
  }
}
