package fr.garrarix.background;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

/** @file WeenRestartService.java. */
/*! \class WeenRestartService
 *  \brief Started on boot: schedule the background services again
 */
public class WeenRestartService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     *  \public onStartCommand(Intent, int, int) -- Android system call
     *  \brief Reschedule the services, then release the boot wake lock
     *  \return START_NOT_STICKY
     */
    @Override
    public int onStartCommand(Intent _intent, int _flags, int _startId) {

        WeenBackground.setContext(this);

        WeenLogger.log(this, "WeenRestartService: onStartCommand: schedule services");
        WeenBackground.scheduleServices(this);

        // Release the wakelock acquired by WeenBootBroadcastReceiver before starting this service
        if (WeenBootBroadcastReceiver.wl != null) {
            WeenBootBroadcastReceiver.wl.release();
            WeenBootBroadcastReceiver.wl = null;
            WeenLogger.log(this, "WeenRestartService: onStartCommand WeenBootBroadcastReceiver wakelock released");
        }

        stopSelf();
        return Service.START_NOT_STICKY;
    }
}
