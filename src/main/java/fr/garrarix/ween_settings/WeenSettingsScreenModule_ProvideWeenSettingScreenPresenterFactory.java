/*
 * Builds a presenter on demand by taking a Model from modelProvider and passing it to the module's
 * presenter method. A null result is refused through Dagger's Preconditions, and the static create
 * is a shortcut for the constructor.
 */
package fr.garrarix.ween_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeenSettingsScreenModule_ProvideWeenSettingScreenPresenterFactory implements Factory<WeenSettingsScreenContract.Presenter> {
  private final WeenSettingsScreenModule module;
  private final Provider<WeenSettingsScreenContract.Model> modelProvider;

  public WeenSettingsScreenModule_ProvideWeenSettingScreenPresenterFactory(
      WeenSettingsScreenModule module, Provider<WeenSettingsScreenContract.Model> modelProvider) {
    // These asserts check the arguments only when assertions are enabled. Otherwise a null is
    // stored and fails at the first get call.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public WeenSettingsScreenContract.Presenter get() {
    // modelProvider is asked for a model on every get. checkNotNull throws with this message if
    // the module method returns null.
    return Preconditions.checkNotNull(
        module.provideWeenSettingScreenPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeenSettingsScreenContract.Presenter> create(
      WeenSettingsScreenModule module, Provider<WeenSettingsScreenContract.Model> modelProvider) {
    return new WeenSettingsScreenModule_ProvideWeenSettingScreenPresenterFactory(
        module, modelProvider);
  }
}
