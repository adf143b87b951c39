/*
 * Handles push messages that WeenGcmReceiver hands over, on the IntentService worker thread. The
 * extras bundle is parsed into a Message, and only plain messages that carry a command act.
 * "cmd_alert" posts a notification that opens the activity named by WeenBackground and reschedules
 * the background services. "cmd_wakeup" reschedules only when the last recorded background run is
 * more than an hour old, and "cmd_clean_experience" deletes the per-phone database. The intent
 * then goes to completeWakefulIntent, which releases the wake lock taken by startWakefulService.
 */
package fr.garrarix.background;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.Date;

import me.leolin.shortcutbadger.ShortcutBadger;

/** @file WeenGcmService.java. */
/*! \class  WeenGcmService
 *  \brief Receive and handle GCM Messages.
 */
public class WeenGcmService extends IntentService {

    /**
     * Notifying with a fixed id makes each new alert replace the previous notification instead of
     * stacking.
     */
    public static final int NOTIFICATION_ID = 1;

    public static final String TAG = "Ween background Gcm ";

    /**
     * Assigned each time sendMessageNotification runs and used only there.
     */
    private NotificationManager mNotificationManager;

    /**
     * Message class
     */
    public class Message {

        /**
         * Each field stays null when its extra is missing, or for id and date, when the text is
         * not a parsable number.
         */
        public Long id;

        public String subject;

        public String body;

        public Date date;

