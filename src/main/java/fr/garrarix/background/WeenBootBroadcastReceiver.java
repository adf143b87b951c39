package fr.garrarix.background;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import java.util.concurrent.TimeUnit;

/** @file WeenBootBroadcastReceiver.java. */
/*! \class WeenBootBroadcastReceiver
 *  \brief Receive the Android boot broadcast message
 */
public class WeenBootBroadcastReceiver extends BroadcastReceiver {

    // Wake lock
    public static PowerManager pm = null;

    /**
     * Holds the lock acquired on boot, separate from WeenBackgroundReceiver.wl.
     */
    public static PowerManager.WakeLock wl = null;

    /**
     *  \public onReceive(Context, Intent)
     *  \brief Schedule the wake up alarms and start the restart service
     *  \param _context The context of the android application
     *
     *  Implement the contract which shall do the processing of the broadcast intent it receives
     */
    @Override
    public void onReceive(Context _context, Intent _intent) {
        _onReceive(_context, _intent);
    }

    /**
     *  \private onReceive(Context, Intent)
     *  \brief Schedule the wake up alarms and start the restart service
     *  \param _context The context of the android application
     *
     *  Implement the contract which shall do the processing of the broadcast intent it receives
     */
    private void _onReceive(Context _context, Intent _intent) {

        WeenBackground.setContext(_context);

        // Set wake up from boot for ween background service
        Intent alarmIntent = new Intent(_context, WeenBackgroundReceiver.class);
        alarmIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // Same target class and request code as WeenBackgroundReceiver's own re-arming, so
        // whichever alarm is set last replaces the other.
        PendingIntent weenIntent = PendingIntent.getBroadcast(_context,
                WeenBackgroundReceiver.REQUEST_CODE, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        long when = System.currentTimeMillis();
        AlarmManager am = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);

        WeenLogger.log(_context, "BootBroadcastReceiver: Ween configure background wake up from alarm manager");

        int sdk = Build.VERSION.SDK_INT;
        // First background wake-up comes 5 minutes after boot. After that, WeenBackgroundReceiver
        // re-arms every 10 minutes.
        long runTime = when + TimeUnit.MINUTES.toMillis(5);
        if (sdk < Build.VERSION_CODES.KITKAT) {
            am.set(AlarmManager.RTC_WAKEUP, runTime, weenIntent);
        } else if (Build.VERSION_CODES.KITKAT <= sdk && sdk < Build.VERSION_CODES.M) {
            am.setExact(AlarmManager.RTC_WAKEUP, runTime, weenIntent);
        } else if (sdk >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, runTime, weenIntent);
        }

        // Set wake up from boot for ween restart service
        alarmIntent = new Intent(_context, WeenBootReceiver.class);
        alarmIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // Different target class and request code, so this alarm coexists with the background
        // alarm instead of replacing it.
        weenIntent = PendingIntent.getBroadcast(_context,
                1337, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        when = System.currentTimeMillis();
        am =
                (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);

        WeenLogger.log(_context, "BootBroadcastReceiver: Ween configure restart wake up from alarm manager");

        sdk = Build.VERSION.SDK_INT;
        // The restart alarm fires once, 10 minutes after boot. Nothing in this class arms it
        // again.
        runTime = when + TimeUnit.MINUTES.toMillis(10);
        if (sdk < Build.VERSION_CODES.KITKAT) {
            am.set(AlarmManager.RTC_WAKEUP, runTime, weenIntent);
        } else if (Build.VERSION_CODES.KITKAT <= sdk && sdk < Build.VERSION_CODES.M) {
            am.setExact(AlarmManager.RTC_WAKEUP, runTime, weenIntent);
        } else if (sdk >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, runTime, weenIntent);
        }

        // Power module and wake lock
        pm = (PowerManager) _context.getSystemService(Context.POWER_SERVICE);
        // Acquired before startService, so the device stays awake while the restart service is
        // starting.
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
        wl.acquire();

        WeenLogger.log(_context, "BootBroadcastReceiver: Ween restart service wakelock acquired");

        // Start Ween services
        Intent weenServiceIntent = new Intent(_context, WeenRestartService.class);
        _context.startService(weenServiceIntent);

        WeenLogger.log(_context, "BootBroadcastReceiver: Ween restart service started");
    }
}
