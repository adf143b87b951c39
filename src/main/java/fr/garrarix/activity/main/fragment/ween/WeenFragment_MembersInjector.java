/*
 * Sets WeenFragment's package-visible mFactory field from a provider, taking a fresh value from it
 * on each injectMembers call. The field has to be set before WeenFragment.onAttach builds its view
 * model with it.
 */
package fr.garrarix.activity.main.fragment.ween;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeenFragment_MembersInjector implements MembersInjector<WeenFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public WeenFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<WeenFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new WeenFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(WeenFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  /**
   * Static form that sets the field directly from a given factory, with no provider.
   */
  public static void injectMFactory(WeenFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
