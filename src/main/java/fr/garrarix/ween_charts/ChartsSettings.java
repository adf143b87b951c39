/*
 * Serializable snapshot of the selected chart index, period and type, so the selection can be
 * stored in a Bundle.
 */
package fr.garrarix.ween_charts;

import fr.garrarix.domain.model.charts.ChartPeriod;

import java.io.Serializable;

public class ChartsSettings implements Serializable {

    public ChartsSettings(int index, ChartPeriod period, int type) {
        mIndex = index;
        mPeriod = period.ordinal();
        mType = type;
    }

    private int mIndex;
    private int mPeriod;
    private int mType;

    public int getIndex() {
        return mIndex;
    }

    public ChartPeriod getPeriod() {
        // The period is stored as its ordinal, so reordering ChartPeriod constants changes which
        // period a saved value returns.
        return ChartPeriod.values()[mPeriod];
    }


    public int getType() {
        return mType;
    }

}
