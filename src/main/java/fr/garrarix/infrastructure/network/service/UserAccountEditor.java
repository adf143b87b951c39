/*
 * Wraps the account-related calls of WeenApi as RxJava Single and Completable streams and turns
 * the server's integer error codes into WeenErrorException values. Calls that need a logged-in
 * user go through AuthManager.call, which hands the lambda the two identifiers it forwards to the
 * API. Sign-in, account creation and password reset instead wait first on PhoneService.hasNetwork
 * and call the API without those identifiers. Each response counts as a success only when
 * errorCode is 0. Any other code becomes an error, through a shared mapping, a per-call switch or
 * the raw code. Local account details come from CacheManager rather than from the network.
 */
package fr.garrarix.infrastructure.network.service;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.UserAccount;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.misc.service.PhoneService;
import fr.garrarix.infrastructure.network.response.SignInResponse;
import fr.garrarix.infrastructure.network.service.root.WeenApi;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

public class UserAccountEditor {

    private final CacheManager mCacheManager;
    private final PhoneService mPhoneService;
    private final AuthManager mAuthManager;
    private final WeenApi mWeenApi;

    @Inject
    public UserAccountEditor(CacheManager cacheManager,
                             PhoneService phoneService,
                             AuthManager authManager,
                             WeenApi weenApi) {
        mCacheManager = cacheManager;
        mPhoneService = phoneService;
        mAuthManager = authManager;
        mWeenApi = weenApi;
    }

    /**
     * The three cached values are read when this method is called, not when the Single is
     * subscribed, because Single.just receives an already built UserAccount; a subscriber sees the
     * cache as it was at call time.
     */
    public Single<UserAccount> getUserAccount() {
        return Single.just(new UserAccount(mCacheManager.getClientName(), mCacheManager.getClientEmail(), mCacheManager.isSubscribedNewsletter()));
    }

    /**
     * Shared by updateEmail, updatePassword, updateSubscribedNewsletter and signOut. Codes 4, 2, 6
     * and 8 map to named WeenError values, and every other nonzero code is kept as a raw code. For
     * example, 8 becomes WRONG_CURRENT_PASSWORD here, while signIn maps the same 8 to
     * WRONG_EMAIL_OR_PASSWORD.
     */
    private WeenErrorException getUserAccountException(int errorCode) {
        switch (errorCode) {
            case 4:
                return new WeenErrorException(WeenError.BAD_EMAIL_FORMAT);
            case 2:
                return new WeenErrorException(WeenError.PASSWORD_TOO_SHORT);
            case 6:
                return new WeenErrorException(WeenError.EMAIL_CLASH);
            case 8:
                return new WeenErrorException(WeenError.WRONG_CURRENT_PASSWORD);
            default:
                return new WeenErrorException(errorCode);
        }
    }

    /**
     * Sends the new email together with the current password for the server to check. Success
     * emits true and never false, so failures arrive only as errors, e.g. code 6 becomes
     * EMAIL_CLASH. The cached email is not changed by this method.
     */
    public Single<Boolean> updateEmail(String currentPassword, String newEmail) {

        return mAuthManager.call((clientId, sessionId) -> mWeenApi.updateUserEmail(48,
                                                                                   clientId,
                                                                                   sessionId,
                                                                                   newEmail,
                                                                                   currentPassword))
                           .flatMap(response ->
                                            (response.errorCode == 0) ? Single.just(true) :
                                                    Single.error(getUserAccountException(response.errorCode))
                           );
    }

    /**
     * Argument order matters: the API takes the new password before the current one, the reverse
     * of this method's parameters. A rejected current password (code 8) surfaces as
     * WRONG_CURRENT_PASSWORD and a short one (code 2) as PASSWORD_TOO_SHORT.
     */
    public Single<Boolean> updatePassword(String currentPassword, String newPassword) {

        return mAuthManager.call((clientId, sessionId) -> mWeenApi.updateUserPassword(48,
                                                                                      clientId,
                                                                                      sessionId,
                                                                                      newPassword,
                                                                                      currentPassword))
                           .flatMap(response ->
                                            (response.errorCode == 0) ? Single.just(true) :
                                                    Single.error(getUserAccountException(response.errorCode))
                           );
    }

    /**
     * The flag is sent as the string "1" or "0", which matches WeenDataProvider reading the
     * newsletter field back as subscribed only when it equals 1.
     */
    public Single<Boolean> updateSubscribedNewsletter(boolean subscribed) {

        return mAuthManager.call((clientId, sessionId) -> mWeenApi.updateUserSubscribedNewsletter(48,
                                                                                                  clientId,
                                                                                                  sessionId,
                                                                                                  subscribed ? "1" : "0"))
                           .flatMap(response ->
                                            (response.errorCode == 0) ? Single.just(true) :
                                                    Single.error(getUserAccountException(response.errorCode))
                           );
    }


