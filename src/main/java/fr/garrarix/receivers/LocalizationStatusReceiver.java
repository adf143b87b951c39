/*
 * Reacts to location-provider changes and device boot by posting or removing a warning
 * notification about location being off. onReceive first injects the phone service through the
 * application component, then filters the action and calls checkLocalizationStatus, which acts
 * only on phones. When neither GPS nor network location is enabled, it posts a notification that
 * opens the location settings screen when tapped. Otherwise it cancels that same notification, so
 * the warning clears once location comes back.
 */
package fr.garrarix.receivers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import androidx.core.app.NotificationCompat;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.util.common.WeenNotifications;
import fr.garrarix.util.common.WeenUtils;

import javax.inject.Inject;

public class LocalizationStatusReceiver extends BroadcastReceiver {

    @Inject
    IPhoneService mPhoneService;

    @Override
    public void onReceive(Context context, Intent intent) {
        WeenApplicationImpl application = ((WeenApplicationImpl) context.getApplicationContext());
        // Injection must happen before the action check, because checkLocalizationStatus reads
        // mPhoneService.
        application.getComponent().inject(this);

        String action = intent.getAction();
        // Both actions are compared with String.matches, so each literal is applied as a regular
        // expression over the whole action string.
        if (action != null && (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION) || intent.getAction().matches("android.intent.action.BOOT_COMPLETED"))) {
            checkLocalizationStatus(context);
        }
    }

    private void checkLocalizationStatus(Context context) {
        if (mPhoneService != null && mPhoneService.isPhone()) {
            NotificationManager notifmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notifmanager != null) {
                // The same notification id is used for notify and cancel, so posting again
                // replaces the earlier warning instead of adding a second one.
                if (!isLocalizationEnabled(context)) {
                    String text = context.getString(R.string.label_notifications_localization_warning);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.ic_notification)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                            .setContentText(text)
                            .setContentTitle(context.getString(R.string.label_notifications_localization_warning_title))
                            .setAutoCancel(true)
                            .setOngoing(false)
                            .setDefaults(0);

                    Intent notificationIntent = new Intent();
                    notificationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The tap action is attached only if some activity can handle the settings
                    // intent; otherwise the notification is shown without a content intent.
                    if (WeenUtils.isIntentCallable(context, notificationIntent)) {
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
                        builder.setContentIntent(pendingIntent);
                    }
                    notifmanager.notify(WeenNotifications.LOCALIZATION_WARNING_ID, builder.build());
                } else {
                    notifmanager.cancel(WeenNotifications.LOCALIZATION_WARNING_ID);
                }
            }
        }
    }

    private boolean isLocalizationEnabled(Context context) {
        LocationManager locationService = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as enabled when either the GPS or the network provider is on; a missing
        // LocationManager counts as disabled.
        return locationService != null && (locationService.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationService.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
