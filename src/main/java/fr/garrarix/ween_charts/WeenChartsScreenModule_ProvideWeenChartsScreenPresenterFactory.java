/*
 * Produces the chart screen's Presenter for Dagger by passing the Model obtained from
 * modelProvider into WeenChartsScreenModule.provideWeenChartsScreenPresenter, so each Presenter
 * built costs one Model lookup.
 */
package fr.garrarix.ween_charts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeenChartsScreenModule_ProvideWeenChartsScreenPresenterFactory
    implements Factory<WeenChartsScreenContract.Presenter> {
  private final WeenChartsScreenModule module;

  private final Provider<WeenChartsScreenContract.Model> modelProvider;

  public WeenChartsScreenModule_ProvideWeenChartsScreenPresenterFactory(
      WeenChartsScreenModule module, Provider<WeenChartsScreenContract.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public WeenChartsScreenContract.Presenter get() {
    // A null Presenter from the module throws a NullPointerException here instead of reaching the
    // field it was meant for.
    return Preconditions.checkNotNull(
        module.provideWeenChartsScreenPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor directly.
   */
  public static Factory<WeenChartsScreenContract.Presenter> create(
      WeenChartsScreenModule module, Provider<WeenChartsScreenContract.Model> modelProvider) {
    return new WeenChartsScreenModule_ProvideWeenChartsScreenPresenterFactory(
        module, modelProvider);
  }
}