    public Single<SignInResult> signIn(String email, String password) {

        // Read once when signIn is called and sent with the credentials, so the device id is fixed
        // before any subscription.
        final String phoneId = mPhoneService.getDeviceId();

        // andThen subscribes to the sign-in request only after hasNetwork completes; if hasNetwork
        // errors, the request is never subscribed and that error reaches the caller unchanged.
        return mPhoneService.hasNetwork().andThen(
                mWeenApi.signIn(26, email, password, phoneId)
                        .flatMap(response -> {
                            switch (response.errorCode) {
                                case 0:
                                    // On code 0 the response's objectId becomes the client id of
                                    // the result, while the session and smartphone ids come from
                                    // the nested result object.
                                    final SignInResponse.Result result = response.result;
                                    return Single.just(new SignInResult(response.objectId, result.sessionId, result.smartphoneId));
                                // This switch is separate from getUserAccountException: only 4 and
                                // 8 get names here, and 8 means a wrong email or password rather
                                // than a wrong current password.
                                case 4:
                                    return Single.error(new WeenErrorException(WeenError.BAD_EMAIL_FORMAT));
                                case 8:
                                    return Single.error(new WeenErrorException(WeenError.WRONG_EMAIL_OR_PASSWORD));
                                default:
                                    return Single.error(new WeenErrorException(response.errorCode));
                            }
                        })
        );
    }

    /**
     * The network check runs before the stored session id is even read, so signing out without a
     * connection fails even when no request would be sent.
     */
    public Completable signOut() {
        return mPhoneService.hasNetwork().andThen(
                mAuthManager.getSessionId()
                            .flatMapCompletable(sessionId -> {
                                // An empty session id leaves nothing to end on the server, so ""
                                // completes at once without calling signOut. The client id comes
                                // from the cache at the moment this lambda runs.
                                if (sessionId.length() > 0) {
                                    return mWeenApi.signOut(27,
                                                            mCacheManager.getClientId(),
                                                            sessionId)
                                                   .flatMapCompletable(response ->
                                                                               (response.errorCode == 0) ?
                                                                                       Completable.complete() :
                                                                                       Completable.error(getUserAccountException(response.errorCode))
                                                   );
                                }
                                return Completable.complete();
                            })
        );
    }

    /**
     * Codes 3 and 4 both become BAD_EMAIL_FORMAT, and 7, which no other method here maps, becomes
     * NICKNAME_TOO_LONG. No session or client id is needed for this call.
     */
    public Completable create(String nickname, String email, String password) {
        return mPhoneService.hasNetwork().andThen(
                mWeenApi.createUserAccount(1, nickname, email, password)
                        .flatMapCompletable(response -> {
                            switch (response.errorCode) {
                                case 0:
                                    return Completable.complete();
                                case 3:
                                case 4:
                                    return Completable.error(new WeenErrorException(WeenError.BAD_EMAIL_FORMAT));
                                case 2:
                                    return Completable.error(new WeenErrorException(WeenError.PASSWORD_TOO_SHORT));
                                case 6:
                                    return Completable.error(new WeenErrorException(WeenError.EMAIL_CLASH));
                                case 7:
                                    return Completable.error(new WeenErrorException(WeenError.NICKNAME_TOO_LONG));
                                default:
                                    return Completable.error(new WeenErrorException(response.errorCode));
                            }
                        })
        );
    }

    /**
     * Emits the server's objectId for the new phone on success. Errors bypass
     * getUserAccountException, so every nonzero code, even 4 or 6, arrives as a raw code. The
     * device type integer is sent as its decimal string, e.g. 2 becomes "2", and is read each time
     * AuthManager invokes the lambda.
     */
    public Single<String> addSmartphone(String name, String deviceId) {
        return mAuthManager.call((clientId, sessionId) ->
                                         mWeenApi.addPhone(3,
                                                           clientId,
                                                           sessionId,
                                                           name,
                                                           deviceId,
                                                           Integer.toString(mPhoneService.getDeviceType()),
                                                           "1"))
                           .flatMap(response ->
                                            (response.errorCode == 0) ?
                                                    Single.just(response.objectId) :
                                                    Single.error(new WeenErrorException(response.errorCode))
                           );
    }

    /**
     * Like create, this waits on hasNetwork and needs no session. Any nonzero code is reported
     * raw, with no named mapping.
     */
    public Completable resetPassword(String email) {
        return mPhoneService.hasNetwork().andThen(mWeenApi.resetPassword(33, email)
                                                          .flatMapCompletable(response -> {
                                                              if (response.errorCode == 0) {
                                                                  return Completable.complete();
                                                              }
                                                              return Completable.error(new WeenErrorException(response.errorCode));
                                                          }));
    }

    /**
     * Immutable holder for what signIn emits; all three values are fixed at construction.
     */
    public static class SignInResult {
        private final String mClientId;
        private final String mSessionId;
        private final String mSmartphoneId;

        public SignInResult(String clientId,
                            String sessionId,
                            String smartphoneId) {
            mClientId = clientId;
            mSessionId = sessionId;
            mSmartphoneId = smartphoneId;
        }

        public String getClientId() {
            return mClientId;
        }

        public String getSessionId() {
            return mSessionId;
        }

        public String getSmartphoneId() {
            return mSmartphoneId;
        }
    }
}
