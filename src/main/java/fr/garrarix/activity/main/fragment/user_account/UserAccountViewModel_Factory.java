/*
 * Builds UserAccountViewModel instances for the injector, pulling a UserAccountModel from the
 * provider on every get call.
 */
package fr.garrarix.activity.main.fragment.user_account;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAccountViewModel_Factory implements Factory<UserAccountViewModel> {
  private final Provider<UserAccountModel> modelProvider;

  public UserAccountViewModel_Factory(Provider<UserAccountModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public UserAccountViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static UserAccountViewModel_Factory create(Provider<UserAccountModel> modelProvider) {
    return new UserAccountViewModel_Factory(modelProvider);
  }

  // Takes Object and casts it, so passing anything other than a UserAccountModel throws
  // ClassCastException.
  public static UserAccountViewModel newInstance(Object model) {
    return new UserAccountViewModel((UserAccountModel) model);
  }
}
