/*
 * Writes SettingsFragment's package-private mFactory field for the Dagger component's inject call,
 * which onAttach makes before it builds the view model. injectMembers fetches a factory from the
 * provider on every call and passes it through the static injectMFactory.
 */
package fr.garrarix.activity.main.fragment.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public SettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new SettingsFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(SettingsFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
