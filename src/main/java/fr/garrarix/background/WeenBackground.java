package fr.garrarix.background;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import fr.garrarix.util.common.WeenUtils;

import javax.inject.Inject;

/** Public interface to background service */
public class WeenBackground {

    private final Context mContext;
    private final WeenConfiguration mConfiguration;

    @Inject
    WeenBackground(Context context, WeenConfiguration configuration) {
        mContext = context;
        mConfiguration = configuration;
    }

    // Start location privacy (or service if not started)
    public void start(boolean noData) {
        // Read the old value before overwriting it, so the last argument tells the scheduler
        // whether the mode actually changed.
        boolean noDataPrevious = mConfiguration.getNoData();
        mConfiguration.setNoData(noData);

        WeenScheduling.startBackground(mContext, noData, (noData != noDataPrevious));
    }

    // Restart service if credentials are available
    public void restart() {
        // No credentials = no service
        if (!mConfiguration.loadSmartphoneCredentials()) return;

        // Reuses the stored mode and always flags a change, forcing the background work to be set
        // up again.
        WeenScheduling.startBackground(mContext, mConfiguration.getNoData(), true);
    }

    // Stop service
    public void stop() {
        // clear() keeps only the UUID, so restart() does nothing until new credentials are set.
        mConfiguration.clear();
        WeenScheduling.stopBackground(mContext);
    }

    // Set the smartphone credentials for the service
    public void setSmartphoneCredentials(long smartphoneId, String password) {
        mConfiguration.setSmartphoneCredentials(smartphoneId, password);
    }

    // Set the notification token for the service
    public void setSmartphoneNotificationToken(String token) {
        // An empty token, or one equal to the stored token, starts nothing; the token must not be
        // null.
        if (token.length() > 0 && mConfiguration.saveNotificationToken(token)) {
            WeenScheduling.startNotification(mContext);
        }
    }

    // Static entry points of the older engine (its receivers, services and notification activity),
    // on the context the last of them handed in

    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    // The smartphone id of the stored credentials, 0 without any
    public static long getPhoneId() {
        WeenConfiguration configuration = new WeenConfiguration(sContext);
        return configuration.loadSmartphoneCredentials() ? configuration.getSmartphoneId() : 0;
    }

    // The older engine's broadcast tree setting; WeenConfiguration drops it, so null once it has run
    public static String getBroadcastTree() {
        return sContext.getSharedPreferences("fr.garrarix", Context.MODE_PRIVATE)
                .getString("fr.garrarix.broadcast_tree", null);
    }

    // The activity that a notification opens: the app's launcher activity
    public static String getActivityClassName() {
        Intent launchIntent = sContext.getPackageManager().getLaunchIntentForPackage(sContext.getPackageName());
        return launchIntent != null ? launchIntent.getComponent().getClassName() : "";
    }

    // Schedule the background job again if credentials are stored
    public static void scheduleServices(Context context) {
        WeenConfiguration configuration = new WeenConfiguration(context);
        if (configuration.loadSmartphoneCredentials()) {
            WeenScheduling.startBackground(context, configuration.getNoData(), false);
        }
    }

    public static void scheduleServices() {
        scheduleServices(sContext);
    }

    // Run the background job (which finds the current place and reports it) as soon as possible
    public static void solveExperience(Context context, long phoneId, String broadcastTree) {
        WeenScheduling.startBackground(context, new WeenConfiguration(context).getNoData(), true);
    }

    // The last known location, or null without a context, the permission or a fix
    @SuppressLint("MissingPermission")
    public static Location getCurrentLocation() {
        if (sContext == null || !WeenUtils.checkPermission(sContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null;
        }
        LocationManager locationManager = (LocationManager) sContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null ? locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER) : null;
    }
}
