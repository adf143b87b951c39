/*
 * Builds a WeenDataCollection for the signed-in client through a chain of reactive calls: a
 * network check, a session token, a tree request that yields connectors, phones and sites, then a
 * weather-internal request that fills in those same site objects in place. After both responses,
 * each site takes its level from the connector linking it to the current phone, and sites left at
 * level -1 are dropped. checkWeenAttached reuses the tree request alone and retries until the site
 * reports a non-empty jabber id or the attempts run out. Every response's message id goes to the
 * token provider before 0 (success) is told apart from an error.
 */
package fr.garrarix.infrastructure.network.service.helpers.impl;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.WeenConnectorItem;
import fr.garrarix.domain.model.WeenDataCollection;
import fr.garrarix.domain.model.WeenPhoneItem;
import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.response.dto.tree.Connector;
import fr.garrarix.infrastructure.network.response.dto.tree.CurrentPhone;
import fr.garrarix.infrastructure.network.response.dto.tree.Phone;
import fr.garrarix.infrastructure.network.response.dto.tree.TreeResponse;
import fr.garrarix.infrastructure.network.response.dto.tree.Ween;
import fr.garrarix.infrastructure.network.response.dto.weather_internal.Result;
import fr.garrarix.infrastructure.network.response.dto.weather_internal.Weather;
import fr.garrarix.infrastructure.network.response.dto.weather_internal.WeatherInternalResponse;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenDataCollectorService;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Keeps no per-request state: every field is a collaborator set once in the constructor, and each
 * observable carries its own collection object down its chain.
 */
public class WeenDataCollectorService implements IWeenDataCollectorService {

    private IPhoneService mPhoneService;
    /**
     * Supplies the session id for each request and is given each response's message id through
     * refreshToken, on success and on error alike.
     */
    private ITokenProviderService mTokenProviderService;
    private WeenApiService mWeenApiService;
    private IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;
    /**
     * Total number of tries in checkWeenAttached, counting the first one: with 3, the first two
     * failures wait and retry, and the third failure is passed on to the subscriber.
     */
    private static final int SPHERE_PAIRED_TEST_RETRY_COUNT = 3;
    /**
     * Wait before each pairing retry, read as seconds because the timer below is built with
     * TimeUnit.SECONDS.
     */
    private static final long SPHERE_PAIRED_TEST_RETRY_INTERVAL = 5;


    /**
     * Only stores the four collaborators; all requests start from the public methods.
     */
    public WeenDataCollectorService(IPhoneService phoneService,
                                    ITokenProviderService tokenProviderService,
                                    WeenApiService weenApiService,
                                    IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService) {
        mPhoneService =  phoneService;
        mTokenProviderService = tokenProviderService;
        mWeenApiService = weenApiService;
        mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
    }

    /**
     * Gets the client id from cache
     * @return the client id
     */
    private String getClientId() {
        return mUserAccountPreferencesCacheHelperService.getUserId();
    }

    /**
     * Gets the current phone id from cache
     * @return current phone id
     */
    private String getCurrentPhoneId() {
        return mUserAccountPreferencesCacheHelperService.getCurrentPhoneId();
    }

