// Stand-in for the sphere's own HTTP server, reached by the app on the sphere's Wi-Fi access point
// (WeenSphereApi: GET ween.cgi?<query scrambled as the app's WeenEncryption does>). It keeps the
// Wi-Fi settings it was given and, like the real sphere joining the home network, pairs itself
// with the site in StubState, so that the cloud then shows the site's jabber id; it joins only a
// home network around it (setNetworksAround) whose password it was given, or any of them for
// "wps" (the router's WPS button). Its own access point's password is what its SSID carries
// after "ween_", scrambled as the app's WeenEncryption does (WifiHelper.connectToSphere). It answers
// {"success":"true"} or {"success":"false","error":"<code>"} as SphereResponse / WeenSphereSetter read.
package fr.garrarix.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class SphereServer implements HttpHandler {

    // Error codes: 13 is the one the app names (INCORRECT_SPHERE_ERROR); the others reach it raw.
    static final String MALFORMED = "1", UNKNOWN_CLIENT_OR_SITE = "12", INCORRECT_SPHERE = "13", BAD_PSK = "14";

    private static final byte[] KEY = "KEY_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);

    private final StubState st;
    private String mac;
    private String firmware = StubState.CURRENT_FIRMWARE;
    private String wifiSsid, wifiPsk, clientId, siteId, phoneJabber;
    private int requests;
    private final Map<String, String> around = new HashMap<>();

    SphereServer(StubState state, String mac) { st = state; this.mac = mac; }

    // ---------------------------------------------------------------- what tests and a Wi-Fi shadow need

    /** MAC address, 12 lower-case hex digits (the site's product_id is "ween_" + this once paired). */
    public synchronized String mac() { return mac; }
    /** SSID of the sphere's own access point, which the app looks for: "ween_" then its password, scrambled. */
    public synchronized String accessPointSsid() { return "ween_" + encode(accessPointPassphrase()); }
    /** WPA2 password of that access point. */
    public synchronized String accessPointPassphrase() { return "sphere" + mac.substring(6); }
    /** The home networks the sphere can reach, SSID to password. */
    public synchronized void setNetworksAround(Map<String, String> ssidToPassword) {
        around.clear();
        around.putAll(ssidToPassword);
    }
    /** BSSID of that access point: the MAC + 1, one of the two forms WifiModel accepts. */
    public synchronized String accessPointBssid() {
        long v = Long.parseLong(mac, 16) + 1;
        String hex = String.format("%012x", v);
        return hex.replaceAll("(..)(?!$)", "$1:");
    }
    public synchronized String wifiSsid() { return wifiSsid; }
    public synchronized String wifiPsk() { return wifiPsk; }
    public synchronized String pairedSiteId() { return siteId; }
    public synchronized String pairedClientId() { return clientId; }
    public synchronized String phoneJabber() { return phoneJabber; }
    public synchronized int requestCount() { return requests; }
    public synchronized void setFirmware(String version) { firmware = version; }

    /** A factory reset, or another sphere taken out of its box: forgets its settings. */
    public synchronized void reset(String newMac) {
        if (newMac != null) {
            if (!newMac.matches("[0-9a-f]{12}")) throw new IllegalArgumentException("mac is 12 lower-case hex digits");
            mac = newMac;
        }
        wifiSsid = wifiPsk = clientId = siteId = phoneJabber = null;
    }

    // ---------------------------------------------------------------- the app's WeenEncryption, both ways

    static String xor(String data) {
        StringBuilder sb = new StringBuilder(data.length());
        for (int i = 0; i < data.length(); i++) sb.append((char) (data.charAt(i) ^ KEY[i % KEY.length]));
        return sb.toString();
    }

    static String encode(String clear) {
        return Base64.getEncoder().encodeToString(xor(clear).getBytes(StandardCharsets.UTF_8))
                .replace("+", "-").replace("/", "_").replace("=", "~");
    }

    static String decode(String scrambled) {
        String b64 = scrambled.replace("*", "&").replace("-", "+").replace("_", "/").replace("~", "=");
        return xor(new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            if (!ex.getRequestURI().getPath().equals("/ween.cgi")) { WebServicesServer.send(ex, 404, "{\"error\":\"not found\"}"); return; }
            if (!ex.getRequestMethod().equals("GET")) { WebServicesServer.send(ex, 405, "{\"error\":\"method not allowed\"}"); return; }
            String error;
            synchronized (st) { synchronized (this) { error = configure(ex.getRequestURI().getRawQuery()); } }
            WebServicesServer.send(ex, 200, error == null ? "{\"success\":\"true\"}"
                    : "{\"success\":\"false\",\"error\":\"" + error + "\"}");
        } finally {
            ex.close();
        }
    }

    /** Applies the scrambled query; returns null on success or the error code. */
    private String configure(String rawQuery) {
        requests++;
        Map<String, String> q = new HashMap<>();
        try {
            WebServicesServer.parseForm(decode(rawQuery == null ? "" : rawQuery), q);
        } catch (IllegalArgumentException e) {
            return MALFORMED;
        }
        String client = q.get("client"), site = q.get("site"), ssid = q.get("ssid"), psk = q.get("psk"), jabber = q.get("phone_jabber");
        if (empty(client) || empty(site) || empty(ssid) || psk == null || empty(jabber) || ssid.length() > 32) return MALFORMED;
        if (!psk.isEmpty() && !psk.equals("wps") && (psk.length() < 8 || psk.length() > 63)) return BAD_PSK;
        StubState.Site s = st.sites.get(site);
        if (!st.accounts.containsKey(client) || s == null || st.accountLevel(client, site) < StubState.LEVEL_ADMIN) return UNKNOWN_CLIENT_OR_SITE;
        boolean phoneOfClient = false;
        for (StubState.Phone p : st.phones.values()) phoneOfClient |= p.accountId.equals(client) && jabber.equals(p.jabberId);
        if (!phoneOfClient) return UNKNOWN_CLIENT_OR_SITE;
        if (s.sphereMac != null && !s.sphereMac.equals(mac)) return INCORRECT_SPHERE;     // site has another sphere
        if (siteId != null && !siteId.equals(site) && st.sites.containsKey(siteId)) return INCORRECT_SPHERE; // sphere is another site's
        wifiSsid = ssid; wifiPsk = psk; clientId = client; siteId = site; phoneJabber = jabber;
        // On line only once it has joined the home network.
        if (around.containsKey(ssid) && (psk.equals("wps") || psk.equals(around.get(ssid)))) st.pair(site, mac, firmware);
        return null;
    }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }
}
