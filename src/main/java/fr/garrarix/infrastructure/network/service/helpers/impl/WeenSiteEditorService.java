/*
 * Sends changes for one site to the server. Each public method runs the same chain: wait for the
 * network check to emit, obtain a session token, call one WeenApiService endpoint with the cached
 * client id, pass the response's message id to the token provider, then turn id 0 into a success
 * value and any other id into an error. Most error paths go through getWeenSiteException, which
 * gives named errors to ids 4 and 11; delete wraps the raw id instead. create also asks the
 * location service for coordinates and stores them on the given item before building its request.
 */
package fr.garrarix.infrastructure.network.service.helpers.impl;

import com.google.android.gms.maps.model.LatLng;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.infrastructure.misc.service.ILocationService;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.response.dto.generic.GenericWeenResponse;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import rx.Observable;
import rx.functions.Func1;

/**
 * Keeps no request state of its own: fields are collaborators set in the constructor, and each
 * call works only on the WeenSiteItem and values it is given.
 */
public class WeenSiteEditorService implements IWeenSiteEditorService {

    private IPhoneService mPhoneService;
    private ITokenProviderService mTokenProviderService;
    private WeenApiService mWeenApiService;
    /**
     * Supplies the coordinates that create writes into the site before sending it; no other method
     * here uses it.
     */
    private ILocationService mLocationProviderServiceAdapter;
    private IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;

    public WeenSiteEditorService(IPhoneService phoneService,
                                 ITokenProviderService tokenProviderService,
                                 WeenApiService weenApiService,
                                 ILocationService locationProviderServiceAdapter,
                                 IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService) {
        mPhoneService =  phoneService;
        mTokenProviderService = tokenProviderService;
        mWeenApiService = weenApiService;
        mLocationProviderServiceAdapter = locationProviderServiceAdapter;
        mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
    }

    /**
     * Returns null if the value has not been initialized
     * Converts Double to String otherwise
     * @param location lat or long
     * @return null or a String
     */
    private String checkLocation(Double location) {
        // Any value within 0.00001 of 999.0 is sent as null instead of text. For example, 999.0
        // and 999.000001 give null, 48.8566 gives "48.8566" and 998.99 gives "998.99". The
        // argument is unboxed for the subtraction, so a null Double throws NullPointerException.
        final double errorDefaultLocation = 999.0;
        final double epsilonDoubleComparison = 0.00001;
        return Math.abs(location - errorDefaultLocation) < epsilonDoubleComparison
                ? null
                : Double.toString(location);
    }

    /**
     * Gets a weensiteItem API specific exception based on response id
     * @param messageId the response message id
     * @return A ween exception to be thrown
     */
    private Exception getWeenSiteException(int messageId) {
        Exception result;

        // Called only with non-zero ids from the response handlers. Ids other than 4 and 11, for
        // example 7, become a WeenErrorException built from the raw id.
        switch (messageId) {
            // site name already used
            case 4:
                result = new WeenErrorException(WeenError.SITE_NAME_CLASH);
                break;
            // insufficient rights
            case 11:
                result = new WeenErrorException(WeenError.RIGHTS_LEVEL);
                break;
            default:
                result = new WeenErrorException(messageId);
        }
        return result;
    }

    /**
     * Gets the client id from cache
     * @return the client id
     */
    private String getClientId() {
        // Read from the cache each time a request is built, inside the token callback, so it
        // reflects the cache at that moment rather than when the public method was called.
        return mUserAccountPreferencesCacheHelperService.getUserId();
    }

