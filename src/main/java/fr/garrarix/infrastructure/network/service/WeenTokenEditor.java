/*
 * Creates and redeems access tokens for a site through two authenticated WeenApi calls made via
 * AuthManager.call. generate asks the server for a token carrying a given access right. join
 * submits a token and turns the server's error codes into named WeenError values.
 */
package fr.garrarix.infrastructure.network.service;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.Site;
import fr.garrarix.infrastructure.network.service.root.WeenApi;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

public class WeenTokenEditor {

    private final AuthManager mAuthManager;
    private final WeenApi mWeenApi;

    @Inject
    public WeenTokenEditor(AuthManager authManager,
                           WeenApi weenApi) {
        mAuthManager = authManager;
        mWeenApi = weenApi;
    }

    /**
     * The access right is sent as its decimal string, e.g. 2 becomes "2". Success needs both code
     * 0 and a result object, so a zero code with no result still fails, with an error carrying
     * code 0.
     */
    public Single<String> generate(Site site, int accessRight) {
        return mAuthManager.call((clientId, sessionId) -> mWeenApi.createAuthenticationCode(29,
                                                                                            clientId,
                                                                                            sessionId,
                                                                                            site.getId(),
                                                                                            Integer.toString(accessRight)))
                           .flatMap(response -> {
                               if (response.errorCode == 0 && response.result != null) {
                                   return Single.just(response.result.token);
                               }
                               return Single.error(new WeenErrorException(response.errorCode));
                           });
    }

    /**
     * These codes are specific to joining: 2 is INVALID_TOKEN, 6 SELF_GENERATED_TOKEN and 4
     * ALREADY_JOINED_TOKEN. In UserAccountEditor the same numbers mean password or email problems.
     * Other codes stay raw.
     */
    private WeenErrorException getJoinException(int error) {
        switch (error) {
            case 2:
                return new WeenErrorException(WeenError.INVALID_TOKEN);
            case 6:
                return new WeenErrorException(WeenError.SELF_GENERATED_TOKEN);
            case 4:
                return new WeenErrorException(WeenError.ALREADY_JOINED_TOKEN);
            default:
                return new WeenErrorException(error);
        }
    }

    /**
     * Completes on code 0 and emits no value; every failure code goes through getJoinException.
     */
    public Completable join(String token) {
        return mAuthManager.call((clientId, sessionId) -> mWeenApi.joinSite(30,
                                                                            clientId,
                                                                            sessionId,
                                                                            token))
                           .flatMapCompletable(response -> {
                               if (response.errorCode == 0) {
                                   return Completable.complete();
                               }
                               return Completable.error(getJoinException(response.errorCode));
                           });
    }
}
