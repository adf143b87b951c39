/*
 * Builds a PasswordResetModel through the module on every get() call, taking both services from
 * their providers at that moment. The module and the providers are fixed at construction, so one
 * factory instance serves every later request.
 */
package fr.garrarix.ween_password_reset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import javax.inject.Provider;

public final class PasswordResetModule_ProvidePasswordResetModelFactory implements Factory<PasswordResetContract.Model> {
  private final PasswordResetModule module;
  private final Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider;
  private final Provider<IUserAccountEditorService> userAccountEditorServiceProvider;

  public PasswordResetModule_ProvidePasswordResetModelFactory(PasswordResetModule module, Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider, Provider<IUserAccountEditorService> userAccountEditorServiceProvider) {
    // These asserts only check when assertions are enabled; otherwise a null argument fails later,
    // when get() uses it.
    assert module != null;
    this.module = module;
    assert userAccountPreferencesCacheHelperServiceProvider != null;
    this.userAccountPreferencesCacheHelperServiceProvider = userAccountPreferencesCacheHelperServiceProvider;
    assert userAccountEditorServiceProvider != null;
    this.userAccountEditorServiceProvider = userAccountEditorServiceProvider;
  }

  @Override
  public PasswordResetContract.Model get() {
    // Both providers are asked anew on every call. If the module returns null, checkNotNull throws
    // a NullPointerException with this message instead of passing null on to the consumer.
    return Preconditions.checkNotNull(            module.providePasswordResetModel(userAccountPreferencesCacheHelperServiceProvider.get(), userAccountEditorServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordResetContract.Model> create(PasswordResetModule module, Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider, Provider<IUserAccountEditorService> userAccountEditorServiceProvider) {
    // Same as calling the constructor; kept as a static entry point for the component.
    return new PasswordResetModule_ProvidePasswordResetModelFactory(module, userAccountPreferencesCacheHelperServiceProvider, userAccountEditorServiceProvider);
  }
}
