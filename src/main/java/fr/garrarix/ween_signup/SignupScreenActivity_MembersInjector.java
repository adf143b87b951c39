/*
 * Fills the activity's injected presenter field from a provider, either through injectMembers on
 * an instance or through the static injectPresenter helper. Each call asks the provider for a
 * value instead of keeping one.
 */
package fr.garrarix.ween_signup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupScreenActivity_MembersInjector
    implements MembersInjector<SignupScreenActivity> {
  private final Provider<SignupScreenContract.Presenter> presenterProvider;

  public SignupScreenActivity_MembersInjector(
      Provider<SignupScreenContract.Presenter> presenterProvider) {
    // The assert only checks when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignupScreenActivity> create(
      Provider<SignupScreenContract.Presenter> presenterProvider) {
    return new SignupScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignupScreenActivity instance) {
    // A null activity fails fast here, whereas the static injectPresenter path goes straight to
    // the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SignupScreenActivity instance, Provider<SignupScreenContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
