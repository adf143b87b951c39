/*
 * Sets the view model factory on a SignUpFragment. injectMembers takes a value from the provider
 * on each call and passes it to the static injectMFactory, which writes the field.
 */
package fr.garrarix.activity.signin.fragment.signup;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public SignUpFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new SignUpFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(SignUpFragment instance, ViewModelProvider.Factory mFactory) {
    // A direct field write, which works because the field is package-visible and this class is in
    // the same package.
    instance.mFactory = mFactory;
  }
}
