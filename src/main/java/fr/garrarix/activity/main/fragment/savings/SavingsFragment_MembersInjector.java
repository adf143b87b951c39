/*
 * Dagger member injector for SavingsFragment. injectMembers takes one ViewModelProvider.Factory
 * from the provider and writes it into the fragment's package-private mFactory field.
 */
package fr.garrarix.activity.main.fragment.savings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavingsFragment_MembersInjector implements MembersInjector<SavingsFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public SavingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<SavingsFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new SavingsFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(SavingsFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  /**
   * Static, so the field can be set without a provider instance.
   */
  public static void injectMFactory(SavingsFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
