/*
 * Builds the presenter on demand by asking the model provider for a model and passing it to the
 * module's provider method. get throws a NullPointerException with the quoted message if the
 * module returns null, and create just calls the constructor.
 */
package fr.garrarix.ween_help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpScreenModule_ProvideHelpScreenPresenterFactory implements Factory<HelpScreenContract.Presenter> {
    private final HelpScreenModule module;
    private final Provider<HelpScreenContract.Model> modelProvider;

    public HelpScreenModule_ProvideHelpScreenPresenterFactory(HelpScreenModule module, Provider<HelpScreenContract.Model> modelProvider) {
        // The asserts run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * Each call asks the provider for a model again and calls the module again.
     */
    public HelpScreenContract.Presenter get() {
        return Preconditions.checkNotNull(this.module.provideHelpScreenPresenter(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HelpScreenContract.Presenter> create(HelpScreenModule module, Provider<HelpScreenContract.Model> modelProvider) {
        return new HelpScreenModule_ProvideHelpScreenPresenterFactory(module, modelProvider);
    }
}
