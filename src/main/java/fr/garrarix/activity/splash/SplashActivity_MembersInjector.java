/*
 * Sets the view model on a SplashActivity. injectMembers takes a value from the provider and hands
 * it to injectMViewModel, which writes the package-visible field.
 */
package fr.garrarix.activity.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashViewModel> mViewModelProvider;

  public SplashActivity_MembersInjector(Provider<SplashViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashViewModel> mViewModelProvider) {
    return new SplashActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is asked on every injection, so each call may run the SplashViewModel
    // constructor again.
    injectMViewModel(instance, mViewModelProvider.get());
  }

  public static void injectMViewModel(SplashActivity instance, SplashViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }
}
