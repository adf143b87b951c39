/*
 * Retrieves one current location, stepping through three stages: a cached fine fix, then live
 * updates in low-power mode, then full-power mode. The provider is chosen once at construction:
 * fused when Play services are available, raw otherwise. Each update round posts a timeout on the
 * caller's looper: 10 s for low power, 20 s for full power. A low-power timeout or start failure
 * moves to full power; a full-power one delivers mLocation, which may be null. The public
 * getCurrentLocation must run on a looper thread.
 */
package fr.garrarix.background.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import fr.garrarix.background.WeenLogger;
import fr.garrarix.util.common.WeenUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class WeenLocation {

	public interface OnReceivedListener {
		void onReceived(final Location location);
	}

	private final Context mContext;
	private final ILocationProvider mLocationProvider;
	/**
	 * Result of the current request, set by a fine fix or by stopLocationUpdates after a timeout.
	 */
	private Location mLocation;
	/**
	 * Replaced by each round, so cancelLocationTimeout affects only the latest round's timeout.
	 */
	private Handler mTimeoutHandler;

	private final static long LOW_POWER_LOCATION_RECEIVE_TIMEOUT = TimeUnit.SECONDS.toMillis(10);
	private final static long FULL_POWER_LOCATION_RECEIVE_TIMEOUT = TimeUnit.SECONDS.toMillis(20);

	public WeenLocation(final Context context) {
		mContext = context;

		if (WeenUtils.isGooglePlayServicesAvailable(context)) {
			WeenLogger.logInfo(context, "Use fused location provider");
			mLocationProvider = new FusedLocationProvider(context);
		}
		else {
			WeenLogger.logInfo(context, "Use raw location provider");
			mLocationProvider = new RawLocationProvider(context);
		}
	}

	/**
	 * With lowPower true, a failed round recurses once with false; a full-power round always ends
	 * by calling the listener.
	 */
	private void getCurrentLocation(final boolean lowPower, final WeenLocation.OnReceivedListener onReceivedListener) {

		final Runnable locationProviderTimeout = () -> {

			if (lowPower) {
				WeenLogger.logError(mContext, "Timeout updating location in low power mode");
			} else {
				WeenLogger.logError(mContext, "Timeout updating location in full power mode");
			}

			// Stores the acceptable fix or null; a low-power timeout that yields a 300 m fix,
			// followed by a full-power start failure, delivers that 300 m fix.
			mLocation = mLocationProvider.stopLocationUpdates();

			if (lowPower) {
				getCurrentLocation(false, onReceivedListener);
			} else {
				onReceivedListener.onReceived(mLocation);
			}
		};

		final long timeout = lowPower ? LOW_POWER_LOCATION_RECEIVE_TIMEOUT : FULL_POWER_LOCATION_RECEIVE_TIMEOUT;

		// The timeout is posted before updates start, so a fine fix arriving on this looper can
		// always cancel it.
		mTimeoutHandler = new Handler(Objects.requireNonNull(Looper.myLooper()));
		mTimeoutHandler.postDelayed(locationProviderTimeout, timeout);

		if (lowPower) {
			WeenLogger.logDebug(mContext, "Start location updates in low power mode");
		} else {
			WeenLogger.logDebug(mContext, "Start location updates in full power mode");
		}

		// A failed start cancels the timeout at once and escalates like a timeout, but without
		// calling stopLocationUpdates.
		if (!mLocationProvider.startLocationUpdates(lowPower,
				location -> {
					mLocation = location;
					cancelLocationTimeout();
					onReceivedListener.onReceived(location);
				}
			)) {
			cancelLocationTimeout();
			if (lowPower) {
				getCurrentLocation(false, onReceivedListener);
			} else {
				onReceivedListener.onReceived(mLocation);
			}
		}
	}

	public void getCurrentLocation(final WeenLocation.OnReceivedListener locationListener) {

		// Cleared so that a request ending with no fix delivers null rather than the result of an
		// earlier request.
		mLocation = null;

		WeenLogger.logDebug(mContext, "Retrieve current location");

		@Nullable final Location fineLocation = mLocationProvider.getLastFineLocation();

		if (fineLocation != null) {
			WeenLogger.logDebug(mContext, "Fine location " + fineLocation.getLatitude() + "," + fineLocation.getLongitude() + " retrieved with time " + fineLocation.getTime() + " and accuracy " + fineLocation.getAccuracy());
			WeenLogger.logInfo(mContext, "Fine location retrieved with time " + fineLocation.getTime() + " and accuracy " + fineLocation.getAccuracy());
			locationListener.onReceived(fineLocation);
			return;
		}

		// The cached fine fix, when present, is delivered synchronously; otherwise delivery
		// happens later on this looper.
		getCurrentLocation(true, locationListener);
	}

	private void cancelLocationTimeout() {
		// A null token removes every pending callback on this handler, which here is only the
		// posted timeout.
		mTimeoutHandler.removeCallbacksAndMessages(null);
	}
}
