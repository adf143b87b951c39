/*
 * Holds the chart series and savings figure for one period, which is identified by a period kind
 * and an index, so a caller can fill it and then read it back. Five separate lists of ChartItem
 * collect points through the add methods, in call order, and the getters return those same lists,
 * so changes made through a returned list show in the object. Savings and the three timestamps are
 * plain values that stay zero until set. compare checks an object against a period and index
 * without building another instance.
 */
package fr.garrarix.domain.model.charts;

import java.util.ArrayList;
import java.util.List;

public class WeenChartsCollection {

    private ChartPeriod mPeriod;
    private int mIndex;
    /**
     * All five lists start empty, so each getter returns a list and never null, even before any
     * add.
     */
    private List<ChartItem> mInternalTemperatureChart = new ArrayList<>();
    private List<ChartItem> mExternalTemperatureChart = new ArrayList<>();
    private List<ChartItem> mCommandTemperatureChart = new ArrayList<>();
    private List<ChartItem> mSetpointTemperatureChart = new ArrayList<>();
    private List<ChartItem> mHeatingChart = new ArrayList<>();

    private float mSavingsPercentage;
    private long mTimestampStart;
    private long mTimestampEnd;
    /**
     * Set on its own through setAdjustedTimestampEnd; nothing here derives it from mTimestampEnd
     * or the other way round.
     */
    private long mAdjustedTimestampEnd;

    /**
     * Charts Data for a period including charts and savings.
     *
     * @param period day, week or month
     * @param index  period index
     */
    public WeenChartsCollection(ChartPeriod period, int index) {
        // Stored without a null check; a null period only matters when compare runs.
        mPeriod = period;
        mIndex = index;
    }

    public ChartPeriod getPeriod() {
        return mPeriod;
    }

    public int getIndex() {
        return mIndex;
    }

    public List<ChartItem> getInternalTemperatureChart() {
        // Returns the live list rather than a copy, so callers can change the chart from outside.
        return mInternalTemperatureChart;
    }

    public void addInternalTemperature(ChartItem internalTemperature) {
        mInternalTemperatureChart.add(internalTemperature);
    }

    public List<ChartItem> getExternalTemperatureChart() {
        return mExternalTemperatureChart;
    }

    public void addExternalTemperature(ChartItem externalTemperature) {
        mExternalTemperatureChart.add(externalTemperature);
    }

    public List<ChartItem> getCommandTemperatureChart() {
        return mCommandTemperatureChart;
    }

    public void addCommandTemperature(ChartItem commandTemperature) {
        mCommandTemperatureChart.add(commandTemperature);
    }

    public List<ChartItem> getSetpointTemperatureChart() {
        return mSetpointTemperatureChart;
    }

    public void addSetpointTemperature(ChartItem setpointTemperatureChart) {
        mSetpointTemperatureChart.add(setpointTemperatureChart);
    }

    public List<ChartItem> getHeatingChart() {
        return mHeatingChart;
    }

    public void addHeating(ChartItem heating) {
        mHeatingChart.add(heating);
    }

    public void setSavings(float savings) {
        // Any float is kept as given; no range check is made on the percentage.
        mSavingsPercentage = savings;
    }

    public float getSavings() {
        return mSavingsPercentage;
    }

    public void setTimestampStart(long timestampStart) {
        mTimestampStart = timestampStart;
    }

    public long getTimestampStart() {
        return mTimestampStart;
    }

    public void setTimestampEnd(long timestampEnd) {
        mTimestampEnd = timestampEnd;
    }

    public long getTimestampEnd() {
        return mTimestampEnd;
    }

    public void setAdjustedTimestampEnd(long timestampEnd) {
        mAdjustedTimestampEnd = timestampEnd;
    }

    public long getAdjustedTimestampEnd() {
        return mAdjustedTimestampEnd;
    }

    /**
     * Compare ChartData object with itself given period and index.
     *
     * @param pPeriod period to compare with
     * @param pIndex  period index to compare with
     * @return true if the same. False otherwise.
     */
    public boolean compare(ChartPeriod pPeriod, int pIndex) {
        // equals runs on the argument, so a null pPeriod throws NullPointerException, while a null
        // mPeriod just makes the result false.
        return pPeriod.equals(mPeriod) && pIndex == mIndex;
    }
}
