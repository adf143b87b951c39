/*
 * Sends the user's home Wi-Fi credentials, with account and site identifiers, to a sphere device
 * over the sphere's own Wi-Fi network. configureWeenSphereOverWifi reads the user id and phone
 * jabber id from the preferences cache. It builds a URL-encoded query, passes it through
 * WeenEncryption.encode and appends the result to "ween.cgi?". The request runs only after
 * bindNetwork has emitted. The binding is released on both the error and the response path, and
 * the response's success and error fields then become either true or a WeenErrorException.
 */
package fr.garrarix.infrastructure.network.service.helpers.impl;

import fr.garrarix.background.WeenEncryption;
import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSphereSetter;
import fr.garrarix.infrastructure.network.service.root.WeenSphereApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.network.WifiConnectionManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Observable;

public class WeenSphereSetter implements IWeenSphereSetter {

    /**
     * Compared as text with the response's error field before any numeric parsing, so it takes
     * priority over the generic numeric mapping.
     */
    private static final String INCORRECT_SPHERE_ERROR = "13";

    private final IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;
    private final WeenSphereApiService mWeenSphereApiService;
    private final WifiConnectionManager mWifiConnectionManager;

    public WeenSphereSetter(WeenSphereApiService weenSphereApiService, IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService, WifiConnectionManager wifiConnectionManager) {
        mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
        mWeenSphereApiService = weenSphereApiService;
        mWifiConnectionManager = wifiConnectionManager;
    }

    /**
     * URLEncoder writes spaces as '+', and the replace turns them into %20, so "My Home" becomes
     * "My%20Home". A literal '+' in the input has already become %2B, so the replace touches only
     * spaces. On the caught exception the method returns "".
     */
    private static String encodeURLQuery(String q) {
        String s = "";
        try {
            s = URLEncoder.encode(q, "utf-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
        }
        return s;
    }

    /**
     * Each value is encoded on its own, so an '&' or '=' inside a password, for example "a&b"
     * becoming "a%26b", cannot split the query. Fields always come in the order client, site,
     * ssid, psk, phone_jabber.
     */
    private String buildQuery(String clientId, String siteId, String ssid, String psk, String phoneJabberId) {
        String query = "";
        query += "client=" + encodeURLQuery(clientId);
        query += "&site=" + encodeURLQuery(siteId);
        query += "&ssid=" + encodeURLQuery(ssid);
        query += "&psk=" + encodeURLQuery(psk);
        query += "&phone_jabber=" + encodeURLQuery(phoneJabberId);
        return query;
    }

    @Override
    public Observable<Boolean> configureWeenSphereOverWifi(String newCreatedWeenSiteId, String homeWifiSsid, String homeWifiPassword, String weenSphereWifiSsid) {
        String clientId = mUserAccountPreferencesCacheHelperService.getUserId();
        String phoneJabberId = mUserAccountPreferencesCacheHelperService.getCurrentPhoneJabberId();
        String queryToEncrypt = buildQuery(clientId, newCreatedWeenSiteId, homeWifiSsid, homeWifiPassword,
                phoneJabberId);
        // The whole query is encoded as one string after the parameters are assembled; the result
        // is final so the lambdas below can capture it.
        final String url = "ween.cgi?" + WeenEncryption.encode(queryToEncrypt);

        // bindNetwork is lazy, so the binding happens on each subscription, and setupWeenSphere is
        // called only once it has emitted true.
        return bindNetwork(mWifiConnectionManager, weenSphereWifiSsid)
                .flatMap(bound -> mWeenSphereApiService.setupWeenSphere(url)
                        .doOnError(e -> mWifiConnectionManager.unbindNetwork())
                        .flatMap(response -> {
                            Observable<Boolean> observable;
                            String success = response.success;
                            // Unbinding before the response is inspected means every response that
                            // arrives releases the binding, whatever its outcome.
                            mWifiConnectionManager.unbindNetwork();
                            // Only the exact string "true" counts as success; any other value goes
                            // to the error mapping.
                            if (success.equals("true")) {
                                observable = Observable.just(true);
                            } else {
                                String error = response.error;
                                if (error.equals(INCORRECT_SPHERE_ERROR)) {
                                    observable = Observable.error(new WeenErrorException(WeenError.INCORRECT_SPHERE_ERROR));
                                } else {
                                    // Any other code is parsed as an int, so "7" gives
                                    // WeenErrorException(7), while a non-numeric value such as
                                    // "abc" lands in the catch and gives INTERNAL.
                                    try {
                                        int errorCode = Integer.parseInt(error);
                                        observable = Observable.error(new WeenErrorException(errorCode));
                                    } catch (Throwable e) {
                                        observable = Observable.error(new WeenErrorException(WeenError.INTERNAL));
                                    }
                                }
                            }
                            return observable;
                        })
                );
    }

    /**
     * fromCallable defers the bind until subscription and turns an exception thrown by bindNetwork
     * into onError instead of a synchronous throw.
     */
    private Observable<Boolean> bindNetwork(WifiConnectionManager wifiConnectionManager, String ween_ssid) {
        return Observable.fromCallable(() -> {
            wifiConnectionManager.bindNetwork(ween_ssid);
            return true;
        });
    }
}
