/*
 * Creates share tokens for a site and joins a site with a token through the Ween API. Both
 * generate and join follow the same chain: a network check through the phone service, a session id
 * from the token provider, then the API call with the client id from the preferences cache. Each
 * then maps the response's message id, where 0 means success and other values become a
 * WeenErrorException. join also reports every message id to the token provider's refreshToken and
 * turns some ids into specific WeenError values through getJoinException.
 */
package fr.garrarix.infrastructure.network.service.helpers.impl;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.response.dto.create_token.Result;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenTokenEditorService;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import rx.Observable;

public class WeenTokenEditorService implements IWeenTokenEditorService {

    private IPhoneService mPhoneService;
    private ITokenProviderService mTokenProviderService;
    private IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;
    private WeenApiService mWeenApiService;

    public WeenTokenEditorService(IPhoneService phoneService, ITokenProviderService tokenProviderService,
                                  IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
                                  WeenApiService weenApiService) {
        mPhoneService = phoneService;
        mTokenProviderService = tokenProviderService;
        mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
        mWeenApiService = weenApiService;
    }

    /**
     * The user id is read from the cache on every request rather than stored, so each call uses
     * the id current at that moment.
     */
    private String getClientId() {
        return mUserAccountPreferencesCacheHelperService.getUserId();
    }

    @Override
    public Observable<String> generate(WeenSiteItem weenSiteItem, String level) {
        // The boolean emitted by hasNetwork is ignored; only its emission starts the request, and
        // an error from it ends the chain before any session id is asked for.
        return mPhoneService.hasNetwork()
                .flatMap(hasNetwork -> mTokenProviderService.provideToken()
                        .flatMap(sessionId -> mWeenApiService.createWeenSiteToken("29", this.getClientId(), sessionId, weenSiteItem.getId(), level)
                                .flatMap(response -> {
                                    Observable<String> token;
                                    int messageId = response.getMessageId();
                                    // Message id 0 with a non-null result emits its token. Id 0
                                    // with a null result falls back to WeenErrorException(0), the
                                    // same numeric constructor used for any nonzero id.
                                    if (messageId == 0) {
                                        Result result = response.getResult();
                                        if(result != null){
                                            String token2 = result.getToken();
                                            token = Observable.just(token2);
                                        } else {
                                            token = Observable.error(new WeenErrorException(messageId));
                                        }
                                    } else {
                                        token = Observable.error(new WeenErrorException(messageId));
                                    }
                                    return token;
                                })
                        ));
    }

    /**
     * Ids 2, 4 and 6 map to INVALID_TOKEN, ALREADY_JOINED_TOKEN and SELF_GENERATED_TOKEN. Every
     * other id, such as 5, uses the numeric constructor. join calls this only for nonzero ids, so
     * the explicit case 0 is reached only by other callers.
     */
    private WeenErrorException getJoinException(int messageId) {
        WeenErrorException e;
        switch (messageId) {
            case 2:
                e = new WeenErrorException(WeenError.INVALID_TOKEN);
                break;
            case 4:
                e = new WeenErrorException(WeenError.ALREADY_JOINED_TOKEN);
                break;
            case 6:
                e = new WeenErrorException(WeenError.SELF_GENERATED_TOKEN);
                break;
            case 0:
            default:
                e = new WeenErrorException(messageId);
                break;
        }
        return e;
    }

    @Override
    public Observable<Boolean> join(String token) {
        return mPhoneService.hasNetwork()
                .flatMap(hasNetwork -> mTokenProviderService.provideToken()
                        .flatMap(sessionId -> mWeenApiService.joinWeen("30", this.getClientId(), sessionId, token)
                                .flatMap(response -> {
                                    Observable<Boolean> joinResult;
                                    int messageId = response.getMessageId();
                                    // The message id is handed to refreshToken before the success
                                    // check, so the token provider sees every outcome, including 0
                                    // and failed joins.
                                    mTokenProviderService.refreshToken(messageId);
                                    if (messageId == 0) {
                                        joinResult = Observable.just(true);
                                    } else {
                                        joinResult = Observable.error(getJoinException(messageId));
                                    }
                                    return joinResult;
                                })
                        ));
    }
}
