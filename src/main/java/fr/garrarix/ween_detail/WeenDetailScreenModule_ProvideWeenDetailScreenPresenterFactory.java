/*
 * Dagger factory that supplies the Presenter. It asks the model provider for a Model, passes it to
 * the module's provideWeenDetailScreenPresenter, and rejects a null result.
 */
package fr.garrarix.ween_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeenDetailScreenModule_ProvideWeenDetailScreenPresenterFactory
    implements Factory<WeenDetailScreenContract.Presenter> {
  private final WeenDetailScreenModule module;
  private final Provider<WeenDetailScreenContract.Model> modelProvider;

  public WeenDetailScreenModule_ProvideWeenDetailScreenPresenterFactory(WeenDetailScreenModule module, Provider<WeenDetailScreenContract.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * Each get obtains its Model from modelProvider, so the Presenter receives whatever instance
   * that provider hands out at that moment.
   */
  @Override
  public WeenDetailScreenContract.Presenter get() {    return Preconditions.checkNotNull(
        module.provideWeenDetailScreenPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeenDetailScreenContract.Presenter> create(WeenDetailScreenModule module, Provider<WeenDetailScreenContract.Model> modelProvider) {    return new WeenDetailScreenModule_ProvideWeenDetailScreenPresenterFactory(module, modelProvider);
  }
}