    /**
     * Gets tree info with webservice
     * @param clientId Client id
     * @param sessionId Session id
     * @param currentPhoneId Current phone id
     * @return A ween data collection without any info related to weather internal webservice
     */
    private Observable<WeenDataCollection> getTreeInfo(final String clientId, String sessionId, final String currentPhoneId) {
        // The first argument is a fixed string passed as it is. Each TreeResponse the API emits is
        // mapped by the function below into its own new WeenDataCollection.
        Observable<TreeResponse> castedTreeResponse = mWeenApiService.getTreeInfo("28",
                clientId,
                sessionId);

        return castedTreeResponse
                .flatMap(new Func1<TreeResponse, Observable<WeenDataCollection>>() {
                    @Override
                    public Observable<WeenDataCollection> call(TreeResponse treeInfoAccountResponse) {
                        Observable<WeenDataCollection> result;
                        int messageId = treeInfoAccountResponse.getMessageId();

                        // the token has been used so we have to refresh it
                        mTokenProviderService.refreshToken(messageId);

                        // Only message id 0 goes on to parsing. Any other id becomes a
                        // WeenErrorException carrying that id, and no collection is built.
                        if (messageId == 0) {
                            WeenDataCollection weenDataCollection = new WeenDataCollection();

                            // The order decides how far the work gets when a parse fails.
                            // Connectors are parsed first, so a bad connector level stops
                            // everything before phones or sites are read. The catch then replaces
                            // the whole result with an error rather than emitting a partial
                            // collection.
                            try {
                                getConnectorItems(weenDataCollection,
                                        treeInfoAccountResponse.getResult().getConnectors());
                                weenDataCollection.clientNickname = treeInfoAccountResponse.getResult().getNickname();
                                // Only a newsletter value of exactly 1 counts as subscribed; 0, 2
                                // or any other number gives false.
                                weenDataCollection.clientSubscribedNewsletter =
                                        treeInfoAccountResponse.getResult().getNewsletter() == 1;
                                // Runs after connectors and before sites. Besides the phone list,
                                // it pulls the jabber credentials of the phone whose id equals
                                // currentPhoneId.
                                getPhoneItems(weenDataCollection, currentPhoneId,
                                        treeInfoAccountResponse.getResult().getPhones());
                                getWeenSiteItemsFromTree(weenDataCollection, treeInfoAccountResponse);


                                // The current phone's app and OS versions are copied last, after
                                // all three lists have been built.
                                CurrentPhone currentPhone = treeInfoAccountResponse.getResult().getCurrentPhone();
                                weenDataCollection.currentPhoneAppVersion = currentPhone.getAppVersion();
                                weenDataCollection.currentPhoneOsVersion = currentPhone.getOsVersion();

                                result = Observable.just(weenDataCollection);
                            } catch (WeenErrorException e) {
                                // Parse failures are returned as an error observable rather than
                                // thrown, so the subscriber receives them through onError, the
                                // same way as API error ids.
                                result = Observable.error(e);
                            }

                        } else {
                            result = Observable.error(new WeenErrorException(messageId));
                        }

                        return result;
                    }
                });
    }

    /**
     * Gets all connector items from a web service response
     * @param weenDataCollection Ween data collection
     * @param connectors The connectors from web service response
     */
    private void getConnectorItems(WeenDataCollection weenDataCollection, List<Connector> connectors) throws WeenErrorException {
        // Always starts a fresh list, so a second call replaces the earlier connectors instead of
        // appending to them; an empty connectors list leaves an empty list.
        weenDataCollection.connectorItems = new ArrayList<>();

        for (Connector connector : connectors) {
            WeenConnectorItem connectorItem = new WeenConnectorItem();
            connectorItem.setId(connector.getId());
            connectorItem.setWeenPhoneItemId(connector.getPhoneId());
            connectorItem.setWeenSiteItemId(connector.getSiteId());

            // The item is added before its numeric fields are parsed. If parsing then fails, the
            // exception ends this method and getTreeInfo discards the whole collection.
            weenDataCollection.connectorItems.add(connectorItem);

            try {
                // Level and last-seen arrive as strings: "2" becomes level 2 and "12345" becomes
                // 12345L. Any exception here, such as NumberFormatException for "abc" or for a
                // null string, is rethrown as PARSING_ERROR without the original cause.
                int level = Integer.parseInt(connector.getLevel());
                connectorItem.setLevel(level);

                long lastSeenTimestamp = Long.parseLong(connector.getLastSeenTimestamp());
                connectorItem.setLastSeenTimestamp(lastSeenTimestamp);

            } catch (Exception genericException) {
                throw new WeenErrorException(WeenError.PARSING_ERROR);
            }
        }
    }

    /**
     * Gets all phone items from a web service response
     * @param weenDataCollection Ween data collection
     * @param currentPhoneId Current phone id
     * @param phones The phones from web service response
     */
    private void getPhoneItems(WeenDataCollection weenDataCollection,
                               String currentPhoneId,
                               List<Phone> phones) {
        // Replaces any previous phone list. Phone fields are copied without parsing, so this
        // method does not throw WeenErrorException.
        weenDataCollection.phoneItems = new ArrayList<>();

        for (Phone phone : phones) {
            WeenPhoneItem weenPhoneItem = new WeenPhoneItem(phone.getId(),
                    phone.getNickname(),
                    phone.getModel(),
                    phone.getType());

            weenDataCollection.phoneItems.add(weenPhoneItem);

            // Every phone is compared, not just the first match, so if two phones carry the
            // current id, the later phone's credentials remain. If none matches, the jabber fields
            // are not written here.
            if (currentPhoneId.equals(weenPhoneItem.getId())) {
                weenDataCollection.currentPhoneJabberId = phone.getJabberId();
                weenDataCollection.currentPhoneJabberPassword = phone.getJabberPassword();
            }
        }
    }

