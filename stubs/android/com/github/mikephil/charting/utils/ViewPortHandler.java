// Stand-in for MPAndroidChart with only the members the app calls.
package com.github.mikephil.charting.utils;

/** Current zoom of a chart: scale factors and the offset of the visible window, as fractions. */
public class ViewPortHandler {
  private float mMaxScaleX = Float.MAX_VALUE;
  private float mMaxScaleY = Float.MAX_VALUE;
  private float mScaleX = 1f;
  private float mScaleY = 1f;
  private float mOffsetX = 0f; // part of the full x range left of the visible window
  private float mOffsetY = 0f; // part of the full y range below the visible window

  public void setMaximumScaleX(float max) { mMaxScaleX = Math.max(1f, max); zoom(1f, 1f, 0f, 0f); }
  public void setMaximumScaleY(float max) { mMaxScaleY = Math.max(1f, max); zoom(1f, 1f, 0f, 0f); }

  public float getScaleX() { return mScaleX; }
  public float getScaleY() { return mScaleY; }
  public float getOffsetX() { return mOffsetX; }
  public float getOffsetY() { return mOffsetY; }

  /** Back to the whole range. */
  public void fitScreen() {
    mScaleX = mScaleY = 1f;
    mOffsetX = mOffsetY = 0f;
  }

  /** Multiplies the scales, keeping the point at fractions (fx, fy) of the visible window in place. */
  public void zoom(float sx, float sy, float fx, float fy) {
    float oldX = mScaleX, oldY = mScaleY;
    mScaleX = Math.max(1f, Math.min(mMaxScaleX, mScaleX * sx));
    mScaleY = Math.max(1f, Math.min(mMaxScaleY, mScaleY * sy));
    pan(fx * (1f / oldX - 1f / mScaleX), fy * (1f / oldY - 1f / mScaleY));
  }

  /** Moves the visible window by fractions of the full range. */
  public void pan(float dx, float dy) {
    mOffsetX = Math.max(0f, Math.min(1f - 1f / mScaleX, mOffsetX + dx));
    mOffsetY = Math.max(0f, Math.min(1f - 1f / mScaleY, mOffsetY + dy));
  }
}
