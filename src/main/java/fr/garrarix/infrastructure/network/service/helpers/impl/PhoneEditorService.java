/*
 * Sends phone-record changes through WeenApiService. Each method waits for hasNetwork, then a
 * session token, takes the cached user id as client id and makes one API call whose message id 0
 * means success and any other value an error. Only deletePhone also passes the message id to
 * refreshToken and maps one code to a specific error.
 */
package fr.garrarix.infrastructure.network.service.helpers.impl;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPhoneEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import rx.Observable;

public class PhoneEditorService implements IPhoneEditorService {

    private IPhoneService mPhoneService;
    private ITokenProviderService mTokenProviderService;
    private IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;
    private WeenApiService mWeenApiService;

    public PhoneEditorService(IPhoneService phoneService, ITokenProviderService tokenProviderService, IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService, WeenApiService weenApiService) {
        mPhoneService = phoneService;
        mTokenProviderService = tokenProviderService;
        mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
        mWeenApiService = weenApiService;
    }

    @Override
    public Observable<Boolean> updateCurrentPhone(String model, boolean updateModel, String appVersion, boolean updateAppVersion, String osVersion, boolean updateOsVersion, int deviceType, boolean updateDeviceType) {
        return mPhoneService.hasNetwork()
                .flatMap(hasNetwork -> mTokenProviderService.provideToken()
                        .flatMap(sessionId -> {
                            String clientId = mUserAccountPreferencesCacheHelperService.getUserId();
                            return mWeenApiService.updatePhone("8", clientId, sessionId, updateModel ? model : null, updateAppVersion ? appVersion : null, updateOsVersion ? osVersion : null, updateDeviceType ?Integer.toString(deviceType) : null)
                                    .flatMap(response -> {
                                        int messageId = response.getMessageId();
                                        return (messageId == 0) ? Observable.just(true) : Observable.error(new WeenErrorException(messageId));
                                    });
                        })
                );
    }

    @Override
    public Observable<Boolean> editCurrentPhoneName(String name) {
        return mPhoneService.hasNetwork()
                .flatMap(hasNetwork -> mTokenProviderService.provideToken()
                        .flatMap(sessionId -> {
                            String clientId = mUserAccountPreferencesCacheHelperService.getUserId();
                            return mWeenApiService.editPhoneName("8", clientId, sessionId, name)
                                    .flatMap(response -> {
                                        int messageId = response.getMessageId();
                                        return (messageId == 0) ? Observable.just(true) : Observable.error(new WeenErrorException(messageId));
                                    });
                        })
                );
    }

    @Override
    public Observable<String> deletePhone(String phoneId, WeenSiteItem weenSiteItem) {
        return mPhoneService.hasNetwork()
                .flatMap(hasNetwork -> mTokenProviderService.provideToken()
                        .flatMap(sessionId -> {
                            String clientId = mUserAccountPreferencesCacheHelperService.getUserId();
                            // The connector to delete is looked up in the preferences cache from
                            // the phone id and the site id, once for each emitted token.
                            final String connectorId = mUserAccountPreferencesCacheHelperService.getConnectorId(phoneId, weenSiteItem.getId());

                            return mWeenApiService.deleteConnector("20", clientId, sessionId, connectorId)
                                    .flatMap(response -> {
                                        int messageId = response.getMessageId();
                                        // refreshToken sees every response code, successful or
                                        // not, before the result is mapped.
                                        mTokenProviderService.refreshToken(messageId);

                                        // Success emits the looked-up connector id instead of a
                                        // Boolean; message id 2 becomes a WeenErrorException built
                                        // from WeenError.RIGHTS_LEVEL, and any other nonzero id is
                                        // wrapped as is.
                                        return (messageId == 0) ?
                                                Observable.just(connectorId) :
                                                ((messageId == 2) ? Observable.error(new WeenErrorException(WeenError.RIGHTS_LEVEL)) : Observable.error(new WeenErrorException(messageId)));
                                    });
                        })
                );
    }
}
