/*
 * Wraps HomeScreenModule.provideHomeScreenPresenter as a Factory. Each get() first resolves a
 * model from modelProvider, then lets the module build the presenter around it and rejects a null
 * result.
 */
package fr.garrarix.ween_home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeScreenModule_ProvideHomeScreenPresenterFactory implements Factory<HomeScreenContract.Presenter> {
  private final HomeScreenModule module;
  private final Provider<HomeScreenContract.Model> modelProvider;

  public HomeScreenModule_ProvideHomeScreenPresenterFactory(
      HomeScreenModule module, Provider<HomeScreenContract.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeScreenContract.Presenter get() {
    // The model is fetched anew on every call, so the model factory's providers all run before the
    // presenter is created.
    return Preconditions.checkNotNull(
        module.provideHomeScreenPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeScreenContract.Presenter> create(
      HomeScreenModule module, Provider<HomeScreenContract.Model> modelProvider) {
    return new HomeScreenModule_ProvideHomeScreenPresenterFactory(module, modelProvider);
  }
}
