/*
 * Dagger members injector for ChartsActivity. It holds a provider of ViewModelProvider.Factory,
 * and on each injectMembers call it takes a value from that provider and writes it into the
 * activity's mFactory field.
 */
package fr.garrarix.activity.charts;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartsActivity_MembersInjector implements MembersInjector<ChartsActivity> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public ChartsActivity_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<ChartsActivity> create(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new ChartsActivity_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(ChartsActivity instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  /**
   * This works because mFactory is package-visible rather than private.
   */
  public static void injectMFactory(ChartsActivity instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
