package fr.garrarix.background;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import fr.garrarix.background.service.WeenBackgroundJobService;
import fr.garrarix.background.service.WeenNotificationJobService;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Class for planning background and notification tasks
 */
public class WeenScheduling {

    /**
     * The unique identifier of the background job
     */
    private static final int BACKGROUND_JOB_ID = 4247;

    /**
     * The unique identifier of the notification job
     */
    private static final int NOTIFICATION_JOB_ID = 4248;

    /**
     * Deadline to execute a task as soon as possible (10 seconds)
     */
    private static final long IMMINENT_START = TimeUnit.SECONDS.toMillis(10);

    /**
     * Time to run an immediate latency task (2 seconds)
     */
    private static final long IMMEDIATE_START = TimeUnit.SECONDS.toMillis(2);

    /**
     * Minimum period to execute background tasks (5 minutes)
     */
    private static final long BACKGROUND_JOB_PERIOD = TimeUnit.MINUTES.toMillis(5);

    /**
     * Period to force the execution of background tasks (20 minutes)
     */
    private static final long BACKGROUND_JOB_DEADLINE = TimeUnit.MINUTES.toMillis(20);

    /**
     * Time to postpone background tasks in the event of failure (1 minute)
     */
    private static final long BACKGROUND_JOB_RETRY = TimeUnit.MINUTES.toMillis(1);

    /**
     * Start the background job
     *
     * @param active Whether an unmetered network is required
     * @param force  Whether to schedule even if the job is already pending
     */
    public static void startBackground(
            Context context,
            boolean active,
            boolean force) {

        // Start the task
        WeenLogger.logInfo(context, "Start background task");

        // Schedule the job
        scheduleJobBackground(context.getApplicationContext(), active, force);
    }

    /**
     * Stop all jobs relative to the background
     */
    public static void stopBackground(Context context) {

        // Stop the task
        WeenLogger.logInfo(context, "Stop background task");

        // Cancel the job
        cancelJobBackground(context);
    }

    /**
     * Schedule the background job
     * As soon as possible
     */
    private static void scheduleJobBackground(
            Context context,
            boolean active,
            boolean force) {

        // Schedule the task
        WeenLogger.logInfo(context, "Schedule background job");

        Context applicationContext = context.getApplicationContext();

        // Get the scheduler system service
        JobScheduler jobScheduler = (JobScheduler) applicationContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        if (jobScheduler != null) {
            // Check if the background job is already scheduled
            if (!force) {
                List<JobInfo> pendingJobs = jobScheduler.getAllPendingJobs();
                for (JobInfo job : pendingJobs) {
                    if (job == null)
                        continue;

                    // If the background job is already scheduled
                    if (job.getId() == BACKGROUND_JOB_ID) {
                        WeenLogger.logInfo(applicationContext, "Background job already scheduled");
                        return;
                    }
                }
            }

            // Declare the service that will perform the task
            ComponentName serviceName = new ComponentName(applicationContext.getPackageName(), WeenBackgroundJobService.class.getName());

            // Build the background job
            JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(BACKGROUND_JOB_ID, serviceName)
                    .setOverrideDeadline(IMMINENT_START)
                    .setBackoffCriteria(BACKGROUND_JOB_RETRY, JobInfo.BACKOFF_POLICY_LINEAR);

            // Adjust the required network type
            if (active)
                jobInfoBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
            else
                jobInfoBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

            if (jobScheduler.schedule(jobInfoBuilder.build()) == JobScheduler.RESULT_FAILURE) {
                WeenLogger.logInfo(applicationContext, "Error scheduling background job");
            }
        }
    }

    /**
     * Reschedule the background job
     *
     * @param active Whether an unmetered network is required
     */
    public static void rescheduleJobBackground(
            Context context,
            boolean active) {

        // Reschedule the task
        WeenLogger.logInfo(context, "Reschedule background job");

        Context applicationContext = context.getApplicationContext();

        // Get the scheduler system service
        JobScheduler jobScheduler = (JobScheduler) applicationContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        if (jobScheduler != null) {
            // Declare the service that will perform the task
            ComponentName serviceName = new ComponentName(applicationContext.getPackageName(), WeenBackgroundJobService.class.getName());

            // Build the background job
            JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(BACKGROUND_JOB_ID, serviceName)
                    .setMinimumLatency(BACKGROUND_JOB_PERIOD)
                    .setOverrideDeadline(BACKGROUND_JOB_DEADLINE)
                    .setBackoffCriteria(BACKGROUND_JOB_RETRY, JobInfo.BACKOFF_POLICY_LINEAR);

            // Adjust the required network type
            if (active)
                jobInfoBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
            else
                jobInfoBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

            if (jobScheduler.schedule(jobInfoBuilder.build()) == JobScheduler.RESULT_FAILURE) {
                WeenLogger.logError(applicationContext, "Error rescheduling background job");
            }
        }
    }

    /**
     * Cancel the background job
     */
    private static void cancelJobBackground(Context context) {

        // Cancel the task
        WeenLogger.logInfo(context, "Cancel background job");

        // Get the scheduler system service
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        if (jobScheduler != null) {
            jobScheduler.cancel(BACKGROUND_JOB_ID);
        }
    }

    /**
     * Start the notification job
     * As soon as possible
     */
    public static void startNotification(Context context) {

        // Start the task
        WeenLogger.logInfo(context, "Start notification task");

        // Schedule the job
        scheduleJobNotification(context.getApplicationContext());
    }

    /**
     * Schedule the notification job
     * As soon as possible
     */
    private static void scheduleJobNotification(Context context) {

        // Schedule the task
        WeenLogger.logInfo(context, "Schedule notification job");

        // Get the scheduler system service
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        if (jobScheduler != null) {
            // Declare the service that will perform the task
            ComponentName serviceName = new ComponentName(context.getPackageName(), WeenNotificationJobService.class.getName());

            // Build the notification job
            JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(NOTIFICATION_JOB_ID, serviceName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setOverrideDeadline(IMMEDIATE_START)
                    .setBackoffCriteria(IMMEDIATE_START, JobInfo.BACKOFF_POLICY_LINEAR);

            // Schedule notification job
            if (jobScheduler.schedule(jobInfoBuilder.build()) == JobScheduler.RESULT_FAILURE) {
                WeenLogger.logInfo(context, "Error scheduling notification job");
            }
        }
    }
}