    /**
     * Create a weenSiteItem item on server from the given weenSiteItem parameters
     * @param weenSiteItem the prepared weenSiteItem content
     * @return The id of the created site
     */
    @Override
    public Observable<String> create(final WeenSiteItem weenSiteItem) {
        // Order: network check, then location, then token, then the create request. The token is
        // requested only once coordinates are available, and a failure at any step skips the
        // remaining ones.
        return mPhoneService.hasNetwork()
                .flatMap(new Func1<Boolean, Observable<String>>() {
                    @Override
                    public Observable<String> call(Boolean hasNetwork) {

                        return mLocationProviderServiceAdapter.provideLongitudeAndLatitude()
                                .flatMap(new Func1<LatLng, Observable<String>>() {
                                    @Override
                                    public Observable<String> call(LatLng latLng) {
                                        // The caller's item is modified here, so it keeps the new
                                        // coordinates even if the token or create request later
                                        // fails.
                                        weenSiteItem.setLatitude(latLng.latitude);
                                        weenSiteItem.setLongitude(latLng.longitude);

                                        return mTokenProviderService.provideToken()
                                                .flatMap(new Func1<String, Observable<String>>() {
                                                    @Override
                                                    public Observable<String> call(String sessionId) {
                                                        // Numeric fields become strings for the request: a
                                                        // heating area of 120 becomes "120" and a minimum
                                                        // temperature of 7f becomes "7.0". Both coordinates
                                                        // go through checkLocation and may be sent as null.
                                                        Observable<GenericWeenResponse> castedResponse =
                                                                mWeenApiService.createWeenSite("2",
                                                                        getClientId(),
                                                                        sessionId,
                                                                        weenSiteItem.getName(),
                                                                        weenSiteItem.getHomeType(),
                                                                        weenSiteItem.getHeatingType(),
                                                                        Integer.toString(weenSiteItem.getHeatingArea()),
                                                                        weenSiteItem.getHeatingControl(),
                                                                        Float.toString(weenSiteItem.getMinimumHeatingTemperature()),
                                                                        weenSiteItem.getZipCode(),
                                                                        checkLocation(weenSiteItem.getLatitude()),
                                                                        checkLocation(weenSiteItem.getLongitude()));

                                                        // Each response emitted by the API is mapped here to
                                                        // exactly one id or one error.
                                                        return castedResponse.flatMap(new Func1<GenericWeenResponse, Observable<String>>() {
                                                            @Override
                                                            public Observable<String> call(GenericWeenResponse genericWeenResponse) {
                                                                Observable<String> result;
                                                                int messageId = genericWeenResponse.getMessageId();

                                                                // the token has been used so we have to refresh it
                                                                mTokenProviderService.refreshToken(messageId);

                                                                // On id 0 the object id carried by the response is
                                                                // emitted. Other ids go through
                                                                // getWeenSiteException, so 4 and 11 become their
                                                                // named errors.
                                                                if (messageId == 0) {
                                                                    result = Observable.just(genericWeenResponse.getObjectId());

                                                                } else {
                                                                    result = Observable.error(getWeenSiteException(messageId));
                                                                }

                                                                return result;
                                                            }
                                                        });
                                                    }
                                                });
                                    }
                                });
                    }
                });
    }

