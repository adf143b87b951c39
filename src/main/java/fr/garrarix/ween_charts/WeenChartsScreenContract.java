package fr.garrarix.ween_charts;

import androidx.annotation.NonNull;

import fr.garrarix.base.BaseContract;
import fr.garrarix.domain.model.charts.ChartPeriod;
import fr.garrarix.domain.model.charts.WeenChartsCollection;

import rx.Observable;

/**
 * WeenChartsScreenContract interface
 * - Interface <b>WeenChartsScreenContract.View</b> is the contract to implement be the <i>WeenChartsScreenActivity</i> View
 * - Interface <b>WeenChartsScreenContract.Presenter</b> is the contract to implement be the <i>WeenChartsScreenPresenter</i> Presenter
 * - Interface <b>WeenChartsScreenContract.Model</b> is the contract to implement be the <i>WeenChartsScreenModel</i> Model
 *
 *
 */
public interface WeenChartsScreenContract {

    /**
     * Normative for the View of WeenChartsScreen
     */
    interface View extends BaseContract.View {
        /**
         * Display chart date
         *
         * @param weenCharts for charts to display
         */
        void showDate(WeenChartsCollection weenCharts);

        /**
         * Display internal temperature chart
         *
         * @param weenCharts for charts to display
         */
        void setInternalTemperatureChart(final WeenChartsCollection weenCharts);

        /**
         * Display external temperature chart
         *
         * @param weenCharts for charts to display
         */
        void setExternalTemperatureChart(final WeenChartsCollection weenCharts);

        /**
         * Display heating chart
         *
         * @param weenCharts for charts to display
         */
        void setHeatingChart(final WeenChartsCollection weenCharts);

        /**
         * Display savings chart
         *
         * @param weenCharts for charts to display
         */
        void setSavingsChart(final WeenChartsCollection weenCharts);

        /**
         * Show chart progress bar
         */
        void showChartLoading();

        /**
         * Hide chart progress bar
         */
        void hideChartLoading();

    }

    /**
     * Normative for the Presenter of WeenChartsScreen
     */
    interface Presenter {

        /**
         * Bind the View and the Model
         *
         * @param view        the view
         * @param weenSiteId keep reference for selection
         */
        void subscribe(@NonNull View view, String weenSiteId);

        /**
         * Unbind the View and the Model
         */
        void unSubscribe();

        /**
         * Get index of chart for specified timestamp
         *
         * @param timestamp    get timestamp
         * @param chartPeriod the period of charts
         * @return the chart index
         */
        int getChartIndex(long timestamp, ChartPeriod chartPeriod);

        /**
         * Get internal temperature charts
         *
         * @param index        the index position of this charts
         * @param chartPeriod the period of charts
         */
        void getInternalTemperatureChart(ChartPeriod chartPeriod, int index);

        /**
         * Get external temperature charts
         *
         * @param index        the index position of this charts
         * @param chartPeriod the period of charts
         */
        void getExternalTemperatureChart(ChartPeriod chartPeriod, int index);

        /**
         * Get heating charts
         *
         * @param index        the index position of this charts
         * @param chartPeriod the period of charts
         */
        void getHeatingChart(ChartPeriod chartPeriod, int index);

        /**
         * Get savings charts
         *
         * @param index        the index position of this charts
         * @param chartPeriod the period of charts
         */
        void getSavingsChart(ChartPeriod chartPeriod, int index);


    }

    /**
     * Normative for the Model of WeenChartsScreen
     */
    interface Model {
        /**
         * Save weenSiteId, need to retrieve chart periods date on {@link WeenSiteItem}
         *
         * @param weenSiteId keep reference for {@link WeenSiteItem} selection
         */
        void setWeenSiteId(String weenSiteId);

        /**
         * Get chart period dates (minMaxDatesList)
         *
         * @param index         the index position of this charts
         * @param chartPeriod   the period of charts
         * @return the charts collection holding the period dates
         */
        WeenChartsCollection getChartTimestamps(ChartPeriod chartPeriod, int index);

        /**
         * Get index of chart for specified timestamp
         *
         * @param timestamp    get timestamp
         * @param chartPeriod the period of charts
         * @return the chart index
         */
        int getChartIndex(long timestamp, ChartPeriod chartPeriod);

        /**
         * Returns the charts for the period and index held by the given collection. Today's day
         * chart is always looked up first and, when not cached, fetched and cached before the
         * requested chart is resolved. A cached collection is emitted without a request. Otherwise
         * the charts are fetched after a short delay and cached before being emitted. If fetching
         * today's chart fails, the error ends the stream and the requested chart is not looked up.
         */
        Observable<WeenChartsCollection> getWeenCharts(final WeenChartsCollection weenCharts);

        /**
         * @param weenCharts the charts to look up (period and index)
         * @return the cached charts, or null if not in cache
         */
        WeenChartsCollection inCacheWeenCharts(final WeenChartsCollection weenCharts);
    }
}
