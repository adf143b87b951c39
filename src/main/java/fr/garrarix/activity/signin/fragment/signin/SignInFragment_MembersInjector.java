/*
 * Fills the injected mFactory field of SignInFragment. injectMembers takes a
 * ViewModelProvider.Factory from the held provider and assigns it straight to the field, which is
 * possible only because that field is not private. A new factory is fetched on every injection.
 */
package fr.garrarix.activity.signin.fragment.signin;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public SignInFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new SignInFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(SignInFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
