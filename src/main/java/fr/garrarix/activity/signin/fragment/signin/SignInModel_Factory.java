/*
 * Builds SignInModel instances through Dagger. get() takes a UserAccountEditor and a CacheManager
 * from their providers on every call and passes both to the package-private constructor, so each
 * call returns a new model holding whatever service objects the providers give. create wraps the
 * two providers. newInstance builds a model directly from instances that are already available.
 */
package fr.garrarix.activity.signin.fragment.signin;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.UserAccountEditor;

import javax.inject.Provider;

public final class SignInModel_Factory implements Factory<SignInModel> {
  private final Provider<UserAccountEditor> userAccountEditorProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public SignInModel_Factory(Provider<UserAccountEditor> userAccountEditorProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.userAccountEditorProvider = userAccountEditorProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SignInModel get() {
    // Providers are queried in constructor argument order, first the account editor and then the
    // cache manager.
    return newInstance(userAccountEditorProvider.get(), cacheManagerProvider.get());
  }

  public static SignInModel_Factory create(Provider<UserAccountEditor> userAccountEditorProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SignInModel_Factory(userAccountEditorProvider, cacheManagerProvider);
  }

  public static SignInModel newInstance(UserAccountEditor userAccountEditor,
      CacheManager cacheManager) {
    return new SignInModel(userAccountEditor, cacheManager);
  }
}
