/*
 * Keeps the signed-in user's data in one private SharedPreferences file, storing sites,
 * smartphones, connectors and the current smartphone as Gson JSON. Those four are loaded into
 * memory on first read and written to both places on save, so later reads return the same
 * instances that callers may edit. Charts live only in memory, in a bounded first-in first-out
 * list matched by site and time range. A stored timestamp and a five-minute lifetime decide
 * whether cached data counts as fresh, and signing out wipes every key except the welcome flag.
 */
package fr.garrarix.infrastructure.misc.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fr.garrarix.domain.model.Connector;
import fr.garrarix.domain.model.CurrentSmartphone;
import fr.garrarix.domain.model.Site;
import fr.garrarix.domain.model.Smartphone;
import fr.garrarix.domain.model.charts.Charts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Single;

@Singleton
public class CacheManager {

    private static final String SHARED_PREFERENCES_KEY = "fr.garrarix.sharedPreferences";

    /* User datas */
    private static final String SIGNED_IN_KEY = "isUserSignedInWithThisPhoneKey";
    private static final String CLIENT_ID_KEY = "lastSignedInUserIdKey";
    private static final String USER_EMAIL_KEY = "lastSignedInUserEmailKey";
    private static final String CLIENT_NAME_KEY = "lastSignedInUserNameFirstAndLastKey";
    private static final String CLIENT_PASSWORD_KEY = "lastSignedInUserPasswordKey";
    private static final String USER_SUBSCRIBED_NEWSLETTER_KEY = "USER_SUBSCRIBED_NEWSLETTER_KEY";
    private static final String SESSION_ID_KEY = "lastSignedInUserSessionIdKey";
    private static final String SESSION_TIMESTAMP_KEY = "lastSignedInUserSessionTimestampIdKey";
    private static final String SITES_KEY = "lastSignedInUserWeenSiteListKey";
    private static final String SMARTPHONES_KEY = "lastSignedInUserWeenPhoneListKey";
    private static final String CONNECTORS_KEY = "lastSignedInUserWeenConnectorListKey";

    private static final String CURRENT_SMARTPHONE_KEY = "CURRENT_SMARTPHONE_KEY";
    private static final String SELECTED_SITE_KEY = "SELECTED_SITE_KEY";

    /**
     * Upper bound on in-memory chart entries; saveCharts evicts the oldest entry to stay at or
     * below it.
     */
    private static final int CHARTS_CACHE_MAX_SIZE = 24;

    /* User cache */
    private static final String CACHE_TIMESTAMP_KEY = "lastSignedInUserWeenSiteListTimestampIdKey";

    /**
     * Five minutes, that is 300000 ms, counted from the last saveCacheUpdate.
     */
    private static final long CACHE_LIFETIME = TimeUnit.MINUTES.toMillis(5);

    private static final String SMARTPHONE_ID_KEY = "lastSignedInUserServerPhoneIdKey";
    private static final String SMARTPHONE_JABBER_ID_KEY = "lastSignedInUserJabberIdKey";
    private static final String SMARTPHONE_JABBER_PASSWORD_KEY = "lastSignedInUserJabberPasswordKey";

    private static final String WELCOME_PASSED_KEY = "WELCOME_PASSED_KEY";
    private static final String GEOTRACK_PASSED_KEY = "GEOTRACK_PASSED_KEY";

    private final SharedPreferences mSharedPreferences;

    /**
     * In-memory copies of persisted values, where null means not loaded yet. Sign-out resets them
     * to null so the next getter reloads from preferences.
     */
    private List<Connector> mConnectors;
    private List<Site> mSites;
    private List<Smartphone> mSmartphones;
    private CurrentSmartphone mCurrentSmartphone;

    private final Gson mGson = new Gson();
    /**
     * Ordered oldest first and never persisted, so each new CacheManager starts with it empty.
     */
    private final List<ChartsCache> mChartsCache = new LinkedList<>();

