/*
 * Sets the activity's presenter field from a Provider and calls get() on each injection, so
 * whether the same presenter is reused depends on that provider. injectMembers rejects a null
 * activity. The static injectPresenter makes the same assignment without that check.
 */
package fr.garrarix.ween_planning;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanningScreenActivity_MembersInjector implements MembersInjector<PlanningScreenActivity> {
  private final Provider<PlanningScreenContract.Presenter> presenterProvider;

  public PlanningScreenActivity_MembersInjector(
      Provider<PlanningScreenContract.Presenter> presenterProvider) {
    // The assert only runs when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlanningScreenActivity> create(
      Provider<PlanningScreenContract.Presenter> presenterProvider) {
    return new PlanningScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlanningScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PlanningScreenActivity instance, Provider<PlanningScreenContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
