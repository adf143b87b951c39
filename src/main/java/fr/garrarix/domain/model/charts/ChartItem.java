/*
 * Holds one chart sample: a fixed timestamp paired with a float value that can be replaced later
 * through setValue.
 */
package fr.garrarix.domain.model.charts;

public class ChartItem {
    private final long mTimestamp;
    private float mValue;

    public ChartItem(long timestamp, float value) {
        mTimestamp = timestamp;
        mValue = value;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        mValue = value;
    }
}
