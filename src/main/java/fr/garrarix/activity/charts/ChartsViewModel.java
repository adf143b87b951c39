/*
 * Loads chart data for one of three chart kinds over the time range held by the inherited
 * timestamp selector, and publishes it through live data. The selected kind lives in mChartsType,
 * and both setChartsType and loadSite lead to refresh, which picks the target live data and calls
 * getChart. getChart first asks the model's cache; otherwise it starts a delayed request through
 * doGetCharts and updates mLoading and mError as it goes. Only one request is live at a time,
 * because each new one cancels the stored mSubscription.
 */
package fr.garrarix.activity.charts;

import androidx.lifecycle.MutableLiveData;

import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.TimestampViewModel;
import fr.garrarix.domain.model.charts.Charts;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;

public class ChartsViewModel extends TimestampViewModel<ChartsModel> {

    /**
     * Each chart kind has its own live data, so a result only reaches observers of the kind it was
     * requested for.
     */
    private final SafeLiveData<Charts> mInTemperatureCharts = new SafeLiveData<>();
    private final SafeLiveData<Charts> mOutTemperatureCharts = new SafeLiveData<>();
    private final SafeLiveData<Charts> mHeatingCharts = new SafeLiveData<>();

    // 0: inside temperature, 1: outside temperature, 2: heating
    private final SafeLiveData<Integer> mChartsType = new SafeLiveData<>(0);

    @Inject
    ChartsViewModel(final ChartsModel model) {
        super(model);
    }

    public SafeLiveData<Charts> getInTemperatureCharts() {
        return mInTemperatureCharts;
    }

    public SafeLiveData<Charts> getOutTemperatureCharts() {
        return mOutTemperatureCharts;
    }

    public SafeLiveData<Charts> getHeatingCharts() {
        return mHeatingCharts;
    }

    public SafeLiveData<Integer> getChartsType() {
        return mChartsType;
    }

    @Override
    protected void loadSite() {
        refresh();
    }

    void setChartsType(final int dataType) {
        // A repeated selection is ignored, so choosing the current kind again does not reload; the
        // stored Integer, which starts at 0, is unboxed for the comparison.
        if (mChartsType.getValue() != dataType) {
            mChartsType.setValue(dataType);
            refresh();
        }
    }

    @Override
    protected void refresh() {

        final int type = mChartsType.getValue();
        // Any value other than 1 or 2 falls to the inside temperature chart, which matches the
        // initial 0.
        switch (type) {
            case 1: {
                getChart(mTimestampSelector.getTimestampStart(), mTimestampSelector.getTimestampEnd(),
                        mOutTemperatureCharts);
                break;
            }
            case 2: {
                getChart(mTimestampSelector.getTimestampStart(), mTimestampSelector.getTimestampEnd(),
                        mHeatingCharts);
                break;
            }
            default: {
                getChart(mTimestampSelector.getTimestampStart(), mTimestampSelector.getTimestampEnd(),
                        mInTemperatureCharts);
                break;
            }
        }
    }

    private void getChart(final long timestampStart, final long timestampEnd,
                          final MutableLiveData<Charts> data) {

        // Cancelling the previous request first means a late result for an earlier kind or range
        // can no longer overwrite the one asked for now.
        WeenUtils.unSubscribe(mSubscription);
        mSubscription = null;

        // Is there something in the cache ?
        final Charts inCache = mModel.inCacheCharts(timestampStart, timestampEnd);
        // A cache hit is published at once and clears the loading flag.
        if (inCache != null) {
            mLoading.setValue(false);
            data.setValue(inCache);
            return;
        }

        mLoading.setValue(true);

        mSubscription = doGetCharts(timestampStart, timestampEnd)
                .compose(RxCompose.mySingleSchedulers())
                // Call succeeded
                .subscribe(result -> {
                            mLoading.setValue(false);
                            data.setValue(result);
                        }
                        // Call failed
                        , error -> {
                            mLoading.setValue(false);
                            mError.setValue(error);
                        }
                );
    }

    private Single<Charts> doGetCharts(final long timestampStart, final long timestampEnd) {

        // The 500 ms timer runs before the model call, so a refresh that follows within that
        // window cancels the earlier one before it reaches the model.
        return Observable.timer(500, TimeUnit.MILLISECONDS)
                .toSingle()
                .flatMap(t -> mModel.getCharts(timestampStart, timestampEnd));
    }
}
