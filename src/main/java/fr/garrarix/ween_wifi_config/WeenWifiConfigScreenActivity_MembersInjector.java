/*
 * Dagger injector that fills the activity's presenter field from a provider. injectMembers refuses
 * a null activity, while the static injectPresenter sets the field without that check. Every call
 * asks the provider for a new instance.
 */
package fr.garrarix.ween_wifi_config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeenWifiConfigScreenActivity_MembersInjector implements MembersInjector<WeenWifiConfigScreenActivity> {
  private final Provider<WeenWifiConfigScreenContract.Presenter> presenterProvider;

  public WeenWifiConfigScreenActivity_MembersInjector(
      Provider<WeenWifiConfigScreenContract.Presenter> presenterProvider) {
    // The assert only runs when Java assertions are enabled; otherwise a null provider is accepted
    // here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeenWifiConfigScreenActivity> create(
      Provider<WeenWifiConfigScreenContract.Presenter> presenterProvider) {
    return new WeenWifiConfigScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeenWifiConfigScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether the presenter is shared depends on
    // its binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WeenWifiConfigScreenActivity instance,
      Provider<WeenWifiConfigScreenContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
