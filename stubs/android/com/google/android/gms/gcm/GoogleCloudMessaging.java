package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the old GCM client's GoogleCloudMessaging (no registry serves it), with only the
 * members the app calls: the type of a received message, read from the intent that carries it.
 */
public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";

    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private static final String RECEIVE_ACTION = "com.google.android.c2dm.intent.RECEIVE";

    private static GoogleCloudMessaging sInstance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleCloudMessaging();
        }
        return sInstance;
    }

    /**
     * The "message_type" extra of a received message, a plain message when it has none; null for an
     * intent that is no received message.
     */
    public String getMessageType(Intent intent) {
        if (!RECEIVE_ACTION.equals(intent.getAction())) {
            return null;
        }
        String messageType = intent.getStringExtra("message_type");
        return messageType != null ? messageType : MESSAGE_TYPE_MESSAGE;
    }
}
