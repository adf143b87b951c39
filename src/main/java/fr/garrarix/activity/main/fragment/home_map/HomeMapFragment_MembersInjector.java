/*
 * Sets the ViewModel factory on a HomeMapFragment: each injectMembers call takes a factory from
 * the provider and assigns it to the fragment's non-private mFactory field.
 */
package fr.garrarix.activity.main.fragment.home_map;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HomeMapFragment_MembersInjector implements MembersInjector<HomeMapFragment> {
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    public HomeMapFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
        this.mFactoryProvider = mFactoryProvider;
    }

    public static MembersInjector<HomeMapFragment> create(Provider<ViewModelProvider.Factory> mFactoryProvider) {
        return new HomeMapFragment_MembersInjector(mFactoryProvider);
    }

    @Override
    public void injectMembers(HomeMapFragment instance) {
        injectMFactory(instance, mFactoryProvider.get());
    }

    /**
     * The static form lets a caller that already holds a factory set it without a provider.
     */
    public static void injectMFactory(HomeMapFragment instance, ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }
}
