/*
 * Defines the contract shared by both location sources, along with two quality grades. A fix is
 * "fine" if it is at most 90 s old with accuracy of 50 m or better. It is "acceptable" if it is at
 * most 5 minutes old within 500 m. Both providers use the fine test to end updates early, and the
 * acceptable test to pick a fallback result when updates stop.
 */
package fr.garrarix.background.location;

import android.Manifest;
import android.content.Context;
import android.location.Location;

import androidx.annotation.Nullable;

import fr.garrarix.background.WeenLogger;
import fr.garrarix.util.common.WeenUtils;

import java.util.concurrent.TimeUnit;

interface ILocationProvider {

	/**
	 * Accuracy limits are in meters, matching Location.getAccuracy; timeouts are in milliseconds.
	 */
	int LOCATION_FINE_ACCURACY = 50;
	long LOCATION_FINE_TIMEOUT = TimeUnit.SECONDS.toMillis(90);

	int LOCATION_ACCEPTABLE_ACCURACY = 500;
	long LOCATION_ACCEPTABLE_TIMEOUT = TimeUnit.MINUTES.toMillis(5);

	interface OnReceivedListener {
		void onReceived(Location location);
	}

	static boolean isFineLocation(final @Nullable Location location) {

		if (location == null) {
			return false;
		}

		// Age is wall clock minus fix time, so a fix stamped in the future gets a negative age and
		// passes the age check.
		final long age = System.currentTimeMillis() - location.getTime();

		if (age > LOCATION_FINE_TIMEOUT) {
			return false;
		}

		return location.getAccuracy() <= LOCATION_FINE_ACCURACY;
	}

	static boolean isAcceptableLocation(final @Nullable Location location) {

		if (location == null) {
			return false;
		}

		final long age = System.currentTimeMillis() - location.getTime();

		if (age > LOCATION_ACCEPTABLE_TIMEOUT) {
			return false;
		}

		return location.getAccuracy() <= LOCATION_ACCEPTABLE_ACCURACY;
	}

	/**
	 * Returns true when the permission is missing, so callers bail out on true.
	 */
	static boolean checkMissingLocationPermission(final Context context) {

		if (!WeenUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {

			WeenLogger.logInfo(context, "Missing permission to retrieve location");
			return true;
		}

		return false;
	}

	Location getLastFineLocation();

	boolean startLocationUpdates( final boolean lowPower, final OnReceivedListener onReceivedListener);

	Location stopLocationUpdates();
}