    /**
     * Gets all weenSiteItem items from a web service response
     * @param weenDataCollection Ween data collection
     * @param treeInfoAccountResponse The tree info response
     * @throws WeenErrorException if a site value cannot be parsed
     */
    private void getWeenSiteItemsFromTree(WeenDataCollection weenDataCollection, TreeResponse treeInfoAccountResponse) throws WeenErrorException {
        // Creates the site list, one item per Ween in response order. getWeatherInternalInfo later
        // searches this list by id, and getWeenDataCollection prunes it.
        weenDataCollection.weenSiteItems = new ArrayList<>();
        List<Ween> weens = treeInfoAccountResponse.getResult().getWeens();

        for (Ween ween : weens) {
            // One unparsable site throws out of the loop, leaving only the earlier sites in the
            // list; getTreeInfo then turns the whole result into an error.
            weenDataCollection.weenSiteItems.add(getWeenSiteItemFromTree(ween));
        }
    }

    /**
     * Extracts the weenSiteItem item from json
     * @param ween the weenSiteItem item from WS
     * @return the result built weenSiteItem item
     * @throws WeenErrorException if a value cannot be parsed
     */
    private WeenSiteItem getWeenSiteItemFromTree(Ween ween) throws WeenErrorException {
        // Plain fields are copied before the try block, so only the numeric conversions below can
        // raise PARSING_ERROR.
        WeenSiteItem weenSiteItem = new WeenSiteItem();
        weenSiteItem.setId(ween.getId());
        weenSiteItem.setName(ween.getName());
        weenSiteItem.setZipCode(ween.getZipCode());
        weenSiteItem.setHomeType(ween.getSiteType());
        weenSiteItem.setHeatingType(ween.getHeatingType());
        weenSiteItem.setHeatingControl(ween.getHeatingPilot());
        weenSiteItem.setJabberId(ween.getJabberId());
        weenSiteItem.setHomeWifiSsid(ween.getSsid());
        weenSiteItem.setLedBrightness(ween.getLedBrightness());

        // Passed through as it is, with no string parsing, unlike the values in the try block.
        weenSiteItem.setInternalTemperatureOffset(ween.getTemperatureOffset());

        try {
            // Conversions run in this order and stop at the first failure. A heating area of "120"
            // gives 120 and a minimum temperature of "7.5" gives 7.5f, while a latitude of "n/a"
            // throws NumberFormatException, which is rethrown as PARSING_ERROR. Altitude, latitude
            // and longitude are boxed to Double before their setters.
            int heatingArea = Integer.parseInt(ween.getHeatingArea());
            weenSiteItem.setHeatingArea(heatingArea);

            float minHeatingTemperature = Float.parseFloat(ween.getMinHeatingTemp());
            weenSiteItem.setMinimumHeatingTemperature(minHeatingTemperature);

            float hibernationTemperature = Float.parseFloat(ween.getHibernationTemperature());
            weenSiteItem.setHibernationTemperature(hibernationTemperature);

           Double altitude = Double.parseDouble(ween.getAltitude());
           weenSiteItem.setAltitude(altitude);

            Double latitude = Double.parseDouble(ween.getLatitude());
            weenSiteItem.setLatitude(latitude);

            Double longitude = Double.parseDouble(ween.getLongitude());
            weenSiteItem.setLongitude(longitude);

        } catch (Exception genericException) {
            throw new WeenErrorException(WeenError.PARSING_ERROR);
        }

        return weenSiteItem;
    }

