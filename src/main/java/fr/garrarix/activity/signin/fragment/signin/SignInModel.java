package fr.garrarix.activity.signin.fragment.signin;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.UserAccountEditor;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

/**
 * Model of connection
 */
public class SignInModel {

  // ****************************************************************************************************
  // ATTRIBUTES
  // ****************************************************************************************************
  // Services
  private final UserAccountEditor mUserAccountEditor;

  private final CacheManager mCacheHelper;

  // Local informations holding
  private UserAccountEditor.SignInResult mSignInResult;

  private String mUserEmail;

  private String mUserPassword;

  // ****************************************************************************************************
  // SETUP
  // ****************************************************************************************************
  @Inject
  SignInModel(UserAccountEditor userAccountEditor, CacheManager cacheHelper) {
    // Services
    mUserAccountEditor = userAccountEditor;
    mCacheHelper = cacheHelper;
  }

  /**
   * Calls the webservice to try to sign in. If the smartphone is already known, it saves the
   * credentials and returns the id of that smartphone as single.
   *
   * Else it stores the results in the local attributes and returns an empty string in the single.
   *
   * @param userEmail the user account email
   * @param userPassword the user account password
   */
  Single<String> signIn(String userEmail, String userPassword) {
    return mUserAccountEditor.signIn(userEmail, userPassword).flatMap(result -> {
      String smartphoneId = result.getSmartphoneId();
      // Save id and session
      mCacheHelper.saveClientId(result.getClientId());
      mCacheHelper.saveSession(result.getSessionId());

      // Existing smartphone
      if (smartphoneId.length() > 0) {
        // Save email/password
        mCacheHelper.saveClientEmail(userEmail);
        mCacheHelper.saveClientPassword(userPassword);
        mCacheHelper.saveSession(result.getSessionId());
        // Save current device
        mCacheHelper.saveCurrentSmartphoneId(smartphoneId);
        mCacheHelper.saveSignedIn(true);
        return Single.just(result.getSmartphoneId());
      } else {
        // New smartphone
        mSignInResult = result;
        mUserEmail = userEmail;
        mUserPassword = userPassword;
        mCacheHelper.saveSession(result.getSessionId());
        return Single.just("");
      }
    });
  }

  /**
   * Adds a new smartphone for the current user.
   *
   * @param smartphoneName the smartphone's custom name set by user
   */
  Completable addSmartphone(String smartphoneName, String smartphoneModel) {
    return mUserAccountEditor.addSmartphone(smartphoneName, smartphoneModel).flatMapCompletable(smartphoneId -> {
      // Update info from last sign in
      mCacheHelper.saveClientId(mSignInResult.getClientId());
      mCacheHelper.saveClientEmail(mUserEmail);
      mCacheHelper.saveClientPassword(mUserPassword);
      // Save current device
      mCacheHelper.saveCurrentSmartphoneId(smartphoneId);
      mCacheHelper.saveSignedIn(true);
      return Completable.complete();
    });
  }

  /**
   * Calls the webservice to send a reset password email to the given email address.
   *
   * @param email to contact for reset password
   */
  Completable resetPassword(String email) {
    return mUserAccountEditor.resetPassword(email);
  }
}
