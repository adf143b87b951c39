/*
 * Sets the presenter field of a WeenJoinScreenActivity from a Provider. This happens either
 * through an instance built by create, or through the static injectPresenter, which needs no
 * instance.
 */
package fr.garrarix.ween_join;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeenJoinScreenActivity_MembersInjector
    implements MembersInjector<WeenJoinScreenActivity> {
  private final Provider<WeenJoinScreenContract.Presenter> presenterProvider;

  public WeenJoinScreenActivity_MembersInjector(
      Provider<WeenJoinScreenContract.Presenter> presenterProvider) {
    // The assert only checks when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeenJoinScreenActivity> create(
      Provider<WeenJoinScreenContract.Presenter> presenterProvider) {
    return new WeenJoinScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeenJoinScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so the activity receives whatever the provider returns at
    // that moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WeenJoinScreenActivity instance,
      Provider<WeenJoinScreenContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
