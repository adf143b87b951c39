/*
 * Fills the activity's presenter field from a Dagger provider, asking that provider again on every
 * injection.
 */
package fr.garrarix.ween_config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeenConfigScreenActivity_MembersInjector
    implements MembersInjector<WeenConfigScreenActivity> {
  private final Provider<WeenConfigScreenContract.Presenter> presenterProvider;

  public WeenConfigScreenActivity_MembersInjector(
      Provider<WeenConfigScreenContract.Presenter> presenterProvider) {
    // Only checked when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeenConfigScreenActivity> create(
      Provider<WeenConfigScreenContract.Presenter> presenterProvider) {
    return new WeenConfigScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeenConfigScreenActivity instance) {
    // A null activity fails right away with a NullPointerException, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant for this single field; unlike injectMembers it has no explicit null check, so a
   * null instance fails on the field write.
   */
  public static void injectPresenter(
      WeenConfigScreenActivity instance,
      Provider<WeenConfigScreenContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
