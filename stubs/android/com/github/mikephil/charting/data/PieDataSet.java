// Stand-in for MPAndroidChart with only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie with their colours (used in turn) and spacing. */
public class PieDataSet {
  private final List<PieEntry> mEntries;
  private final String mLabel;
  private List<Integer> mColors = new ArrayList<>();
  private float mSliceSpace = 0f;
  private float mSelectionShift = 18f;

  public PieDataSet(List<PieEntry> entries, String label) {
    mEntries = entries != null ? entries : new ArrayList<>();
    mLabel = label;
  }

  public List<PieEntry> getValues() { return mEntries; }
  public String getLabel() { return mLabel; }

  public void setColors(List<Integer> colors) { mColors = new ArrayList<>(colors); }
  /** The colour of slice index, the colours repeating when there are fewer than slices. */
  public int getColor(int index) { return mColors.isEmpty() ? 0xFF8CEAFF : mColors.get(index % mColors.size()); }

  /** Gap between two slices, in dp (0 to 20). */
  public void setSliceSpace(float dp) { mSliceSpace = Math.max(0f, Math.min(20f, dp)); }
  public float getSliceSpace() { return mSliceSpace; }

  /** How far a highlighted slice moves out of the pie, in dp. */
  public void setSelectionShift(float dp) { mSelectionShift = dp; }
  public float getSelectionShift() { return mSelectionShift; }

  public float getValueSum() {
    float sum = 0f;
    for (PieEntry e : mEntries) sum += Math.abs(e.getValue());
    return sum;
  }
}
