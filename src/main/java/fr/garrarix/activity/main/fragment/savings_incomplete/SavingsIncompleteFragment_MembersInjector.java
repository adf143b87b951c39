/*
 * Assigns SavingsIncompleteFragment's mFactory field from a provider when the Dagger component's
 * inject call runs. injectMembers pulls a factory from the provider on each call and passes it to
 * the static injectMFactory, which writes the package-private field directly.
 */
package fr.garrarix.activity.main.fragment.savings_incomplete;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavingsIncompleteFragment_MembersInjector implements MembersInjector<SavingsIncompleteFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public SavingsIncompleteFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<SavingsIncompleteFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new SavingsIncompleteFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(SavingsIncompleteFragment instance) {
    // The provider decides whether the same factory or a new one comes back.
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(SavingsIncompleteFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
