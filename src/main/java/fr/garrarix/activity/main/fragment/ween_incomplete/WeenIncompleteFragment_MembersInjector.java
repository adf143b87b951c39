/*
 * Fills the injected factory field of WeenIncompleteFragment. injectMembers takes a factory from
 * the provider on each call and assigns it through injectMFactory. This works because the field is
 * package-visible and this class is in the same package.
 */
package fr.garrarix.activity.main.fragment.ween_incomplete;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeenIncompleteFragment_MembersInjector implements MembersInjector<WeenIncompleteFragment> {
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    public WeenIncompleteFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
        this.mFactoryProvider = mFactoryProvider;
    }

    public static MembersInjector<WeenIncompleteFragment> create(
            Provider<ViewModelProvider.Factory> mFactoryProvider) {
        return new WeenIncompleteFragment_MembersInjector(mFactoryProvider);
    }

    @Override
    public void injectMembers(WeenIncompleteFragment instance) {
        // A fragment that is injected twice gets a second provider result, which overwrites the
        // first.
        injectMFactory(instance, mFactoryProvider.get());
    }

    public static void injectMFactory(WeenIncompleteFragment instance,
            ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }
}
