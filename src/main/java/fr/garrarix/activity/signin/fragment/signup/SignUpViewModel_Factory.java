/*
 * Builds SignUpViewModel instances. get takes a UserAccountEditor from the provider and passes it
 * to newInstance, so every call yields a new view model; create only wraps the provider.
 */
package fr.garrarix.activity.signin.fragment.signup;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.network.service.UserAccountEditor;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<UserAccountEditor> userAccountEditorProvider;

  public SignUpViewModel_Factory(Provider<UserAccountEditor> userAccountEditorProvider) {
    this.userAccountEditorProvider = userAccountEditorProvider;
  }

  @Override
  public SignUpViewModel get() {
    return newInstance(userAccountEditorProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<UserAccountEditor> userAccountEditorProvider) {
    return new SignUpViewModel_Factory(userAccountEditorProvider);
  }

  public static SignUpViewModel newInstance(UserAccountEditor userAccountEditor) {
    // Can reach the package-private constructor because this class is in the same package.
    return new SignUpViewModel(userAccountEditor);
  }
}
