// Stand-in for the thermostat maker's cloud web service, as the app's WeenApi and
// WeenBackgroundApi reach it: "GET ." (or a form POST) under .../webservices/v2/ with a
// "service_id" parameter, answering the envelope {service_id, message_id, object_id, result}.
// Answers come from StubState, never canned. message_id 0 is success; the other codes are those
// the app's services check, per service (the same number means different things):
//   every service: 1 missing/malformed parameter, 5 unknown object (or no phone registered for the
//     session), 10 bad or expired session (AuthManager signs in again), 99 unknown service_id
//   1 create account: 2 password < 6, 3 e-mail too long, 4 bad e-mail, 6 e-mail used, 7 nickname > 32
//   26 sign in: 4 bad e-mail, 8 wrong e-mail or password;  33 reset password: 4, 8 no such account
//   48 account: 8 wrong current password, 4 bad e-mail, 6 e-mail used, 2 password too short
//   2, 7, 17 sites, 29 invite, 51 charts: 4 site name used, 11 rights level (not member or too low)
//   20 remove a phone from a site: 2 rights level;  30 join: 2 invalid token, 6 own token, 4 used
//   40-58 planning: 3 not member, 2 guest, 6 slots overlap, 4 planning exists
//   47, 55, 59 background: 8 wrong phone id or password (55 takes it scrambled, as the tree gives it)
package fr.garrarix.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import fr.garrarix.stub.StubState.*;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Pattern;

import static fr.garrarix.stub.StubState.fail;
import static fr.garrarix.stub.StubState.map;

final class WebServicesServer implements HttpHandler {

    static final String PATH = "/webservices/v2/";

    static final int MISSING_OR_INVALID = 1, UNKNOWN_OBJECT = 5, UNKNOWN_SERVICE = 99;

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final String TOKEN_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final String ALNUM = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final StubState st;
    private final Gson gson = new Gson();

