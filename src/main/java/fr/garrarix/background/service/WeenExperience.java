package fr.garrarix.background.service;

import android.content.Context;
import android.location.Location;

import fr.garrarix.background.WeenConfiguration;
import fr.garrarix.background.WeenHttp;
import fr.garrarix.background.WeenLogger;
import fr.garrarix.background.location.WeenLocation;
import fr.garrarix.infrastructure.network.response.BaseResponse;
import fr.garrarix.util.common.WeenSystem;
import fr.garrarix.util.common.WeenUtils;

import java.util.concurrent.TimeUnit;

/**
 * One pass that finds the current place and reports it. Every path calls the listener once:
 * directly on the early returns, or from the location callback.
 */
class WeenExperience {

	interface OnSolvedListener {
		void onSolved();
	}

	// send the log to server every 6 hours
	private final long LOG_PERIOD = TimeUnit.HOURS.toSeconds(6);
	protected final Context mContext;
	protected final WeenConfiguration mConfiguration;
	protected WeenPlaces.Place currentPlace;
	protected String currentSSID;
	protected WeenPlaces mWeenPlaces;
	protected long mSmartphoneId;

	WeenExperience(Context context, WeenConfiguration configuration) {
		mContext = context;
		mConfiguration = configuration;
	}

	private boolean shouldSendLog() {
		return WeenUtils.getElapsedTime(mConfiguration.getLastLogTimestamp()) >= LOG_PERIOD;
	}

	private void saveLog(WeenHttp weenHttp) {

		// check for send interval
		if (shouldSendLog()) {
			String log = WeenLogger.getLog(mContext);
			int logLength = log.length();
			// An empty log is not sent and the timestamp is not updated, so the check repeats on
			// the next run.
			if (logLength > 0) {

				// send the log to server
				WeenLogger.logDebug(mContext, "Send log from Smartphone " + mSmartphoneId);
				BaseResponse baseResponse = weenHttp.sendLog(log);
				// The timestamp is saved only on errorCode 0. A null response or an error leaves
				// it unchanged, so the send is retried next time.
				if (baseResponse != null) {
					if (baseResponse.errorCode != 0) {
						WeenLogger.logError(mContext, "Error " + baseResponse.errorCode + " sending log");
					} else {
						mConfiguration.saveLastLogTimestamp();
					}
				}
			}
		}
	}

	private void saveNotificationToken(WeenHttp weenHttp) {

		// check notification token
		String notificationToken = mConfiguration.shouldSaveNotificationToken();
		if (notificationToken != null) {
			WeenLogger.logDebug(mContext, "Send notification token");
			BaseResponse baseResponse = weenHttp.sendNotificationToken(notificationToken);
			if (baseResponse != null) {
				if (baseResponse.errorCode != 0) {
					WeenLogger.logError(mContext, "Error " + baseResponse.errorCode + " sending notification token");
				} else {
					// Only a successful send marks the token saved. Otherwise the token is offered
					// again on the next run.
					mConfiguration.setNotificationTokenSaved();
				}
			} else {
				WeenLogger.logError(mContext, "Unknown error sending notification token");
			}
		} else {
			WeenLogger.logDebug(mContext, "Notification token already saved");
		}
	}

	/**
	 * When offline, nothing is reported, and the background timestamp, token and log are also left
	 * untouched.
	 */
	protected void sendPlaceInfo() {

		// check for connection
		if (WeenSystem.isConnected(mContext)) {
			WeenHttp weenHttp = new WeenHttp(mContext, mConfiguration);

			// send current place
			Location location = null;
			if (currentPlace != null) {
				// A place with idx -1 is sent with its id but no coordinates. A null place sends a
				// null id.
				if (currentPlace.idx != -1) {
					location = new Location("passive");
					location.setLatitude(currentPlace.latitude);
					location.setLongitude(currentPlace.longitude);
				}
			}
			BaseResponse baseResponse = weenHttp.sendCurrentPlace(currentPlace != null ? currentPlace.id : null, location, currentSSID, mConfiguration.getUUID());
			if (baseResponse != null) {
				if (baseResponse.errorCode != 0) {
					WeenLogger.logError(mContext, "Error " + baseResponse.errorCode + " sending current place");
				} else {
					WeenLogger.logInfo(mContext, "Success sending current place");
				}
			} else {
				WeenLogger.logError(mContext, "Unknown error sending current place");
			}

			// update background timestamp
			mConfiguration.saveLastBackgroundTimestamp();

			// save notification token
			saveNotificationToken(weenHttp);

			// save log if needed
			saveLog(weenHttp);
		} else {
			WeenLogger.logError(mContext, "Smartphone is not connected");
		}
	}

	void solve(OnSolvedListener onSolvedListener) {

		// read the configuration
		boolean firstRun = mConfiguration.getNoData();
		mSmartphoneId = mConfiguration.getSmartphoneId();

		// announce new experience
		if (firstRun) {
			WeenLogger.logInfo(mContext, "Solve experience with no data");
		} else {
			WeenLogger.logInfo(mContext, "Solve experience with data");
		}

		// get current network
		currentSSID = WeenSystem.getCurrentNetworkSSID(mContext);

		// case no data available
		if (firstRun) {

			// send the place info only when on a WiFi network
			if (currentSSID != null) {
				sendPlaceInfo();
			}

			// experience solved
			onSolvedListener.onSolved();
			return;
		}

		// init current place Object
		mWeenPlaces = new WeenPlaces(mContext, mSmartphoneId);

		// check for a know WiFi connection
		currentPlace = mWeenPlaces.checkWIFI(currentSSID);
		// The result is dereferenced without a null check, so checkWIFI must return a place. Any
		// idx other than -1 counts as a known WiFi match.
		if (currentPlace.idx != -1) {

			// release the place to the cloud
			sendPlaceInfo();

			// experience is solved
			onSolvedListener.onSolved();
			return;
		}

		// try to get a new location
		WeenLocation weenLocation = new WeenLocation(mContext);
		weenLocation.getCurrentLocation(location -> {
			// Without a location, the unmatched place from checkWIFI is still reported.
			if (location == null) {

				// error
				WeenLogger.logError(mContext, "Can't get current location");
			} else {

				// debug
				WeenLogger.logDebug(mContext, "Current location " + location.getLatitude() + "," + location.getLongitude() + " retrieved");

				// logging
				WeenLogger.logInfo(mContext, "Current location retrieved");

				// identify the new current place
				currentPlace = mWeenPlaces.identify(location, currentSSID);
			}

			// release this place to the cloud
			sendPlaceInfo();

			// experience is solved
			onSolvedListener.onSolved();
		});
	}
}
