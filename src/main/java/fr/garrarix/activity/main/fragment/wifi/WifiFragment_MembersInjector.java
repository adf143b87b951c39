/*
 * Dagger members injector that assigns WifiFragment.mFactory from a Provider; the fragment
 * triggers it through its component in onAttach.
 */
package fr.garrarix.activity.main.fragment.wifi;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WifiFragment_MembersInjector implements MembersInjector<WifiFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public WifiFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<WifiFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new WifiFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(WifiFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  // Writes the package-private field directly, which is why this class sits in the same package as
  // WifiFragment.
  public static void injectMFactory(WifiFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
