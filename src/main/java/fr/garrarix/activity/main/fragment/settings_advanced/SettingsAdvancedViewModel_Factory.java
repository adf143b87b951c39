/*
 * Creates SettingsAdvancedViewModel instances for injection, pulling a SettingsAdvancedModel from
 * the provider on each get.
 */
package fr.garrarix.activity.main.fragment.settings_advanced;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAdvancedViewModel_Factory implements Factory<SettingsAdvancedViewModel> {
  private final Provider<SettingsAdvancedModel> modelProvider;

  public SettingsAdvancedViewModel_Factory(Provider<SettingsAdvancedModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingsAdvancedViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static SettingsAdvancedViewModel_Factory create(
      Provider<SettingsAdvancedModel> modelProvider) {
    return new SettingsAdvancedViewModel_Factory(modelProvider);
  }

  /**
   * The parameter is Object and is cast, so callers outside this package, which can't name the
   * package-private model type, can still use it. A wrong type throws ClassCastException.
   */
  public static SettingsAdvancedViewModel newInstance(Object model) {
    return new SettingsAdvancedViewModel((SettingsAdvancedModel) model);
  }
}
