/*
 * Builds WeenIncompleteViewModel instances for injection, taking a SiteModel from the provider
 * each time get is called.
 */
package fr.garrarix.activity.main.fragment.ween_incomplete;

import dagger.internal.Factory;

import fr.garrarix.base.SiteModel;

import javax.inject.Provider;

public final class WeenIncompleteViewModel_Factory implements Factory<WeenIncompleteViewModel> {
  private final Provider<SiteModel> modelProvider;

  public WeenIncompleteViewModel_Factory(Provider<SiteModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public WeenIncompleteViewModel get() {
    // Each call gives a new view model. ViewModelProvider decides whether that new instance is
    // kept or an existing one is reused.
    return newInstance(modelProvider.get());
  }

  public static WeenIncompleteViewModel_Factory create(Provider<SiteModel> modelProvider) {
    return new WeenIncompleteViewModel_Factory(modelProvider);
  }

  /**
   * Builds the view model directly from a given model, skipping the provider.
   */
  public static WeenIncompleteViewModel newInstance(SiteModel model) {
    return new WeenIncompleteViewModel(model);
  }
}