        public String command;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }
    }

    /**
     * Bundle keys read by extractMessageFromExtra; every value is read as a string, so id and date
     * must arrive as decimal text.
     */
    static final String MESSAGE_ID = "id";

    static final String MESSAGE_SUBJECT = "subject";

    static final String MESSAGE_DATE = "date";

    static final String MESSAGE_BODY = "body";

    static final String MESSAGE_CMD = "command";

    /**
     * IntentService uses this name for its worker thread.
     */
    public WeenGcmService() {
        super("WeenGcmService");
    }

    /**
     *  \protected onHandleIntent(Bundle)
     *  \brief This is called when the service receive a notification
     *  \param _intent Intent containing the notification
     *
     *  Implemented to react when message received
     */
    @Override
    protected void onHandleIntent(Intent _intent) {

        // Set before any WeenBackground call below that may rely on the stored context.
        WeenBackground.setContext(this);

        Bundle extras = _intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The message type, not the command, picks which branch runs; a send error or deletion
        // notice only logs the extras.
        String messageType = gcm.getMessageType(_intent);
        // An empty bundle skips all handling and goes straight to completing the wakeful intent.
        if (!extras.isEmpty()) { // has effect of unparcelling Bundle
            // Extract the message from the extras
            Message msg = extractMessageFromExtra(extras);

            // A message without a command is ignored whatever its type.
            if (msg.getCommand() != null) {

                if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {

                    WeenLogger.log(this, "Ween background Gcm Send error: " + extras.toString());

                } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {

                    WeenLogger.log(this,
                            "Ween background Gcm Deleted messages on server: " + extras.toString());

                } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {

                    WeenLogger.log(this, "Ween background Gcm Received: " + extras.toString()
                            + ", handle command: " + msg.getCommand());

                    // Alert message: post a notification and reschedule the services
                    if (msg.getCommand().equals("cmd_alert")) {
                        sendMessageNotification(extras);
                        WeenBackground.scheduleServices();
                    }

                    // Wake up message: reschedule the services if the last background run is older than an hour
                    if (msg.getCommand().equals("cmd_wakeup")) {
                        // The stored timestamp and now are both in seconds: with now 10000 and
                        // last 6000 the gap is 4000 > 3600, so services are rescheduled; a stored
                        // 0 means no run was recorded and nothing is scheduled.
                        Long lastRecord = new WeenConfiguration(this).getLastBackgroundTimestamp();
                        Long now = System.currentTimeMillis() / 1000;
                        if (lastRecord != 0 && (now - lastRecord) > 60 * 60) {
                            WeenBackground.scheduleServices();
                        }
                    }


                    // Clean message: delete the stored places (the places database of this
                    // smartphone, named as service/WeenPlaces names it)
                    if (msg.getCommand().equals("cmd_clean_experience")) {
                        // With phone id 42 this removes "ween-42"; the boolean result is ignored,
                        // so a missing database is silently skipped.
                        deleteDatabase("ween-" + WeenBackground.getPhoneId());
                    }
                }
            }
        }

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        WeenGcmReceiver.completeWakefulIntent(_intent);
    }

    /**
     *  \public onTaskRemoved(Intent)
     *  \brief Called when the service is closed
     *  \param _rootIntent Not used
     */
    @Override
    public void onTaskRemoved(Intent _rootIntent) {
        WeenLogger.log(this, "WeenGcmService:onTaskRemoved called");
        // Reschedules the services before stopSelf ends this service.
        WeenBackground.scheduleServices(this);
        stopSelf();
    }

    /**
     *  \private sendMessageNotification(Bundle)
     *  \brief Post a notification in phone Bar to a user
     */
    private void sendMessageNotification(Bundle extras) {

        // Only ClassNotFoundException is caught: the activity class name is resolved by
        // reflection, and when it is unknown nothing is posted and the error is logged.
        try {
            WeenLogger.log(this, TAG + "Preparing to send notification with message...: "
                    + extras.toString());

            // The bundle is parsed again because only the extras are passed in, not the Message
            // built by the caller.
            Message msg = extractMessageFromExtra(extras);

            PendingIntent contentIntent =
                    PendingIntent.getActivity(this, 0, new Intent(this,
                            Class.forName(WeenBackground.getActivityClassName())), 0);

            mNotificationManager = (NotificationManager) this
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Auto-cancel removes the notification when tapped, while ongoing keeps the user from
            // swiping it away.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(msg.getSubject())
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg.getBody()))
                    .setContentText(msg.getBody()).setAutoCancel(true).setOngoing(true)
                    .setDefaults(Notification.DEFAULT_SOUND);

            mBuilder.setContentIntent(contentIntent);
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
            // Clears the launcher badge count after the notification is posted.
            ShortcutBadger.removeCount(getApplicationContext());

            WeenLogger.log(this, TAG + "Notification ID = " + NOTIFICATION_ID + " sent successfully");

        } catch (ClassNotFoundException e) {
            WeenLogger.log(this, TAG + "Error: " + e.getMessage());
        }

    }

    /**
     *  \private extractMessageFromExtra(Bundle)
     *  \brief Set Message class instance from extra bundle
     *  \param extras Bundle containing the information of the message 
     *  \return Message, message class instance
     *
     */
    private Message extractMessageFromExtra(Bundle extras) {

        WeenLogger.log(this, TAG + "extractMessageFromExtra - start");
        // A Message is returned even for null extras, with every field null.
        Message msg = new Message();
        if (extras != null) {

            String id = extras.getString(MESSAGE_ID);
            try {
                // Long.parseLong throws NumberFormatException for null as well as for bad text, so
                // "12" gives 12 while "abc" or a missing id is logged and leaves id null.
                msg.setId(Long.parseLong(id));
            } catch (NumberFormatException nfe) {
                WeenLogger.log(this, TAG + "Error : le message n'a pas un identifiant valide,  "
                        + nfe.getMessage());
            }

            String dateTime = extras.getString(MESSAGE_DATE);
            try {
                // The date is epoch milliseconds, so "1000" gives a Date one second after the
                // epoch.
                msg.setDate(new Date(Long.parseLong(dateTime)));
            } catch (NumberFormatException nfe) {
                WeenLogger.log(this, TAG + "Error : le message n'a pas une date valide, "
                        + nfe.getMessage());
            }

            // getString returns null for absent keys, so the subject, body and command simply stay
            // null.
            msg.setSubject(extras.getString(MESSAGE_SUBJECT));
            msg.setBody(extras.getString(MESSAGE_BODY));
            msg.setCommand(extras.getString(MESSAGE_CMD));
        }
        WeenLogger.log(this, TAG + "extractMessageFromExtra - end");

        return msg;
    }
}
