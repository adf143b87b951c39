/*
 * Runs every authenticated request through one path. call first waits for the network check, then
 * gets a session id (cached, or freshly signed in), then hands the cached client id and that
 * session to the caller's request. A response with error code 10 clears the cached session and
 * fails with INVALID_SESSION. The retry step then resubscribes the whole chain, so getSessionId
 * runs again and can sign in anew.
 */
package fr.garrarix.infrastructure.network.service;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.misc.service.PhoneService;
import fr.garrarix.infrastructure.network.response.BaseResponse;
import fr.garrarix.infrastructure.network.service.root.WeenApi;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Single;

@Singleton
public class AuthManager {

    /**
     * Upper bound for the attempt count in the retry predicate. RxJava counts 1 on the first
     * failure, and 1 < 2 allows one retry; the failure at count 2 is passed on.
     */
    private static final int AUTHENTICATION_RETRY = 2;

    private static final int NO_ERROR_CODE = 0;
    private static final int BAD_SESSION_ERROR_CODE = 10;

    private final WeenApi mWeenApi;
    private final CacheManager mCacheManager;
    private final PhoneService mPhoneService;

    @Inject
    public AuthManager(WeenApi weenApi,
                       CacheManager cacheManager,
                       PhoneService phoneService) {
        mWeenApi = weenApi;
        mCacheManager = cacheManager;
        mPhoneService = phoneService;
    }

    public <T extends BaseResponse> Single<T> call(ApiCallback<T> apiCallback) {

        return mPhoneService
            .hasNetwork()
            .toSingleDefault(true)
            .flatMap(n -> getSessionId().flatMap(sessionId -> apiCallback
                    .call(mCacheManager.getClientId(), sessionId).flatMap(r -> {
                        if (r.errorCode == BAD_SESSION_ERROR_CODE) {
                            mCacheManager.clearSession();
                            return Single.error(new WeenErrorException(WeenError.INVALID_SESSION));
                        }
                        return Single.just(r);
                    })
                ))
            .retry((integer, throwable) -> {
                // Only a session error is retried; network, sign-in and other server errors end
                // the call at once.
                if (throwable instanceof WeenErrorException) {
                    WeenErrorException wee = (WeenErrorException) throwable;
                    if (wee.getWeenError() == WeenError.INVALID_SESSION && integer < AUTHENTICATION_RETRY)
                        return true;
                }
                return false;
            });

    }

    /**
     * Reuses a non-empty cached session id. Otherwise it signs in with the cached email, password
     * and device id and stores the new id, so later calls skip sign-in. A non-zero sign-in code
     * becomes a WeenErrorException carrying that code.
     */
    public Single<String> getSessionId() {

        String sessionId = mCacheManager.getSessionId();
        if (sessionId.length() > 0) {
            return Single.just(sessionId);
        } else {
            return mWeenApi
                .signIn(
                    26, mCacheManager.getClientEmail(),
                    mCacheManager.getClientPassword(), mPhoneService.getDeviceId()
                )
                .flatMap(r -> {
                    if (r.errorCode == NO_ERROR_CODE) {
                        String newSessionId = r.result.sessionId;
                        mCacheManager.saveSession(newSessionId);
                        return Single.just(newSessionId);
                    } else {
                        return Single.error(new WeenErrorException(r.errorCode));
                    }
                });
        }

    }

    // region Interface definition

    public interface ApiCallback<T> {
        /**
         * Builds the request from the ids it is given; it is invoked again on every retried
         * attempt, each time with the session read at that moment.
         */
        Single<T> call(String clientId, String sessionId);
    }

    // endregion

}
