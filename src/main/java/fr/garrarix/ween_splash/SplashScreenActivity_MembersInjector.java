/*
 * Fills the presenter field of a SplashScreenActivity from a provider of
 * SplashScreenContract.Presenter. injectMembers does this for a given instance after a null check;
 * the static injectPresenter sets the same field without that check.
 */
package fr.garrarix.ween_splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
    private final Provider<SplashScreenContract.Presenter> presenterProvider;

    public SplashScreenActivity_MembersInjector(Provider<SplashScreenContract.Presenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SplashScreenActivity> create(Provider<SplashScreenContract.Presenter> presenterProvider) {
        return new SplashScreenActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SplashScreenActivity instance) {
        // An explicit check, unlike the constructor's assert, so it applies whether or not
        // assertions are enabled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on each injection, so each activity gets whatever get() returns
        // at that moment.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(SplashScreenActivity instance, Provider<SplashScreenContract.Presenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
