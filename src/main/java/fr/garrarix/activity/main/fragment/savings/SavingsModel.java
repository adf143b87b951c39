/*
 * Supplies savings charts for the current site. inCacheSavings tries CacheManager first.
 * getSavings fetches from ChartsProvider and stores each successful result, so a later cache
 * lookup for the same period can be answered without the network.
 */
package fr.garrarix.activity.main.fragment.savings;

import fr.garrarix.base.SiteModel;
import fr.garrarix.domain.model.charts.Charts;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.ChartsProvider;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Single;

public class SavingsModel extends SiteModel {

    /**
     * 300 seconds, passed to the cache lookup as the allowed difference on the end timestamp.
     */
    private static final int TIMESTAMP_END_TOLERANCE = (int) TimeUnit.MINUTES.toSeconds(5);

    private final ChartsProvider mChartsProvider;

    @Inject
    SavingsModel(CacheManager cacheManager, ChartsProvider chartsProvider) {
        super(cacheManager);
        mChartsProvider = chartsProvider;
    }

    Charts inCacheSavings(long timestampStart, long timestampEnd) {
        return mCacheManager.getCharts(mSite.getId(), timestampStart, timestampEnd, TIMESTAMP_END_TOLERANCE);
    }

    Single<Charts> getSavings(long timestampStart, long timestampEnd) {
        // Saving happens in doOnSuccess, so a failed fetch leaves the cache unchanged.
        return mChartsProvider.getCharts(mSite, timestampStart, timestampEnd).doOnSuccess(charts -> mCacheManager.saveCharts(mSite.getId(), charts));
    }
}
