package fr.garrarix.util.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;

import java.util.Calendar;
import java.util.List;

import rx.Subscription;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class WeenUtils {

    // Fixed-length units; they do not follow calendar days across daylight-saving changes.
    public static final long SECONDS_IN_MINUTE = 60;
    public static final long SECONDS_IN_HOUR = SECONDS_IN_MINUTE * 60;
    public static final long SECONDS_IN_DAY = SECONDS_IN_HOUR * 24;
    public static final long SECONDS_IN_WEEK = SECONDS_IN_DAY * 7;


    // Enforced by both checkPassword overloads.
    private static final int MIN_PASSWORD_LENGTH = 6;

    public static String getAppVersion() {
        return "4.3.1-128";
    }

    // Example: manufacturer "acme" and model "X1" give "Acme X1"; a model already starting with
    // "Acme " is kept. The prefix check is case-sensitive.
    public static String getDeviceModel() {
        // Capitalize the first letter of the manufacturer
        final String manufacturer = Build.MANUFACTURER.substring(0, 1).toUpperCase() + Build.MANUFACTURER.substring(1);
        // Build.MODEL does not always start with the manufacturer
        String model = Build.MODEL;
        if (!model.startsWith(manufacturer + " ")) {
            model = manufacturer + " " + model;
        }

        // Truncate string if model is too long
        return model.length() > 64 ? model.substring(0, 64) : model;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static void unSubscribe(@Nullable Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    // Only the length is checked. A null password throws NullPointerException.
    public static WeenError checkPassword(String password) {
        if(password.length() < MIN_PASSWORD_LENGTH) {
            return WeenError.PASSWORD_TOO_SHORT;
        }

        return WeenError.NO_ERROR;
    }

    // Length is checked first, so a short password reports PASSWORD_TOO_SHORT even when the two
    // differ.
    public static WeenError checkPassword(String password, String passwordCheck) {
        if(password.length() < MIN_PASSWORD_LENGTH) {
            return WeenError.PASSWORD_TOO_SHORT;
        } else if(!password.equals(passwordCheck)) {
            return WeenError.PASSWORD_CONFIRM_ERROR;
        }

        return WeenError.NO_ERROR;
    }

    // Unix time in whole seconds, the unit TimestampSelector and notification ids expect.
    public static long getCurrentTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    // The last second before the local calendar field (a day, a week) that starts at
    // timestampStart ends, whatever clock change lies in between.
    public static long getLastSecondBefore(long timestampStart, int field) {
        final Calendar current = Calendar.getInstance();
        current.setTimeInMillis(timestampStart * 1000L);
        current.add(field, 1);
        return current.getTimeInMillis() / 1000L - 1;
    }

    // Clamped at 0, so a timestamp ahead of the device clock never yields a negative duration.
    public static long getElapsedTime(long timestamp) {
        long currentTimestamp = WeenUtils.getCurrentTimestamp();

        if (currentTimestamp < timestamp) {
            return 0;
        } else {
            return currentTimestamp - timestamp;
        }
    }

    // instanceof is false for null, so a null throwable returns false.
    public static boolean isWeenError(Throwable throwable, WeenError error) {
        return (throwable instanceof WeenErrorException) && ((WeenErrorException) throwable).getWeenError().equals(error);
    }

    /**
     * Return if an intent is callable (can find an activity to respond to it)
     * @param context context
     * @param intent intent to check
     * @return true if any activity can respond to intent
     */
    public static boolean isIntentCallable(@NonNull Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that startActivity could actually launch with
        // this intent.
        final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Return if Google Play Services are available
     * @param context context
     * @return true if Google Play Services are available
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Return if geolocation is available and activated
     * @param context context
     * @return true if geolocation is enabled, false otherwise
     */
    @SuppressWarnings("deprecation")  // use of Settings.Secure.LOCATION_MODE deprecated in API 28
    public static boolean isLocationEnabled(Context context) {
        // LocationManager.isLocationEnabled exists from API 28. Older releases read the secure
        // setting, and a missing setting counts as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager != null && locationManager.isLocationEnabled();
        } else {
            try {
                final int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                return false;
            }
        }
    }

    /**
     * Trigger intent to display location settings
     *
     * @param context context
     */
    public static void startLocationSettings(@NonNull Context context) {
        final Intent settingsIntent = new Intent();
        settingsIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK allows starting from a non-activity context, such as a service or the
        // application.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(settingsIntent);
    }

    /**
     * Trigger intent to display app system settings
     *
     * @param context context
     */
    public static void startAppSettings(@NonNull Context context) {
        final Intent settingsIntent = new Intent();
        settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens this app's own details page.
        settingsIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(settingsIntent);
    }

    /**
     * Return if wifi is available and activated
     * @param context context
     * @return true if wifi is enabled, false otherwise
     */
    public static boolean isWifiEnabled(Context context) {
        final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * Trigger intent to display wifi settings
     */
    public static void startWifiSettings(Context context) {
        final Intent settingsIntent = new Intent();
        settingsIntent.setAction(Settings.ACTION_WIFI_SETTINGS);
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(settingsIntent);
    }

    /**
     * Check if a permission is granted
     * @param permission permission to test
     * @return true if permission is granted
     */
    public static boolean checkPermission(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check if location permission is granted
     * @param context context
     * @return true if permission ACCESS_FINE_LOCATION is granted, and permission ACCESS_BACKGROUND_LOCATION if API >= 29
     */
    public static boolean checkAlwaysLocationPermission(@NonNull Context context) {
        // Before API 29, fine location alone grants access at any time. From API 29, background
        // access is a separate permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
