/*
 * Builds a WeenData snapshot from two authenticated API calls. The tree call yields connectors,
 * smartphones, sites and client details, and the weather call then completes the sites already
 * found. getWeenData chains the two in that order, gives each site the level of the connector
 * linked to the current smartphone, and drops sites left at level -1. The current smartphone id
 * comes from CacheManager; it picks the current phone in the tree and is also used to match
 * connectors. checkWeenAttached reuses the tree call and polls it until a site has a jabber id.
 */
package fr.garrarix.infrastructure.network.service;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.Connector;
import fr.garrarix.domain.model.CurrentSmartphone;
import fr.garrarix.domain.model.Site;
import fr.garrarix.domain.model.Smartphone;
import fr.garrarix.domain.model.WeenData;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.response.TreeResponse;
import fr.garrarix.infrastructure.network.response.WeatherInternalResponse;
import fr.garrarix.infrastructure.network.service.root.WeenApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class WeenDataProvider {

    /**
     * Total number of attempts checkWeenAttached makes, counting the first one.
     */
    private static final int SPHERE_PAIRED_TEST_RETRY_COUNT = 3;
    /**
     * Seconds to wait before each retry in checkWeenAttached.
     */
    private static final long SPHERE_PAIRED_TEST_RETRY_INTERVAL = 5;

    private final AuthManager mAuthManager;
    private final WeenApi mWeenApi;
    private final CacheManager mCacheManager;

    @Inject
    public WeenDataProvider(AuthManager authManager,
                            WeenApi weenApi,
                            CacheManager cacheManager) {
        mAuthManager = authManager;
        mWeenApi = weenApi;
        mCacheManager = cacheManager;
    }

    private String getCurrentSmartphoneId() {
        return mCacheManager.getCurrentSmartphoneId();
    }

    /**
     * Turns a successful tree response into a fresh WeenData, and a nonzero code into an error
     * carrying that raw code. A WeenErrorException thrown while building connectors or sites is
     * returned as an error Single instead of escaping the lambda.
     */
    private Single<WeenData> getTree(String currentSmartphoneId) {
        return mAuthManager.call((clientId, sessionId) -> mWeenApi.getTree(28,
                                                                           clientId,
                                                                           sessionId))
                           .flatMap(response -> {
                               if (response.errorCode == 0) {
                                   WeenData weenData = new WeenData();
                                   try {
                                       getConnectors(weenData, response.result.connectors);
                                       getSmartphones(weenData, currentSmartphoneId, response);
                                       getSitesFromTree(weenData, response);

                                       // The current smartphone is set only inside getSmartphones,
                                       // so the app and OS versions from the response must be
                                       // applied after that call.
                                       final CurrentSmartphone currentSmartphone = weenData.getCurrentSmartphone();

                                       currentSmartphone.setAppVersion(response.result.currentSmartphone.appVersion);
                                       currentSmartphone.setOsVersion(response.result.currentSmartphone.osVersion);

                                       weenData.clientNickname = response.result.nickname;
                                       // Only the value 1 counts as subscribed; 0 or any other
                                       // number gives false.
                                       weenData.clientSubscribedNewsletter = response.result.newsletter == 1;
                                       return Single.just(weenData);
                                   } catch (WeenErrorException e) {
                                       return Single.error(e);
                                   }
                               }
                               return Single.error(new WeenErrorException(response.errorCode));
                           });
    }

    private void getConnectors(WeenData weenData, List<TreeResponse.Connector> connectors) throws WeenErrorException {
        // Replaces any previous list, so the connectors mirror this response, in response order.
        weenData.connectorItems = new ArrayList<>();
        for (TreeResponse.Connector connector : connectors) {
            Connector connectorItem = new Connector(connector);
            weenData.connectorItems.add(connectorItem);
        }
    }

    /**
     * Splits the tree's phones by id: the phone whose id equals currentSmartphoneId becomes the
     * current smartphone and the rest go to the smartphone list. For ids "a" and "b" with current
     * "b", "a" is listed and "b" is current.
     */
    private void getSmartphones(WeenData weenData, String currentSmartphoneId, TreeResponse response) {

        for (TreeResponse.Smartphone smartphone : response.result.smartphones) {

            if (currentSmartphoneId.equals(smartphone.id)) {
                weenData.setCurrentSmartphone(new CurrentSmartphone(smartphone));
            } else {
                weenData.addSmartphone(new Smartphone(smartphone));
            }
        }
    }

    private void getSitesFromTree(WeenData weenData, TreeResponse response) throws WeenErrorException {
        // Sites are appended in response order; the weather and level steps later look them up in
        // this list by id.
        for (TreeResponse.Ween ween : response.result.weens) {
            weenData.sites.add(new Site(ween));
        }
    }

    /**
     * Every weather result must name a site already in weenData. The first unknown id fails the
     * whole call with PARSING_ERROR, and sites completed before it stay completed. Sites with no
     * weather result are left untouched.
     */
    private Single<WeenData> getWeatherInternalInfo(WeenData weenData) {
        return mAuthManager.call((clientId, sessionId) -> mWeenApi.getWeatherInternal(56,
                                                                                      clientId,
                                                                                      sessionId))
                           .flatMap(response -> {
                               if (response.errorCode == 0) {
                                   for (WeatherInternalResponse.Result result : response.result) {
                                       Site site = getSite(weenData, result.id);
                                       if (site == null) {
                                           return Single.error(new WeenErrorException(WeenError.PARSING_ERROR));
                                       }
                                       site.complete(result);
                                   }
                                   return Single.just(weenData);
                               }

                               return Single.error(new WeenErrorException(response.errorCode));
                           });
    }

    /**
     * Linear search that returns the first site with the given id, or null when none matches.
     */
    private Site getSite(WeenData weenData, String siteId) {
        for (Site site : weenData.sites) {
            if (site.getId().equals(siteId)) {
                return site;
            }
        }
        return null;
    }

    public Single<WeenData> getWeenData() {
        // Read once, so the tree lookup and the connector matching below use the same id even if
        // the cache changes in between.
        String currentSmartphoneId = getCurrentSmartphoneId();

        return getTree(currentSmartphoneId)
                .flatMap(weenData -> getWeatherInternalInfo(weenData).flatMap(completeWeenData -> {
                    for (Site site : completeWeenData.sites) {
                        getConnectorLevel(site, completeWeenData.connectorItems, currentSmartphoneId);
                    }
                    // Runs after every level is set, so the only sites removed are those that no
                    // matching connector touched or whose connector level is -1.
                    cleanUnusedSites(completeWeenData.sites);
                    return Single.just(completeWeenData);
                }));
    }

    /*
    Populate site objects with the level of the active smartphone's connector
     */
    private void getConnectorLevel(Site site, List<Connector> connectors, String activeSmartphoneId) {
        // Every connector is checked, so when several match the same site and phone, the last one
        // in the list decides the level.
        for (Connector connector : connectors) {
            if (connector.getSmartphoneId().equals(activeSmartphoneId) && site.getId().equals(connector.getSiteId())) {
                site.setLevel(connector.getLevel());
            }
        }
    }

    /*
    Sites whose level is still -1 are removed from the site list
    */
    private void cleanUnusedSites(List<Site> sites) {
        // Iterator.remove deletes from the list passed in, so weenData.sites itself shrinks.
        // Removing inside a for-each loop would throw ConcurrentModificationException instead.
        Iterator<Site> sitesCopy = sites.iterator();
        while (sitesCopy.hasNext()) {
            Site site = sitesCopy.next();
            if (site.getLevel() == -1) {
                sitesCopy.remove();
            }
        }
    }

    /**
     * Completes once the site with the same id appears in a fresh tree with a non-empty jabber id.
     * A missing site or an empty jabber id gives SPHERE_NOT_PAIRED_YET.
     */
    public Completable checkWeenAttached(Site site) {
        return getTree(getCurrentSmartphoneId())
                .flatMapCompletable(weenData -> {
                    for (Site s : weenData.sites) {
                        if (s.getId().equals(site.getId())) {
                            if (s.getJabberId().length() > 0) {
                                return Completable.complete();
                            }
                            // The id matched but the site has no jabber id yet, so the search
                            // stops and falls through to the not-paired error.
                            break;
                        }
                    }
                    return Completable.error(new WeenErrorException(WeenError.SPHERE_NOT_PAIRED_YET));
                })
                .retryWhen(attempts -> attempts
                        .zipWith(Observable.range(1, SPHERE_PAIRED_TEST_RETRY_COUNT), (e, count) -> {
                            if (count < SPHERE_PAIRED_TEST_RETRY_COUNT) {
                                return Observable.timer(SPHERE_PAIRED_TEST_RETRY_INTERVAL, TimeUnit.SECONDS);
                            } else {
                                return Observable.error(e);
                            }
                        })
                        .flatMap(o -> o));
    }

}
