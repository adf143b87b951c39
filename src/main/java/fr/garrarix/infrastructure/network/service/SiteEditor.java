/*
 * Creates, deletes and edits sites through WeenApi requests wrapped by AuthManager, which adds the
 * client and session ids and retries once after a session error. Every method treats error code 0
 * as success and turns any other code into a WeenErrorException, through getSiteException in all
 * methods but delete. Results are either the new site's objectId or a bare completion.
 */
package fr.garrarix.infrastructure.network.service;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.Site;
import fr.garrarix.infrastructure.network.service.root.WeenApi;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

public class SiteEditor {

    private final AuthManager mAuthManager;
    private final WeenApi mWeenApi;

    @Inject
    public SiteEditor(AuthManager authManager, WeenApi weenApi) {
        mAuthManager = authManager;
        mWeenApi = weenApi;
    }

    /**
     * Code 4 maps to SITE_NAME_CLASH and 11 to RIGHTS_LEVEL; other codes stay raw. These differ
     * from the planning mappings, where 2 and 3 mean rights.
     */
    private Exception getSiteException(int errorCode) {
        switch (errorCode) {
            case 4:
                return new WeenErrorException(WeenError.SITE_NAME_CLASH);
            case 11:
                return new WeenErrorException(WeenError.RIGHTS_LEVEL);
            default:
                return new WeenErrorException(errorCode);
        }
    }

    /**
     * Returns the server-assigned id of the new site; all arguments go to the request unchanged.
     */
    public Single<String> create(String name, String address, int mode, float setpoint, String books, float spx, String tz, double lat, double lon) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.createSite(
                2, clientId, sessionId, name, address, mode, setpoint,
                books, spx, tz, lat, lon
            ))
            .flatMap(s -> {
                if (s.errorCode == 0) {
                    return Single.just(s.objectId);
                } else {
                    return Single.error(getSiteException(s.errorCode));
                }
            });

    }

    /**
     * Unlike the other methods, this one wraps the raw code directly, so a 4 or 11 here is not
     * translated to a named error.
     */
    public Completable delete(Site site) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.deleteSite(17, clientId, sessionId, site.getId()))
            .flatMapCompletable(s -> {
                if (s.errorCode == 0) {
                    return Completable.complete();
                } else {
                    return Completable.error(new WeenErrorException(s.errorCode));
                }
            });

    }

    /**
     * Sends name, address, mode, setpoint, ssid and spx in one request. All the update methods
     * below pass the same leading 7 and differ only in the WeenApi method and the fields sent.
     */
    public Completable updateSettings(Site site, String name, String address, int mode, float setpoint, String ssid, float spx) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.updateSiteSettings(
                7, clientId, sessionId, site.getId(), name,
                address, mode, setpoint, ssid, spx
            ))
            .flatMapCompletable(s -> {
                if (s.errorCode == 0) {
                    return Completable.complete();
                } else {
                    return Completable.error(getSiteException(s.errorCode));
                }
            });

    }

    /**
     * Converts the flags to integers: hl always becomes 1 or 0, while holiday keeps three states
     * (true to 1, false to 0, null to null), so a null holiday is not sent as 0. spx is a boxed
     * Float and passes through as given.
     */
    public Completable updateAdvancedSettings(Site site, float setpoint, int mode, Float spx, boolean hl, Boolean holiday) {
        Integer isHoliday = (holiday != null) ? (holiday ? 1 : 0) : null;
        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.updateSiteAdvancedSettings(
                7, clientId, sessionId, site.getId(),
                setpoint, mode, spx, hl ? 1 : 0, isHoliday
            ))
            .flatMapCompletable(s -> {
                if (s.errorCode == 0) {
                    return Completable.complete();
                } else {
                    return Completable.error(getSiteException(s.errorCode));
                }
            });
    }

    /**
     * Changes only the SSID; the name argument is the value sent for it.
     */
    public Completable updateSSID(Site site, String name) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.updateSiteSSID(
                7, clientId, sessionId, site.getId(), name
            ))
            .flatMapCompletable(s -> {
                if (s.errorCode == 0) {
                    return Completable.complete();
                } else {
                    return Completable.error(getSiteException(s.errorCode));
                }
            });

    }

    /**
     * The mode goes out as a decimal string here, while create and the settings updates pass it as
     * an int.
     */
    public Completable setMode(Site site, int mode) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.updateSiteMode(
                7, clientId, sessionId, site.getId(),
                Integer.toString(mode)
            ))
            .flatMapCompletable(s -> {
                if (s.errorCode == 0) {
                    return Completable.complete();
                } else {
                    return Completable.error(getSiteException(s.errorCode));
                }
            });

    }

    /**
     * Sends spx in its Float.toString form, e.g. 7.5f becomes "7.5".
     */
    public Completable setHibernationSetpoint(Site site, float spx) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.updateSiteSetpointHibernation(
                7, clientId, sessionId, site.getId(),
                Float.toString(spx)
            ))
            .flatMapCompletable(s -> {
                if (s.errorCode == 0) {
                    return Completable.complete();
                } else {
                    return Completable.error(getSiteException(s.errorCode));
                }
            });

    }

    /**
     * Uses the same string conversion for the regular setpoint.
     */
    public Completable setSetpoint(Site site, float sp) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.updateSiteSetpoint(
                7, clientId, sessionId, site.getId(), Float.toString(sp)
            ))
            .flatMapCompletable(s -> {
                if (s.errorCode == 0) {
                    return Completable.complete();
                } else {
                    return Completable.error(getSiteException(s.errorCode));
                }
            });

    }

    /**
     * Coordinates are passed as doubles without conversion.
     */
    public Completable updateSitePosition(Site site, double lat, double lon) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.updateSitePosition(
                7, clientId, sessionId, site.getId(), lat, lon
            ))
            .flatMapCompletable(s -> {
                if (s.errorCode == 0) {
                    return Completable.complete();
                } else {
                    return Completable.error(getSiteException(s.errorCode));
                }
            });

    }


}
