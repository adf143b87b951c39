/*
 * Posts plain text notifications on one shared default channel and removes them by id, creating
 * that channel on first use on Android 8.0 and later. notify registers the channel, builds the
 * notification, then picks the id; callers pass NONE_ID to get a fresh id for each call.
 */
package fr.garrarix.util.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import fr.garrarix.R;

@SuppressWarnings("unused")
public class WeenNotification {

    private static final String DEFAULT_CHANNEL_ID = "WEEN_DEFAULT_CHANNEL_ID";
    public static final int NONE_ID = 0;

    private static void createNotificationChannel(NotificationManager notificationManager, String channelId, String channelName) {
        // Creation is skipped below API 26, where channels don't exist, and when the channel is
        // already registered, so notify can call this every time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel channel = ApiModelHelper.createChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void notify(Context context, int id, String title, String text, @Nullable PendingIntent contentPendingIntent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            createNotificationChannel(notificationManager, DEFAULT_CHANNEL_ID, context.getString(R.string.default_notification_channel_name));
            // Big text style lets long bodies expand, auto-cancel dismisses the notification on
            // tap, and setDefaults(0) turns off default sound, vibration and lights.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                    .setContentText(text)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setDefaults(0);

            if (contentPendingIntent != null) {
                builder.setContentIntent(contentPendingIntent);
            }

            // NONE_ID is replaced by the current time in seconds, so notifications posted in
            // different seconds get distinct ids; posting with an id already shown replaces that
            // notification.
            if (id == NONE_ID) {
                id = (int) WeenUtils.getCurrentTimestamp();
            }
            notificationManager.notify(id, builder.build());
        }
    }

    public static void cancel(Context context, int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
    }
}
