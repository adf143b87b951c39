/*
 * Produces the user-account Presenter by fetching a Model from modelProvider and passing it to
 * provideUserAccountScreenPresenter, which wraps it in a new UserAccountScreenPresenter. A null
 * result is rejected with a NullPointerException. Because get() queries the provider each time,
 * Presenters share a Model only if the provider returns the same instance.
 */
package fr.garrarix.ween_user_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAccountScreenModule_ProvideUserAccountScreenPresenterFactory
    implements Factory<UserAccountScreenContract.Presenter> {
  private final UserAccountScreenModule module;

  private final Provider<UserAccountScreenContract.Model> modelProvider;

  public UserAccountScreenModule_ProvideUserAccountScreenPresenterFactory(
      UserAccountScreenModule module, Provider<UserAccountScreenContract.Model> modelProvider) {
    // These null checks are enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserAccountScreenContract.Presenter get() {
    // The Model is fetched first, and then the module method runs.
    return Preconditions.checkNotNull(
        module.provideUserAccountScreenPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserAccountScreenContract.Presenter> create(
      UserAccountScreenModule module, Provider<UserAccountScreenContract.Model> modelProvider) {
    return new UserAccountScreenModule_ProvideUserAccountScreenPresenterFactory(
        module, modelProvider);
  }
}
