// Stand-in for MPAndroidChart with only the members the app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Locale;

/** Turns an axis or entry value into its label; subclasses override getFormattedValue. */
public class ValueFormatter implements IAxisValueFormatter {
  /** Default: whole numbers without decimals, others with one decimal. */
  public String getFormattedValue(float value) {
    if (value == Math.rint(value) && !Float.isInfinite(value)) return Long.toString((long) value);
    return String.format(Locale.getDefault(), "%.1f", value);
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) { return getFormattedValue(value); }
}
