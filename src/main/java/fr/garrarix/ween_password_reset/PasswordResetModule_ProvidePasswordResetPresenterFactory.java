/*
 * Builds a presenter through the module on every get() call, handing it a Model taken from the
 * model provider at that time.
 */
package fr.garrarix.ween_password_reset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordResetModule_ProvidePasswordResetPresenterFactory implements Factory<PasswordResetContract.Presenter> {
  private final PasswordResetModule module;
  private final Provider<PasswordResetContract.Model> modelProvider;

  public PasswordResetModule_ProvidePasswordResetPresenterFactory(PasswordResetModule module, Provider<PasswordResetContract.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PasswordResetContract.Presenter get() {
    // A fresh Model is requested for each presenter, so two presenters share a model only if that
    // provider returns the same one.
    return Preconditions.checkNotNull(            module.providePasswordResetPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordResetContract.Presenter> create(PasswordResetModule module, Provider<PasswordResetContract.Model> modelProvider) {
    return new PasswordResetModule_ProvidePasswordResetPresenterFactory(module, modelProvider);
  }
}
