/*
 * Declares chart operations for a site: an Observable fetch that fills a passed collection, one
 * helper mapping a timestamp and period to an index, and one building a collection for an index.
 */
package fr.garrarix.infrastructure.network.service.helpers.contract;

import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.domain.model.charts.ChartPeriod;
import fr.garrarix.domain.model.charts.WeenChartsCollection;

import rx.Observable;

public interface IGraphProviderService {

    Observable<WeenChartsCollection> getWeenCharts(WeenSiteItem weenSiteItem, WeenChartsCollection weenCharts);

    int getChartIndex(WeenSiteItem weenSiteItem, long timestamp, ChartPeriod period);

    WeenChartsCollection getChartTimestamps(WeenSiteItem weenSiteItem, ChartPeriod period, int index);
}
