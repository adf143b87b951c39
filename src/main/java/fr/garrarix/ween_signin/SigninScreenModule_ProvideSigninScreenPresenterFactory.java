/*
 * Builds the sign-in presenter on each get by fetching a model from its provider and passing it to
 * the module's provideSigninScreenPresenter.
 */
package fr.garrarix.ween_signin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SigninScreenModule_ProvideSigninScreenPresenterFactory implements Factory<SigninScreenContract.Presenter> {
  private final SigninScreenModule module;
  private final Provider<SigninScreenContract.Model> modelProvider;

  public SigninScreenModule_ProvideSigninScreenPresenterFactory(SigninScreenModule module, Provider<SigninScreenContract.Model> modelProvider) {  
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override 
  public SigninScreenContract.Presenter get() {  
    // A null from the module method becomes an exception carrying this message instead of a null
    // presenter.
    return Preconditions.checkNotNull(
        module.provideSigninScreenPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<SigninScreenContract.Presenter> create(SigninScreenModule module, Provider<SigninScreenContract.Model> modelProvider) {  
      return new SigninScreenModule_ProvideSigninScreenPresenterFactory(module, modelProvider);
  }
}
