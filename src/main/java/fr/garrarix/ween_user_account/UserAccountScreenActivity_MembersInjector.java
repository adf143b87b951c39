/*
 * Sets the presenter field of a UserAccountScreenActivity from a Provider. injectMembers checks
 * the instance first, and the static injectPresenter does the same assignment without that check.
 * Each call asks the provider again, so whether activities share a presenter depends on the
 * provider.
 */
package fr.garrarix.ween_user_account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountScreenActivity_MembersInjector
    implements MembersInjector<UserAccountScreenActivity> {
  private final Provider<UserAccountScreenContract.Presenter> presenterProvider;

  public UserAccountScreenActivity_MembersInjector(
      Provider<UserAccountScreenContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserAccountScreenActivity> create(
      Provider<UserAccountScreenContract.Presenter> presenterProvider) {
    return new UserAccountScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserAccountScreenActivity instance) {
    // A null activity fails with an explicit NullPointerException before the provider is ever
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      UserAccountScreenActivity instance,
      Provider<UserAccountScreenContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
