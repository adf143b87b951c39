/*
 * Loads chart collections for one site through the graph provider and caches them. setWeenSiteId
 * must be called first, because every other method reads the site item it selects. Today's daily
 * charts (DAY, index 0) are kept on the site item and persisted with the site list, while every
 * other period and index is kept in a bounded in-memory list. getWeenCharts first makes sure
 * today's charts are present, then serves the requested collection from cache or fetches and
 * stores it.
 */
package fr.garrarix.ween_charts;

import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.domain.model.charts.ChartPeriod;
import fr.garrarix.domain.model.charts.WeenChartsCollection;
import fr.garrarix.infrastructure.network.service.helpers.contract.IGraphProviderService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class WeenChartsScreenModel implements WeenChartsScreenContract.Model {


    /**
     * Limits only the in-memory list; today's charts on the site item do not count toward it.
     */
    private static final int CHARTS_CACHE_MAX_SIZE = 24;
    private WeenSiteItem mWeenSiteItem;
    private List<WeenSiteItem> mWeenSiteItemList;
    /**
     * Kept in insertion order; a cache hit does not move an entry, so eviction drops the oldest
     * stored entry, not the least recently used.
     */
    private List<WeenChartsCollection> mChartsCacheList = new LinkedList<>();

    private IWeenSitePreferencesDataCacheHelperService mWeenSitePreferencesDataCacheHelperService;
    private IGraphProviderService mGraphProviderService;

    public WeenChartsScreenModel(IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService,
                                 IGraphProviderService graphProviderService) {
        mWeenSitePreferencesDataCacheHelperService = weenSitePreferencesDataCacheHelperService;
        mGraphProviderService = graphProviderService;
    }

    @Override
    public void setWeenSiteId(String weenSiteId) {
        // Loads the whole list as well as the item, because saving today's charts later writes
        // this list back.
        mWeenSiteItemList = mWeenSitePreferencesDataCacheHelperService.getWeenSiteList();
        mWeenSiteItem = mWeenSitePreferencesDataCacheHelperService.getWeenSiteItem(mWeenSiteItemList, weenSiteId);
    }

    @Override
    public WeenChartsCollection getChartTimestamps(ChartPeriod period, int index) {
        return mGraphProviderService.getChartTimestamps(mWeenSiteItem, period, index);
    }

    @Override
    public int getChartIndex(long timestamp, ChartPeriod chartPeriod) {
        return mGraphProviderService.getChartIndex(mWeenSiteItem, timestamp, chartPeriod);
    }


    @Override
    public WeenChartsCollection inCacheWeenCharts(final WeenChartsCollection weenCharts) {
        WeenChartsCollection chartsCollection;
        // Today's charts come from the site item and may be null there, which callers treat as not
        // cached.
        if (weenCharts.getPeriod().equals(ChartPeriod.DAY) && (weenCharts.getIndex() == 0)) {
            chartsCollection = mWeenSiteItem.getWeenCharts();
        } else {
            chartsCollection = null;
            for (WeenChartsCollection cacheCharts : mChartsCacheList) {
                // Returns the first entry matching both period and index.
                if (cacheCharts.compare(weenCharts.getPeriod(), weenCharts.getIndex())) {
                    chartsCollection = cacheCharts;
                    break;
                }
            }
        }
        return chartsCollection;
    }

    private void saveCacheWeenCharts(WeenChartsCollection weenCharts) {
        // Sauve les données du jour dans la liste des weenSites
        if (weenCharts.getPeriod().equals(ChartPeriod.DAY) && (weenCharts.getIndex() == 0)) {
            mWeenSiteItem.setWeenCharts(weenCharts);
            //on sauve la weenSiteItemList modifié
            mWeenSitePreferencesDataCacheHelperService.saveWeenSiteList(mWeenSiteItemList);
        } else {
            // Example: with 24 entries, storing a 25th first removes the entry at position 0,
            // which leaves 24.
            if (mChartsCacheList.size() >= CHARTS_CACHE_MAX_SIZE) {
                //remove oldest charts
                mChartsCacheList.remove(0);
            }
            mChartsCacheList.add(weenCharts);
        }
    }

    @Override
    public Observable<WeenChartsCollection> getWeenCharts(final WeenChartsCollection weenCharts) {

        Observable<Boolean> todayObservable;

        // on prend la data d'aujourdhui
        WeenChartsCollection todayWeenCharts = new WeenChartsCollection(ChartPeriod.DAY, 0);
        // on cherche si les ween charts du jour du ween site existent en cache
        WeenChartsCollection cacheToDayCharts = inCacheWeenCharts(todayWeenCharts);
        // On a miss, the collection is rebuilt with today's timestamps before its data is fetched.
        // The flatMap then turns the result into true, so the next step waits until today's charts
        // are saved.
        if (cacheToDayCharts == null) {
            // Pas de cache, donc on va le chercher et on le sauve
            todayWeenCharts = mGraphProviderService.getChartTimestamps(mWeenSiteItem, ChartPeriod.DAY, 0);
            // on sauve les charts du jour
            todayObservable = mGraphProviderService.getWeenCharts(mWeenSiteItem, todayWeenCharts)
                    .flatMap(completeWeenCharts -> {saveCacheWeenCharts(completeWeenCharts); return Observable.just(true);});
        } else {
            // il est en cache donc on enchaine
            todayObservable = Observable.just(true);
        }

        // If the request is for today's chart itself, the lookup finds it here once the first step
        // has stored it.
        return todayObservable.flatMap(todayDone -> {
            // on cherche si les ween charts existent en cache
            WeenChartsCollection cacheCharts = inCacheWeenCharts(weenCharts);
            if (cacheCharts != null) {
                // Si déjà en cache on le renvoi
                return Observable.just(cacheCharts);
            } else {
                // Each uncached fetch waits on a 500 ms timer before calling the provider.
                return Observable.timer(500, TimeUnit.MILLISECONDS).flatMap(timer ->
                        // Pas en cache, donc on va le chercher et on le sauve
                        mGraphProviderService.getWeenCharts(mWeenSiteItem, weenCharts)
                                .doOnNext(wmCharts -> saveCacheWeenCharts(wmCharts))
                );
            }
        });
    }

}
