// Stand-in for MPAndroidChart with only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The data sets shown by a LineChart. */
public class LineData {
  private final List<LineDataSet> mDataSets = new ArrayList<>();
  private boolean mHighlightEnabled = true;

  public void addDataSet(LineDataSet dataSet) {
    if (dataSet != null) mDataSets.add(dataSet);
  }

  /** Removes every data set. */
  public void clearValues() { mDataSets.clear(); }

  public List<LineDataSet> getDataSets() { return mDataSets; }
  public int getDataSetCount() { return mDataSets.size(); }
  public LineDataSet getDataSetByIndex(int index) { return mDataSets.get(index); }

  /** Applies to every data set held now. */
  public void setDrawValues(boolean draw) {
    for (LineDataSet set : mDataSets) set.setDrawValues(draw);
  }

  public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
  public boolean isHighlightEnabled() { return mHighlightEnabled; }

  public int getEntryCount() {
    int n = 0;
    for (LineDataSet set : mDataSets) n += set.getEntryCount();
    return n;
  }

  /** {xMin, xMax, yMin, yMax} over all entries, or null when there is none. */
  public float[] getBounds() {
    float[] b = null;
    for (LineDataSet set : mDataSets) {
      for (Entry e : set.getValues()) {
        if (b == null) b = new float[] {e.getX(), e.getX(), e.getY(), e.getY()};
        b[0] = Math.min(b[0], e.getX());
        b[1] = Math.max(b[1], e.getX());
        b[2] = Math.min(b[2], e.getY());
        b[3] = Math.max(b[3], e.getY());
      }
    }
    return b;
  }
}
