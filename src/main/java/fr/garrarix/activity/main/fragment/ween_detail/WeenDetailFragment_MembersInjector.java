/*
 * Fills the fragment's mFactory field from a provider. injectMembers asks the provider for a
 * factory on each call and passes it to injectMFactory, which writes the field directly; this
 * works because the field is package-private and both classes share a package.
 */
package fr.garrarix.activity.main.fragment.ween_detail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeenDetailFragment_MembersInjector implements MembersInjector<WeenDetailFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public WeenDetailFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<WeenDetailFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new WeenDetailFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(WeenDetailFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  /**
   * Injects a value in the {@code mFactory} property.
   */
  public static void injectMFactory(WeenDetailFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
