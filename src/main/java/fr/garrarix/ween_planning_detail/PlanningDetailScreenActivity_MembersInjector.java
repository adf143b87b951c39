/*
 * Sets the activity's presenter field from a Dagger Provider, either through injectMembers or
 * through the static injectPresenter.
 */
package fr.garrarix.ween_planning_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanningDetailScreenActivity_MembersInjector
    implements MembersInjector<PlanningDetailScreenActivity> {
  private final Provider<PlanningDetailScreenContract.Presenter> presenterProvider;

  public PlanningDetailScreenActivity_MembersInjector(
      Provider<PlanningDetailScreenContract.Presenter> presenterProvider) {
    // This check only runs when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlanningDetailScreenActivity> create(
      Provider<PlanningDetailScreenContract.Presenter> presenterProvider) {
    return new PlanningDetailScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlanningDetailScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the activity gets a fresh or a shared
    // presenter depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PlanningDetailScreenActivity instance,
      Provider<PlanningDetailScreenContract.Presenter> presenterProvider) {
    // Makes the same assignment as injectMembers, for callers that hold their own provider and
    // instance.
    instance.presenter = presenterProvider.get();
  }
}
