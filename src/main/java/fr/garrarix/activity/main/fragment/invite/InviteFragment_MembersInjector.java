/*
 * Dagger members injector for InviteFragment: it holds a provider for the ViewModel factory and,
 * on injectMembers, asks it for a factory and assigns it to the fragment's mFactory field.
 */
package fr.garrarix.activity.main.fragment.invite;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFragment_MembersInjector implements MembersInjector<InviteFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public InviteFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<InviteFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new InviteFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(InviteFragment instance) {
    // The provider is queried on every injection, so each injected fragment gets whatever factory
    // the provider returns at that moment.
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(InviteFragment instance, ViewModelProvider.Factory mFactory) {
    // The field is written directly because mFactory is package-private in InviteFragment.
    instance.mFactory = mFactory;
  }
}
