/*
 * Persists device settings in a private SharedPreferences file whose name and some key names each
 * subclass supplies. It stores a UUID created once, smartphone credentials, the last log and
 * background timestamps, a notification token with its upload state, and a no-data flag. The
 * password field is filled only by loadSmartphoneCredentials, so getters reflect the last load.
 * Token handling runs saveNotificationToken, then shouldSaveNotificationToken to get a token
 * needing upload, then setNotificationTokenSaved after uploading.
 */
package fr.garrarix.background.base;

import android.content.Context;
import android.content.SharedPreferences;

import fr.garrarix.background.WeenLogger;
import fr.garrarix.util.common.WeenUtils;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WeenConfigurationBase {
    protected static final String CLOUD_TYPE_KEY = "CLOUD_TYPE_KEY";

    private static final String NOTIFICATION_TOKEN_KEY = "NOTIFICATION_TOKEN_KEY";
    private static final String NOTIFICATION_TOKEN_SAVED_KEY = "NOTIFICATION_TOKEN_SAVED_KEY";
    private static final String NOTIFICATION_TOKEN_SAVE_TIMESTAMP_KEY = "NOTIFICATION_TOKEN_SAVE_TIMESTAMP_KEY";
    private static final String UUID_KEY = "UUID_KEY";
    /**
     * Equals 86,400 seconds; shouldSaveNotificationToken reports the token again once its last
     * recorded save is older than this.
     */
    private static final long NOTIFICATION_TOKEN_LIFETIME = TimeUnit.HOURS.toSeconds(24);
    private static final String NO_DATA_KEY = "NO_LOCATION_KEY";
    protected final SharedPreferences mSharedPreferences;
    /*
        0 if not set
    */
    protected long mSmartphoneId;
    /**
     * Never empty once the constructor finishes, and getUUID returns it instead of rereading
     * storage.
     */
    private String mUUID;
    private String mSmartphonePassword;

    /**
     * getSharedPreferencesKey runs here, before subclass field initializers, so it must not depend
     * on subclass instance state.
     */
    protected WeenConfigurationBase(final Context context) {
        mSharedPreferences = context.getSharedPreferences(getSharedPreferencesKey(), Context.MODE_PRIVATE);

        //get or generate new UUID
        mUUID = getUUID();

        // mUUID is still null when getUUID runs above, so it reads storage. An empty result means
        // no UUID was stored yet, so a random one is created and saved for later instances to
        // reuse.
        if (mUUID.length() == 0) {
            mUUID = UUID.randomUUID().toString();
            saveUUID(mUUID);
            WeenLogger.logDebug(context, "Generated UUID: " + mUUID);
        }
    }

    protected abstract String getSharedPreferencesKey();

    protected abstract String getLastLogTimestampKey();

    protected abstract String getLastBackgroundTimestampKey();

    protected abstract void loadSmartphoneId();

    protected abstract void saveSmartphoneId(SharedPreferences.Editor editor, long smartphoneId);

    protected abstract String getSmartphonePasswordKey();

    /**
     * Writes only when nothing valid is stored or the values differ. For example, with (42, "pw")
     * stored, calling with (42, "pw") writes nothing, while (43, "pw") rewrites both. The password
     * field itself is not updated here.
     */
    public void setSmartphoneCredentials(final long smartphoneId, final String smartphonePassword) {
        boolean credentialsUpdated = true;

        // Loading refreshes the fields that the comparison below reads.
        if (loadSmartphoneCredentials()) {
            if (smartphoneId == getSmartphoneId() && smartphonePassword.equals(getSmartphonePassword())) {
                credentialsUpdated = false;
            }
        }

        if (credentialsUpdated) {
            final SharedPreferences.Editor editor = mSharedPreferences.edit();

            saveSmartphoneId(editor, smartphoneId);
            editor.putString(getSmartphonePasswordKey(), smartphonePassword);

            editor.apply();
        }
    }

    public boolean loadSmartphoneCredentials() {
        boolean result = false;

        // The check below reads mSmartphoneId, so a loadSmartphoneId implementation must set that
        // field.
        loadSmartphoneId();

        // With id 0 the password field keeps its previous value and the result is false.
        if (mSmartphoneId != 0L) {
            mSmartphonePassword = mSharedPreferences.getString(getSmartphonePasswordKey(), "");

            result = mSmartphonePassword.length() > 0;
        }

        return result;
    }

    /**
     * Removes every stored key except the UUID, so the device identity survives. The id and
     * password fields stay unchanged until the next load.
     */
    public void clear() {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();

        for (Map.Entry<String, ?> entry : mSharedPreferences.getAll().entrySet()) {
            final String key = entry.getKey();
            if (!key.equals(UUID_KEY)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public long getSmartphoneId() {
        return mSmartphoneId;
    }

    public String getSmartphonePassword() {
        return mSmartphonePassword;
    }

    public long getLastLogTimestamp() {
        return mSharedPreferences.getLong(getLastLogTimestampKey(), 0);
    }

    public void saveLastLogTimestamp() {
        mSharedPreferences.edit().putLong(getLastLogTimestampKey(), WeenUtils.getCurrentTimestamp()).apply();
    }

    public long getLastBackgroundTimestamp() {
        return mSharedPreferences.getLong(getLastBackgroundTimestampKey(), 0);
    }

    public void saveLastBackgroundTimestamp() {
        mSharedPreferences.edit().putLong(getLastBackgroundTimestampKey(), WeenUtils.getCurrentTimestamp()).apply();
    }

    public String getUUID() {
        return mUUID != null ? mUUID : mSharedPreferences.getString(UUID_KEY, "");
    }

    private void saveUUID(final String uuid) {
        mSharedPreferences.edit().putString(UUID_KEY, uuid).apply();
    }

    public String getNotificationToken() {
        return mSharedPreferences.getString(NOTIFICATION_TOKEN_KEY, "");
    }

    /**
     * Returns true only when the token differs from the stored one. A change resets the saved flag
     * and timestamp so that shouldSaveNotificationToken reports the new token.
     */
    public boolean saveNotificationToken(final String token) {
        final String currentToken = getNotificationToken();

        boolean tokenUpdated = false;

        if (!currentToken.equals(token)) {
            final SharedPreferences.Editor editor = mSharedPreferences.edit();

            editor.putString(NOTIFICATION_TOKEN_KEY, token);
            editor.putBoolean(NOTIFICATION_TOKEN_SAVED_KEY, false);
            editor.putLong(NOTIFICATION_TOKEN_SAVE_TIMESTAMP_KEY, 0);
            editor.apply();

            tokenUpdated = true;
        }

        return tokenUpdated;
    }

    public void setNotificationTokenSaved() {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putBoolean(NOTIFICATION_TOKEN_SAVED_KEY, true);
        editor.putLong(NOTIFICATION_TOKEN_SAVE_TIMESTAMP_KEY, WeenUtils.getCurrentTimestamp());
        editor.apply();
    }

    /**
     * Returns null for an empty token. It returns the token when the token is not flagged as
     * saved, or when its last save is older than NOTIFICATION_TOKEN_LIFETIME. A token saved
     * recently returns null.
     */
    public String shouldSaveNotificationToken() {
        String result = getNotificationToken();

        if (result.length() == 0) {
            result = null;
            //empty
        } else {
            if (!mSharedPreferences.getBoolean(NOTIFICATION_TOKEN_SAVED_KEY, false)) {
                //not saved
            } else {
                if (WeenUtils.getElapsedTime(mSharedPreferences.getLong(NOTIFICATION_TOKEN_SAVE_TIMESTAMP_KEY, 0)) > NOTIFICATION_TOKEN_LIFETIME) {
                    //saved too long ago, save again
                } else {
                    //saved
                    result = null;
                }
            }
        }

        return result;
    }

    public void setNoData(boolean value) {
        mSharedPreferences.edit().putBoolean(NO_DATA_KEY, value).apply();
    }

    public boolean getNoData() {
        return mSharedPreferences.getBoolean(NO_DATA_KEY, false);
    }
}
