/*
 * Sets UserAccountFragment's package-private mFactory field from a Provider. injectMembers takes a
 * value from the provider on each call and passes it to the static injectMFactory, which writes
 * the field directly. Because of that direct write, this class must stay in the fragment's
 * package, and the field must not become private.
 */
package fr.garrarix.activity.main.fragment.user_account;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountFragment_MembersInjector implements MembersInjector<UserAccountFragment> {
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    public UserAccountFragment_MembersInjector(
        final Provider<ViewModelProvider.Factory> mFactoryProvider) {
        this.mFactoryProvider = mFactoryProvider;
    }

    public static MembersInjector<UserAccountFragment> create(
        final Provider<ViewModelProvider.Factory> mFactoryProvider) {
        return new UserAccountFragment_MembersInjector(mFactoryProvider);
    }

    @Override
    public void injectMembers(final UserAccountFragment instance) {
        // A value is fetched from the provider on each injection rather than cached here.
        injectMFactory(instance, mFactoryProvider.get());
    }

    public static void injectMFactory(final UserAccountFragment instance,
                                      final ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }
}
