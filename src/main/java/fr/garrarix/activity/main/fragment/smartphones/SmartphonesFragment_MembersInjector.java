/*
 * Fills the fragment's injected view-model factory. injectMembers takes one factory from the
 * provider and hands it to injectMFactory, which writes the package-visible field directly. The
 * fragment's onAttach needs that field set before it builds its view model.
 */
package fr.garrarix.activity.main.fragment.smartphones;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartphonesFragment_MembersInjector implements MembersInjector<SmartphonesFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public SmartphonesFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<SmartphonesFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new SmartphonesFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(SmartphonesFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(
      SmartphonesFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
