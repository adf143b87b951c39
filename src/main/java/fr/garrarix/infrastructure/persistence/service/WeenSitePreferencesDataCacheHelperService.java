/*
 * Caches the ween site list as Gson JSON in the SharedPreferences file named by the account
 * helper. Each save writes the list and then stamps the current time. That timestamp drives a
 * 15-minute freshness check, which isCacheUpToDate runs lazily when its Observable is subscribed.
 * invalidateCache only zeroes the timestamp and leaves the list readable. Because the file is
 * shared, a sign-out through the account helper clears both the list and its timestamp.
 */
package fr.garrarix.infrastructure.persistence.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fr.garrarix.domain.model.WeenSiteItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class WeenSitePreferencesDataCacheHelperService implements IWeenSitePreferencesDataCacheHelperService {

    /**
     * The context is kept instead of a preferences handle, so each method reopens the same named
     * file through it.
     */
    private Context context;

    private static final String lastSignedInUserWeenSiteListKey = "lastSignedInUserWeenSiteListKey";
    private static final String lastSignedInUserWeenSiteListTimestampIdKey = "lastSignedInUserWeenSiteListTimestampIdKey";
    /**
     * 15 × 60 × 1000 = 900000 ms; the product fits in an int before it widens to long.
     */
    private static final long CACHE_STALE_MS = 15 * 60 * 1000;  // 15 min

    public WeenSitePreferencesDataCacheHelperService(Context context) {
        this.context = context;
    }

    @Override
    public void saveWeenSiteList(List<WeenSiteItem> weenSiteItemList){
        SharedPreferences prefs = context.getSharedPreferences(UserAccountPreferencesCacheHelperService.SHARED_PREFERENCES_KEY,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String textWeenSiteItemList = gson.toJson(weenSiteItemList);
        editor.putString(lastSignedInUserWeenSiteListKey,textWeenSiteItemList);
        editor.apply();
        // The timestamp is written through its own editor after the list, so a save always
        // restarts the freshness window.
        saveLastSignedInUserWeenSiteListTimestampId();
    }

    @Override
    public List<WeenSiteItem> getWeenSiteList(){
        SharedPreferences prefs = context.getSharedPreferences(UserAccountPreferencesCacheHelperService.SHARED_PREFERENCES_KEY,Context.MODE_PRIVATE);
        String textWeenSiteItemList = prefs.getString(lastSignedInUserWeenSiteListKey,"");
        Gson gson = new Gson();
        List<WeenSiteItem> weenSiteItemList = new ArrayList<>();
        List<WeenSiteItem> weenSiteItemFromJson =  gson.fromJson(textWeenSiteItemList, new TypeToken<ArrayList<WeenSiteItem>>() {}.getType());
        // Copying into a fresh ArrayList means callers always get a non-null, mutable list, which
        // is empty when nothing is stored.
        if (weenSiteItemFromJson != null)weenSiteItemList.addAll(weenSiteItemFromJson);
        return weenSiteItemList;
    }

    public void invalidateCache(){
        // A timestamp of 0 makes the elapsed time since the epoch far above the threshold, so the
        // next check reports stale while the list stays cached.
        saveCacheTimestamp(0);
    }

    public Observable<Boolean> isCacheUpToDate() {
        return Observable
                .fromCallable(() -> {
                    long cacheTimestamp = this.getLastSignedInUserWeenSiteListTimestampId();
                    long currentTimestamp = System.currentTimeMillis();
                    // For example, with a save at T, a check at T+14 min gives 840000 < 900000 and
                    // returns true, while a check at exactly T+15 min gives 900000 ≥ 900000 and
                    // returns false. A timestamp of 0 from a fresh install or an invalidation is
                    // always stale.
                    return !(currentTimestamp - cacheTimestamp >= CACHE_STALE_MS);
                });
    }


    private long getLastSignedInUserWeenSiteListTimestampId(){
        SharedPreferences prefs = context.getSharedPreferences(UserAccountPreferencesCacheHelperService.SHARED_PREFERENCES_KEY,Context.MODE_PRIVATE);
        return prefs.getLong(lastSignedInUserWeenSiteListTimestampIdKey, 0);
    }

    private void saveCacheTimestamp(long timestamp){
        SharedPreferences prefs = context.getSharedPreferences(UserAccountPreferencesCacheHelperService.SHARED_PREFERENCES_KEY,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(lastSignedInUserWeenSiteListTimestampIdKey, timestamp);
        editor.apply();
    }

    private void saveLastSignedInUserWeenSiteListTimestampId(){
        long timestamp = System.currentTimeMillis();
        saveCacheTimestamp(timestamp);
    }

    @Override
    public void deleteWeenSite(WeenSiteItem weenToDelete){
        List<WeenSiteItem> weenList = getWeenSiteList();
        // No null check is needed because getWeenSiteList never returns null.
        Iterator<WeenSiteItem> i = weenList.iterator();
        while (i.hasNext()) {
            WeenSiteItem ween = i.next();
            // Matches on id rather than object identity, and removes only the first match. Stored
            // ids must be non-null.
            if(ween.getId().equals(weenToDelete.getId())){
                i.remove();
                break;
            }
        }
        // Saving through saveWeenSiteList also stamps a new timestamp, so a delete marks the cache
        // fresh again.
        saveWeenSiteList(weenList);
    }

    @Override
    public WeenSiteItem getWeenSiteItem(List<WeenSiteItem> weenSiteItemList, String weenSiteItemId) {
        // Searches the list passed in, not the stored one, and returns the first item with that id
        // or null when none matches.
        for (WeenSiteItem wsi : weenSiteItemList) {
            if(wsi.getId().equals(weenSiteItemId)){
                return wsi;
            }
        }
        return null;
    }
}
