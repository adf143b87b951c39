/*
 * Drives the chart screen: the view attaches through subscribe, then asks for one of four chart
 * kinds by period and index, and getChart serves it from the Model's cache or loads it
 * asynchronously. All four requests share one subscription field, so starting any chart request
 * cancels whichever load is still running, even one for a different chart kind. unSubscribe
 * cancels that load and drops the view, after which late callbacks show nothing.
 */
package fr.garrarix.ween_charts;

import androidx.annotation.NonNull;

import fr.garrarix.domain.model.charts.ChartPeriod;
import fr.garrarix.domain.model.charts.WeenChartsCollection;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import rx.Observer;
import rx.Subscription;

public class WeenChartsScreenPresenter implements WeenChartsScreenContract.Presenter {

// ------------------------------>


    private WeenChartsScreenContract.View       view;
    private WeenChartsScreenContract.Model      model;
    /**
     * Holds the only chart load in progress; null when nothing is loading.
     */
    private Subscription                        mGetChartSubscription;


// --------------------------------------->


    public WeenChartsScreenPresenter(@NonNull WeenChartsScreenContract.Model model) {
        this.model = model;
    }


// --------------------------------------->


    @Override
    public void subscribe(@NonNull WeenChartsScreenContract.View view, String weenSiteId) {
        this.view = view;
        // The site id is handed to the Model rather than kept in the presenter.
        this.model.setWeenSiteId(weenSiteId);
    }


// --------------------------------------->


    @Override
    public int getChartIndex(long timestamp, ChartPeriod period) {
        return this.model.getChartIndex(timestamp, period);
    }


// --------------------------------------->


    private interface ISetViewChart {
        void show(WeenChartsCollection charts);
    }


// --------------------------------------->


    private void getChart(ChartPeriod period, int index, ISetViewChart setViewChart) {
        // Cancels the previous load first so a slow earlier response cannot overwrite the chart
        // now being requested.
        WeenUtils.unSubscribe(mGetChartSubscription);
        mGetChartSubscription = null;
        // charts carries the requested period's timestamps and drives both the date label and the
        // cache lookup; a non-null cacheCharts means the data is shown synchronously, with no
        // loading indicator.
        WeenChartsCollection charts = this.model.getChartTimestamps(period, index);
        WeenChartsCollection cacheCharts = this.model.inCacheWeenCharts(charts);
        if (cacheCharts != null) {
            if (this.view != null) {
                this.view.showDate(charts);
                setViewChart.show(cacheCharts);
            }
        } else {
            if (this.view!= null) {
                this.view.showChartLoading();
                this.view.showDate(charts);
            }
            // The new Observable is composed with RxCompose.mySchedulers before subscribing;
            // onNext re-checks view because unSubscribe may have dropped it before the result
            // arrives.
            mGetChartSubscription = this.model.getWeenCharts(charts)
                    .compose(RxCompose.mySchedulers())
                    .subscribe(new Observer<WeenChartsCollection>() {
                        @Override
                        public void onCompleted() {}
                        @Override
                        public void onError(Throwable e) {
                            // Errors hide the loading indicator and pass the Throwable on to the
                            // view.
                            showErrorGetChart(e);
                        }
                        @Override
                        public void onNext(WeenChartsCollection charts) {
                            if (view != null ) {
                                setViewChart.show(charts);
                            }
                        }
                    });
        }
    }

// --------------------------------------->


    @Override
    public void getInternalTemperatureChart(ChartPeriod period, int index) {
        // The lambda reads view only after getChart has checked that it is non-null.
        getChart(period, index, charts -> view.setInternalTemperatureChart(charts));
    }


    @Override
    public void getExternalTemperatureChart(ChartPeriod period, int index) {
        getChart(period, index, charts -> this.view.setExternalTemperatureChart(charts));
    }


// --------------------------------------->


    @Override
    public void getHeatingChart(ChartPeriod period, int index) {
        getChart(period, index, charts -> this.view.setHeatingChart(charts));
    }


// --------------------------------------->

    @Override
    public void getSavingsChart(ChartPeriod period, int index) {
        getChart(period, index, charts -> this.view.setSavingsChart(charts));
    }


// ------------------------------------>


    private void showErrorGetChart(Throwable e) {
        if (this.view != null) {
            this.view.hideChartLoading();
            this.view.showError(e);
        }
    }


// ------------------------------------>



    @Override
    public void unSubscribe() {
        WeenUtils.unSubscribe(mGetChartSubscription);
        mGetChartSubscription = null;
        view = null;
    }


}
