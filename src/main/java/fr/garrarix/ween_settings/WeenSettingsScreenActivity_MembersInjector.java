/*
 * Fills the activity's presenter field from a Provider. injectMembers rejects a null activity and
 * asks the provider for a presenter on each call, and the static injectPresenter makes the same
 * assignment without the null check.
 */
package fr.garrarix.ween_settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeenSettingsScreenActivity_MembersInjector implements MembersInjector<WeenSettingsScreenActivity> {
  private final Provider<WeenSettingsScreenContract.Presenter> presenterProvider;

  public WeenSettingsScreenActivity_MembersInjector(
      Provider<WeenSettingsScreenContract.Presenter> presenterProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider is stored and
    // throws at the first get call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeenSettingsScreenActivity> create(Provider<WeenSettingsScreenContract.Presenter> presenterProvider) {
    return new WeenSettingsScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeenSettingsScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, which only works because presenter in the activity is not
    // private.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WeenSettingsScreenActivity instance, Provider<WeenSettingsScreenContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
