// Stand-in for MPAndroidChart with only the members the app calls.
package com.github.mikephil.charting.components;

/** The list of data set labels and colours drawn under the chart. */
public class Legend {
  private boolean mEnabled = true;
  private boolean mWordWrap = false;
  private int mTextColor = 0xFF000000;

  public void setEnabled(boolean enabled) { mEnabled = enabled; }
  public boolean isEnabled() { return mEnabled; }

  /** When on, entries that do not fit go to a new line. */
  public void setWordWrapEnabled(boolean enabled) { mWordWrap = enabled; }
  public boolean isWordWrapEnabled() { return mWordWrap; }

  public void setTextColor(int color) { mTextColor = color; }
  public int getTextColor() { return mTextColor; }
}
