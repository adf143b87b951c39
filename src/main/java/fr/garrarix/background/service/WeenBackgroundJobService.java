package fr.garrarix.background.service;

import android.app.job.JobParameters;

import fr.garrarix.background.WeenConfiguration;
import fr.garrarix.background.WeenLogger;
import fr.garrarix.background.WeenScheduling;

/**
 * Job that solves one experience per run, then queues the next run itself, using the no-data flag
 * read at the end of the run.
 */
public class WeenBackgroundJobService extends WeenBaseJobService {

	@Override
	String getName() {
		return "Background";
	}

	@Override
	void onJobDone(JobParameters jobParameters) {

		// schedule the next job
		WeenScheduling.rescheduleJobBackground(this, new WeenConfiguration(this).getNoData());

		// finish the job
		jobFinished(jobParameters, false);
	}

	@Override
	void work(WeenConfiguration configuration, OnDoneListener onDoneListener) {

		// solve the current experience
		WeenLogger.logDebug(this, "Solve experience");
		WeenExperience experience = new WeenExperience(this, configuration);
		experience.solve(onDoneListener::onDone);
	}
}