    /**
     * Delete the weenSiteItem from the server
     * @param weenSiteItem the weenSiteItem to be deleted
     * @return A boolean indicating if it has been deleted
     */
    @Override
    public Observable<Boolean> delete(final WeenSiteItem weenSiteItem) {
        // Same chain as create without the location step; only the site's id is sent along with
        // the client and session ids.
        return mPhoneService.hasNetwork()
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean hasNetwork) {
                        return mTokenProviderService.provideToken()
                                .flatMap(new Func1<String, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> call(String sessionId) {
                                        Observable<GenericWeenResponse> castedResponse =
                                                mWeenApiService.deleteWeenSite("17",
                                                        getClientId(),
                                                        sessionId,
                                                        weenSiteItem.getId());

                                        return castedResponse.flatMap(new Func1<GenericWeenResponse, Observable<Boolean>>() {
                                            @Override
                                            public Observable<Boolean> call(GenericWeenResponse genericWeenResponse) {
                                                Observable<Boolean> result;
                                                int messageId = genericWeenResponse.getMessageId();

                                                // the token has been used so we have to refresh it
                                                mTokenProviderService.refreshToken(messageId);

                                                // Unlike the other methods here, errors are built
                                                // directly from the raw id, so ids 4 and 11 do not
                                                // become SITE_NAME_CLASH or RIGHTS_LEVEL on this
                                                // path.
                                                if (messageId == 0) {
                                                    result = Observable.just(true);
                                                } else {
                                                    result = Observable.error(new WeenErrorException(messageId));
                                                }

                                                return result;
                                            }
                                        });
                                    }
                                });
                    }
                });
    }


    /**
     * Gets the bang threshold
     * @param weenSiteItem related weenSiteItem
     * @return A String with the corresponding bang threshold, or null if it is negative
     */
    private String getBangThreshold(WeenSiteItem weenSiteItem) {
        float bangThreshold = weenSiteItem.getBangThreshold();
        // A negative threshold is sent as null: -1f gives null, 0f gives "0.0" and 2.5f gives
        // "2.5".
        return bangThreshold < 0 ? null : Float.toString(bangThreshold);
    }

    /**
     * Updates the site on the server
     * @param weenSiteItem the site to be updated
     * @return The site id
     */
    @Override
    public Observable<String> update(final WeenSiteItem weenSiteItem) {
        // Sends the full set of editable fields in one request. Unlike create, it sends the site
        // id and no coordinates, and it adds LED brightness, temperature offset and bang
        // threshold.
        return mPhoneService.hasNetwork()
               .flatMap(new Func1<Boolean, Observable<String>>() {
                    @Override
                    public Observable<String> call(Boolean hasNetwork) {
                        return mTokenProviderService.provideToken()
                                .flatMap(new Func1<String, Observable<String>>() {
                                    @Override
                                    public Observable<String> call(String sessionId) {
                                        // Conversions: LED brightness 50 becomes "50" and a
                                        // temperature offset of -0.5f becomes "-0.5". The bang
                                        // threshold goes through getBangThreshold, so a negative
                                        // value is sent as null.
                                        Observable<GenericWeenResponse> castedResponse =
                                                mWeenApiService.updateWeenSite("7",
                                                        getClientId(),
                                                        sessionId,
                                                        weenSiteItem.getId(),
                                                        weenSiteItem.getName(),
                                                        weenSiteItem.getHomeType(),
                                                        weenSiteItem.getHeatingType(),
                                                        Integer.toString(weenSiteItem.getHeatingArea()),
                                                        Float.toString(weenSiteItem.getMinimumHeatingTemperature()),
                                                        weenSiteItem.getZipCode(),
                                                        Integer.toString(weenSiteItem.getLedBrightness()),
                                                        Float.toString(weenSiteItem.getInternalTemperatureOffset()),
                                                        getBangThreshold(weenSiteItem));

                                        // refreshToken is called before the id check here, as in
                                        // every handler of this class, so the token provider
                                        // learns of failed responses too.
                                        return castedResponse.flatMap(new Func1<GenericWeenResponse, Observable<String>>() {
                                            @Override
                                            public Observable<String> call(GenericWeenResponse genericWeenResponse) {
                                                Observable<String> result;

                                                int messageId = genericWeenResponse.getMessageId();

                                                // the token has been used so we have to refresh it
                                                mTokenProviderService.refreshToken(messageId);

                                                if (messageId == 0) {
                                                    // Emits the id already held by the item, not a value
                                                    // read from the response.
                                                    result = Observable.just(weenSiteItem.getId());
                                                } else {
                                                    result = Observable.error(getWeenSiteException(messageId));
                                                }

                                                return result;
                                            }

                                        });
                                    }
                                });
                    }
                });
    }

    /**
     * Sends only the new SSID for the given site and emits true on id 0. The item itself is not
     * updated here, so its stored SSID stays as it was.
     */
    @Override
    public Observable<Boolean> updateSSID(final WeenSiteItem weenSiteItem, final String newSSID) {
        return mPhoneService.hasNetwork()
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean hasNetwork) {
                        return mTokenProviderService.provideToken()
                                .flatMap(new Func1<String, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> call(String sessionId) {
                                        Observable<GenericWeenResponse> castedResponse =
                                                mWeenApiService.updateWeenSiteSSID("7",
                                                        getClientId(),
                                                        sessionId,
                                                        weenSiteItem.getId(),
                                                        newSSID);

                                        // Each response emitted by the API is mapped to exactly
                                        // one true or one error.
                                        return castedResponse.flatMap(new Func1<GenericWeenResponse, Observable<Boolean>>() {
                                            @Override
                                            public Observable<Boolean> call(GenericWeenResponse genericWeenResponse) {
                                                Observable<Boolean> result;

                                                int messageId = genericWeenResponse.getMessageId();

                                                mTokenProviderService.refreshToken(messageId);

                                                // Non-zero ids use getWeenSiteException, the same
                                                // mapping as create and update.
                                                if (messageId == 0) {
                                                    result = Observable.just(true);
                                                } else {
                                                    result = Observable.error(getWeenSiteException(messageId));
                                                }

                                                return result;
                                            }
                                        });
                                    }
                                });
                    }
                });
    }

    /**
     * Sends the mode as its decimal string, so 2 becomes "2". The item's own command mode is not
     * changed here.
     */
    @Override
    public Observable<Boolean> setCommandMode(final WeenSiteItem weenSiteItem, final int mode) {
        return mPhoneService.hasNetwork()
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean hasNetwork) {
                        return mTokenProviderService.provideToken()
                                .flatMap(new Func1<String, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> call(String sessionId) {
                                        Observable<GenericWeenResponse> castedResponse =
                                                mWeenApiService.updateWeenSiteCommandMode("7",
                                                        getClientId(),
                                                        sessionId,
                                                        weenSiteItem.getId(),
                                                        Integer.toString(mode));

                                        return castedResponse.flatMap(new Func1<GenericWeenResponse, Observable<Boolean>>() {
                                            @Override
                                            public Observable<Boolean> call(GenericWeenResponse genericWeenResponse) {
                                                Observable<Boolean> result;

                                                int messageId = genericWeenResponse.getMessageId();

                                                mTokenProviderService.refreshToken(messageId);

                                                // Id 0 means success; other ids go through
                                                // getWeenSiteException, so 11 becomes RIGHTS_LEVEL.
                                                if (messageId == 0) {
                                                    result = Observable.just(true);
                                                } else {
                                                    result = Observable.error(getWeenSiteException(messageId));
                                                }

                                                return result;
                                            }
                                        });
                                    }
                                });
                    }
                });
    }

    /**
     * Sends only the hibernation temperature, for example 16f as "16.0". The item's stored
     * hibernation temperature is not changed here.
     */
    @Override
    public Observable<Boolean> setHibernationTemperature(final WeenSiteItem weenSiteItem, final float hibernationTemperature) {
        return mPhoneService.hasNetwork()
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean hasNetwork) {
                        return mTokenProviderService.provideToken()
                                .flatMap(new Func1<String, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> call(String sessionId) {
                                        Observable<GenericWeenResponse> castedResponse =
                                                mWeenApiService.updateWeenSiteHibernationTemperature("7",
                                                        getClientId(),
                                                        sessionId,
                                                        weenSiteItem.getId(),
                                                        Float.toString(hibernationTemperature));

                                        return castedResponse.flatMap(new Func1<GenericWeenResponse, Observable<Boolean>>() {
                                            @Override
                                            public Observable<Boolean> call(GenericWeenResponse genericWeenResponse) {
                                                Observable<Boolean> result;

                                                int messageId = genericWeenResponse.getMessageId();

                                                mTokenProviderService.refreshToken(messageId);

                                                // Success carries no value beyond true; the new
                                                // temperature is not read back from the response.
                                                if (messageId == 0) {
                                                    result = Observable.just(true);
                                                } else {
                                                    result = Observable.error(getWeenSiteException(messageId));
                                                }

                                                return result;
                                            }
                                        });
                                    }
                                });
                    }
                });
    }

    /**
     * Sends only the setpoint, for example 19.5f as "19.5". The item's own setpoint is left
     * unchanged here.
     */
    @Override
    public Observable<Boolean> setSetpointTemperature(final WeenSiteItem weenSiteItem, final float setpoint) {
        return mPhoneService.hasNetwork()
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean hasNetwork) {
                        return mTokenProviderService.provideToken()
                                .flatMap(new Func1<String, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> call(String sessionId) {
                                        Observable<GenericWeenResponse> castedResponse =
                                                mWeenApiService.updateWeenSiteSetpointTemperature("7",
                                                        getClientId(),
                                                        sessionId,
                                                        weenSiteItem.getId(),
                                                        Float.toString(setpoint));

                                        return castedResponse.flatMap(new Func1<GenericWeenResponse, Observable<Boolean>>() {
                                            @Override
                                            public Observable<Boolean> call(GenericWeenResponse genericWeenResponse) {
                                                Observable<Boolean> result;

                                                int messageId = genericWeenResponse.getMessageId();

                                                mTokenProviderService.refreshToken(messageId);

                                                // Id 0 emits true; any other id goes through
                                                // getWeenSiteException before reaching the
                                                // subscriber.
                                                if (messageId == 0) {
                                                    result = Observable.just(true);
                                                } else {
                                                    result = Observable.error(getWeenSiteException(messageId));
                                                }

                                                return result;
                                            }
                                        });
                                    }
                                });
                    }
                });
    }

    /**
     * Coordinates are sent directly with Double.toString rather than through checkLocation, so
     * 999.0 is sent as "999.0". The item's stored latitude and longitude are not updated here.
     */
    @Override
    public Observable<Boolean> updateSitePosition(final WeenSiteItem weenSiteItem, final double latitude, final double longitude) {
        return mPhoneService.hasNetwork()
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean hasNetwork) {
                        return mTokenProviderService.provideToken()
                                .flatMap(new Func1<String, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> call(String sessionId) {
                                        Observable<GenericWeenResponse> castedResponse =
                                                mWeenApiService.updateWeenSitePosition("7",
                                                        getClientId(),
                                                        sessionId,
                                                        weenSiteItem.getId(),
                                                        Double.toString(latitude),
                                                        Double.toString(longitude));

                                        return castedResponse.flatMap(new Func1<GenericWeenResponse, Observable<Boolean>>() {
                                            @Override
                                            public Observable<Boolean> call(GenericWeenResponse genericWeenResponse) {
                                                Observable<Boolean> result;

                                                int messageId = genericWeenResponse.getMessageId();

                                                mTokenProviderService.refreshToken(messageId);

                                                // Success emits true only, so a caller that needs
                                                // the new position must keep the values it passed
                                                // in.
                                                if (messageId == 0) {
                                                    result = Observable.just(true);
                                                } else {
                                                    result = Observable.error(getWeenSiteException(messageId));
                                                }
                                                return result;
                                            }
                                        });
                                    }
                                });
                    }
                });
    }
}
