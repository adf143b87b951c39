/*
 * Updates the current phone's record and removes a phone's connector to a site, each through one
 * AuthManager-wrapped WeenApi request. The update methods complete on error code 0 and otherwise
 * fail with the raw code. disconnect looks up the connector id in CacheManager and returns it once
 * the deletion succeeds.
 */
package fr.garrarix.infrastructure.network.service;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.Site;
import fr.garrarix.domain.model.Smartphone;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.root.WeenApi;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

public class SmartphoneEditor {

    private final AuthManager mAuthManager;
    private final CacheManager mCacheManager;
    private final WeenApi mWeenApi;

    @Inject
    public SmartphoneEditor(AuthManager authManager, CacheManager cacheManager, WeenApi weenApi) {
        mAuthManager = authManager;
        mCacheManager = cacheManager;
        mWeenApi = weenApi;
    }

    /**
     * A null os is sent as null; otherwise it goes as its decimal string.
     */
    public Completable updateCurrent(String name, String build, String version, Integer os) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.updateSmartphone(
                8, clientId, sessionId, name, build, version,
                (os != null) ? Integer.toString(os) : null
            ))
            .flatMapCompletable(s -> {
                if (s.errorCode == 0) {
                    return Completable.complete();
                } else {
                    return Completable.error(new WeenErrorException(s.errorCode));
                }
            });

    }

    public Completable editCurrentName(String name) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.editSmartphoneName(
                8, clientId, sessionId, name
            ))
            .flatMapCompletable(s -> {
                if (s.errorCode == 0) {
                    return Completable.complete();
                } else {
                    return Completable.error(new WeenErrorException(s.errorCode));
                }
            });

    }

    /**
     * The flag is sent as 1 for true and 0 for false.
     */
    public Completable updateNoData(boolean noData) {

        return mAuthManager
            .call(
                (clientId, sessionId) -> mWeenApi.updateSmartphoneNoData(
                    8, clientId, sessionId, (noData) ? 1 : 0
                )
            )
            .flatMapCompletable(s -> {
                if (s.errorCode == 0) {
                    return Completable.complete();
                } else {
                    return Completable.error(new WeenErrorException(s.errorCode));
                }
            });

    }

    /**
     * Returns the id of the connector just deleted; code 2 maps to RIGHTS_LEVEL and other non-zero
     * codes stay raw.
     */
    public Single<String> disconnect(Smartphone smartphone, Site site) {

        // A one-element array lets the callback store the looked-up id where the flatMap step can
        // read it, since a lambda cannot assign a captured local.
        final String[] connectorId = new String[1];
        return mAuthManager
            .call((clientId, sessionId) -> {
                // The lookup runs inside the callback, so each retried attempt reads the cache
                // again and overwrites the stored id.
                connectorId[0] = mCacheManager.getConnectorId(smartphone.getId(), site.getId());
                return mWeenApi.deleteConnector(
                    20, clientId, sessionId, connectorId[0]
                );
            })
            .flatMap(s -> {
                switch (s.errorCode) {
                    case 0:
                        return Single.just(connectorId[0]);
                    case 2:
                        return Single.error(new WeenErrorException(WeenError.RIGHTS_LEVEL));
                    default:
                        return Single.error(new WeenErrorException(s.errorCode));
                }
            });

    }


}
