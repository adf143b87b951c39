// Stand-in for MPAndroidChart with only the members the app calls.
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or the right side of the chart. */
public class YAxis extends AxisBase {
  public enum AxisDependency { LEFT, RIGHT }

  private final AxisDependency mSide;
  private float mSpaceBottom = 10f;
  private float mSpaceTop = 10f;

  public YAxis(AxisDependency side) { mSide = side; }

  public AxisDependency getAxisDependency() { return mSide; }

  /** Room left below the lowest value, in percent of the value range. */
  public void setSpaceBottom(float percent) { mSpaceBottom = percent; }
  public float getSpaceBottom() { return mSpaceBottom; }
  public float getSpaceTop() { return mSpaceTop; }
}