    @Inject
    public CacheManager(Context context) {
        mSharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
    }

    /**
     * On sign-out, SharedPreferences performs clear before the puts made on the same editor. The
     * false signed-in flag and the welcome flag therefore survive, while every other key,
     * including session and password, is removed. In-memory copies and charts are dropped too;
     * signing in only sets the flag.
     */
    public void saveSignedIn(boolean isSignedIn) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(SIGNED_IN_KEY, isSignedIn);
        if (!isSignedIn) {
            editor.clear();
            editor.putBoolean(WELCOME_PASSED_KEY, true);
            mSites = null;
            mConnectors = null;
            mSmartphones = null;
            mCurrentSmartphone = null;
            mChartsCache.clear();
        }
        editor.apply();
    }

    public boolean isSignedIn() {
        return mSharedPreferences.getBoolean(SIGNED_IN_KEY, false);
    }

    public void saveClientId(String id) {
        mSharedPreferences.edit().putString(CLIENT_ID_KEY, id).apply();
    }

    public String getClientId() {
        return mSharedPreferences.getString(CLIENT_ID_KEY, "");
    }

    public void saveClientEmail(String email) {
        mSharedPreferences.edit().putString(USER_EMAIL_KEY, email).apply();
    }

    public String getClientEmail() {
        return mSharedPreferences.getString(USER_EMAIL_KEY, "");
    }

    public void saveClientName(String name) {
        mSharedPreferences.edit().putString(CLIENT_NAME_KEY, name).apply();
    }

    public String getClientName() {
        return mSharedPreferences.getString(CLIENT_NAME_KEY, "");
    }

    public void saveClientPassword(String password) {
        mSharedPreferences.edit().putString(CLIENT_PASSWORD_KEY, password).apply();
    }

    public String getClientPassword() {
        return mSharedPreferences.getString(CLIENT_PASSWORD_KEY, "");
    }

    public void saveSubscribedNewsletter(boolean isSubscribedNewsletter) {
        mSharedPreferences.edit().putBoolean(USER_SUBSCRIBED_NEWSLETTER_KEY, isSubscribedNewsletter).apply();
    }

    public boolean isSubscribedNewsletter() {
        // Defaults to true when nothing has been saved.
        return mSharedPreferences.getBoolean(USER_SUBSCRIBED_NEWSLETTER_KEY, true);
    }

    /**
     * Stores the session id together with the current time; clearSession resets both.
     */
    public void saveSession(String sessionId) {
        mSharedPreferences.edit()
                .putString(SESSION_ID_KEY, sessionId)
                .putLong(SESSION_TIMESTAMP_KEY, System.currentTimeMillis())
                .apply();
    }

    public String getSessionId() {
        return mSharedPreferences.getString(SESSION_ID_KEY, "");
    }

    public void clearSession() {
        mSharedPreferences.edit()
                .putLong(SESSION_TIMESTAMP_KEY, 0)
                .putString(SESSION_ID_KEY, "")
                .apply();
    }

    public void saveCurrentSmartphoneId(String id) {
        mSharedPreferences.edit().putString(SMARTPHONE_ID_KEY, id).apply();
    }

    public String getCurrentSmartphoneId() {
        return mSharedPreferences.getString(SMARTPHONE_ID_KEY, "");
    }

    /**
     * Loads lazily from JSON. Gson returns null for the empty default, so when nothing is saved
     * this returns null and the next call tries again.
     */
    public CurrentSmartphone getCurrentSmartphone() {
        if (mCurrentSmartphone == null) {
            String json = mSharedPreferences.getString(CURRENT_SMARTPHONE_KEY, "");
            mCurrentSmartphone = mGson.fromJson(json, new TypeToken<CurrentSmartphone>() {
            }.getType());
        }

        return mCurrentSmartphone;
    }

    /**
     * Updates both the JSON and the in-memory copy, so a later getter returns this same object
     * rather than a deserialised one.
     */
    public void saveCurrentSmartphone(CurrentSmartphone currentSmartphone) {
        mSharedPreferences.edit().putString(CURRENT_SMARTPHONE_KEY, mGson.toJson(currentSmartphone)).apply();
        mCurrentSmartphone = currentSmartphone;
    }

    public void saveSmartphones(List<Smartphone> smartphones) {
        mSharedPreferences.edit().putString(SMARTPHONES_KEY, mGson.toJson(smartphones)).apply();
        mSmartphones = smartphones;
    }

    /**
     * Unlike getCurrentSmartphone, a missing entry yields an empty list that is cached, so the
     * next call does not read preferences again.
     */
    public List<Smartphone> getSmartphones() {
        if (mSmartphones == null) {
            String json = mSharedPreferences.getString(SMARTPHONES_KEY, "");
            ArrayList<Smartphone> jsonSmartphones = mGson.fromJson(json, new TypeToken<ArrayList<Smartphone>>() {
            }.getType());

            if (jsonSmartphones == null) {
                mSmartphones = new ArrayList<>();
            } else {
                mSmartphones = jsonSmartphones;
            }
        }

        return mSmartphones;
    }

    public void saveConnectors(List<Connector> connectors) {
        mSharedPreferences.edit().putString(CONNECTORS_KEY, mGson.toJson(connectors)).apply();
        mConnectors = connectors;
    }

    public List<Connector> getConnectors() {
        if (mConnectors == null) {
            String json = mSharedPreferences.getString(CONNECTORS_KEY, "");
            ArrayList<Connector> jsonConnectors = mGson.fromJson(json, new TypeToken<ArrayList<Connector>>() {
            }.getType());

            if (jsonConnectors == null) {
                mConnectors = new ArrayList<>();
            } else {
                mConnectors = jsonConnectors;
            }
        }
        return mConnectors;
    }

    /**
     * Removes only the first connector with this id, editing the cached list in place, then
     * persists it; an unknown id leaves the list unchanged but still rewrites it.
     */
    public void deleteConnector(String deletedId) {
        List<Connector> connectors = getConnectors();
        for (Iterator<Connector> iterator = connectors.iterator(); iterator.hasNext(); ) {
            String id = iterator.next().getId();
            if (id.equals(deletedId)) {
                iterator.remove();
                break;
            }
        }
        saveConnectors(connectors);
    }

    /**
     * Returns the id of the first connector linking this smartphone to this site, or null when
     * there is none.
     */
    public String getConnectorId(String currentSmartphoneId, String siteId) {
        for (Connector connector : getConnectors()) {
            if (connector.getSiteId().equals(siteId) && connector.getSmartphoneId().equals(currentSmartphoneId))
                return connector.getId();
        }
        return null;
    }

    public void saveSites(List<Site> sites) {
        String json = mGson.toJson(sites);
        mSharedPreferences.edit().putString(SITES_KEY, json).apply();
        mSites = sites;
    }

    /**
     * Re-persists the in-memory list, for use after Site objects inside it were changed directly.
     */
    public void saveSites() {
        saveSites(getSites());
    }

    public List<Site> getSites() {
        if (mSites == null) {
            String json = mSharedPreferences.getString(SITES_KEY, "");
            ArrayList<Site> jsonSites = mGson.fromJson(json, new TypeToken<ArrayList<Site>>() {
            }.getType());
            if (jsonSites == null) {
                mSites = new ArrayList<>();
            } else {
                mSites = jsonSites;
            }
        }

        return mSites;
    }

    /**
     * Linear search by id; returns null when absent.
     */
    public Site getSite(String siteId) {
        for (Site site : getSites()) {
            if (site.getId().equals(siteId))
                return site;
        }
        return null;
    }

    /**
     * Matches by id, not by reference, so a separate Site object with the same id removes the
     * cached one.
     */
    public void deleteSite(Site deletedSite) {
        List<Site> sites = getSites();
        for (Iterator<Site> iterator = sites.iterator(); iterator.hasNext(); ) {
            Site site = iterator.next();
            if (site.getId().equals(deletedSite.getId())) {
                iterator.remove();
                break;
            }
        }
        saveSites(sites);
    }

    public String getSelectedSite() {
        return mSharedPreferences.getString(SELECTED_SITE_KEY, "");
    }

    public void setSelectedSite(String siteId) {
        mSharedPreferences.edit().putString(SELECTED_SITE_KEY, siteId).apply();
    }

    /**
     * Returns the first cached entry for this site whose range passes Charts.compare, or null;
     * with toleration 0 the end must match exactly.
     */
    public Charts getCharts(String siteId, long timestampStart, long timestampEnd, int toleration) {
        for (ChartsCache chartsCache : mChartsCache) {
            if (chartsCache.siteId.equals(siteId) && chartsCache.charts.compare(timestampStart, timestampEnd, toleration))
                return chartsCache.charts;
        }
        return null;
    }

    /**
     * Keeps at most 24 entries: when the list is full, the oldest entry at index 0 is dropped
     * before appending, so the 25th save evicts the first. An existing entry for the same site and
     * range is not replaced, and getCharts finds the older one first.
     */
    public void saveCharts(String siteId, Charts charts) {
        if (mChartsCache.size() >= CHARTS_CACHE_MAX_SIZE) {
            mChartsCache.remove(0);
        }
        mChartsCache.add(new ChartsCache(siteId, charts));
    }

    public void clearCharts() {
        mChartsCache.clear();
    }

    /**
     * A timestamp of 0 makes isCacheUpToDate report false, since now minus 0 far exceeds five
     * minutes; all chart entries are dropped as well.
     */
    public void invalidateCache() {
        saveCacheTimestamp(0);
        clearCharts();
    }

    /**
     * The check runs when the Single is subscribed, not when this method is called. Example:
     * saveCacheUpdate at time T, then subscribing at T plus four minutes gives true and at T plus
     * six minutes gives false; a never-saved timestamp of 0 gives false.
     */
    public Single<Boolean> isCacheUpToDate() {
        return Single.fromCallable(() -> {
            long cacheTimestamp = getCacheTimestamp();
            long currentTimestamp = System.currentTimeMillis();
            return (currentTimestamp - cacheTimestamp) < CACHE_LIFETIME;
        });
    }

    private long getCacheTimestamp() {
        return mSharedPreferences.getLong(CACHE_TIMESTAMP_KEY, 0);
    }

    private void saveCacheTimestamp(long timestamp) {
        mSharedPreferences.edit().putLong(CACHE_TIMESTAMP_KEY, timestamp).apply();
    }

    /**
     * Starts a new five-minute freshness window from the current time.
     */
    public void saveCacheUpdate() {
        saveCacheTimestamp(System.currentTimeMillis());
    }

    public boolean isWelcomePassed() {
        return mSharedPreferences.getBoolean(WELCOME_PASSED_KEY, false);
    }

    public void saveWelcomePassed() {
        mSharedPreferences.edit().putBoolean(WELCOME_PASSED_KEY, true).apply();
    }

    public boolean isGeoTrackingWarningPassed() {
        return mSharedPreferences.getBoolean(GEOTRACK_PASSED_KEY, false);
    }

    public void saveGeoTrackingWarningPassed() {
        mSharedPreferences.edit().putBoolean(GEOTRACK_PASSED_KEY, true).apply();
    }

    /**
     * Pairs chart data with the site it belongs to, since Charts itself holds no site id.
     */
    private static class ChartsCache {
        final String siteId;
        final Charts charts;

        ChartsCache(String siteId, Charts charts) {
            this.siteId = siteId;
            this.charts = charts;
        }
    }
}
