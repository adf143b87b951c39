/*
 * Dagger factory for the view model: get asks the provider for a model on each call and hands it
 * to the constructor through newInstance, and create wraps a provider in a new factory.
 */
package fr.garrarix.activity.main.fragment.ween_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeenDetailViewModel_Factory implements Factory<WeenDetailViewModel> {
  private final Provider<WeenDetailModel> modelProvider;

  public WeenDetailViewModel_Factory(Provider<WeenDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public WeenDetailViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static WeenDetailViewModel_Factory create(Provider<WeenDetailModel> modelProvider) {
    return new WeenDetailViewModel_Factory(modelProvider);
  }

  public static WeenDetailViewModel newInstance(WeenDetailModel model) {
    return new WeenDetailViewModel(model);
  }
}