    WebServicesServer(StubState state) { st = state; }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.equals(PATH) && !path.equals(PATH.substring(0, PATH.length() - 1))) { send(ex, 404, "{\"error\":\"not found\"}"); return; }
            String method = ex.getRequestMethod();
            if (!method.equals("GET") && !method.equals("POST")) { send(ex, 405, "{\"error\":\"method not allowed\"}"); return; }
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if (method.equals("POST")) parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            send(ex, 200, gson.toJson(answer(params)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "{\"error\":\"internal\"}");
        } finally {
            ex.close();
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(k, v);
        }
    }

    static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    /** Reply of a service that succeeded. */
    private static final class Reply {
        final String objectId; final Object result;
        Reply(String objectId, Object result) { this.objectId = objectId; this.result = result; }
    }

    Map<String, Object> answer(Map<String, String> params) {
        Map<String, Object> env = new LinkedHashMap<>();
        P p = new P(params);
        String sid = params.get("service_id");
        try {
            int service;
            try { service = Integer.parseInt(sid == null ? "" : sid.trim()); }
            catch (NumberFormatException e) { throw fail(sid == null ? MISSING_OR_INVALID : UNKNOWN_SERVICE, "service_id"); }
            env.put("service_id", service);
            Reply r;
            synchronized (st) { r = dispatch(service, p); }
            env.put("message_id", 0);
            if (r.objectId != null) env.put("object_id", r.objectId);
            if (r.result != null) env.put("result", r.result);
        } catch (ApiError e) {
            env.put("message_id", e.code);
            env.put("message", e.getMessage());
        }
        return env;
    }

    private Reply dispatch(int service, P p) {
        switch (service) {
            case 1: return createAccount(p);
            case 2: return createSite(p);
            case 3: return addPhone(p);
            case 7: return updateSite(p);
            case 8: return updatePhone(p);
            case 17: return deleteSite(p);
            case 20: return deleteConnector(p);
            case 26: return signIn(p);
            case 27: return signOut(p);
            case 28: return tree(p);
            case 29: return createToken(p);
            case 30: return join(p);
            case 33: return resetPassword(p);
            case 40: return createPlanning(p);
            case 41: return addSlot(p);
            case 42: return updateSlot(p);
            case 44: return listPlanning(p);
            case 47: return notificationToken(p);
            case 48: return updateAccount(p);
            case 50: return slotSetpoint(p);
            case 51: return charts(p);
            case 55: return log(p);
            case 56: return weatherInternal(p);
            case 57: return updateSlots(p);
            case 58: return deleteSlots(p);
            case 59: return currentPlace(p);
            default: throw fail(UNKNOWN_SERVICE, "unknown service " + service);
        }
    }

    // ---------------------------------------------------------------- parameters

    /** Parameter reader: a missing or malformed value is code 1. */
    static final class P {
        final Map<String, String> m;
        P(Map<String, String> m) { this.m = m; }
        boolean has(String k) { return m.get(k) != null; }
        String opt(String k) { return m.get(k); }
        String req(String k) {
            String v = m.get(k);
            if (v == null || v.trim().isEmpty()) throw fail(MISSING_OR_INVALID, "missing " + k);
            return v.trim();
        }
        String req(String k, int maxLength) {
            String v = req(k);
            if (v.length() > maxLength) throw fail(MISSING_OR_INVALID, k + " too long");
            return v;
        }
        double dbl(String k, double min, double max) {
            double d;
            try { d = Double.parseDouble(req(k)); } catch (NumberFormatException e) { throw fail(MISSING_OR_INVALID, "bad " + k); }
            if (Double.isNaN(d) || d < min || d > max) throw fail(MISSING_OR_INVALID, k + " out of range");
            return d;
        }
        float flt(String k, double min, double max) { return (float) dbl(k, min, max); }
        int integer(String k, int min, int max) {
            int i;
            try { i = Integer.parseInt(req(k)); } catch (NumberFormatException e) { throw fail(MISSING_OR_INVALID, "bad " + k); }
            if (i < min || i > max) throw fail(MISSING_OR_INVALID, k + " out of range");
            return i;
        }
        long lng(String k) {
            try { return Long.parseLong(req(k)); } catch (NumberFormatException e) { throw fail(MISSING_OR_INVALID, "bad " + k); }
        }
    }

    private Session session(P p) { return st.session(p.opt("client_id"), p.opt("session_id")); }

    private Site site(String id) {
        Site s = st.sites.get(id);
        if (s == null) throw fail(UNKNOWN_OBJECT, "unknown site");
        return s;
    }

    /** Rights on a site: notMember when the caller has no connector, tooLow when below the level needed. */
    private int requireLevel(Session s, Site site, int needed, int notMember, int tooLow) {
        int level = st.level(s, site.id);
        if (level < 0) throw fail(notMember, "not a member of this site");
        if (level < needed) throw fail(tooLow, "rights level too low");
        return level;
    }

    // ---------------------------------------------------------------- account (1, 26, 27, 33, 48)

    private Reply createAccount(P p) {
        String nickname = p.req("nickname"), email = p.req("client_name"), password = p.req("password");
        if (nickname.length() > 32) throw fail(7, "nickname too long");
        if (email.length() > 254) throw fail(3, "e-mail too long");
        if (!EMAIL.matcher(email).matches()) throw fail(4, "bad e-mail format");
        if (password.length() < 6) throw fail(2, "password too short");
        if (st.accountByEmail(email) != null) throw fail(6, "e-mail already used");
        Account a = new Account();
        a.id = st.newId(); a.nickname = nickname; a.email = email; a.password = password;
        st.accounts.put(a.id, a);
        return new Reply(a.id, null);
    }

    private Reply signIn(P p) {
        String email = p.req("client_name"), password = p.req("password"), imei = p.opt("phone_IMEI");
        if (!EMAIL.matcher(email).matches()) throw fail(4, "bad e-mail format");
        Account a = st.accountByEmail(email);
        if (a == null || !a.password.equals(password)) throw fail(8, "wrong e-mail or password");
        Session s = new Session();
        s.id = st.randomString(32, "0123456789abcdef");
        s.accountId = a.id;
        s.imei = (imei == null || imei.isEmpty()) ? null : imei;
        s.lastUsedMillis = StubState.nowMillis();
        // The phone is known by the IMEI sent; with none (no ANDROID_ID), by the account's phone registered without one.
        for (Phone ph : st.phones.values()) if (ph.accountId.equals(a.id) && Objects.equals(s.imei, ph.imei)) s.phoneId = ph.id;
        st.sessions.put(s.id, s);
        return new Reply(a.id, map("session_id", s.id, "phone_id", s.phoneId == null ? "" : s.phoneId));
    }

    private Reply signOut(P p) {
        Session s = session(p);
        st.sessions.remove(s.id);
        return new Reply(s.accountId, null);
    }

    private Reply resetPassword(P p) {
        String email = p.req("client_name");
        if (!EMAIL.matcher(email).matches()) throw fail(4, "bad e-mail format");
        Account a = st.accountByEmail(email);
        if (a == null) throw fail(8, "no account with this e-mail");
        st.outbox.add("To: " + a.email + "\nSubject: password reset\n\nHello " + a.nickname
                + ", use this code to choose a new password: " + st.randomString(10, ALNUM));
        return new Reply(a.id, null);
    }

    private Reply updateAccount(P p) {
        Session s = session(p);
        Account a = st.accounts.get(s.accountId);
        if (p.has("client_name")) {                  // new e-mail, with the current password
            String email = p.req("client_name");
            if (!a.password.equals(p.req("password"))) throw fail(8, "wrong current password");
            if (email.length() > 254 || !EMAIL.matcher(email).matches()) throw fail(4, "bad e-mail format");
            Account other = st.accountByEmail(email);
            if (other != null && other != a) throw fail(6, "e-mail already used");
            a.email = email;
        } else if (p.has("new_password")) {          // new password, with the current one
            if (!a.password.equals(p.req("password"))) throw fail(8, "wrong current password");
            String np = p.req("new_password");
            if (np.length() < 6) throw fail(2, "password too short");
            a.password = np;
        } else if (p.has("newsletter")) {
            a.newsletter = p.integer("newsletter", 0, 1) == 1;
        } else {
            throw fail(MISSING_OR_INVALID, "nothing to update");
        }
        return new Reply(a.id, null);
    }

    // ---------------------------------------------------------------- phones (3, 8, 47, 55, 59)

    private Reply addPhone(P p) {
        Session s = session(p);
        if (s.phoneId != null && st.phones.containsKey(s.phoneId)) throw fail(UNKNOWN_OBJECT, "a phone is already registered for this session");
        Phone ph = new Phone();
        ph.id = st.newId();
        ph.accountId = s.accountId;
        ph.imei = s.imei;
        ph.nickname = p.req("nickname", 64);
        ph.model = p.opt("model");
        ph.type = p.has("device_type") ? p.integer("device_type", 0, 3) : 0;
        ph.osType = p.has("os_type") ? p.integer("os_type", 0, 9) : 0;
        ph.jabberId = "phone_" + ph.id + "@xmpp.stub";
        ph.jabberPassword = st.randomString(12, ALNUM);
        ph.lastSeen = StubState.nowSeconds();
        st.phones.put(ph.id, ph);
        for (Session other : st.sessions.values())
            if (other.accountId.equals(s.accountId) && Objects.equals(s.imei, other.imei)) other.phoneId = ph.id;
        return new Reply(ph.id, null);
    }

    private Reply updatePhone(P p) {
        Session s = session(p);
        Phone ph = st.sessionPhone(s, UNKNOWN_OBJECT);
        if (p.has("eco_data")) {
            ph.ecoData = p.integer("eco_data", 0, 1) == 1;
        } else if (p.has("model") || p.has("app") || p.has("os") || p.has("device_type")) {
            if (p.has("model")) ph.model = p.opt("model");
            if (p.has("app")) ph.app = p.opt("app");
            if (p.has("os")) ph.os = p.opt("os");
            if (p.has("device_type")) ph.type = p.integer("device_type", 0, 3);
        } else if (p.has("nickname")) {
            ph.nickname = p.req("nickname", 64);
        } else {
            throw fail(MISSING_OR_INVALID, "nothing to update");
        }
        return new Reply(ph.id, null);
    }

    /**
     * Background calls sign with the phone id and its (decoded) jabber password; the log service
     * (55) takes it scrambled, in the form the tree (28) hands it out.
     */
    private Phone phoneCredentials(P p, String idKey) {
        Phone ph = st.phones.get(Long.toString(p.lng(idKey)));
        String password = p.req("password");
        try {
            if ("55".equals(p.opt("service_id"))) password = SphereServer.decode(password);
        } catch (IllegalArgumentException e) {
            throw fail(8, "password not scrambled");
        }
        if (ph == null || !ph.jabberPassword.equals(password)) throw fail(8, "wrong phone credentials");
        ph.lastSeen = StubState.nowSeconds();
        return ph;
    }

    private Reply notificationToken(P p) {
        Phone ph = phoneCredentials(p, "device_id");
        ph.notificationToken = p.req("token", 4096);
        return new Reply(ph.id, null);
    }

    private Reply log(P p) {
        Phone ph = phoneCredentials(p, "phone_id");
        String text = p.req("log");
        ph.logs.add("model=" + p.opt("model") + " app=" + p.opt("app_version") + " os=" + p.opt("os_version") + "\n" + text);
        while (ph.logs.size() > 20) ph.logs.remove(0);
        return new Reply(ph.id, null);
    }

    private Reply currentPlace(P p) {
        Phone ph = phoneCredentials(p, "phone_id");
        if (p.has("latitude") != p.has("longitude")) throw fail(MISSING_OR_INVALID, "latitude and longitude go together");
        ph.placeId = p.has("place_id") ? p.integer("place_id", -1, 1000) : null;
        ph.placeLat = p.has("latitude") ? p.dbl("latitude", -90, 90) : null;
        ph.placeLon = p.has("longitude") ? p.dbl("longitude", -180, 180) : null;
        ph.placeSsid = p.opt("ssid");
        ph.placeReportedAt = StubState.nowSeconds();
        return new Reply(ph.id, null);
    }

    // ---------------------------------------------------------------- sites (2, 7, 17, 20, 28, 56)

    private void checkNameFree(Session s, String name, Site self) {
        for (Site other : st.visibleSites(s.accountId))
            if (other != self && other.name.equalsIgnoreCase(name)) throw fail(4, "site name already used");
    }

    private void readSettings(P p, Site site) {
        site.siteType = Integer.toString(p.integer("site_type", 1, 2));
        site.heatingArea = p.integer("heating_area", 0, 100000);
        site.coeffG = p.flt("coeff_g", 0, 5);
        site.heatingType = Integer.toString(p.integer("heating_type", 0, 6));
        site.minHeatingTemp = p.flt("min_heating_temp", 0, 35);
    }

    private Reply createSite(P p) {
        Session s = session(p);
        Phone ph = st.sessionPhone(s, UNKNOWN_OBJECT);
        Site site = new Site();
        site.name = p.req("site_name", 64);
        readSettings(p, site);
        site.zipCode = p.req("zip_code", 16);
        site.latitude = p.dbl("latitude", -90, 90);
        site.longitude = p.dbl("longitude", -180, 180);
        checkNameFree(s, site.name, null);
        site.id = st.newId();
        site.createdAt = StubState.nowSeconds();
        st.sites.put(site.id, site);
        Connector c = new Connector();
        c.id = st.newId(); c.phoneId = ph.id; c.siteId = site.id; c.level = StubState.LEVEL_ADMIN;
        st.connectors.put(c.id, c);
        return new Reply(site.id, null);
    }

    private Reply updateSite(P p) {
        Session s = session(p);
        Site site = site(p.req("site_id"));
        int admin = StubState.LEVEL_ADMIN, user = StubState.LEVEL_USER;
        if (p.has("site_name")) {
            requireLevel(s, site, admin, 11, 11);
            String name = p.req("site_name", 64);
            Site probe = new Site();
            readSettings(p, probe);
            checkNameFree(s, name, site);
            site.name = name;
            site.siteType = probe.siteType; site.heatingArea = probe.heatingArea; site.coeffG = probe.coeffG;
            site.heatingType = probe.heatingType; site.minHeatingTemp = probe.minHeatingTemp;
        } else if (p.has("temperature_offset")) {
            requireLevel(s, site, admin, 11, 11);
            float offset = p.flt("temperature_offset", -10, 10);
            int led = p.integer("led_brightness", 0, 100);
            Float bang = p.has("bang_threshold") ? p.flt("bang_threshold", 0.1, 5) : null;
            int window = p.integer("window_detect", 0, 1);
            Integer anticipation = p.has("anticipation") ? p.integer("anticipation", 0, 1) : null;
            site.temperatureOffset = offset; site.ledBrightness = led; site.windowDetect = window == 1;
            if (bang != null) site.bangThreshold = bang;
            if (anticipation != null) site.anticipation = anticipation == 1;
        } else if (p.has("ssid")) {
            requireLevel(s, site, admin, 11, 11);
            site.ssid = p.req("ssid", 32);
        } else if (p.has("latitude") || p.has("longitude")) {
            requireLevel(s, site, admin, 11, 11);
            double lat = p.dbl("latitude", -90, 90), lon = p.dbl("longitude", -180, 180);
            site.latitude = lat; site.longitude = lon;
        } else if (p.has("setpoint")) {
            requireLevel(s, site, user, 11, 11);
            site.setpoint = p.flt("setpoint", 5, 35);
        } else if (p.has("hibernation_temperature")) {
            requireLevel(s, site, user, 11, 11);
            site.hibernation = p.flt("hibernation_temperature", 5, 20);
        } else if (p.has("mode")) {
            requireLevel(s, site, user, 11, 11);
            site.mode = p.integer("mode", 0, 2);
        } else {
            throw fail(MISSING_OR_INVALID, "nothing to update");
        }
        return new Reply(site.id, null);
    }

    private Reply deleteSite(P p) {
        Session s = session(p);
        Site site = site(p.req("site_id"));
        requireLevel(s, site, StubState.LEVEL_ADMIN, 11, 11);
        st.deleteSite(site.id);
        return new Reply(site.id, null);
    }

    private Reply deleteConnector(P p) {
        Session s = session(p);
        Connector c = st.connectors.get(p.req("connector_id"));
        if (c == null) throw fail(UNKNOWN_OBJECT, "unknown connector");
        Phone owner = st.phones.get(c.phoneId);
        boolean own = owner != null && owner.accountId.equals(s.accountId);
        if (!own && st.level(s, c.siteId) < StubState.LEVEL_ADMIN) throw fail(2, "only an admin removes another phone");
        st.connectors.remove(c.id);
        boolean left = false;
        for (Connector other : st.connectors.values()) left |= other.siteId.equals(c.siteId);
        if (!left) st.deleteSite(c.siteId);
        return new Reply(c.id, null);
    }

    private Reply tree(P p) {
        Session s = session(p);
        Account a = st.accounts.get(s.accountId);
        List<Site> sites = st.visibleSites(a.id);
        Set<String> siteIds = new HashSet<>();
        for (Site site : sites) siteIds.add(site.id);
        List<Map<String, Object>> weens = new ArrayList<>(), cons = new ArrayList<>(), phs = new ArrayList<>();
        long now = StubState.nowMillis();
        for (Site site : sites) {
            boolean attached = site.attached(now);
            weens.add(map("id", site.id, "name", site.name, "ssid", site.ssid, "site_type", site.siteType,
                    "heating_area", Integer.toString(site.heatingArea), "temperature_offset", site.temperatureOffset,
                    "latitude", Double.toString(site.latitude), "longitude", Double.toString(site.longitude),
                    "heating_type", site.heatingType, "jabber_id", attached ? "ween_" + site.sphereMac + "@xmpp.stub" : "",
                    "led_brightness", site.ledBrightness, "window_detect", site.windowDetect ? 1 : 0,
                    "min_heating_temp", Float.toString(site.minHeatingTemp), "hibernation_temperature", Float.toString(site.hibernation),
                    "anticipation", site.anticipation ? 1 : 0, "coeff_g", site.coeffG, "fw_version", attached ? site.firmware : null,
                    "product_id", site.sphereMac == null ? "" : "ween_" + site.sphereMac, "zip_code", site.zipCode));
        }
        Set<String> phoneIds = new LinkedHashSet<>();
        for (Phone ph : st.phones.values()) if (ph.accountId.equals(a.id)) phoneIds.add(ph.id);
        for (Connector c : st.connectors.values()) {
            if (!siteIds.contains(c.siteId) || !st.phones.containsKey(c.phoneId)) continue;
            phoneIds.add(c.phoneId);
            cons.add(map("id", c.id, "level", Integer.toString(c.level), "phone_id", c.phoneId, "site_id", c.siteId,
                    "ween_last_seen", Long.toString(st.phones.get(c.phoneId).lastSeen)));
        }
        for (String id : phoneIds) {
            Phone ph = st.phones.get(id);
            boolean mine = ph.accountId.equals(a.id);
            phs.add(map("id", ph.id, "jabber_id", ph.jabberId, "jabber_password", mine ? SphereServer.encode(ph.jabberPassword) : "",
                    "model", ph.model, "type", ph.type, "IMEI", mine ? ph.imei : null, "eco_data", ph.ecoData ? 1 : 0,
                    "nickname", ph.nickname));
        }
        Phone current = s.phoneId == null ? null : st.phones.get(s.phoneId);
        Map<String, Object> r = map("id", a.id, "name", a.email, "newsletter", a.newsletter ? 1 : 0, "nickname", a.nickname,
                "current_phone", current == null ? map() : map("os", current.os, "app", current.app),
                "weens", weens, "connectors", cons, "phones", phs);
        return new Reply(a.id, r);
    }

    private Reply weatherInternal(P p) {
        Session s = session(p);
        long now = StubState.nowSeconds();
        List<Object> out = new ArrayList<>();
        for (Site site : st.visibleSites(s.accountId)) {
            StubState.purgeOverrides(site.planning, now);
            out.add(Readings.current(st, site, now));
        }
        return new Reply(s.accountId, out);
    }

    private Reply charts(P p) {
        Session s = session(p);
        Site site = site(p.req("site_id"));
        requireLevel(s, site, StubState.LEVEL_GUEST, 11, 11);
        long start = p.lng("timestamp_start"), end = p.lng("timestamp_end");
        if (end <= start || end - start > 40L * 86400) throw fail(MISSING_OR_INVALID, "bad period");
        return new Reply(site.id, Readings.charts(st, site, start, end, StubState.nowSeconds()));
    }

    // ---------------------------------------------------------------- invitations (29, 30)

    private Reply createToken(P p) {
        Session s = session(p);
        Site site = site(p.req("site_id"));
        int level = p.integer("level", 0, 2);
        int mine = requireLevel(s, site, StubState.LEVEL_USER, 11, 11);
        if (level > mine) throw fail(11, "cannot invite above one's own level");
        Token t = new Token();
        do { t.code = st.randomString(8, TOKEN_ALPHABET); } while (st.tokens.containsKey(t.code));
        t.siteId = site.id; t.accountId = s.accountId; t.phoneId = s.phoneId; t.level = level;
        t.createdMillis = StubState.nowMillis();
        st.tokens.put(t.code, t);
        return new Reply(site.id, map("token", t.code));
    }

    private Reply join(P p) {
        Session s = session(p);
        Phone ph = st.sessionPhone(s, UNKNOWN_OBJECT);
        Token t = st.tokens.get(p.req("token").toUpperCase(Locale.ROOT).replace(" ", ""));
        if (t == null || !st.sites.containsKey(t.siteId)
                || StubState.nowMillis() - t.createdMillis > StubState.getTokenLifetimeMillis()) throw fail(2, "invalid token");
        if (t.accountId.equals(s.accountId)) throw fail(6, "token generated by this account");
        if (t.usedByPhoneId != null || st.connector(ph.id, t.siteId) != null) throw fail(4, "token already used");
        Connector c = new Connector();
        c.id = st.newId(); c.phoneId = ph.id; c.siteId = t.siteId; c.level = t.level;
        st.connectors.put(c.id, c);
        t.usedByPhoneId = ph.id;
        return new Reply(t.siteId, null);
    }

    // ---------------------------------------------------------------- planning (40, 41, 42, 44, 50, 57, 58)

    private Site planningSite(Session s, Site site, boolean write) {
        requireLevel(s, site, write ? StubState.LEVEL_USER : StubState.LEVEL_GUEST, 3, 2);
        StubState.purgeOverrides(site.planning, StubState.nowSeconds());
        return site;
    }

    private Reply createPlanning(P p) {
        Session s = session(p);
        Site site = planningSite(s, site(p.req("site_id")), true);
        String name = p.req("name", 64);
        if (site.planning != null) throw fail(4, "this site already has a planning");
        Planning pl = new Planning();
        pl.id = st.newId(); pl.siteId = site.id; pl.name = name;
        site.planning = pl;
        return new Reply(pl.id, null);
    }

    private Reply listPlanning(P p) {
        Session s = session(p);
        Site site = planningSite(s, site(p.req("site_id")), false);
        List<Object> out = new ArrayList<>();
        if (site.planning != null) {
            Slot current = StubState.activeSlot(site.planning, StubState.nowSeconds());
            List<Object> slots = new ArrayList<>();
            for (Slot sl : site.planning.slots)
                slots.add(map("id", sl.id, "date", sl.date, "mode", sl.date.isEmpty() ? "weekly" : "once",
                        "start", String.format(Locale.US, "%02d%02d", sl.start / 60, sl.start % 60),
                        "duration", sl.duration, "freq", sl.freq, "setpoint", sl.setpoint));
            out.add(map("id", site.planning.id, "name", site.planning.name,
                    "current_slot_id", current == null || site.mode == StubState.MODE_HIBERNATION ? "0" : current.id,
                    "slots", slots));
        }
        return new Reply(site.planning == null ? null : site.planning.id, out);
    }

    /** Reads start (HHMM), duration (minutes), freq (7 days from Monday) and setpoint into a slot. */
    private static void readSlot(P p, Slot sl) {
        String start = p.req("start");
        if (!start.matches("\\d{4}")) throw fail(MISSING_OR_INVALID, "start is HHMM");
        int h = Integer.parseInt(start.substring(0, 2)), m = Integer.parseInt(start.substring(2));
        if (h > 23 || m > 59) throw fail(MISSING_OR_INVALID, "start out of range");
        String freq = p.req("freq");
        if (!freq.matches("[01]{7}") || !freq.contains("1")) throw fail(MISSING_OR_INVALID, "freq is 7 digits 0/1");
        sl.start = h * 60 + m;
        sl.duration = p.integer("duration", 1, StubState.MINUTES_IN_DAY);
        sl.freq = freq;
        sl.setpoint = p.flt("setpoint", 5, 35);
    }

    private Reply addSlot(P p) {
        Session s = session(p);
        String planningId = p.req("planning_id");
        Site site = null;
        for (Site x : st.sites.values()) if (x.planning != null && x.planning.id.equals(planningId)) site = x;
        if (site == null) throw fail(UNKNOWN_OBJECT, "unknown planning");
        planningSite(s, site, true);
        Slot sl = new Slot();
        readSlot(p, sl);
        if (StubState.overlaps(site.planning, sl, Collections.emptySet())) throw fail(6, "slots overlap");
        sl.id = st.newId();
        site.planning.slots.add(sl);
        return new Reply(sl.id, null);
    }

    private Slot slot(Session s, String id, boolean weeklyOnly, Site[] siteOut) {
        Slot sl = st.findSlot(id, siteOut);
        if (sl == null) throw fail(UNKNOWN_OBJECT, "unknown slot " + id);
        planningSite(s, siteOut[0], true);
        if (weeklyOnly && !sl.date.isEmpty()) throw fail(MISSING_OR_INVALID, "not a weekly slot");
        return sl;
    }

    private Reply updateSlot(P p) {
        Session s = session(p);
        Site[] site = new Site[1];
        Slot sl = slot(s, p.req("slot_id"), true, site);
        Slot probe = new Slot();
        readSlot(p, probe);
        if (StubState.overlaps(site[0].planning, probe, Collections.singleton(sl.id))) throw fail(6, "slots overlap");
        sl.start = probe.start; sl.duration = probe.duration; sl.freq = probe.freq; sl.setpoint = probe.setpoint;
        site[0].planning.slots.removeIf(o -> sl.id.equals(o.parentId));
        return new Reply(sl.id, null);
    }

    private List<Slot> slots(Session s, P p, Site[] site) {
        List<Slot> out = new ArrayList<>();
        for (String id : new LinkedHashSet<>(List.of(p.req("slot_ids").split(",")))) {
            if (id.trim().isEmpty()) continue;
            Site[] own = new Site[1];
            Slot sl = slot(s, id.trim(), false, own);
            if (site[0] != null && site[0] != own[0]) throw fail(MISSING_OR_INVALID, "slots of several sites");
            site[0] = own[0];
            out.add(sl);
        }
        if (out.isEmpty()) throw fail(MISSING_OR_INVALID, "no slot");
        return out;
    }

    private Reply updateSlots(P p) {
        Session s = session(p);
        Site[] site = new Site[1];
        List<Slot> list = slots(s, p, site);
        float sp = p.flt("setpoint", 5, 35);
        for (Slot sl : list) sl.setpoint = sp;
        return new Reply(site[0].planning.id, null);
    }

    private Reply deleteSlots(P p) {
        Session s = session(p);
        Site[] site = new Site[1];
        Set<String> ids = new HashSet<>();
        for (Slot sl : slots(s, p, site)) ids.add(sl.id);
        site[0].planning.slots.removeIf(o -> ids.contains(o.id) || ids.contains(o.parentId));
        return new Reply(site[0].planning.id, null);
    }

    /**
     * Setpoint of the slot in force: a dated slot keeps it until the end of the current occurrence
     * (the weekly planning is left as it is); the id of that dated slot is returned.
     */
    private Reply slotSetpoint(P p) {
        Session s = session(p);
        Site[] site = new Site[1];
        Slot sl = slot(s, p.req("slot_id"), false, site);
        float sp = p.flt("setpoint", 5, 35);
        long now = StubState.nowSeconds();
        int w = StubState.minuteOfWeek(now);
        int occ = sl.date.isEmpty() ? StubState.occurrenceStart(sl, w) : -1;
        if (occ < 0) {
            sl.setpoint = sp;
            return new Reply(sl.id, null);
        }
        site[0].planning.slots.removeIf(o -> sl.id.equals(o.parentId));
        Slot o = new Slot();
        o.id = st.newId();
        o.parentId = sl.id;
        o.date = st.todayDate(now);
        o.start = w % StubState.MINUTES_IN_DAY;
        o.duration = Math.max(1, sl.duration - Math.floorMod(w - occ, StubState.MINUTES_IN_WEEK));
        o.freq = "0000000";
        o.setpoint = sp;
        site[0].planning.slots.add(o);
        return new Reply(o.id, null);
    }
}
