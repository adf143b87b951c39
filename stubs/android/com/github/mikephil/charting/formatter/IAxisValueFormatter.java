// Stand-in for MPAndroidChart with only the members the app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns a value of the given axis into its label. */
public interface IAxisValueFormatter {
  String getFormattedValue(float value, AxisBase axis);
}
