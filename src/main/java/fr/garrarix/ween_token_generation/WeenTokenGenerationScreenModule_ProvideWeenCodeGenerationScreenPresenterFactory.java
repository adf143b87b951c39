/*
 * Builds the token-generation screen's Presenter by asking modelProvider for a Model and passing
 * it to the module's provideWeenCodeGenerationScreenPresenter method on every get() call. Each
 * Presenter therefore receives whatever Model the provider returns at that moment.
 */
package fr.garrarix.ween_token_generation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeenTokenGenerationScreenModule_ProvideWeenCodeGenerationScreenPresenterFactory
    implements Factory<WeenTokenGenerationScreenContract.Presenter> {
  private final WeenTokenGenerationScreenModule module;

  private final Provider<WeenTokenGenerationScreenContract.Model> modelProvider;

  public WeenTokenGenerationScreenModule_ProvideWeenCodeGenerationScreenPresenterFactory(
      WeenTokenGenerationScreenModule module,
      Provider<WeenTokenGenerationScreenContract.Model> modelProvider) {
    // These null checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public WeenTokenGenerationScreenContract.Presenter get() {
    // A null Presenter from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideWeenCodeGenerationScreenPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeenTokenGenerationScreenContract.Presenter> create(
      WeenTokenGenerationScreenModule module,
      Provider<WeenTokenGenerationScreenContract.Model> modelProvider) {
    return new WeenTokenGenerationScreenModule_ProvideWeenCodeGenerationScreenPresenterFactory(
        module, modelProvider);
  }
}
