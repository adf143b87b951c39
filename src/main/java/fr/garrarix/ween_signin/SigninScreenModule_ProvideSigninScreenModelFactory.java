/*
 * Builds the sign-in model by pulling both services from their providers and handing them to the
 * module's provideSigninScreenModel. Each get call asks the providers again and invokes the module
 * method again, so nothing is cached here.
 */
package fr.garrarix.ween_signin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import javax.inject.Provider;

public final class SigninScreenModule_ProvideSigninScreenModelFactory implements Factory<SigninScreenContract.Model> {
  /**
   * Module instance whose provide method does the actual construction.
   */
  private final SigninScreenModule module;
  private final Provider<IUserAccountEditorService> userAccountEditorServiceProvider;
  private final Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider;

  public SigninScreenModule_ProvideSigninScreenModelFactory(SigninScreenModule module, Provider<IUserAccountEditorService> userAccountEditorServiceProvider, Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider) {  
    // These asserts only check when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert userAccountEditorServiceProvider != null;
    this.userAccountEditorServiceProvider = userAccountEditorServiceProvider;
    assert userAccountPreferencesCacheHelperServiceProvider != null;
    this.userAccountPreferencesCacheHelperServiceProvider = userAccountPreferencesCacheHelperServiceProvider;
  }

  @Override 
  public SigninScreenContract.Model get() {  
    // checkNotNull throws with the given message if the module method returns null, so callers
    // never receive a null model.
    return Preconditions.checkNotNull(
        module.provideSigninScreenModel(userAccountEditorServiceProvider.get(), userAccountPreferencesCacheHelperServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, taking the same module and providers.
   */
  public static Factory<SigninScreenContract.Model> create(SigninScreenModule module, Provider<IUserAccountEditorService> userAccountEditorServiceProvider, Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider) {  
      return new SigninScreenModule_ProvideSigninScreenModelFactory(module, userAccountEditorServiceProvider, userAccountPreferencesCacheHelperServiceProvider);
  }
}
