/*
 * Stores the background service's settings in the private "fr.garrarix" SharedPreferences file.
 * These are a device UUID kept across clears, the smartphone id and password, the no-data flag,
 * the last log and background timestamps, and the notification token with its save state. The
 * constructor creates the UUID on first use and, when the stored configuration version is below 5,
 * removes obsolete keys and old exp_ files. Credentials reach the fields only through
 * loadSmartphoneCredentials, so getSmartphoneId and getSmartphonePassword reflect storage only
 * after that call. Subclasses can move the password and timestamps to other keys by overriding the
 * protected key getters.
 */
package fr.garrarix.background;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import fr.garrarix.util.common.WeenUtils;

import java.io.File;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Manager for all configuration needed by the different services */
@Singleton
public class WeenConfiguration {

    private static final String LAST_LOG_TIMESTAMP_KEY = "fr.garrarix.log_last_time";
    protected static final String CLOUD_TYPE_KEY = "CLOUD_TYPE_KEY";
    private static final String NO_DATA_KEY = "NO_LOCATION_KEY";
    private static final String LAST_BACKGROUND_TIMESTAMP_KEY = "fr.garrarix.background_last_time";
    private static final String SHARED_PREFERENCES_KEY = "fr.garrarix";
    private static final String SMARTPHONE_ID_KEY = "fr.garrarix.phone_id";
    private static final String SMARTPHONE_PASSWORD_KEY = "fr.garrarix.pwd";
    private static final String UUID_KEY = "UUID_KEY";
    private static final String CONFIGURATION_VERSION_KEY = "fr.garrarix.conf_version";
    /**
     * Raising this makes every install with a lower stored version run the constructor's cleanup
     * once more and then store the new value.
     */
    private static final int CURRENT_CONFIGURATION_VERSION = 5;
    private static final String NOTIFICATION_TOKEN_KEY = "NOTIFICATION_TOKEN_KEY";
    private static final String NOTIFICATION_TOKEN_SAVED_KEY = "NOTIFICATION_TOKEN_SAVED_KEY";
    private static final String NOTIFICATION_TOKEN_SAVE_TIMESTAMP_KEY = "NOTIFICATION_TOKEN_SAVE_TIMESTAMP_KEY";
    /**
     * 24 hours in seconds (86400). shouldSaveNotificationToken compares it with the elapsed time
     * since the last successful save.
     */
    private static final long NOTIFICATION_TOKEN_LIFETIME = TimeUnit.HOURS.toSeconds(24);

    // UUID of the smartphone
    private String mUUID;

    // Credentials of the smartphone
    protected long mSmartphoneId;
    /**
     * Set only by loadSmartphoneCredentials when the stored id is non-zero; otherwise it keeps its
     * previous value, which is null before any such load.
     */
    private String mSmartphonePassword;

    protected final SharedPreferences mSharedPreferences;

    @Inject
    public WeenConfiguration(Context context) {

        // Get the preferences object
        mSharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);

        // Get the UUID and generate it if not done
        mUUID = getUUID();
        // During construction mUUID is still null, so getUUID reads storage, and an empty result
        // means no UUID has been saved yet.
        if (mUUID.length() == 0) {
            mUUID = UUID.randomUUID().toString();
            saveUUID(mUUID);
            WeenLogger.logDebug(context, "Generated UUID: " + mUUID);
        }

        // If configuration preferences are too old, remove the obsolete ones
        if (mSharedPreferences.getInt(CONFIGURATION_VERSION_KEY, 0) < CURRENT_CONFIGURATION_VERSION) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();

            // The keys removed here do not include the id, password or UUID, so credentials and
            // device identity survive the upgrade.
            editor.remove("fr.garrarix.version");
            editor.remove("fr.garrarix.activity_class");
            editor.remove("fr.garrarix.command");
            editor.remove("fr.garrarix.debug");
            editor.remove("fr.garrarix.gcm_id");
            editor.remove("fr.garrarix.broadcast_tree");
            editor.remove(CLOUD_TYPE_KEY);

            // Runs before the version is stored. Without both storage permissions the files are
            // left in place, yet the version is still written, so later launches do not attempt
            // the deletion again.
            removeObsoleteExperienceFiles(context);

