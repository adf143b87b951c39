/*
 * Builds WeenGuestViewModel instances for injection, taking a SiteModel from the given provider
 * for each one.
 */
package fr.garrarix.activity.main.fragment.ween_guest;

import dagger.internal.Factory;

import fr.garrarix.base.SiteModel;

import javax.inject.Provider;

public final class WeenGuestViewModel_Factory implements Factory<WeenGuestViewModel> {
  private final Provider<SiteModel> modelProvider;

  public WeenGuestViewModel_Factory(Provider<SiteModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public WeenGuestViewModel get() {
    // Each get call builds a new view model with whatever model the provider returns at that
    // moment.
    return newInstance(modelProvider.get());
  }

  public static WeenGuestViewModel_Factory create(Provider<SiteModel> modelProvider) {
    return new WeenGuestViewModel_Factory(modelProvider);
  }

  /**
   * A static path lets callers build the view model from a model they already hold, without a
   * provider.
   */
  public static WeenGuestViewModel newInstance(SiteModel model) {
    return new WeenGuestViewModel(model);
  }
}
