// Stand-in for MPAndroidChart with only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

/** The data set shown by a PieChart, with how its values are written on the slices. */
public class PieData {
  private final PieDataSet mDataSet;
  private IValueFormatter mValueFormatter = null;
  private float mValueTextSize = 13f;
  private int mValueTextColor = 0xFF000000;

  public PieData(PieDataSet dataSet) {
    mDataSet = dataSet;
  }

  public PieDataSet getDataSet() { return mDataSet; }

  /** Null writes each value as it is. */
  public void setValueFormatter(IValueFormatter formatter) { mValueFormatter = formatter; }
  public IValueFormatter getValueFormatter() { return mValueFormatter; }

  /** In sp. */
  public void setValueTextSize(float size) { mValueTextSize = size; }
  public float getValueTextSize() { return mValueTextSize; }

  public void setValueTextColor(int color) { mValueTextColor = color; }
  public int getValueTextColor() { return mValueTextColor; }
}
