package fr.garrarix.background.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;

import com.google.firebase.FirebaseApp;

import fr.garrarix.background.WeenConfiguration;
import fr.garrarix.background.WeenLogger;
import fr.garrarix.util.common.WeenSystem;

/**
 * Runs each job's work on its own HandlerThread under a wake lock. A non-null mLooper marks a run
 * in progress.
 */
abstract class WeenBaseJobService extends JobService {

	private Looper mLooper;
	private PowerManager.WakeLock mWakeLock = null;

	@Override
	public void onCreate() {
		super.onCreate();
		FirebaseApp.initializeApp(this);
	}

	@Override
	public void onNetworkChanged(JobParameters jobParameters) {
	}

	private void acquireWakeLock() {
		mWakeLock = WeenSystem.acquireWakeLock(this, "WEEN_" + getName().toUpperCase());
	}

	private void releaseWakeLock() {
		WeenSystem.releaseWakeLock(this, mWakeLock);
		mWakeLock = null;
	}

	/**
	 * This can be called on the worker thread. mLooper is only cleared in the main-thread post,
	 * after onJobDone, so isRunning stays true until jobFinished has run.
	 */
	private void onWorkDone(JobParameters jobParameters) {

		// release the wake lock
		WeenLogger.logDebug(this, getName() + " work done");
		releaseWakeLock();

		// finish job on main looper
		// and release the secondary thread
		new Handler(Looper.getMainLooper()).post(() -> {

			// to finish done job
			onJobDone(jobParameters);

			// stop the secondary thread
			if (mLooper != null) {
				mLooper.quit();
				mLooper = null;
			}
		});
	}

	private boolean isRunning() {
		return mLooper != null;
	}

	@Override
	public boolean onStartJob(JobParameters jobParameters) {

		// check for already running
		WeenLogger.logInfo(this, getName() + " job started with connect status: " + WeenSystem.isConnected(this));
		// A start while a run is in progress finishes this job at once, and no second thread is
		// created.
		if (isRunning()) {
			WeenLogger.logInfo(this, getName() + " service already running");
			onJobDone(jobParameters);
			return true;
		}

		// check for credentials before to start
		WeenConfiguration configuration = new WeenConfiguration(this);
		boolean hasCredentials = configuration.loadSmartphoneCredentials();
		// Without credentials the job ends before any thread or wake lock exists.
		if (!hasCredentials) {
			WeenLogger.logError(this, "No Smartphone credentials found");
			onJobDone(jobParameters);
			return true;
		}

		// init secondary thread
		HandlerThread handlerThread = new HandlerThread("Ween" + getName());
		handlerThread.start();
		// From here isRunning is true until onWorkDone's main-thread post quits this looper.
		mLooper = handlerThread.getLooper();
		Handler handler = new Handler(mLooper);

		// start the work
		handler.post(() -> {

			// protect the work
			acquireWakeLock();
			// A throw ends the run through the same path as normal completion, so the wake lock is
			// released and the thread is stopped.
			try {

				// run the work and finish
				work(configuration, () -> onWorkDone(jobParameters));
			} catch (Throwable throwable) {

				// on error, forced release
				WeenLogger.logError(this, "Catching exception in " + getName() + "job: " + throwable);
				onWorkDone(jobParameters);
			}
		});

		// the work launched
		return true;
	}

	/**
	 * Returning true asks the scheduler to retry when a run is in progress. The work itself is not
	 * interrupted here.
	 */
	@Override
	public boolean onStopJob(JobParameters jobParameters) {

		// check for running
		if (isRunning()) {
			WeenLogger.logInfo(this, getName() + " job stopped but running");
			return true;
		} else {
			WeenLogger.logInfo(this, getName() + " job stopped");
			return false;
		}
	}

	// interface to know when work got done
	interface OnDoneListener {
		void onDone();
	}

	abstract String getName();

	abstract void work(WeenConfiguration configuration, OnDoneListener onDoneListener);

	abstract void onJobDone(JobParameters jobParameters);
}
