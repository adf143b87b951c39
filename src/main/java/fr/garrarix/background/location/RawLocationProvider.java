/*
 * Supplies locations from the platform LocationManager, as a fallback when Play services are
 * absent. getLastFineLocation and getBestLocation both read the cached GPS and network fixes,
 * filter them with the fine or acceptable test, and prefer the newer fix when both pass.
 * startLocationUpdates registers this object as listener on one provider. onLocationChanged hands
 * the first fine fix to the listener and unregisters. stopLocationUpdates unregisters and then
 * answers from the manager's cached fixes rather than from fixes seen in onLocationChanged.
 */
package fr.garrarix.background.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import fr.garrarix.background.WeenLogger;

import java.util.concurrent.TimeUnit;

public class RawLocationProvider implements ILocationProvider, LocationListener {

	private final Context mContext;
	private final LocationManager mLocationManager;
	/**
	 * Most accurate non-fine fix delivered to onLocationChanged; it is not cleared when a new
	 * session starts.
	 */
	private Location mLocation;

	/**
	 * Minimum time between updates is 500 ms; the minimum distance passed with it is 0, so
	 * movement never suppresses an update.
	 */
	private final static long LOCATION_MIN_INTERVAL = TimeUnit.MILLISECONDS.toMillis(500);

	private OnReceivedListener mOnReceivedListener;

	RawLocationProvider(final Context context) {
		mContext = context;
		// getSystemService may return null, which is why the public fetch and start methods check
		// mLocationManager first.
		mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Gives null when permission is missing or the provider has no cached fix.
	 */
	private Location getLastLocation(final String provider) {

		if (ILocationProvider.checkMissingLocationPermission(mContext)) {
			return null;
		}

		@SuppressLint("MissingPermission") final Location location = mLocationManager.getLastKnownLocation(provider);

		if (location != null) {
			WeenLogger.logDebug(mContext, "Location from " + provider + " " + location.getLatitude() + "," + location.getLongitude() + " with time " + location.getTime() + " and accuracy " + location.getAccuracy());
			WeenLogger.logInfo(mContext, "Location from " + provider + " with time " + location.getTime() + " and accuracy " + location.getAccuracy());
		}

		return location;
	}

	@Override
	public Location getLastFineLocation() {

		if (mLocationManager == null) {
			return null;
		}

		final Location gpsLocation = getLastLocation(LocationManager.GPS_PROVIDER );
		final Location networkLocation = getLastLocation(LocationManager.NETWORK_PROVIDER);

		final boolean isFineGpsLocation = ILocationProvider.isFineLocation(gpsLocation);
		final boolean isFineNetworkLocation = ILocationProvider.isFineLocation(networkLocation);

		if (isFineGpsLocation && isFineNetworkLocation) {
			// When both fixes are fine and have equal times, the network fix wins because the
			// comparison is strict.
			if (gpsLocation.getTime() > networkLocation.getTime()) {
				WeenLogger.logDebug(mContext, "Select fine GPS location");
				return gpsLocation;
			} else {
				WeenLogger.logDebug(mContext, "Select fine network location");
				return networkLocation;
			}
		}
		else if (!isFineGpsLocation && isFineNetworkLocation) {
			WeenLogger.logDebug(mContext, "Use fine network location");
			return networkLocation;
		}
		else if (isFineGpsLocation) {
			WeenLogger.logDebug(mContext, "Use fine GPS location");
			return gpsLocation;
		}

		// Reached when neither cached fix is fine, including when both are null.
		return null;
	}

	@SuppressLint("MissingPermission")
	@Override
	public boolean startLocationUpdates(final boolean lowPower, final OnReceivedListener onReceivedListener) {

		if (ILocationProvider.checkMissingLocationPermission(mContext)) {
			return false;
		}

		if (mLocationManager == null) {
			return false;
		}

		mOnReceivedListener = onReceivedListener;

		// Each mode listens to exactly one provider with no fallback to the other; a disabled
		// provider returns false, which lets the caller escalate.
		if (lowPower) {

			if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				// Updates arrive on the calling thread's looper.
				mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_MIN_INTERVAL, 0, this, Looper.myLooper());
			} else {
				WeenLogger.logWarning(mContext, "Network provider not available");
				return false;
			}
		} else {
			if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_MIN_INTERVAL, 0, this, Looper.myLooper());
			} else {
				WeenLogger.logWarning(mContext, "GPS provider not available");
				return false;
			}
		}

		return true;
	}

	/**
	 * Uses the looser acceptable grade, so a 200 m network fix 3 minutes old can be returned here
	 * although getLastFineLocation would reject it.
	 */
	private Location getBestLocation() {

		final Location gpsLocation = getLastLocation(LocationManager.GPS_PROVIDER);
		final Location networkLocation = getLastLocation(LocationManager.NETWORK_PROVIDER);

		final boolean isGpsLocationAcceptable = ILocationProvider.isAcceptableLocation(gpsLocation);
		final boolean isNetworkLocationAcceptable = ILocationProvider.isAcceptableLocation(networkLocation);

		if (isGpsLocationAcceptable && isNetworkLocationAcceptable) {
			// Strict comparison again favors network on a time tie.
			if (gpsLocation.getTime() > networkLocation.getTime()) {
				WeenLogger.logDebug(mContext, "Select GPS location");
				return gpsLocation;
			} else {
				WeenLogger.logDebug(mContext, "Select network location");
				return networkLocation;
			}
		}
		else if (!isGpsLocationAcceptable && isNetworkLocationAcceptable) {

			WeenLogger.logDebug(mContext, "Use network location");
			return networkLocation;
		}
		else if (isGpsLocationAcceptable) {

			WeenLogger.logDebug(mContext, "Use GPS location");
			return gpsLocation;
		}
		else {
			WeenLogger.logWarning(mContext, "WeenLocation: no acceptable location available");
			return null;
		}
	}

	@Override
	public Location stopLocationUpdates() {

		// After unregistering, the result comes from the manager's caches, which may by now hold
		// fixes produced during the session.
		mLocationManager.removeUpdates(this);

		return getBestLocation();
	}

	@Override
	public void onLocationChanged(final Location location) {

		if (ILocationProvider.isFineLocation(location)) {
			// Unregistering before notifying keeps further fixes from reaching the listener.
			mLocationManager.removeUpdates(this);
			mOnReceivedListener.onReceived(location);
		}
		else if (mLocation == null || location.getAccuracy() < mLocation.getAccuracy()){
			mLocation = location;
		}
	}

	/**
	 * Provider changes are ignored; if the provider goes off mid-session, the caller's timeout is
	 * what ends the wait.
	 */
	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
