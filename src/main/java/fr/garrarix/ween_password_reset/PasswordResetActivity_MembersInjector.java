/*
 * Assigns the activity's package-visible presenter field from a Provider, either through
 * injectMembers on an instance or through the static injectPresenter. Each call asks the provider
 * again instead of reusing an earlier presenter.
 */
package fr.garrarix.ween_password_reset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordResetActivity_MembersInjector implements MembersInjector<PasswordResetActivity> {
  private final Provider<PasswordResetContract.Presenter> presenterProvider;

  public PasswordResetActivity_MembersInjector(Provider<PasswordResetContract.Presenter> presenterProvider) {
    // The assert only runs when assertions are enabled, so in normal runs a null provider surfaces
    // later, at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordResetActivity> create(Provider<PasswordResetContract.Presenter> presenterProvider) {
    return new PasswordResetActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PasswordResetActivity instance) {
    // A null activity fails here with a clear message; injectPresenter has no such check and would
    // fail on the field assignment instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PasswordResetActivity instance, Provider<PasswordResetContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
