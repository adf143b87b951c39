/*
 * Injector that sets PlanningDetailFragment.mFactory from a Provider. injectMembers asks the
 * provider on each call, so every injection gets whatever the provider returns at that moment.
 */
package fr.garrarix.activity.main.fragment.planning_detail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlanningDetailFragment_MembersInjector implements MembersInjector<PlanningDetailFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public PlanningDetailFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<PlanningDetailFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new PlanningDetailFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(PlanningDetailFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  // Assigns the field directly, which requires mFactory to be non-private and in this package.
  public static void injectMFactory(PlanningDetailFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
