/*
 * Supplies device locations through the Google Play services fused client in two ways: a blocking
 * read of the cached last fix, and a stream of updates that stops itself once a fine fix arrives.
 * startLocationUpdates clears the kept fix and registers a callback on the calling thread's
 * looper. That callback either unregisters and passes a fine fix to the listener, or keeps the
 * most accurate coarse fix. stopLocationUpdates unregisters the same callback and returns the kept
 * fix only if it passes the acceptable test.
 */
package fr.garrarix.background.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import fr.garrarix.background.WeenLogger;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FusedLocationProvider implements ILocationProvider {

	private final Context mContext;
	private final FusedLocationProviderClient mFusedLocationClient;
	/**
	 * Most accurate non-fine fix seen since the last start; cleared by each start.
	 */
	private Location mLocation;

	/**
	 * TimeUnit.MILLISECONDS.toMillis(500) is simply 500 ms, used as the requested update interval.
	 */
	private final static long LOCATION_INTERVAL = TimeUnit.MILLISECONDS.toMillis(500);

	/**
	 * Callback from the latest start, kept so stopLocationUpdates can unregister it; null before
	 * any start.
	 */
	private LocationCallback mLocationCallback = null;

	FusedLocationProvider(final Context context) {
		mContext = context;
		mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
	}

	@SuppressLint("MissingPermission")
	@Override
	public Location getLastFineLocation() {

		// Without fine-location permission the client is never queried and null is returned.
		if (ILocationProvider.checkMissingLocationPermission(mContext)) {
			return null;
		}

		Location location;

		final Task<Location> lastLocation = mFusedLocationClient.getLastLocation();

		try {
			// Blocks the calling thread for up to one second; Tasks.await refuses to run on the
			// main thread, so callers must be on another thread.
			location = Tasks.await(lastLocation,1, TimeUnit.SECONDS);
		} catch (final ExecutionException | InterruptedException e) {
			// Execution failure and interruption both count as "no cached fix"; only a timeout is
			// logged as an error.
			location = null;
		} catch (final TimeoutException e) {
			WeenLogger.logError(mContext, "Timeout retrieving last location");
			location = null;
		}

		if (location != null) {
			WeenLogger.logDebug(mContext, "Get last known location " + location.getLatitude() + "," + location.getLongitude() + " with time " + location.getTime() + " and accuracy " + location.getAccuracy());
			WeenLogger.logInfo(mContext, "Get last known location with time " + location.getTime() + " and accuracy " + location.getAccuracy());
		}
		else {
			WeenLogger.logInfo(mContext, "Can't get last known location");
		}

		// A fetched fix is still dropped unless it is fine: 30 m accuracy and 60 s old is
		// returned, while 80 m, or 2 minutes old, gives null.
		return (ILocationProvider.isFineLocation(location)) ? location : null;
	}

	@SuppressLint("MissingPermission")
	@Override
	public boolean startLocationUpdates(final boolean lowPower,final OnReceivedListener onReceivedListener) {

		if (ILocationProvider.checkMissingLocationPermission(mContext)) {
			return false;
		}

		mLocation = null;

		// lowPower trades accuracy for battery by asking for balanced power instead of high
		// accuracy.
		final LocationRequest mLocationRequest = new LocationRequest.Builder( LOCATION_INTERVAL)
			.setPriority(lowPower ? Priority.PRIORITY_BALANCED_POWER_ACCURACY : Priority.PRIORITY_HIGH_ACCURACY).build();

		mLocationCallback = new LocationCallback() {
			@Override
			public void onLocationResult(LocationResult locationResult) {

				// Only the newest location in a delivered batch is examined.
				final Location location = locationResult.getLastLocation();

				if (location == null) {
					return;
				}

				WeenLogger.logDebug(mContext, "Received location " + location.getLatitude() + "," + location.getLongitude() + " with time " + location.getTime() + " and accuracy " + location.getAccuracy());
				WeenLogger.logInfo(mContext, "Received location " + location.getTime() + " and accuracy " + location.getAccuracy());

				if (ILocationProvider.isFineLocation(location)) {
					// Unregistering before notifying stops further results from reaching this
					// callback after the fine fix is handed over.
					mFusedLocationClient.removeLocationUpdates(this);
					onReceivedListener.onReceived(location);
				}
				else if (mLocation == null || location.getAccuracy() < mLocation.getAccuracy()){
					mLocation = location;
				}
			}
		};

		mFusedLocationClient.requestLocationUpdates(
			mLocationRequest, mLocationCallback,
			Objects.requireNonNull(Looper.myLooper()));

		return true;
	}

	@Override
	public Location stopLocationUpdates() {

		mFusedLocationClient.removeLocationUpdates(mLocationCallback);

		// A fine fix goes straight to the listener and is never stored here, so this returns only
		// a coarse fix no older than 5 minutes and within 500 m, or null.
		return ILocationProvider.isAcceptableLocation(mLocation) ? mLocation: null;
	}
}
