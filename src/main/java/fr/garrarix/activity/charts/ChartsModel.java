/*
 * Model for the charts screen that reads charts from the cache or fetches them, caching each
 * successful fetch under the site id. Both calls use the site and cache manager inherited from
 * SiteModel.
 */
package fr.garrarix.activity.charts;

import fr.garrarix.base.SiteModel;
import fr.garrarix.domain.model.charts.Charts;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.ChartsProvider;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Single;

class ChartsModel extends SiteModel {

  /**
   * The cache lookup tolerance is five minutes, expressed as 300 seconds.
   */
  private static final int TIMESTAMP_END_TOLERANCE = (int) TimeUnit.MINUTES.toSeconds(5);
  private final ChartsProvider mChartsProvider;

  @Inject ChartsModel(CacheManager cacheManager, ChartsProvider chartsProvider) {
    super(cacheManager);
    mChartsProvider = chartsProvider;
  }

  Charts inCacheCharts(long start, long end) {
    return mCacheManager.getCharts(mSite.getId(), start, end, TIMESTAMP_END_TOLERANCE);
  }

  Single<Charts> getCharts(long start, long end) {
    // Only a successful fetch is saved to the cache; an error passes through without saving.
    return mChartsProvider.getCharts(mSite, start, end)
      .doOnSuccess(charts -> mCacheManager.saveCharts(mSite.getId(), charts));
  }
}
