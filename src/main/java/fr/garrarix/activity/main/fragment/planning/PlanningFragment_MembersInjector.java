/*
 * Assigns the fragment's factory field from a provider. injectMembers asks the provider for a
 * value on each call and hands it to injectMFactory, which writes the package-private field
 * directly; this is why mFactory in the fragment is not private.
 */
package fr.garrarix.activity.main.fragment.planning;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanningFragment_MembersInjector implements MembersInjector<PlanningFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public PlanningFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<PlanningFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new PlanningFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(PlanningFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(PlanningFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
