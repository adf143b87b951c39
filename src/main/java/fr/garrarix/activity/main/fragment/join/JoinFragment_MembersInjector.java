/*
 * Dagger members injector for JoinFragment: injectMembers fetches a ViewModel factory from its
 * provider and writes it into the fragment's mFactory field.
 */
package fr.garrarix.activity.main.fragment.join;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinFragment_MembersInjector implements MembersInjector<JoinFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public JoinFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<JoinFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new JoinFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(JoinFragment instance) {
    // The provider is asked again on each injection rather than once when the injector is built.
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(JoinFragment instance, ViewModelProvider.Factory mFactory) {
    // Direct assignment works because mFactory is package-private in JoinFragment.
    instance.mFactory = mFactory;
  }
}
