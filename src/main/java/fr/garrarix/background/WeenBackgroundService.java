package fr.garrarix.background;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

/** @file WeenBackgroundService.java. */
/*! \class WeenBackgroundService
 *  \brief call the static and global function to solve the current experience
 */
public class WeenBackgroundService extends Service {

    /**
     *  \public onCreate()
     *  \brief Called when the service is created
     */
    public void onCreate() {
    }

    /**
     *  \public onBind(Intent) -- Android system call
     *  \brief Provides an IBinder that lets clients communicate with the background
     *  \return null
     */
    @Nullable
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     *  \public onStartCommand(Intent, int, int) -- Android system call
     *  \brief Called when the service is started
     *  \param _intent Not used
     *  \param _flags Not used
     *  \param _startId Not used
     *  \return START_NOT_STICKY
     */
    @Override
    public int onStartCommand(Intent _intent, int _flags, int _startId) {
        return _onStartCommand(_intent, _flags, _startId);
    }

    /**
     *  \public onDestroy() -- Android system call
     *  \brief Called when the service is destroyed
     *
     * Reschedule the services
     */
    @Override
    public void onDestroy() {
        _onDestroy();
    }

    /**
     *  \public onTaskRemoved(Intent) -- Android system call
     *  \brief Called when the service is closed
     *  \param _rootIntent Not used
     *
     * Kill the service manually after registering it
     */
    @Override
    public void onTaskRemoved(Intent _rootIntent) {
        _onTaskRemoved(_rootIntent);
    }

    /**
     *  \private onStartCommand(Intent, int, int)
     *  \brief Called when the service is started
     *  \param _intent Not used
     *  \param _flags Not used
     *  \param _startId Not used
     *
     * Send the phoneId to the Java static function to solve the
     * current experience for the handlers
     */
    private int _onStartCommand(Intent _intent, int _flags, int _startId) {

        // Set first, so every WeenBackground call below runs with this service as context.
        WeenBackground.setContext(this);

        WeenLogger.log(this, "WeenBackground: service onStartCommand: start background service");

        // Solve with phone id
        if (WeenBackground.getBroadcastTree() != null && WeenBackground.getPhoneId() != 0) {
            WeenLogger.log(this, "WeenBackground: service onStartCommand: solve experience");
            WeenBackground.solveExperience(this, WeenBackground.getPhoneId(),
                    WeenBackground.getBroadcastTree());
        } else {
            WeenLogger.log(this, "WeenBackground: service onStartCommand: broadcast info not found");
        }

        WeenLogger.log(this, "WeenBackground: service onStartCommand: end background service");

        // Release wakelock
        if (WeenBackgroundReceiver.wl != null) {
            WeenBackgroundReceiver.wl.release();
            WeenBackgroundReceiver.wl = null;
            WeenLogger.log(this, "WeenBackgroundService:onStartCommand WeenBackgroundReceiver wakelock released");
        }

        // The system does not restart the service if it is killed. Continuity comes from the alarm
        // chain and the rescheduling in onDestroy.
        return Service.START_NOT_STICKY;

    }

    /**
     *  \private onDestroy()
     *  \brief Called when the service is destroyed
     *
     * Log destroy called and reschedule the services
     */
    private void _onDestroy() {
        WeenLogger.log(this, "WeenBackgroundService:onDestroy called");
        // Every destroy reschedules, so stopping the service does not end the background cycle.
        WeenBackground.scheduleServices(this);
    }


    /**
     *  \private onTaskRemoved(Intent)
     *  \brief Called when the service is closed
     *  \param _rootIntent Not used
     */
    private void _onTaskRemoved(Intent _rootIntent) {
        WeenLogger.log(this, "WeenBackgroundService:onTaskRemoved called");
        // Rescheduling happens before stopSelf, so removing the app's task does not end background
        // scheduling.
        WeenBackground.scheduleServices(this);
        stopSelf();
    }
}
