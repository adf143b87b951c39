/*
 * Supplies UserSmartphoneViewModel instances for dependency injection. Each get call pulls a
 * UserSmartphoneModel from the provider and builds a new view model around it.
 */
package fr.garrarix.activity.main.fragment.user_smartphone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSmartphoneViewModel_Factory implements Factory<UserSmartphoneViewModel> {
  private final Provider<UserSmartphoneModel> modelProvider;

  public UserSmartphoneViewModel_Factory(Provider<UserSmartphoneModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public UserSmartphoneViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static UserSmartphoneViewModel_Factory create(Provider<UserSmartphoneModel> modelProvider) {
    return new UserSmartphoneViewModel_Factory(modelProvider);
  }

  /**
   * Takes an Object and casts it to UserSmartphoneModel, so any other type fails here with
   * ClassCastException.
   */
  public static UserSmartphoneViewModel newInstance(Object model) {
    return new UserSmartphoneViewModel((UserSmartphoneModel) model);
  }
}
