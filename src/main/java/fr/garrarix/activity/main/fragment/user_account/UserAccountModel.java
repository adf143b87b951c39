/*
 * Wraps the account editor's network calls and mirrors each successful change into CacheManager.
 * Every update uses toCompletable, which keeps only success or failure, and saves to the cache in
 * doOnCompleted. The cache therefore changes only after the remote call completes, and a failed
 * call leaves it as it was. The stored email is read from the cache rather than from the network.
 */
package fr.garrarix.activity.main.fragment.user_account;

import fr.garrarix.domain.model.UserAccount;
import fr.garrarix.infrastructure.misc.service.BackgroundService;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.UserAccountEditor;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

class UserAccountModel {

  private final UserAccountEditor mUserAccountEditor;
  private final CacheManager mCacheManager;
  private final BackgroundService mBackgroundService;

  @Inject
  UserAccountModel(UserAccountEditor userAccountEditor,
                   CacheManager cacheManager,
                   BackgroundService backgroundService) {
    mUserAccountEditor = userAccountEditor;
    mCacheManager = cacheManager;
    mBackgroundService = backgroundService;
  }

  Single<UserAccount> getUserAccount() {
    return mUserAccountEditor.getUserAccount();
  }

  String getUserEmail() {
    return mCacheManager.getClientEmail();
  }

  Completable updateUserEmail(String newEmail, String password) {
    return mUserAccountEditor.updateEmail(newEmail, password)
      .toCompletable()
      .doOnCompleted(() -> mCacheManager.saveClientEmail(newEmail));
  }

  Completable updateUserPassword(String newPassword, String oldPassword) {
    return mUserAccountEditor.updatePassword(newPassword, oldPassword)
      .toCompletable()
      .doOnCompleted(() -> mCacheManager.saveClientPassword(newPassword));
  }

  Completable updateSubscribedNewsletter(boolean subscribedNewsletter) {
    return mUserAccountEditor.updateSubscribedNewsletter(subscribedNewsletter)
      .toCompletable()
      .doOnCompleted(() -> mCacheManager.saveSubscribedNewsletter(subscribedNewsletter));
  }

  Completable signOut() {
    return mUserAccountEditor.signOut()
      .onErrorComplete()
      .doOnCompleted(() -> {
        mBackgroundService.stop();
        mCacheManager.saveSignedIn(false);
      });
  }
}
