package fr.garrarix.background;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/*! \class WeenLocation
 *  \brief Retrieve by computing last best location using very simple tools and relying on LocationServices
 */
public class WeenLocation {

    /**
     * Shared result of the last solve. It is reset to null at the start of each solve and is never
     * null once the solve returns.
     */
    protected static Location location = null;

    /**
     *  \public getCurrentLocation(Context)
     *  \brief This get location by location Solver and log it
     */
    public static Location getCurrentLocation(Context _cxt) {

        // Cached fixes older than 600000 ms (10 minutes) trigger fresh single updates. 20000 ms
        // (20 s) is passed to each listener.
        solveCurrentLocalization(_cxt, 600000, 20000);

        return location;
    }

    /**
     *  \protected solveCurrentLocalization(Context, int, int)
     *  \param _cxt The context of the background service
     *  \param _timeoutLocation The time of validity of a location (in milliseconds)
     *  \param _timeoutListener The time of validity of a location listener (in milliseconds)
     */
    protected static void solveCurrentLocalization(Context _cxt, Integer _timeoutLocation,
                                                   Integer _timeoutListener) {

        // Get the location manager
        LocationManager locationManager =
                (LocationManager) _cxt.getSystemService(Context.LOCATION_SERVICE);
        String providerGPS = LocationManager.GPS_PROVIDER;
        String providerNetwork = LocationManager.NETWORK_PROVIDER;
        location = null;

        WeenLogger.log(_cxt, "Ween location module: gps provide state: "
                + locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                + ", network provider state : "
                + locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));

        // Solve cached location from updated listener
        location = getCachedLocalization(_cxt);

        // Activate listener to retrieve location and filter it
        if (location == null
                || (location != null && (System.currentTimeMillis() - location.getTime()) > _timeoutLocation)) {

            // Listen to GPS provide location, get it with listener (single or not)
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                // A null Looper makes the update use the calling thread's looper, which must
                // exist. The call returns at once and the fix arrives later, so the cache read
                // below may still return the old location.
                locationManager.requestSingleUpdate(providerGPS, new WeenLocationListener(locationManager, _timeoutListener),
                        null);
                WeenLogger.log(_cxt, "Ween location module: requestLocationUpdates GPS_PROVIDER: "
                        + providerGPS);
            }
            // Listen to Network provier location
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                locationManager.requestSingleUpdate(providerNetwork, new WeenLocationListener(locationManager, _timeoutListener),
                        null);
                WeenLogger.log(_cxt, "Ween location module: requestLocationUpdates NETWORK_PROVIDER: "
                                + providerNetwork);
            }
        }

        // Retry to have cached location from updated listener
        location = getCachedLocalization(_cxt);

        // Set to achieve case tree in zero location
        if (location == null) {
            // 999 lies outside valid latitude and longitude ranges. This placeholder means
            // getCurrentLocation never returns null.
            location = new Location("");
            location.setLongitude(999);
            location.setLatitude(999);
            WeenLogger.log(_cxt, "Ween location module: getCurrentLocalization: location is null");
        }
    }

    /**
     *  \protected getCachedLocalization(Context)
     *  \brief Retrieve from LocationServices the cachedLocation, but the last update of this location may be very old...
     *  \param _cxt The context of the background service
     *  \return Location class, current location
     *
     * Treat gps and network provider separately
     */
    protected static Location getCachedLocalization(Context _cxt) {

        LocationManager locationManager =
                (LocationManager) _cxt.getSystemService(Context.LOCATION_SERVICE);
        // getLastKnownLocation throws SecurityException if location permission has not been
        // granted.
        Location location_gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location location_net =
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location location_passive =
                locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

        // Case tree
        if (location_gps != null && location_net != null) {
            // The newer of the GPS and network fixes wins. When both times are equal, network is
            // chosen.
            if (location_gps.getTime() > location_net.getTime()) {

                // Gps provider in dual
                WeenLogger.log(_cxt, "Ween location module: return best location dual: gps");
                return location_gps;
            } else {
                // Network provider in dual
                WeenLogger.log(_cxt, "Ween location module: return best location dual: network");
                return location_net;
            }

        } else {

            if (location_gps != null) {
                // Gps provider only
                WeenLogger.log(_cxt, "Ween location module: return best location: gps");
                return location_gps;

            } else {

                if (location_net != null) {
                    // Network provider only
                    WeenLogger.log(_cxt, "Ween location module: return best location: network");
                    return location_net;

                } else {

                    // The passive fix is used only when neither GPS nor network has one, whatever
                    // its age.
                    if (location_passive != null) {
                        // Passive provider only
                        WeenLogger.log(_cxt, "Ween location module: return best location: passive");
                        return location_passive;
                    } else {
                        // None best
                        return null; // null if no location
                    }

                }
            }
        }
    }
}
