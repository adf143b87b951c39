package fr.garrarix.background.service;

import android.app.job.JobParameters;

import fr.garrarix.background.WeenConfiguration;
import fr.garrarix.background.WeenHttp;
import fr.garrarix.background.WeenLogger;
import fr.garrarix.infrastructure.network.response.BaseResponse;

/**
 * Sends the stored notification token. The job schedules no next run and requests no retry.
 */
public class WeenNotificationJobService extends WeenBaseJobService {

	@Override
	String getName() {
		return "Notification";
	}

	@Override
	void onJobDone(JobParameters jobParameters) {

		// finish the job
		jobFinished(jobParameters, false);
	}

	@Override
	void work(WeenConfiguration configuration, OnDoneListener onDoneListener) {

		// try to send the notification token if required
		String notificationToken = configuration.getNotificationToken();
		// The token is dereferenced directly, so it must be non-null. An empty token means there
		// is nothing to send. A failed send leaves it unsaved.
		if (notificationToken.length() > 0) {
			WeenHttp weenHttp = new WeenHttp(this, configuration);
			BaseResponse baseResponse = weenHttp.sendNotificationToken(notificationToken);
			if (baseResponse != null && baseResponse.errorCode == 0) {
				WeenLogger.logInfo(this, "Success sending notification token");
				configuration.setNotificationTokenSaved();
			} else {
				WeenLogger.logInfo(this, "Error sending notification token");
			}
		}

		// done
		onDoneListener.onDone();
	}
}
