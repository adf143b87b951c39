/*
 * Dagger factory that builds the screen presenter. Each get call obtains a model from its
 * Provider, hands it to the module's provideWeenConfigScreenPresenter and fails on a null result,
 * so each presenter gets whatever model instance the Provider yields at that moment.
 */
package fr.garrarix.ween_config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeenConfigScreenModule_ProvideWeenConfigScreenPresenterFactory implements Factory<WeenConfigScreenContract.Presenter> {
    private final WeenConfigScreenModule module;

    private final Provider<WeenConfigScreenContract.Model> modelProvider;

    public WeenConfigScreenModule_ProvideWeenConfigScreenPresenterFactory(
            WeenConfigScreenModule module,
            Provider<WeenConfigScreenContract.Model> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public WeenConfigScreenContract.Presenter get() {
        // The model is fetched inside get rather than in the constructor, so it is created only
        // when a presenter is requested.
        return Preconditions.checkNotNull(
                module.provideWeenConfigScreenPresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WeenConfigScreenContract.Presenter> create(
            WeenConfigScreenModule module,
            Provider<WeenConfigScreenContract.Model> modelProvider) {
        return new WeenConfigScreenModule_ProvideWeenConfigScreenPresenterFactory(
                module, modelProvider);
    }
}
