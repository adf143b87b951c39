/*
 * Builds SettingsViewModel instances for dependency injection, asking the model provider for a
 * SettingsModel each time get is called.
 */
package fr.garrarix.activity.main.fragment.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingsModel> modelProvider;

  public SettingsViewModel_Factory(Provider<SettingsModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<SettingsModel> modelProvider) {
    return new SettingsViewModel_Factory(modelProvider);
  }

  /**
   * Takes Object and casts it, so a wrong argument fails with ClassCastException at call time.
   */
  public static SettingsViewModel newInstance(Object model) {
    return new SettingsViewModel((SettingsModel) model);
  }
}
