/*
 * Builds the sign-up model on demand by taking a service from its provider and passing it to the
 * module's provideSignupScreenModel; create is a static shorthand for the constructor.
 */
package fr.garrarix.ween_signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;

import javax.inject.Provider;

public final class SignupScreenModule_ProvideSignupScreenModelFactory
    implements Factory<SignupScreenContract.Model> {
  private final SignupScreenModule module;

  private final Provider<IUserAccountEditorService> userAccountEditorServiceProvider;

  public SignupScreenModule_ProvideSignupScreenModelFactory(
      SignupScreenModule module,
      Provider<IUserAccountEditorService> userAccountEditorServiceProvider) {
    assert module != null;
    this.module = module;
    // These asserts only check when assertions are enabled; otherwise a null provider surfaces
    // later, in get.
    assert userAccountEditorServiceProvider != null;
    this.userAccountEditorServiceProvider = userAccountEditorServiceProvider;
  }

  @Override
  public SignupScreenContract.Model get() {
    // A service and a model are fetched on every get, and a null result from the module method
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSignupScreenModel(userAccountEditorServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignupScreenContract.Model> create(
      SignupScreenModule module,
      Provider<IUserAccountEditorService> userAccountEditorServiceProvider) {
    return new SignupScreenModule_ProvideSignupScreenModelFactory(
        module, userAccountEditorServiceProvider);
  }
}
