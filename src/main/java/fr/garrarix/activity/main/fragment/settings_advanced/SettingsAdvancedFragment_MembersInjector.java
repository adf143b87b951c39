/*
 * Fills SettingsAdvancedFragment's injected mFactory field from a provider; injectMembers fetches
 * one factory per call and assigns it directly.
 */
package fr.garrarix.activity.main.fragment.settings_advanced;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAdvancedFragment_MembersInjector implements MembersInjector<SettingsAdvancedFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public SettingsAdvancedFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<SettingsAdvancedFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new SettingsAdvancedFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsAdvancedFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(
      SettingsAdvancedFragment instance, ViewModelProvider.Factory mFactory) {
    // Plain field assignment, which needs mFactory to be non-private and this class to share the
    // fragment's package.
    instance.mFactory = mFactory;
  }
}
