/*
 * Sets HomeMapActivity's presenter field from a Provider. Both injectMembers and injectPresenter
 * take a new value from the provider's get() on each call.
 */
package fr.garrarix.ween_home_map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMapActivity_MembersInjector implements MembersInjector<HomeMapActivity> {
  private final Provider<HomeMapContract.Presenter> presenterProvider;

  public HomeMapActivity_MembersInjector(Provider<HomeMapContract.Presenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeMapActivity> create(
      Provider<HomeMapContract.Presenter> presenterProvider) {
    return new HomeMapActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeMapActivity instance) {
    if (instance == null) {
      // Injecting into null fails immediately with an explicit message, rather than with an NPE at
      // the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      HomeMapActivity instance, Provider<HomeMapContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
