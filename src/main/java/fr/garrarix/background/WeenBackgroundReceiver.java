package fr.garrarix.background;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import java.util.concurrent.TimeUnit;

/** @file WeenBackgroundReceiver.java. */
/*! \class WeenBackgroundReceiver
 *  \brief Receiver used to wake up the background process at regular interval
 */
public class WeenBackgroundReceiver extends BroadcastReceiver {

    /**
     * The boot receiver uses the same request code and target class, so both build the same
     * PendingIntent. Re-arming it replaces the pending alarm instead of adding a second one.
     */
    public static final int REQUEST_CODE = 1338;

    public static PowerManager pm = null;

    /**
     * Set on every wake-up. WeenBackgroundService releases it and sets it back to null once its
     * start command has run.
     */
    public static PowerManager.WakeLock wl = null;

    /**
     *  \public onReceive(Context, Intent)
     *  \brief Reschedule the wake up alarm and start the background service
     *  \param context The context of the android application
     *
     *  Implement the contract which shall do the processing of the broadcast intent it receives
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        WeenBackground.setContext(context);

        WeenLogger.log(context, "WeenBackgroundReceiver: Wake up from alarm manager");

        // Re shedule next wake up alarm!
        Intent alaramIntent = new Intent(context, WeenBackgroundReceiver.class);
        alaramIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        PendingIntent weenIntent = PendingIntent.getBroadcast(context,
                WeenBackgroundReceiver.REQUEST_CODE, alaramIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        long when = System.currentTimeMillis();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        int sdk = Build.VERSION.SDK_INT;
        // Each wake-up arms the next one 10 minutes later, so the cycle continues only as long as
        // this receiver keeps firing.
        long runTime = when + TimeUnit.MINUTES.toMillis(10);
        // Exact wake-ups need a different call per API level. Before KitKat, set() is exact. From
        // KitKat, setExact() is needed. From Marshmallow, setExactAndAllowWhileIdle() keeps Doze
        // from deferring the alarm.
        if (sdk < Build.VERSION_CODES.KITKAT) {
            am.set(AlarmManager.RTC_WAKEUP, runTime, weenIntent);
        } else if (Build.VERSION_CODES.KITKAT <= sdk && sdk < Build.VERSION_CODES.M) {
            am.setExact(AlarmManager.RTC_WAKEUP, runTime, weenIntent);
        } else if (sdk >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, runTime, weenIntent);
        }

        // Power module and lock
        Bundle bundle = intent.getBundleExtra("bundle");
        Intent weenServiceIntent = new Intent(context, WeenBackgroundService.class);
        // getBundleExtra returns null when the extra is absent. The alarm intents built in this
        // package add no extras, so null is the usual value passed on.
        weenServiceIntent.putExtra("bundle", bundle);
        context.startService(weenServiceIntent);
        pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
        // Held until WeenBackgroundService's onStartCommand releases it.
        wl.acquire();

        WeenLogger.log(context, "WeenBackgroundReceiver: wakelock acquired");
    }
}
