/*
 * Sets the sign-in activity's presenter field from a Provider, asking the provider for a value on
 * each injection.
 */
package fr.garrarix.ween_signin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SigninScreenActivity_MembersInjector implements MembersInjector<SigninScreenActivity> {
  private final Provider<SigninScreenContract.Presenter> presenterProvider;

  public SigninScreenActivity_MembersInjector(Provider<SigninScreenContract.Presenter> presenterProvider) {  
    // The assert only checks when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SigninScreenActivity> create(Provider<SigninScreenContract.Presenter> presenterProvider) {  
      return new SigninScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SigninScreenActivity instance) {  
    // Null targets are rejected here with an explicit message, whereas injectPresenter below uses
    // instance directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant for setting this single field without building an injector.
   */
  public static void injectPresenter(SigninScreenActivity instance, Provider<SigninScreenContract.Presenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
