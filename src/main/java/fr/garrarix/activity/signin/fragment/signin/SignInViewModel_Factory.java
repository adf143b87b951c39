/*
 * Builds SignInViewModel through Dagger. get() takes a SignInModel from the provider on each call
 * and passes it to the package-private constructor, which works only from within this package.
 * newInstance does the same from a model that is already built.
 */
package fr.garrarix.activity.signin.fragment.signin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<SignInModel> modelProvider;

  public SignInViewModel_Factory(Provider<SignInModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SignInViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<SignInModel> modelProvider) {
    return new SignInViewModel_Factory(modelProvider);
  }

  public static SignInViewModel newInstance(SignInModel model) {
    return new SignInViewModel(model);
  }
}
