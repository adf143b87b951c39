package fr.garrarix.background;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import androidx.legacy.content.WakefulBroadcastReceiver;

/** @file WeenGcmReceiver.java. */
/*! \class  WeenGcmReceiver
 *  \brief Receive and filter GCM Messages.
 */
public class WeenGcmReceiver extends WakefulBroadcastReceiver {

    /**
     *  \public onReceive(Context, Intent)
     *  \brief This implicitly launch WeenGcmService - with wakeful service
     *  \param _context Android context
     *  \param _intent Broadcast Intent
     *
     */
    @Override
    public void onReceive(Context _context, Intent _intent) {

        WeenBackground.setContext(_context);

        WeenLogger.log(_context, "WeenGcmReceiver: Wake up on receive");
        // The flag is set on the intent itself, which is then forwarded to WeenGcmService.
        _intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        // Explicitly specify that WeenGcmService will handle the intent.
        ComponentName comp = new ComponentName(_context.getPackageName(),
                WeenGcmService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(_context, (_intent.setComponent(comp)));
        // The wake lock taken by startWakefulService stays held until WeenGcmService calls
        // completeWakefulIntent.
        setResultCode(Activity.RESULT_OK);
    }
}
