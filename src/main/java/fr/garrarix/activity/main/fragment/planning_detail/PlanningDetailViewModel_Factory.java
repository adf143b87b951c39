/*
 * Builds PlanningDetailViewModel instances for Dagger. get() asks the stored provider for a fresh
 * PlanningDetailModel and passes it to newInstance, which calls the view model constructor.
 */
package fr.garrarix.activity.main.fragment.planning_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanningDetailViewModel_Factory implements Factory<PlanningDetailViewModel> {
  private final Provider<PlanningDetailModel> modelProvider;

  public PlanningDetailViewModel_Factory(Provider<PlanningDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PlanningDetailViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static PlanningDetailViewModel_Factory create(
      Provider<PlanningDetailModel> modelProvider) {
    return new PlanningDetailViewModel_Factory(modelProvider);
  }

  /**
   * Takes the model directly, so code that already holds a PlanningDetailModel can build the view
   * model without a provider.
   */
  public static PlanningDetailViewModel newInstance(PlanningDetailModel model) {
    return new PlanningDetailViewModel(model);
  }
}
