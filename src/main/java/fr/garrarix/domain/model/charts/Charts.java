/*
 * Holds chart data for one time range: it is created with start and end timestamps, then setCharts
 * fills five series and four summary figures from a ChartsResponse.Result. The range bounds feed
 * compare, which decides whether these charts can answer a request for another range, as
 * CacheManager does when it looks up cached charts.
 */
package fr.garrarix.domain.model.charts;

import fr.garrarix.infrastructure.network.response.ChartsResponse;

import java.util.ArrayList;
import java.util.List;

public class Charts {

    /**
     * These five lists start empty and only setCharts appends to them; the getters return the live
     * lists, not copies.
     */
    private final List<ChartItem> mInTemperatureChart = new ArrayList<>();
    private final List<ChartItem> mOutTemperatureChart = new ArrayList<>();
    private final List<ChartItem> mCommandChart = new ArrayList<>();
    private final List<ChartItem> mSetpointChart = new ArrayList<>();
    private final List<ChartItem> mHeatingChart = new ArrayList<>();

    private long mTimestampStart;
    private long mTimestampEnd;

    private float mSavingsEuro;
    private float mSavingsCO2;
    private float mHeatingEuro;
    private float mRefSetpoint;

    public Charts(long timestampStart, long timestampEnd) {
        mTimestampStart = timestampStart;
        mTimestampEnd = timestampEnd;
    }

    public List<ChartItem> getInTemperatureChart() {
        return mInTemperatureChart;
    }

    public List<ChartItem> getOutTemperatureChart() {
        return mOutTemperatureChart;
    }

    public List<ChartItem> getCommandChart() {
        return mCommandChart;
    }

    public List<ChartItem> getSetpointChart() {
        return mSetpointChart;
    }

    public List<ChartItem> getHeatingChart() {
        return mHeatingChart;
    }

    public float getSavingsEuro() {
        return mSavingsEuro;
    }

    public float getSavingsCO2() {
        return mSavingsCO2;
    }

    public float getHeatingEuro() {
        return mHeatingEuro;
    }

    public float getRefSetpoint() {
        return mRefSetpoint;
    }

    public long getTimestampStart() {
        return mTimestampStart;
    }

    public void setTimestampStart(long timestampStart) {
        mTimestampStart = timestampStart;
    }

    public long getTimestampEnd() {
        return mTimestampEnd;
    }

    public void setTimestampEnd(long timestampEnd) {
        mTimestampEnd = timestampEnd;
    }

    /**
     * Each temperature sample adds one item to each of the four temperature series, all with the
     * same timestamp, so those lists grow in step; heating samples feed only the heating series.
     * Items are appended, so a second call on the same instance doubles every series.
     */
    public void setCharts(ChartsResponse.Result result) {
        for (ChartsResponse.Temperature ct : result.temperature) {
            long timestamp = ct.t;
            mInTemperatureChart.add(new ChartItem(timestamp, ct.i));
            mOutTemperatureChart.add(new ChartItem(timestamp, ct.e));
            mCommandChart.add(new ChartItem(timestamp, ct.c));
            mSetpointChart.add(new ChartItem(timestamp, ct.s));
        }

        for (ChartsResponse.Heating ch : result.heating) {
            long timestamp = ch.t;
            mHeatingChart.add(new ChartItem(timestamp, ch.h));
        }

        mSavingsEuro = result.ecoEuro;
        mSavingsCO2 = result.ecoCO2;
        mHeatingEuro = result.heatingEuro;
        mRefSetpoint = result.refSetpoint;
    }

    /**
     * Matches only when the start is identical and the stored end lies at most toleration below
     * the requested end, both bounds inclusive. Example: stored end 1000 and requested end 1050
     * pass with toleration 60 (1000 <= 1050 and 1000 >= 990) but fail with toleration 40.
     */
    public boolean compare(long timestampStart, long timestampEnd, int toleration) {
        return (mTimestampStart == timestampStart
                && mTimestampEnd <= timestampEnd
                && mTimestampEnd >= timestampEnd - toleration);
    }
}