    /**
     * Gets weather internal web service info and set it to the received ween data collection
     * @param clientId Client id
     * @param sessionId Session id
     * @param weenDataCollection The received treeinfo weendatacollection
     * @return The web service weather internal info result
     */
    private Observable<WeenDataCollection> getWeatherInternalInfo(final String clientId,
                                                                  String sessionId,
                                                                  final WeenDataCollection weenDataCollection) {
        // The first argument is a fixed string, as in getTreeInfo. The response holds a list of
        // results, each carrying a site id that is matched against the tree's sites.
        Observable<WeatherInternalResponse> castedWeatherInternalResponse = mWeenApiService.getWeatherInternal("56",
                clientId,
                sessionId);

        return castedWeatherInternalResponse
                .flatMap(new Func1<WeatherInternalResponse, Observable<WeenDataCollection>>() {
                    @Override
                    public Observable<WeenDataCollection> call(WeatherInternalResponse weatherInternalResponse) {
                        Observable<WeenDataCollection> result;

                        int messageId = weatherInternalResponse.getMessageId();

                        // the token has been used so we have to refresh it
                        mTokenProviderService.refreshToken(messageId);

                        // Only id 0 leads to merging. Any other id becomes a WeenErrorException
                        // with that id, and the collection is left untouched.
                        if (messageId == 0) {
                            List<Result> resultList = weatherInternalResponse.getResult();

                            // Results update the site objects already held in weenDataCollection
                            // in place, so the emitted collection is the same instance that was
                            // passed in. An empty result list leaves every site as the tree built
                            // it.
                            for (Result result1 : resultList) {
                                WeenSiteItem weenSiteItem = getWeenSiteItemFromCollection(weenDataCollection,
                                        result1.getId());

                                // A result whose id matches no site from the tree ends the stream
                                // with PARSING_ERROR. Results handled before it have already been
                                // written into their sites.
                                if (weenSiteItem == null) {
                                    return Observable.error(new WeenErrorException(WeenError.PARSING_ERROR));
                                }

                                // And here we proceed to the optional parameters
                                setWeenSiteItemFromWeatherInternal(weenSiteItem, result1);
                            }

                            result = Observable.just(weenDataCollection);

                        } else {
                            result = Observable.error(new WeenErrorException(messageId));
                        }

                        return result;
                    }
                });
    }

    /**
     * Gets a weensiteItem from collection based on its id
     * @param weenDataCollection Ween data collection
     * @param weenSiteId the id of the searched site
     * @return the weensiteItem corresponding to the id, or null if none matches
     */
    private WeenSiteItem getWeenSiteItemFromCollection(WeenDataCollection weenDataCollection,
                                                       String weenSiteId) {

        // Linear search by id using equals. The first site with a matching id wins, and null means
        // that no site matches.
        for (WeenSiteItem weenSiteItem : weenDataCollection.weenSiteItems) {
            if (weenSiteItem.getId().equals(weenSiteId)) {
                return weenSiteItem;
            }
        }
        return null;
    }

    /**
     * Sets the optional parts of the returned result
     * @param weenSiteItem Tree info webservice result
     * @param weatherInternalResponse Weather internal web service result
     */
    private void setWeenSiteItemFromWeatherInternal(WeenSiteItem weenSiteItem,
                                                    Result weatherInternalResponse) {

        // The id is rewritten with the same value it was matched on, so it does not change.
        weenSiteItem.setId(weatherInternalResponse.getId());
        // These values are copied as typed in the result, with no parsing or range checks.
        weenSiteItem.setSetpoint(weatherInternalResponse.getSetpoint());
        weenSiteItem.setValidSetpoint(weatherInternalResponse.getSetpointValid());
        weenSiteItem.setCurrentPlanningSlotId(weatherInternalResponse.getPlanningSlotId());
        weenSiteItem.setCurrentPlanningSetpoint(weatherInternalResponse.getPlanningSetpoint());
        weenSiteItem.setInternalTemperature(weatherInternalResponse.getInternalTemperature());
        weenSiteItem.setValidInternalTemperature(weatherInternalResponse.getInternalTemperatureValid());
        weenSiteItem.setWeenSiteItemInternalHumidity(weatherInternalResponse.getInternalRh());
        weenSiteItem.setValidWeenSiteItemInternalHumidity(weatherInternalResponse.getInternalRhValid());
        weenSiteItem.setCommandMode(weatherInternalResponse.getForceCmdTemperature());
        weenSiteItem.setVoltageStatus(weatherInternalResponse.getVoltageStatus());
        weenSiteItem.setBangThreshold(weatherInternalResponse.getBangThreshold());

        Weather weather = weatherInternalResponse.getMeteo();

        // Weather data is optional. When it is null, external temperature, humidity and
        // description keep their earlier values. When it is present, its strings are parsed here,
        // for example "12.5" to 12.5f and "80" to 80. A failure is not wrapped, so it reaches the
        // subscriber as NumberFormatException rather than PARSING_ERROR.
        if (weather != null) {

            weenSiteItem.setExternalTemperature(Float.parseFloat(weather.getTemperature()));
            weenSiteItem.setWeenSiteItemExternalHumidity(Integer.parseInt(weather.getHumidity()));
            weenSiteItem.setWeatherDescription(weather.getWeather());
        }
    }

