/*
 * Receives push messaging events: each new registration token goes to the injected background
 * component, and the notification part of each incoming message is shown through WeenNotification.
 */
package fr.garrarix.service;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import fr.garrarix.application.WeenApplication;
import fr.garrarix.background.WeenBackground;
import fr.garrarix.util.common.WeenNotification;

import javax.inject.Inject;

public class WeenFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    WeenBackground mBackground;

    /**
     * Fields are injected here, before the token and message callbacks read mBackground.
     */
    @Override
    public void onCreate() {
        ((WeenApplication) getApplication()).getComponent().inject(this);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        mBackground.setSmartphoneNotificationToken(token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        // Messages without a notification payload, such as data-only ones, show nothing.
        if (notification != null) {
            // NONE_ID lets WeenNotification pick a fresh id, so one message does not replace
            // another shown earlier.
            WeenNotification.notify(this, WeenNotification.NONE_ID, notification.getTitle(), notification.getBody(), null);
        }
    }
}