            editor.putInt(CONFIGURATION_VERSION_KEY, CURRENT_CONFIGURATION_VERSION).apply();
        }
    }

    // Return the UUID
    public String getUUID() {
        if (mUUID != null) return mUUID;
        return mSharedPreferences.getString(UUID_KEY, "");
    }

    // Save the UUID
    private void saveUUID(String UUID) {
        mSharedPreferences.edit().putString(UUID_KEY, UUID).apply();
    }

    // Small utility to remove obsolete experience files
    private void removeObsoleteExperienceFiles(Context context) {
        if (!WeenUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                !WeenUtils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) return;

        // Find all external storage
        String dataDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Ween/data/fr.garrarix/files";
        File dataDirectoryObject = new File(dataDirectory);
        File[] files = dataDirectoryObject.listFiles();
        if (files == null) return;

        // Remove all exp_ files from all this directory
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith("exp_")) {
                file.delete();
            }
        }
    }

    // Clear credentials for the service
    public void clear() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        Map<String, ?> allPreferences = mSharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : allPreferences.entrySet()) {
            String key = entry.getKey();
            // The UUID is the only key kept. Credentials, the no-data flag, token state,
            // timestamps and the configuration version are all removed, so the next construction
            // reruns the upgrade cleanup.
            if (!key.equals(UUID_KEY)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    // Load credentials smartphone id from storage
    // (the password is not loaded here)
    protected void loadSmartphoneId() {
        // The id is stored as text. An empty or unparsable value yields 0, which this class treats
        // as having no credentials.
        String smartphoneIdString = mSharedPreferences.getString(SMARTPHONE_ID_KEY, "");
        if (smartphoneIdString.isEmpty()) {
            mSmartphoneId = 0;
            return;
        }
        try {
            mSmartphoneId = Long.parseLong(smartphoneIdString);
        } catch (Exception exception) {
            mSmartphoneId = 0;
        }
    }

    // Load the smartphone credentials
    public boolean loadSmartphoneCredentials() {
        loadSmartphoneId();
        if (mSmartphoneId == 0) return false;

        mSmartphonePassword = mSharedPreferences.getString(getSmartphonePasswordKey(), "");
        // Needs both a non-zero id and a non-empty password. For example, id 42 with no password
        // saved returns false.
        return (mSmartphonePassword.length() > 0);
    }

    // Save the smartphone credentials
    public void setSmartphoneCredentials(long smartphoneId, String password) {
        // No change ? No need to save...
        if (loadSmartphoneCredentials()                 &&
            smartphoneId == getSmartphoneId()           &&
            password.equals(getSmartphonePassword())) {
            // The check above also loads the stored credentials into the fields. After a save
            // below, the fields keep the earlier values until the next load.
            return;
        }

        // Save the configuration
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Id and password go into one editor, so a single apply writes them together.
        saveSmartphoneId(editor, smartphoneId);
        editor.putString(getSmartphonePasswordKey(), password);
        editor.apply();
    }

    // Save the smartphone id
    protected void saveSmartphoneId(SharedPreferences.Editor editor, long smartphoneId) {
        editor.putString(SMARTPHONE_ID_KEY, Long.toString(smartphoneId));
    }

    // Get the smartphone id
    public long getSmartphoneId() {
        return mSmartphoneId;
    }

    // Get the smartphone password
    public String getSmartphonePassword() {
        return mSmartphonePassword;
    }

    // Get and save the timestamp of the last log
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

    public String getNotificationToken() {
        return mSharedPreferences.getString(NOTIFICATION_TOKEN_KEY, "");
    }

    public boolean saveNotificationToken(String notificationToken) {
        // No change ? No need to save again...
        if (getNotificationToken().equals(notificationToken)) return false;

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(NOTIFICATION_TOKEN_KEY, notificationToken);
        // A new token resets the saved flag and timestamp, so shouldSaveNotificationToken returns
        // it until setNotificationTokenSaved is called.
        editor.putBoolean(NOTIFICATION_TOKEN_SAVED_KEY, false);
        editor.putLong(NOTIFICATION_TOKEN_SAVE_TIMESTAMP_KEY, 0);
        editor.apply();
        // True tells the caller the token changed, and WeenBackground then schedules the
        // notification job.
        return true;
    }

    public void setNotificationTokenSaved() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(NOTIFICATION_TOKEN_SAVED_KEY, true);
        editor.putLong(NOTIFICATION_TOKEN_SAVE_TIMESTAMP_KEY, WeenUtils.getCurrentTimestamp());
        editor.apply();
    }

    public String shouldSaveNotificationToken() {

        // No token, no need to save
        String notificationToken = getNotificationToken();
        // Returns the token that still needs sending, or null when nothing is stored or the last
        // save is recent.
        if (notificationToken.length() == 0) return null;

        // If token has never been saved
        if (!mSharedPreferences.getBoolean(NOTIFICATION_TOKEN_SAVED_KEY, false)) return notificationToken;

        // Get the save timestamp
        long saveTimestamp = mSharedPreferences.getLong(NOTIFICATION_TOKEN_SAVE_TIMESTAMP_KEY, 0);

        // Token being saved every day
        long elapsedTime = WeenUtils.getElapsedTime(saveTimestamp);
        // The comparison is strict, so a token saved exactly NOTIFICATION_TOKEN_LIFETIME ago is
        // not returned yet; it is returned only once the elapsed time exceeds it.
        return elapsedTime > NOTIFICATION_TOKEN_LIFETIME ? notificationToken : null;
    }

    public void setNoData(boolean noData) {
        mSharedPreferences.edit().putBoolean(NO_DATA_KEY, noData).apply();
    }

    public boolean getNoData() {
        // Defaults to false when never set, including after clear.
        return mSharedPreferences.getBoolean(NO_DATA_KEY, false);
    }

    // The key where the password is saved
    protected String getSmartphonePasswordKey() {
        // clear still removes whatever key a subclass returns here, since it removes every key
        // except the UUID.
        return SMARTPHONE_PASSWORD_KEY;
    }

    protected String getLastBackgroundTimestampKey() {
        return LAST_BACKGROUND_TIMESTAMP_KEY;
    }

    protected String getLastLogTimestampKey() {
        return LAST_LOG_TIMESTAMP_KEY;
    }
}
