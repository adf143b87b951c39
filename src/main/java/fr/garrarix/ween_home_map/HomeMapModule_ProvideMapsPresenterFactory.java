/*
 * Builds a HomeMapContract.Presenter by passing a model taken from the model provider to
 * HomeMapModule.provideMapsPresenter. When the model provider is the model factory, each presenter
 * gets its own new model.
 */
package fr.garrarix.ween_home_map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeMapModule_ProvideMapsPresenterFactory
    implements Factory<HomeMapContract.Presenter> {
  private final HomeMapModule module;
  private final Provider<HomeMapContract.Model> modelProvider;

  public HomeMapModule_ProvideMapsPresenterFactory(
      HomeMapModule module, Provider<HomeMapContract.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeMapContract.Presenter get() {
    // A null presenter from the module throws here instead of being returned.
    return Preconditions.checkNotNull(
        module.provideMapsPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeMapContract.Presenter> create(
      HomeMapModule module, Provider<HomeMapContract.Model> modelProvider) {
    return new HomeMapModule_ProvideMapsPresenterFactory(module, modelProvider);
  }
}
