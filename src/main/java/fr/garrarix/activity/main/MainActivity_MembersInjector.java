/*
 * Fills MainActivity's mFactory field: injectMembers takes a factory from the provider on each
 * call and hands it to injectMFactory, which writes the field directly. The field must therefore
 * stay non-private and in this package.
 */
package fr.garrarix.activity.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public MainActivity_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new MainActivity_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(MainActivity instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
