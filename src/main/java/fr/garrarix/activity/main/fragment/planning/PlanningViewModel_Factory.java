/*
 * Builds PlanningViewModel instances for the injection graph: get() draws a PlanningModel from its
 * provider on each call and passes it to the package-private constructor through newInstance.
 */
package fr.garrarix.activity.main.fragment.planning;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanningViewModel_Factory implements Factory<PlanningViewModel> {
  private final Provider<PlanningModel> modelProvider;

  public PlanningViewModel_Factory(Provider<PlanningModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PlanningViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static PlanningViewModel_Factory create(Provider<PlanningModel> modelProvider) {
    return new PlanningViewModel_Factory(modelProvider);
  }

  public static PlanningViewModel newInstance(PlanningModel model) {
    return new PlanningViewModel(model);
  }
}
