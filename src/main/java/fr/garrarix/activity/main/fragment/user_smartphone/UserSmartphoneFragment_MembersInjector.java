/*
 * Sets the injected ViewModelProvider.Factory on a UserSmartphoneFragment, taking a value from the
 * provider each time injectMembers runs.
 */
package fr.garrarix.activity.main.fragment.user_smartphone;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSmartphoneFragment_MembersInjector implements MembersInjector<UserSmartphoneFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public UserSmartphoneFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<UserSmartphoneFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new UserSmartphoneFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(UserSmartphoneFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  // Writes the field directly, which compiles because mFactory is package-private and this class
  // is in the fragment's package.
  public static void injectMFactory(UserSmartphoneFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
