/*
 * Builds the sign-up presenter on demand. Each get obtains a model from its provider, passes it to
 * the module's provideSignupScreenPresenter and rejects a null result; create wraps the
 * constructor.
 */
package fr.garrarix.ween_signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupScreenModule_ProvideSignupScreenPresenterFactory
    implements Factory<SignupScreenContract.Presenter> {
  private final SignupScreenModule module;

  private final Provider<SignupScreenContract.Model> modelProvider;

  public SignupScreenModule_ProvideSignupScreenPresenterFactory(
      SignupScreenModule module, Provider<SignupScreenContract.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignupScreenContract.Presenter get() {
    // The model provider is asked on every call, so each presenter receives whatever model the
    // provider hands out at that moment.
    return Preconditions.checkNotNull(
        module.provideSignupScreenPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignupScreenContract.Presenter> create(
      SignupScreenModule module, Provider<SignupScreenContract.Model> modelProvider) {
    return new SignupScreenModule_ProvideSignupScreenPresenterFactory(module, modelProvider);
  }
}
