// Stand-in for MPAndroidChart with only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries drawn as one line, with its drawing options. */
public class LineDataSet {
  public enum Mode { LINEAR, CUBIC_BEZIER, HORIZONTAL_BEZIER, LINEAR_SMOOTH, STEPPED }

  private final List<Entry> mEntries;
  private final String mLabel;
  private int mColor = 0xFF8CEAFF;
  private Integer mFillColor = null;
  private int mFillAlpha = 85;
  private boolean mDrawFilled = false;
  private boolean mDrawValues = true;
  private boolean mDrawHighlightIndicators = true;
  private boolean mDrawCircles = true;
  private boolean mDrawCircleHole = true;
  private float mLineWidth = 1f;
  private Mode mMode = Mode.LINEAR;
  private float mCubicIntensity = 0.2f;
  private int mSmoothingRange = 0;
  private float mSmoothingAccuracy = 0f;
  private float[] mDash = null; // {line length, space length, phase}

  public LineDataSet(List<Entry> entries, String label) {
    mEntries = entries != null ? entries : new ArrayList<>();
    mLabel = label;
  }

  public List<Entry> getValues() { return mEntries; }
  public int getEntryCount() { return mEntries.size(); }
  public String getLabel() { return mLabel; }

  public void setColor(int color) { mColor = color; }
  public int getColor() { return mColor; }

  public void setFillColor(int color) { mFillColor = color; }
  public int getFillColor() { return mFillColor != null ? mFillColor : mColor; }

  /** 0 (transparent) to 255 (opaque). */
  public void setFillAlpha(int alpha) { mFillAlpha = Math.max(0, Math.min(255, alpha)); }
  public int getFillAlpha() { return mFillAlpha; }

  public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
  public boolean isDrawFilledEnabled() { return mDrawFilled; }

  public void setDrawValues(boolean draw) { mDrawValues = draw; }
  public boolean isDrawValuesEnabled() { return mDrawValues; }

  public void setDrawHighlightIndicators(boolean draw) { mDrawHighlightIndicators = draw; }

  public void setDrawCircles(boolean draw) { mDrawCircles = draw; }
  public boolean isDrawCirclesEnabled() { return mDrawCircles; }

  public void setDrawCircleHole(boolean draw) { mDrawCircleHole = draw; }
  public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }

  /** Width in dp. */
  public void setLineWidth(float width) { mLineWidth = width; }
  public float getLineWidth() { return mLineWidth; }

  public void setMode(Mode mode) { mMode = mode; }
  public Mode getMode() { return mMode; }

  public void setCubicIntensity(float intensity) { mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity)); }
  public float getCubicIntensity() { return mCubicIntensity; }

  /** Lengths in dp. */
  public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    mDash = new float[] {lineLength, spaceLength, phase};
  }
  /** Null when the line is solid. */
  public float[] getDashedLine() { return mDash; }

  /** LINEAR_SMOOTH: number of neighbouring entries on either side that a point is averaged with. */
  public void setSmoothingRange(int range) { mSmoothingRange = Math.max(0, range); }
  public int getSmoothingRange() { return mSmoothingRange; }

  /** LINEAR_SMOOTH: a point further than this (in dp) from its neighbours' mean is kept as it is. */
  public void setSmoothingAccuracy(float accuracy) { mSmoothingAccuracy = Math.max(0f, accuracy); }
  public float getSmoothingAccuracy() { return mSmoothingAccuracy; }
}
