package fr.garrarix.util.common;

import android.app.NotificationChannel;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Helper class in charge of making necessary calls for some methods on API models
 */
public final class ApiModelHelper {

    /**
     * Callers must check SDK_INT for API 26 first, as WeenNotification does; NotificationChannel
     * does not exist earlier.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(@NonNull String id, @NonNull CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * Callers must check SDK_INT for API 29 first, where WifiNetworkSpecifier was added.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static WifiNetworkSpecifier.Builder createWifiNetworkSpecifierBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }
}
