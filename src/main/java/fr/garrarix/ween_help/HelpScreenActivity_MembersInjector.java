/*
 * Fills the activity's presenter field from a provider. injectMembers and the static
 * injectPresenter both call the provider's get again on every injection.
 */
package fr.garrarix.ween_help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpScreenActivity_MembersInjector implements MembersInjector<HelpScreenActivity> {
    private final Provider<HelpScreenContract.Presenter> presenterProvider;

    public HelpScreenActivity_MembersInjector(Provider<HelpScreenContract.Presenter> presenterProvider) {
        // This assert is checked only when assertions are enabled; otherwise a null provider fails
        // only on the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HelpScreenActivity> create(Provider<HelpScreenContract.Presenter> presenterProvider) {
        return new HelpScreenActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HelpScreenActivity instance) {
        // A null activity raises an explicit exception before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this static variant does not check for a null instance.
     */
    public static void injectPresenter(HelpScreenActivity instance, Provider<HelpScreenContract.Presenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
