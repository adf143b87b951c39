/*
 * Fills HomeScreenActivity's presenter field from a Provider. injectMembers rejects a null
 * activity with NullPointerException, while the static injectPresenter assigns without that check.
 */
package fr.garrarix.ween_home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeScreenActivity_MembersInjector implements MembersInjector<HomeScreenActivity> {
    private final Provider<HomeScreenContract.Presenter> presenterProvider;

    public HomeScreenActivity_MembersInjector(Provider<HomeScreenContract.Presenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeScreenActivity> create(Provider<HomeScreenContract.Presenter> presenterProvider) {
        return new HomeScreenActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HomeScreenActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again, so whether the same presenter instance returns
        // depends on the provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(HomeScreenActivity instance, Provider<HomeScreenContract.Presenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
