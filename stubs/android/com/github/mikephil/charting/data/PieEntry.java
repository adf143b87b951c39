// Stand-in for MPAndroidChart with only the members the app calls.
package com.github.mikephil.charting.data;

/** One slice of a pie: its value, and an optional label drawn on it. */
public class PieEntry extends Entry {
  private final String mLabel;

  public PieEntry(float value) {
    this(value, null);
  }

  public PieEntry(float value, String label) {
    super(0f, value);
    mLabel = label;
  }

  public float getValue() { return getY(); }

  /** Null when the slice has no label. */
  public String getLabel() { return mLabel; }
}