    /**
     * Gets the whole ween data collection from different webservice responses
     * @return The whole weendatacollection
     */
    @Override
    public Observable<WeenDataCollection> getWeenDataCollection() {
        // Steps run strictly in sequence: network check, token, tree request, weather request,
        // then the level pass. An error at any step skips every later step and goes straight to
        // the subscriber.
        return mPhoneService.hasNetwork()
                .flatMap(new Func1<Boolean, Observable<WeenDataCollection>>() {
                    @Override
                    public Observable<WeenDataCollection> call(Boolean hasNetwork) {
                        return mTokenProviderService.provideToken()
                                .flatMap(new Func1<String, Observable<WeenDataCollection>>() {
                                    @Override
                                    public Observable<WeenDataCollection> call(final String sessionId) {
                                        // Both ids are read from the cache once per token and
                                        // shared by the tree request, the weather request and the
                                        // level pass, so all three use the same values.
                                        final String clientId = getClientId();
                                        final String currentPhoneId = getCurrentPhoneId();

                                        return getTreeInfo(clientId,
                                                sessionId,
                                                currentPhoneId)
                                                .flatMap(new Func1<WeenDataCollection, Observable<WeenDataCollection>>() {
                                                    @Override
                                                    public Observable<WeenDataCollection> call(WeenDataCollection weenDataCollection) {
                                                        // Receives the collection built by getTreeInfo and
                                                        // emits that same instance once weather data has
                                                        // been merged into it.
                                                        return getWeatherInternalInfo(clientId,
                                                                sessionId,
                                                                weenDataCollection);

                                                    }
                                                })
                                                .flatMap(new Func1<WeenDataCollection, Observable<WeenDataCollection>>() {
                                                    @Override
                                                    public Observable<WeenDataCollection> call(WeenDataCollection completeWeenDataCollection) {

                                                        // Here append to each weenSiteItem the level from the corresponding connectors with the current phone id
                                                        for (WeenSiteItem weenSiteItem : completeWeenDataCollection.weenSiteItems) {
                                                            // Example: with connectors (phone A, site S1, level
                                                            // 2) and (phone B, site S1, level 3), and A as the
                                                            // current phone, S1 ends with level 2. Connectors
                                                            // belonging to other phones never change a level.
                                                            getConnectorLevel(weenSiteItem, completeWeenDataCollection.connectorItems, currentPhoneId);
                                                        }

                                                        // before letting this dataCollection out we have to remove the weenSiteItem's with level -1
                                                        cleanUnusedWeenSiteItems(completeWeenDataCollection.weenSiteItems);

                                                        // Emitted only after the level pass and the cleanup,
                                                        // so a level of -1 from the current phone's
                                                        // connector removes the site before anyone sees the
                                                        // collection.
                                                        return Observable.just(completeWeenDataCollection);
                                                    }
                                                })
                                        ;
                                    }
                                });
                    }
                });

    }

    /**
     * Gets connector level from connector's weenSiteItem id and connector's phone id
     * @param weenSiteItem weenSiteItem item
     * @param connectorItemList list of connector items
     * @param currentPhoneId current phone id
     */
    private void getConnectorLevel(WeenSiteItem weenSiteItem,
                                   List<WeenConnectorItem> connectorItemList,
                                   String currentPhoneId) {

        // Every connector is checked. When several link the current phone to the same site, the
        // last one in the list sets the level. With no match, the site's level is left untouched.
        for (WeenConnectorItem connectorItem : connectorItemList) {
            String phoneId = connectorItem.getWeenPhoneItemId();

            // Both ids must match: the connector's phone id must equal the current phone id, and
            // its site id must equal this site's id.
            if (phoneId.equals(currentPhoneId) && weenSiteItem.getId().equals(connectorItem.getWeenSiteItemId())) {
                weenSiteItem.setLevel(connectorItem.getLevel());
            }
        }
    }

