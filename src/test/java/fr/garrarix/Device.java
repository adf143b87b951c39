package fr.garrarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The device's own part, which Android and Firebase play on a phone: the boot broadcast, running
 * the scheduled jobs as JobScheduler would, the Wi-Fi and the location fixes, and the messaging
 * service's calls. Everything past these calls is the app's code. The start program's actions
 * {@code boot}, {@code job}, {@code wifi <ssid>|off}, {@code location <lat> <lon>},
 * {@code token <token>} and {@code push <title>|<body>} come here.
 */
public final class Device {

    private Device() {
    }

    static void act(AppStart app, String action, String rest) throws Exception {
        switch (action) {
            case "boot": // a restart drops the jobs that are not persisted, as all of the app's are
                app().getSystemService(JobScheduler.class).cancelAll();
                app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
                break;
            case "job":
                runJobs(app);
                break;
            case "wifi":
                wifi(rest.equals("off") ? null : rest);
                break;
            case "location":
                String[] latLon = rest.split("\\s+");
                location(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]));
                break;
            case "token":
                firebase(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", rest));
                break;
            default: // push
                String[] titleBody = rest.split("\\|", 2);
                firebase(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.n.e", "1")
                        .putExtra("gcm.n.title", titleBody[0].trim()).putExtra("gcm.n.body", titleBody[1].trim()));
        }
        app.settle(300);
        System.out.println("(jobs pending: " + pendingJobs() + "; notifications: " + notifications() + ")");
    }

    /** Runs each pending job whose network constraint holds, as JobScheduler would, until it says it is finished. */
    public static void runJobs(AppStart app) throws Exception {
        JobScheduler scheduler = app().getSystemService(JobScheduler.class);
        for (JobInfo job : new ArrayList<>(scheduler.getAllPendingJobs())) {
            if (!networkHolds(job.getNetworkType())) continue;
            scheduler.cancel(job.getId()); // a one-off job leaves the pending list when it starts
            ServiceController<? extends JobService> controller = Robolectric.buildService(
                    Class.forName(job.getService().getClassName()).asSubclass(JobService.class)).create();
            JobService service = controller.get();
            JobParameters parameters = new JobParameters(null, null, job.getId(), job.getExtras(),
                    job.getTransientExtras(), null, 0, false, false, false, null, null, null);
            long end = System.currentTimeMillis() + 60000;
            if (service.onStartJob(parameters)) {
                while (!shadowOf(service).getIsJobFinished() && System.currentTimeMillis() < end) app.settle(50);
            }
            controller.destroy();
        }
    }

    /** The pending jobs: id, service and the network they need. */
    public static String pendingJobs() {
        StringBuilder out = new StringBuilder();
        for (JobInfo job : app().getSystemService(JobScheduler.class).getAllPendingJobs()) {
            out.append(out.length() > 0 ? ", " : "").append(job.getId()).append(' ')
                    .append(job.getService().getShortClassName()).append(" network=")
                    .append(job.getNetworkType() == JobInfo.NETWORK_TYPE_UNMETERED ? "unmetered" : "any");
        }
        return out.toString();
    }

    /** Connected to the Wi-Fi network of that SSID, or (null) on mobile data only. */
    public static void wifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid == null ? "<unknown ssid>" : ssid);
        shadowOf(info).setNetworkId(ssid == null ? -1 : 1);
        shadowOf(app().getSystemService(WifiManager.class)).setConnectionInfo(info);
        int type = ssid == null ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI;
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A fresh, fine fix from the GPS (10 m). */
    public static void location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(location);
    }

    /** What Firebase hands the app's messaging service: a new token or a received message. */
    public static void firebase(Intent intent) {
        Intent service = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName());
        String name = app().getPackageManager().queryIntentServices(service, 0).get(0).serviceInfo.name;
        try {
            ServiceController<? extends FirebaseMessagingService> controller = Robolectric.buildService(
                    Class.forName(name).asSubclass(FirebaseMessagingService.class), service).create();
            controller.get().handleIntent(intent);
            controller.destroy();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown notifications: title and text. */
    public static String notifications() {
        StringBuilder out = new StringBuilder();
        for (StatusBarNotification n : app().getSystemService(NotificationManager.class).getActiveNotifications()) {
            out.append(out.length() > 0 ? ", " : "").append(n.getNotification().extras.getString("android.title"))
                    .append(" | ").append(n.getNotification().extras.getCharSequence("android.text"));
        }
        return out.toString();
    }

    private static boolean networkHolds(int networkType) {
        NetworkInfo active = app().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (networkType == JobInfo.NETWORK_TYPE_NONE) return true;
        if (active == null || !active.isConnected()) return false;
        return networkType != JobInfo.NETWORK_TYPE_UNMETERED || active.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
