/*
 * Dagger factory for SavingsViewModel. get() takes a SavingsModel from the provider and builds the
 * view model through newInstance.
 */
package fr.garrarix.activity.main.fragment.savings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavingsViewModel_Factory implements Factory<SavingsViewModel> {
  private final Provider<SavingsModel> modelProvider;

  public SavingsViewModel_Factory(Provider<SavingsModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SavingsViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static SavingsViewModel_Factory create(Provider<SavingsModel> modelProvider) {
    return new SavingsViewModel_Factory(modelProvider);
  }

  public static SavingsViewModel newInstance(SavingsModel model) {
    return new SavingsViewModel(model);
  }
}