    /**
     * Removes all weensiteItem items with level -1
     * @param weenSiteItemList the weensiteItem list to be cleaned
     */
    private void cleanUnusedWeenSiteItems(List<WeenSiteItem> weenSiteItemList) {
        // Removal goes through the iterator because removing from the list inside a for-each loop
        // throws ConcurrentModificationException. The list must support remove, which the
        // ArrayList built from the tree does.
        Iterator<WeenSiteItem> iterator = weenSiteItemList.iterator();

        while (iterator.hasNext()) {
            WeenSiteItem weenSiteItem = iterator.next();

            if (weenSiteItem.getLevel() == -1) {
                iterator.remove();
            }
        }
    }

    /**
     * Tests if the given sphere is paired, retrying a few times before giving up
     * @param weenSiteItem weenSiteItem item that needs to be tested
     * @return true if paired, a SPHERE_NOT_PAIRED_YET error if not
     */
    @Override
    public Observable<Boolean> checkWeenAttached(final WeenSiteItem weenSiteItem) {
        // Runs the network and token steps, then the tree request alone. No weather request is
        // made, since only the site's jabber id is needed.
        return mPhoneService.hasNetwork()
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean hasNetwork) {
                        return mTokenProviderService.provideToken()
                                .flatMap(new Func1<String, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> call(String sessionId) {
                                        // The client id, phone id and session id are evaluated
                                        // once here, so every retry below reuses the same three
                                        // values.
                                        return getTreeInfo(getClientId(),
                                                sessionId,
                                                getCurrentPhoneId())
                                                .flatMap(new Func1<WeenDataCollection, Observable<Boolean>>() {
                                                    @Override
                                                    public Observable<Boolean> call(WeenDataCollection weenDataCollection) {
                                                        // we test here if the weenSiteItem has loaded its jabberId
                                                        for (WeenSiteItem weenSiteItem1 : weenDataCollection.weenSiteItems) {
                                                            // Only the first site whose id equals the requested
                                                            // one is examined. A non-empty jabber id gives true;
                                                            // an empty one breaks out and, like finding no
                                                            // match, ends with SPHERE_NOT_PAIRED_YET.
                                                            if (weenSiteItem1.getId().equals(weenSiteItem.getId())) {
                                                                if (weenSiteItem1.getJabberId().length() > 0) {
                                                                    return Observable.just(true);
                                                                }
                                                                break;
                                                            }
                                                        }

                                                        return Observable.error(new WeenErrorException(WeenError.SPHERE_NOT_PAIRED_YET));
                                                    }
                                                })
                                                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                                                    @Override
                                                    public Observable<?> call(Observable<? extends Throwable> errors) {
                                                        // Each upstream error is paired with the next number
                                                        // from 1 to 3. Errors 1 and 2 get a 5-second timer,
                                                        // whose tick makes retryWhen resubscribe to the tree
                                                        // request and the check. Error 3 gets an error
                                                        // observable, which ends the stream with that third
                                                        // error. So at most three tries are made, with two
                                                        // 5-second waits. Every error retries this way,
                                                        // including API error ids and PARSING_ERROR, not
                                                        // only SPHERE_NOT_PAIRED_YET.
                                                        return errors.zipWith(Observable.range(1, SPHERE_PAIRED_TEST_RETRY_COUNT), new Func2<Throwable, Integer, Observable<?>>() {
                                                            @Override
                                                            public Observable<?> call(Throwable n, Integer retryCount) {
                                                                if (retryCount < SPHERE_PAIRED_TEST_RETRY_COUNT) {
                                                                    return Observable.timer(SPHERE_PAIRED_TEST_RETRY_INTERVAL, TimeUnit.SECONDS);
                                                                } else {
                                                                    return Observable.error(n);
                                                                }
                                                            }
                                                        }).flatMap(new Func1<Observable<?>, Observable<?>>() {
                                                            @Override
                                                            public Observable<?> call(Observable<?> retryObservable) {
                                                                // flatMap unwraps each returned observable, so
                                                                // retryWhen sees the timer's tick or the error
                                                                // itself rather than a nested observable.
                                                                return retryObservable;
                                                            }
                                                        });
                                                    }
                                                });
                                    }
                                });
                    }
                });
    }
}
