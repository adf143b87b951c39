/*
 * Sets the view model factory on a WeenGuestFragment. Each injectMembers call asks the provider
 * for a factory and writes it straight into the fragment's package-private field, which is why
 * that field cannot be private.
 */
package fr.garrarix.activity.main.fragment.ween_guest;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeenGuestFragment_MembersInjector implements MembersInjector<WeenGuestFragment> {
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    public WeenGuestFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
        this.mFactoryProvider = mFactoryProvider;
    }

    public static MembersInjector<WeenGuestFragment> create(
            Provider<ViewModelProvider.Factory> mFactoryProvider) {
        return new WeenGuestFragment_MembersInjector(mFactoryProvider);
    }

    @Override
    public void injectMembers(WeenGuestFragment instance) {
        // The provider decides whether each injection gets a new factory or a shared one.
        injectMFactory(instance, mFactoryProvider.get());
    }

    public static void injectMFactory(WeenGuestFragment instance, ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }
}
