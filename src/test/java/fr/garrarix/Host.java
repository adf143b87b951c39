package fr.garrarix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import fr.garrarix.stub.SphereServer;
import fr.garrarix.stub.StubServers;
import fr.garrarix.util.view.Slider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;

/**
 * The start program's part of the phone that Robolectric leaves to the run: the two actions on
 * views that AppStart lacks (a spinner item, a slider), what the Geocoder answers, the Wi-Fi
 * networks around and the join of one of them that the app asks for, and the Wi-Fi and location
 * switches. The shadows are named in src/test/resources/robolectric.properties.
 */
public final class Host {

    /** postcode -> [latitude, longitude], as the run gives them. */
    private static final Map<String, double[]> sPlaces = new HashMap<>();
    /** SSID -> password of each network around ("" when open), and its frequency. */
    private static final Map<String, String> sPasswords = new LinkedHashMap<>();
    private static final Map<String, Integer> sFrequencies = new HashMap<>();
    /** Network requests waiting for the phone to join, and what they ask for. */
    private static final Map<ConnectivityManager.NetworkCallback, NetworkRequest> sRequests = new LinkedHashMap<>();

    private Host() { }

    static void act(AppStart app, String action, String rest) {
        String[] words = rest.split("\\s+");
        switch (action) {
            case "choose": {
                Spinner spinner = (Spinner) app.find(words[0]);
                String item = rest.substring(words[0].length()).trim();
                for (int i = 0; i < spinner.getCount(); i++) {
                    if (item.contentEquals(spinner.getItemAtPosition(i).toString())) {
                        spinner.setSelection(i);
                        return;
                    }
                }
                throw new IllegalArgumentException("no item " + item);
            }
            case "slide": {
                int n = Integer.parseInt(words[0]);
                for (View window : app.windowsShown()) {
                    for (View view : app.allViews(window)) {
                        if (view instanceof Slider && view.isShown() && --n == 0) {
                            ((Slider) view).setValue(Float.parseFloat(words[1]));
                            return;
                        }
                    }
                }
                throw new IllegalArgumentException("no slider " + words[0]);
            }
            case "geocode":
                sPlaces.put(words[0], new double[]{Double.parseDouble(words[1]), Double.parseDouble(words[2])});
                return;
            case "networks":
                networks(rest);
                return;
            case "switch": {
                boolean on = words[1].equals("on");
                Context context = RuntimeEnvironment.getApplication();
                if (words[0].equals("wifi")) {
                    ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on);
                } else {
                    shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(on);
                }
                app.comeBack();
                return;
            }
            default:
                throw new IllegalArgumentException(action);
        }
    }

    /** Items "ssid[=password][@MHz]" split by commas; "sphere [mac]" is the sphere stand-in's access point. */
    private static void networks(String list) {
        SphereServer sphere = StubServers.start().sphere();
        List<ScanResult> results = new ArrayList<>();
        Map<String, String> home = new LinkedHashMap<>();
        sPasswords.clear();
        for (String item : list.split(",")) {
            item = item.trim();
            if (item.isEmpty()) continue;
            int frequency = 2437;
            int at = item.lastIndexOf('@');
            if (at > 0) {
                frequency = Integer.parseInt(item.substring(at + 1));
                item = item.substring(0, at);
            }
            String ssid, password, bssid;
            if (item.equals("sphere") || item.startsWith("sphere ")) {
                String mac = item.substring(6).trim();
                // Another sphere out of its box is the one in range from now on.
                if (!mac.isEmpty() && !mac.equals(sphere.mac())) sphere.reset(mac);
                ssid = sphere.accessPointSsid();
                password = sphere.accessPointPassphrase();
                bssid = sphere.accessPointBssid();
            } else {
                int eq = item.indexOf('=');
                ssid = eq < 0 ? item : item.substring(0, eq);
                password = eq < 0 ? "" : item.substring(eq + 1);
                int h = ssid.hashCode();
                bssid = String.format(Locale.ROOT, "02:00:%02x:%02x:%02x:%02x", h >>> 24, (h >>> 16) & 255, (h >>> 8) & 255, h & 255);
                home.put(ssid, password);
            }
            sPasswords.put(ssid, password);
            sFrequencies.put(ssid, frequency);
            ScanResult result = new ScanResult();
            result.SSID = ssid;
            result.BSSID = bssid;
            result.frequency = frequency;
            results.add(result);
        }
        sphere.setNetworksAround(home);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(results);
        // The phone's own scans report what is around now.
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    /**
     * Answers the app's requests for a given Wi-Fi network: joined when that network is around
     * and the password is its own, otherwise unavailable.
     */
    static void joinRequestedNetworks() {
        List<Map.Entry<ConnectivityManager.NetworkCallback, NetworkRequest>> pending = new ArrayList<>(sRequests.entrySet());
        sRequests.clear();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        for (Map.Entry<ConnectivityManager.NetworkCallback, NetworkRequest> entry : pending) {
            WifiNetworkSpecifier specifier = (WifiNetworkSpecifier) entry.getValue().getNetworkSpecifier();
            String ssid = specifier.ssidPatternMatcher.getPath();
            String key = specifier.wifiConfiguration.preSharedKey;
            String password = sPasswords.get(ssid);
            if (wifi.isWifiEnabled() && password != null && ("\"" + password + "\"").equals(key)) {
                entry.getKey().onAvailable(ShadowNetwork.newInstance(ssid.hashCode() & 0xffff));
            } else {
                entry.getKey().onUnavailable();
            }
        }
    }

    /** Keeps the request of each Wi-Fi network asked for by name, for the host to answer. */
    @Implements(ConnectivityManager.class)
    public static class HostConnectivity extends ShadowConnectivityManager {
        @Implementation
        @Override
        protected void requestNetwork(NetworkRequest request, ConnectivityManager.NetworkCallback callback, int timeoutMs) {
            super.requestNetwork(request, callback, timeoutMs);
            if (request.getNetworkSpecifier() instanceof WifiNetworkSpecifier) sRequests.put(callback, request);
        }
    }

    /** The geocoder service: a postcode the run gave is found, any other is not. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        /** Set when the app asks on its main thread, whose screen a lookup over the network blocks. */
        public static boolean askedOnMainThread;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            askedOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
            List<Address> found = new ArrayList<>();
            for (Map.Entry<String, double[]> place : sPlaces.entrySet()) {
                if (found.size() < maxResults && locationName.split("[,\\s]+")[0].equals(place.getKey())) {
                    Address address = new Address(Locale.FRANCE);
                    address.setPostalCode(place.getKey());
                    address.setLatitude(place.getValue()[0]);
                    address.setLongitude(place.getValue()[1]);
                    found.add(address);
                }
            }
            return found;
        }
    }
}
