/*
 * Fills the activity's presenter field from a Provider. injectMembers throws NullPointerException
 * for a null activity and takes a fresh value from the provider on each call. The static
 * injectPresenter assigns the same way without the null check. create builds the same injector as
 * the constructor.
 */
package fr.garrarix.ween_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeenDetailScreenActivity_MembersInjector
    implements MembersInjector<WeenDetailScreenActivity> {
  private final Provider<WeenDetailScreenContract.Presenter> presenterProvider;

  public WeenDetailScreenActivity_MembersInjector(
      Provider<WeenDetailScreenContract.Presenter> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeenDetailScreenActivity> create(
      Provider<WeenDetailScreenContract.Presenter> presenterProvider) {
    return new WeenDetailScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeenDetailScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WeenDetailScreenActivity instance,
      Provider<WeenDetailScreenContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
