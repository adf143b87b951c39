// Stand-in for MPAndroidChart with only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** Settings shared by the x and y axes. */
public abstract class AxisBase {
  private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter();

  private boolean mEnabled = true;
  private int mTextColor = 0xFF000000;
  private boolean mDrawLabels = true;
  private boolean mDrawGridLines = true;
  private IAxisValueFormatter mFormatter = null;
  private Float mAxisMinimum = null;
  private Float mAxisMaximum = null;
  private int mLabelCount = 6;
  private boolean mForceLabels = false;
  private float mGranularity = 0f;

  /** The label positions of the last drawing pass, ascending; the chart fills them. */
  public float[] mEntries = new float[] {};
  public int mEntryCount = 0;

  public void setEnabled(boolean enabled) { mEnabled = enabled; }
  public boolean isEnabled() { return mEnabled; }

  public void setTextColor(int color) { mTextColor = color; }
  public int getTextColor() { return mTextColor; }

  public void setDrawLabels(boolean draw) { mDrawLabels = draw; }
  public boolean isDrawLabelsEnabled() { return mDrawLabels; }

  public void setDrawGridLines(boolean draw) { mDrawGridLines = draw; }
  public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }

  /** Null restores the default formatter. */
  public void setValueFormatter(IAxisValueFormatter formatter) { mFormatter = formatter; }
  public IAxisValueFormatter getValueFormatter() { return mFormatter != null ? mFormatter : DEFAULT_FORMATTER; }

  public void setAxisMinimum(float min) { mAxisMinimum = min; }
  public void setAxisMaximum(float max) { mAxisMaximum = max; }
  public void resetAxisMinimum() { mAxisMinimum = null; }
  public void resetAxisMaximum() { mAxisMaximum = null; }
  /** Null when taken from the data. */
  public Float getAxisMinimum() { return mAxisMinimum; }
  public Float getAxisMaximum() { return mAxisMaximum; }

  /** With force, exactly count labels are spread evenly from the axis minimum to its maximum. */
  public void setLabelCount(int count, boolean force) {
    mLabelCount = Math.max(2, Math.min(25, count));
    mForceLabels = force;
  }
  public int getLabelCount() { return mLabelCount; }
  public boolean isForceLabelsEnabled() { return mForceLabels; }

  /** Smallest step between two labels; 0 means none. */
  public void setGranularity(float granularity) { mGranularity = Math.max(0f, granularity); }
  public float getGranularity() { return mGranularity; }
}
