/*
 * Builds a WeenJoinScreenContract.Presenter on each get. It takes a model from its provider,
 * passes it to the module's provideWeenJoinScreenPresenter, and rejects a null result.
 */
package fr.garrarix.ween_join;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeenJoinScreenModule_ProvideWeenJoinScreenPresenterFactory
    implements Factory<WeenJoinScreenContract.Presenter> {
  private final WeenJoinScreenModule module;

  private final Provider<WeenJoinScreenContract.Model> modelProvider;

  public WeenJoinScreenModule_ProvideWeenJoinScreenPresenterFactory(
      WeenJoinScreenModule module, Provider<WeenJoinScreenContract.Model> modelProvider) {
    // The asserts only check when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public WeenJoinScreenContract.Presenter get() {
    // The model is fetched first, so each presenter is paired with the model returned by that same
    // call.
    return Preconditions.checkNotNull(
        module.provideWeenJoinScreenPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeenJoinScreenContract.Presenter> create(
      WeenJoinScreenModule module, Provider<WeenJoinScreenContract.Model> modelProvider) {
    return new WeenJoinScreenModule_ProvideWeenJoinScreenPresenterFactory(module, modelProvider);
  }
}
