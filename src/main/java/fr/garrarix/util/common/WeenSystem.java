/*
 * Static checks and helpers over Android system services: network state, the current Wi-Fi name,
 * CPU wake locks and the kind of device. Each method asks the context for a service and falls back
 * to false, null or a default when the service is missing. The wake lock helpers pair up: release
 * takes what acquire returned.
 */
package fr.garrarix.util.common;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import fr.garrarix.background.WeenLogger;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class WeenSystem {

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // A missing active network is logged as an error and counts as offline; otherwise a
            // network that is still connecting already counts as connected.
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork == null) {
                WeenLogger.logError(context, "No network info");
                return false;
            } else {
                WeenLogger.logDebug(context, "Network info: " + activeNetwork.getState() + " " + activeNetwork.getTypeName());
                return activeNetwork.isConnectedOrConnecting();
            }
        }
        return false;
    }

    public static String getCurrentNetworkSSID(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A network id of -1 means Wi-Fi is not associated with any network, so null is returned;
        // otherwise every double quote is removed, including those around the name.
        if (wifiManager != null && wifiManager.getConnectionInfo().getNetworkId() != -1) {
            return wifiManager.getConnectionInfo().getSSID().replace("\"", "");
        }

        return null;
    }

    public static WakeLock acquireWakeLock(Context context, String tag) {
        WakeLock wakeLock = null;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
            // Not reference counted, so one release frees the lock however many times it was
            // acquired, and with no timeout it stays held until released; null is returned when no
            // power service exists.
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire();
        }
        return wakeLock;
    }

    public static void releaseWakeLock(Context context, WakeLock wakeLock) {
        // Null or unheld locks are only logged, so a second release call has no further effect.
        if (wakeLock == null) {
            WeenLogger.logError(context, "Trying to release a null wake lock");
            return;
        }
        if (!wakeLock.isHeld()) {
            WeenLogger.logError(context, "Trying to release not held wake lock: " + wakeLock);
            return;
        }
        wakeLock.release();
    }

    /**
     * Return if device is a phone based on its telephony state
     * @param context context
     */
    public static boolean isPhone(@NonNull Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * Return the device type: 1 for a phone, 2 for a tablet, 3 for a TV
     * @param context context
     */
    public static int getDeviceType(Context context) {
        // Telephony is checked first, so any device that reports a phone type gets 1 even in TV
        // mode; otherwise TV mode gives 3 and anything else gives 2.
        if (isPhone(context)) {
            return 1;
        } else {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                return 3;
            }
            return 2;
        }
    }
}
