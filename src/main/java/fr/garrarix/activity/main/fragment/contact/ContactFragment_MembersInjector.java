/*
 * Sets the ViewModel factory on a ContactFragment: each injectMembers call takes a factory from
 * the provider and writes it straight into the fragment's mFactory field. That field must stay
 * non-private for this direct assignment to compile.
 */
package fr.garrarix.activity.main.fragment.contact;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    public ContactFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
        this.mFactoryProvider = mFactoryProvider;
    }

    public static MembersInjector<ContactFragment> create(Provider<ViewModelProvider.Factory> mFactoryProvider) {
        return new ContactFragment_MembersInjector(mFactoryProvider);
    }

    @Override
    public void injectMembers(ContactFragment instance) {
        injectMFactory(instance, mFactoryProvider.get());
    }

    /**
     * The static form lets a caller that already holds a factory set it without going through a
     * provider.
     */
    public static void injectMFactory(ContactFragment instance, ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }
}
