// Stand-in for the data kept by the thermostat maker's cloud (accounts, phones, sessions, sites,
// connectors, invite tokens, plannings) and shared with the sphere stand-in, which pairs a site.
// Everything lives in memory; every method that touches it runs under the instance's lock.
package fr.garrarix.stub;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public final class StubState {

    public static final int LEVEL_GUEST = 0, LEVEL_USER = 1, LEVEL_ADMIN = 2;
    public static final int MODE_SMART = 0, MODE_BASIC = 1, MODE_HIBERNATION = 2;
    /** The firmware a sphere out of its box runs, which it reports when it pairs. */
    public static final String CURRENT_FIRMWARE = "ween_1.7.0";
    static final int MINUTES_IN_DAY = 1440, MINUTES_IN_WEEK = 7 * 1440;
    static final DateTimeFormatter DATE = DateTimeFormatter.BASIC_ISO_DATE; // yyyyMMdd

    private static volatile long sessionLifetimeMillis = 30 * 60 * 1000L;
    private static volatile long tokenLifetimeMillis = 24 * 3600 * 1000L;
    private static volatile long sphereAttachDelayMillis = 0;
    private static volatile ZoneId zone = ZoneId.systemDefault();

    /** Sessions idle for longer than this are refused with code 10. */
    public static void setSessionLifetimeMillis(long millis) { sessionLifetimeMillis = millis; }
    public static long getSessionLifetimeMillis() { return sessionLifetimeMillis; }
    public static void setTokenLifetimeMillis(long millis) { tokenLifetimeMillis = millis; }
    public static long getTokenLifetimeMillis() { return tokenLifetimeMillis; }
    /** Time the sphere takes, after it got its Wi-Fi settings, to reach the cloud (jabber id shown). */
    public static void setSphereAttachDelayMillis(long millis) { sphereAttachDelayMillis = millis; }
    /** Time zone of the sites' plannings (weekday and HHMM of the slots). */
    public static void setZone(ZoneId z) { zone = z; }
    static ZoneId zone() { return zone; }

    // ---------------------------------------------------------------- model

    public static final class Account {
        public String id, nickname, email, password;
        public boolean newsletter;
    }

    public static final class Phone {
        public String id, accountId, imei, nickname, model, jabberId, jabberPassword, os, app;
        public String notificationToken;
        public int type, osType;
        public boolean ecoData;
        public long lastSeen; // epoch seconds
        public Double placeLat, placeLon; // last place reported by the background service
        public String placeSsid;
        public Integer placeId;           // the phone's own number for the place, -1 while it has none
        public long placeReportedAt;      // epoch seconds, 0 = never
        public final List<String> logs = new ArrayList<>();
    }

    public static final class Session {
        public String id, accountId, imei, phoneId;
        public long lastUsedMillis;
    }

    public static final class Site {
        public String id, name, siteType, heatingType, zipCode, ssid = "";
        public int heatingArea, ledBrightness = 50, mode = MODE_SMART;
        public float coeffG, minHeatingTemp, setpoint = 19f, hibernation = 12f;
        public float temperatureOffset, bangThreshold = 0.4f;
        public boolean windowDetect = true, anticipation;
        public double latitude, longitude;
        public long createdAt;             // epoch seconds
        public String sphereMac;           // set by the sphere when it got its Wi-Fi settings
        public String firmware;
        public long pairedAtMillis;        // the sphere is reachable from then on
        public boolean sphereOnline = true, actuatorOnline = true; // links of the devices, which a test may cut
        public Planning planning;

        public boolean attached(long nowMillis) { return sphereMac != null && nowMillis >= pairedAtMillis; }
    }

    public static final class Connector {
        public String id, phoneId, siteId;
        public int level;
    }

    public static final class Token {
        public String code, siteId, accountId, phoneId;
        public int level;
        public long createdMillis;
        public String usedByPhoneId;
    }

    public static final class Planning {
        public String id, siteId, name;
        public final List<Slot> slots = new ArrayList<>();
    }

    public static final class Slot {
        public String id, freq, date = "", parentId;
        public int start, duration; // minutes
        public float setpoint;
    }

    public static final class ContactMessage {
        public final Map<String, String> fields;
        public final long receivedAt;
        ContactMessage(Map<String, String> f, long t) { fields = f; receivedAt = t; }
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Phone> phones = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Site> sites = new LinkedHashMap<>();
    final Map<String, Connector> connectors = new LinkedHashMap<>();
    final Map<String, Token> tokens = new LinkedHashMap<>();
    /** Mails the service would have sent (password reset). */
    final List<String> outbox = new ArrayList<>();
    /** Messages received by the contact mailer. */
    final List<ContactMessage> contactMessages = new ArrayList<>();

    private long nextId = 1000;
    private final SecureRandom random = new SecureRandom();

    synchronized String newId() { return Long.toString(++nextId); }

    synchronized String randomString(int n, String alphabet) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    static long nowMillis() { return System.currentTimeMillis(); }
    static long nowSeconds() { return System.currentTimeMillis() / 1000; }

    // ---------------------------------------------------------------- errors

    /** A service error: its code goes into message_id. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String why) { super(why, null, false, false); this.code = code; }
    }

    static ApiError fail(int code, String why) { return new ApiError(code, why); }

    /** JSON object from key, value, key, value...; a null value leaves the key out. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- look-ups

    synchronized Account accountByEmail(String email) {
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    /** Session check shared by every authenticated call: unknown, foreign or expired gives 10. */
    synchronized Session session(String clientId, String sessionId) {
        if (clientId == null || sessionId == null) throw fail(10, "no session");
        Session s = sessions.get(sessionId);
        long now = nowMillis();
        if (s == null || !s.accountId.equals(clientId)) throw fail(10, "unknown session");
        if (now - s.lastUsedMillis > sessionLifetimeMillis) {
            sessions.remove(sessionId);
            throw fail(10, "session expired");
        }
        s.lastUsedMillis = now;
        if (s.phoneId != null && phones.containsKey(s.phoneId)) phones.get(s.phoneId).lastSeen = now / 1000;
        return s;
    }

    /** Ends every session at once, as if they all had expired. */
    public synchronized void expireAllSessions() { sessions.clear(); }

    synchronized Phone sessionPhone(Session s, int code) {
        Phone p = s.phoneId == null ? null : phones.get(s.phoneId);
        if (p == null) throw fail(code, "no phone registered for this session");
        return p;
    }

    synchronized Connector connector(String phoneId, String siteId) {
        for (Connector c : connectors.values())
            if (c.phoneId.equals(phoneId) && c.siteId.equals(siteId)) return c;
        return null;
    }

    /** Highest level any phone of the account holds on the site, or -1. */
    synchronized int accountLevel(String accountId, String siteId) {
        int level = -1;
        for (Connector c : connectors.values()) {
            Phone p = phones.get(c.phoneId);
            if (c.siteId.equals(siteId) && p != null && p.accountId.equals(accountId)) level = Math.max(level, c.level);
        }
        return level;
    }

    /** Level of the session's phone on the site (-1 none); falls back on the account when the session has no phone. */
    synchronized int level(Session s, String siteId) {
        if (s.phoneId != null) {
            Connector c = connector(s.phoneId, siteId);
            return c == null ? -1 : c.level;
        }
        return accountLevel(s.accountId, siteId);
    }

    /** Sites where one of the account's phones has a connector. */
    synchronized List<Site> visibleSites(String accountId) {
        Set<String> ids = new LinkedHashSet<>();
        for (Connector c : connectors.values()) {
            Phone p = phones.get(c.phoneId);
            if (p != null && p.accountId.equals(accountId)) ids.add(c.siteId);
        }
        List<Site> out = new ArrayList<>();
        for (String id : ids) if (sites.containsKey(id)) out.add(sites.get(id));
        return out;
    }

    synchronized void deleteSite(String siteId) {
        sites.remove(siteId);
        connectors.values().removeIf(c -> c.siteId.equals(siteId));
        tokens.values().removeIf(t -> t.siteId.equals(siteId));
    }

    synchronized Slot findSlot(String slotId, Site[] siteOut) {
        for (Site site : sites.values()) {
            if (site.planning == null) continue;
            for (Slot sl : site.planning.slots) if (sl.id.equals(slotId)) { siteOut[0] = site; return sl; }
        }
        return null;
    }

    // ---------------------------------------------------------------- planning arithmetic

    /** Minutes since Monday 00:00 (local) for an epoch second. */
    static int minuteOfWeek(long epochSeconds) {
        ZonedDateTime t = Instant.ofEpochSecond(epochSeconds).atZone(zone);
        return (t.getDayOfWeek().getValue() - 1) * MINUTES_IN_DAY + t.getHour() * 60 + t.getMinute();
    }

    /** Start of the occurrence of a weekly slot that covers minute-of-week w, or -1. */
    static int occurrenceStart(Slot s, int w) {
        for (int d = 0; d < 7; d++) {
            if (s.freq.charAt(d) != '1') continue;
            int start = d * MINUTES_IN_DAY + s.start;
            if (Math.floorMod(w - start, MINUTES_IN_WEEK) < s.duration) return start;
        }
        return -1;
    }

    static long[] overrideSpan(Slot s) {
        ZonedDateTime day = LocalDate.parse(s.date, DATE).atStartOfDay(zone);
        long from = day.toEpochSecond() + s.start * 60L;
        return new long[]{from, from + s.duration * 60L};
    }

    /** Slot in force at that moment: a dated override first, then a weekly slot. */
    static Slot activeSlot(Planning p, long epochSeconds) {
        if (p == null) return null;
        for (Slot s : p.slots) {
            if (s.date.isEmpty()) continue;
            long[] span = overrideSpan(s);
            if (epochSeconds >= span[0] && epochSeconds < span[1]) return s;
        }
        int w = minuteOfWeek(epochSeconds);
        for (Slot s : p.slots) if (s.date.isEmpty() && occurrenceStart(s, w) >= 0) return s;
        return null;
    }

    /** True when the weekly slot candidate shares a minute with another weekly slot of the planning. */
    static boolean overlaps(Planning p, Slot candidate, Set<String> ignoredIds) {
        boolean[] used = new boolean[MINUTES_IN_WEEK];
        for (Slot s : p.slots) {
            if (!s.date.isEmpty() || ignoredIds.contains(s.id)) continue;
            mark(s, used, false);
        }
        return mark(candidate, used, true);
    }

    private static boolean mark(Slot s, boolean[] used, boolean check) {
        for (int d = 0; d < 7; d++) {
            if (s.freq.charAt(d) != '1') continue;
            for (int m = 0; m < s.duration; m++) {
                int w = (d * MINUTES_IN_DAY + s.start + m) % MINUTES_IN_WEEK;
                if (check && used[w]) return true;
                used[w] = true;
            }
        }
        return false;
    }

    /** Drops dated overrides that are over. */
    static void purgeOverrides(Planning p, long nowSeconds) {
        if (p != null) p.slots.removeIf(s -> !s.date.isEmpty() && overrideSpan(s)[1] <= nowSeconds);
    }

    // ---------------------------------------------------------------- presence (background place reports)

    /** Away (true), home (false) or unknown (null) for a phone's last reported place and a site. */
    static Boolean away(Phone p, Site site) {
        if (p.placeReportedAt == 0) return null;
        if (p.placeSsid != null && !p.placeSsid.isEmpty() && p.placeSsid.equals(site.ssid)) return false;
        if (p.placeLat != null && p.placeLon != null && (site.latitude != 0 || site.longitude != 0))
            return distanceMeters(p.placeLat, p.placeLon, site.latitude, site.longitude) > 1000;
        return null;
    }

    /** Epoch second since which every phone of the site that reported a place is away, or Long.MAX_VALUE. */
    synchronized long awaySince(Site site) {
        long since = Long.MIN_VALUE;
        for (Connector c : connectors.values()) {
            if (!c.siteId.equals(site.id)) continue;
            Phone p = phones.get(c.phoneId);
            Boolean away = p == null ? null : away(p, site);
            if (away == null) continue;
            if (!away) return Long.MAX_VALUE;
            since = Math.max(since, p.placeReportedAt);
        }
        return since == Long.MIN_VALUE ? Long.MAX_VALUE : since;
    }

    static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    // ---------------------------------------------------------------- helpers for tests and the sphere

    public synchronized Account account(String email) { return accountByEmail(email); }
    public synchronized Site site(String id) { return sites.get(id); }
    public synchronized List<Site> allSites() { return new ArrayList<>(sites.values()); }
    public synchronized Phone phone(String id) { return phones.get(id); }
    public synchronized List<ContactMessage> contactMessages() { return new ArrayList<>(contactMessages); }
    public synchronized List<String> outbox() { return new ArrayList<>(outbox); }

    /**
     * A site made and paired as the install screens would (another issue's job): every phone of
     * the account holds it as admin. Returns its id.
     */
    public synchronized String addPairedSite(String email, String name) {
        Account a = accountByEmail(email);
        if (a == null) throw new IllegalArgumentException("no account " + email);
        Site s = new Site();
        s.id = newId(); s.name = name; s.siteType = "1"; s.heatingType = "1"; s.zipCode = "75001";
        s.heatingArea = 80; s.coeffG = 1f; s.minHeatingTemp = 16f; s.latitude = 48.85; s.longitude = 2.35;
        s.createdAt = nowSeconds();
        sites.put(s.id, s);
        for (Phone p : phones.values()) {
            if (!p.accountId.equals(a.id)) continue;
            Connector c = new Connector();
            c.id = newId(); c.phoneId = p.id; c.siteId = s.id; c.level = LEVEL_ADMIN;
            connectors.put(c.id, c);
        }
        pair(s.id, String.format("a4cf12%06x", Long.parseLong(s.id)), CURRENT_FIRMWARE);
        return s.id;
    }

    /** Pairs a site with a sphere, as the sphere does once it got the site's Wi-Fi settings. */
    public synchronized void pair(String siteId, String mac, String firmware) {
        Site s = sites.get(siteId);
        if (s == null) throw new IllegalArgumentException("no site " + siteId);
        for (Site other : sites.values())
            if (other != s && mac.equals(other.sphereMac)) { other.sphereMac = null; other.firmware = null; }
        boolean already = mac.equals(s.sphereMac);
        s.sphereMac = mac;
        s.firmware = firmware;
        if (!already) s.pairedAtMillis = nowMillis() + sphereAttachDelayMillis;
    }

    synchronized String todayDate(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(zone).toLocalDate().format(DATE);
    }
}
