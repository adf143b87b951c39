package fr.garrarix.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import fr.garrarix.application.WeenApplication;
import fr.garrarix.util.common.WeenSystem;

import javax.inject.Inject;

/** A receiver that will be triggered after reboot of the device */
public class WeenBootReceiver extends BroadcastReceiver {

    // Tag for the WakeLock
    private static final String WAKE_LOCK_TAG = "WEEN_BOOT";

    /**
     * Package-private so the members injector can assign it directly.
     */
    @Inject
    WeenBackground mBackground;

    @Override
    public void onReceive(Context context, Intent intent) {
        WeenApplication application = (WeenApplication)context.getApplicationContext();
        // The system creates receivers itself, so the field must be injected here before
        // mBackground is used.
        application.getComponent().inject(this);

        // Get a WakeLock to avoid device going to sleep during this
        PowerManager.WakeLock wl = WeenSystem.acquireWakeLock(context, WAKE_LOCK_TAG);

        WeenLogger.logDebug(context, "Boot broadcast received");

        // Forward to background service
        mBackground.restart();

        // Release the WakeLock
        WeenSystem.releaseWakeLock(context, wl);
    }
}
