/*
 * Sends Wi-Fi settings to a sphere device through WeenSphereApi. The client id, site, network
 * name, password and the current smartphone's jabber id are URL-encoded into a query, passed
 * through WeenEncryption.encode and prefixed with "ween.cgi?". The device's reply is then turned
 * into completion or a WeenErrorException.
 */
package fr.garrarix.infrastructure.network.service;

import fr.garrarix.background.WeenEncryption;
import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.root.WeenSphereApi;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

public class WeenSphereSetter {

  /**
   * The error string the device returns for a wrong sphere, compared as text before any numeric
   * parsing.
   */
  private static final String INCORRECT_SPHERE_ERROR = "13";
  private final CacheManager mCacheManager;
  private final WeenSphereApi mWeenSphereApi;

  @Inject
  public WeenSphereSetter(WeenSphereApi weenSphereApi,
                          CacheManager cacheManager) {
    mCacheManager = cacheManager;
    mWeenSphereApi = weenSphereApi;
  }

  /**
   * URLEncoder uses form encoding, which writes spaces as "+", so they are rewritten to "%20". "My
   * Wifi" becomes "My%20Wifi", while a literal "+" is already encoded as "%2B" and is not
   * affected. If UTF-8 encoding failed, the value would become empty.
   */
  private static String encodeURLQuery(final String stringToEncode) {
    try {
      return URLEncoder.encode(stringToEncode, "utf-8").replace("+", "%20");
    } catch (UnsupportedEncodingException e) {
      return "";
    }
  }

  /**
   * Fields are joined with "&" in a fixed order: client, site, ssid, psk, then phone_jabber, each
   * value encoded on its own.
   */
  private String buildQuery(String clientId,
                            String site,
                            String ssid,
                            String psk,
                            String jabber) {
    String query = "client=" + encodeURLQuery(clientId);
    query += ("&site=" + encodeURLQuery(site));
    query += ("&ssid=" + encodeURLQuery(ssid));
    query += ("&psk=" + encodeURLQuery(psk));
    query += ("&phone_jabber=" + encodeURLQuery(jabber));
    return query;
  }

  public Completable sendWifiConfiguration(String site,
                                           String wifiNetworkName,
                                           String wifiNetworkPassword) {

    // The cached client id and jabber id are read when this method is called, so the query
    // reflects the cache at that moment, not at subscription.
    final String encodedQuery = "ween.cgi?" +
            WeenEncryption.encode(buildQuery(mCacheManager.getClientId(),
                                             site,
                                             wifiNetworkName,
                                             wifiNetworkPassword,
                                             mCacheManager.getCurrentSmartphone().getJabberId()));

    return mWeenSphereApi.setup(encodedQuery)
                         .onErrorResumeNext(e -> {
                           if (e instanceof IOException) {
                             return Single.error(new WeenErrorException(WeenError.SPHERE_NETWORK_ERROR, e));
                           } else {
                             return Single.error(e);
                           }
                         })
                         .flatMapCompletable(response -> {
                           // Success needs the exact string "true"; anything else goes to error
                           // handling. There, "13" gives INCORRECT_SPHERE_ERROR, a number such as
                           // "5" gives raw code 5, and text such as "x" fails parsing and gives
                           // INTERNAL.
                           if (response.success.equals("true")) {
                             return Completable.complete();
                           } else {
                             final String error = response.error;
                             if (error.equals(INCORRECT_SPHERE_ERROR)) {
                               return Completable.error(new WeenErrorException(WeenError.INCORRECT_SPHERE_ERROR));
                             } else {
                               try {
                                 final int errorCode = Integer.parseInt(error);
                                 return Completable.error(new WeenErrorException(errorCode));
                               } catch (Throwable e) {
                                 return Completable.error(new WeenErrorException(WeenError.INTERNAL));
                               }
                             }
                           }
                         });
  }
}
