/*
 * Supplies WeenViewModel instances for dependency injection, wrapping a WeenModel pulled from the
 * provider on each get call.
 */
package fr.garrarix.activity.main.fragment.ween;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeenViewModel_Factory implements Factory<WeenViewModel> {
  private final Provider<WeenModel> modelProvider;

  public WeenViewModel_Factory(Provider<WeenModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public WeenViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static WeenViewModel_Factory create(Provider<WeenModel> modelProvider) {
    return new WeenViewModel_Factory(modelProvider);
  }

  public static WeenViewModel newInstance(WeenModel model) {
    return new WeenViewModel(model);
  }
}
