/*
 * Dagger factory that asks the module for a new presenter, built on a model fetched from the model
 * Provider on every get(). A null presenter from the module is rejected with the message shown.
 */
package fr.garrarix.ween_planning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanningScreenModule_ProvidePlanningScreenPresenterFactory implements Factory<PlanningScreenContract.Presenter> {
  private final PlanningScreenModule module;
  private final Provider<PlanningScreenContract.Model> modelProvider;

  public PlanningScreenModule_ProvidePlanningScreenPresenterFactory(PlanningScreenModule module,
      Provider<PlanningScreenContract.Model> modelProvider) {
    assert module != null;
    this.module = module;
    // Only checked when Java assertions are enabled.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PlanningScreenContract.Presenter get() {
    // modelProvider.get() is called once for each presenter requested.
    return Preconditions.checkNotNull(
        module.providePlanningScreenPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlanningScreenContract.Presenter> create(PlanningScreenModule module,
      Provider<PlanningScreenContract.Model> modelProvider) {
    return new PlanningScreenModule_ProvidePlanningScreenPresenterFactory(module, modelProvider);
  }
}
