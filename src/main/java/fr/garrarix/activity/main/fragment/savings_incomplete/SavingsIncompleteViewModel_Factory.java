/*
 * Dagger factory for SavingsIncompleteViewModel. Each get pulls a SavingsIncompleteModel from its
 * provider and wraps it in a new view model, so any sharing of models depends on the provider.
 * create and newInstance are static entry points.
 */
package fr.garrarix.activity.main.fragment.savings_incomplete;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavingsIncompleteViewModel_Factory implements Factory<SavingsIncompleteViewModel> {
  private final Provider<SavingsIncompleteModel> modelProvider;

  public SavingsIncompleteViewModel_Factory(Provider<SavingsIncompleteModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SavingsIncompleteViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static SavingsIncompleteViewModel_Factory create(
      Provider<SavingsIncompleteModel> modelProvider) {
    return new SavingsIncompleteViewModel_Factory(modelProvider);
  }

  public static SavingsIncompleteViewModel newInstance(SavingsIncompleteModel model) {
    return new SavingsIncompleteViewModel(model);
  }
}
