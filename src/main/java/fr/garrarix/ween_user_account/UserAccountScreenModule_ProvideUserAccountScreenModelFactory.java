/*
 * Produces the user-account Model for the dependency graph. get() pulls an editor service, a
 * preferences cache service and a background service from their providers and passes them in that
 * order to provideUserAccountScreenModel, turning a null result into a NullPointerException. The
 * constructor and create only store the module and the three providers. No instance is kept, so
 * each get() returns whatever the module builds on that call, which for UserAccountScreenModule is
 * a new UserAccountScreenModel.
 */
package fr.garrarix.ween_user_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import javax.inject.Provider;

public final class UserAccountScreenModule_ProvideUserAccountScreenModelFactory
    implements Factory<UserAccountScreenContract.Model> {
  private final UserAccountScreenModule module;

  private final Provider<IUserAccountEditorService> userAccountEditorServiceProvider;

  private final Provider<IUserAccountPreferencesCacheHelperService>
      userAccountPreferencesCacheHelperServiceProvider;

  private final Provider<IBackgroundService> backgroundServiceProvider;

  public UserAccountScreenModule_ProvideUserAccountScreenModelFactory(
      UserAccountScreenModule module,
      Provider<IUserAccountEditorService> userAccountEditorServiceProvider,
      Provider<IUserAccountPreferencesCacheHelperService>
          userAccountPreferencesCacheHelperServiceProvider,
      Provider<IBackgroundService> backgroundServiceProvider) {
    // These asserts are skipped unless assertions are enabled at run time, so a null provider
    // would surface only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert userAccountEditorServiceProvider != null;
    this.userAccountEditorServiceProvider = userAccountEditorServiceProvider;
    assert userAccountPreferencesCacheHelperServiceProvider != null;
    this.userAccountPreferencesCacheHelperServiceProvider =
        userAccountPreferencesCacheHelperServiceProvider;
    assert backgroundServiceProvider != null;
    this.backgroundServiceProvider = backgroundServiceProvider;
  }

  @Override
  public UserAccountScreenContract.Model get() {
    // All three providers are called before the module method runs; if one of them throws, the
    // module is never called.
    return Preconditions.checkNotNull(
        module.provideUserAccountScreenModel(
            userAccountEditorServiceProvider.get(),
            userAccountPreferencesCacheHelperServiceProvider.get(),
            backgroundServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call and applies the same wiring as the constructor.
   */
  public static Factory<UserAccountScreenContract.Model> create(
      UserAccountScreenModule module,
      Provider<IUserAccountEditorService> userAccountEditorServiceProvider,
      Provider<IUserAccountPreferencesCacheHelperService>
          userAccountPreferencesCacheHelperServiceProvider,
      Provider<IBackgroundService> backgroundServiceProvider) {
    return new UserAccountScreenModule_ProvideUserAccountScreenModelFactory(
        module,
        userAccountEditorServiceProvider,
        userAccountPreferencesCacheHelperServiceProvider,
        backgroundServiceProvider);
  }
}
