/*
 * Sets the activity's presenter field from a provider. injectMembers rejects a null activity,
 * while the static injectPresenter writes the field without that check.
 */
package fr.garrarix.ween_charts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeenChartsScreenActivity_MembersInjector
    implements MembersInjector<WeenChartsScreenActivity> {
  private final Provider<WeenChartsScreenContract.Presenter> presenterProvider;

  public WeenChartsScreenActivity_MembersInjector(
      Provider<WeenChartsScreenContract.Presenter> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeenChartsScreenActivity> create(
      Provider<WeenChartsScreenContract.Presenter> presenterProvider) {
    return new WeenChartsScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeenChartsScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once for each injection, so which instance arrives depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WeenChartsScreenActivity instance,
      Provider<WeenChartsScreenContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
