// Stand-in for MPAndroidChart with only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws the slices of its PieData as arcs in their colours, each in proportion to its value, the
 * highlighted one moved out by the selection shift, with the (formatted) values and the labels on
 * them and an optional hole.
 */
public class PieChart extends View {
  private PieData mData;
  private final Legend mLegend = new Legend();
  private boolean mDrawHole = true;
  private boolean mRotationEnabled = true;
  private boolean mTouchEnabled = true;
  private String mDescription = null;
  private int mEntryLabelColor = Color.WHITE;
  private int mAnimateYMillis = 0;
  private int mHighlighted = -1;

  private final float mDp;
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mOval = new RectF();

  public PieChart(Context context) {
    this(context, null);
  }

  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    mDp = context.getResources().getDisplayMetrics().density;
    mText.setTextAlign(Paint.Align.CENTER);
  }

  public void setData(PieData data) { mData = data; invalidate(); }
  public PieData getData() { return mData; }

  public Legend getLegend() { return mLegend; }

  public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; invalidate(); }
  /**
   * Stored only: the pie never turns on a drag in this stub, whereas MPAndroidChart's PieChart
   * rotates with the finger while rotation is enabled.
   */
  public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
  public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
  public void setDescription(String description) { mDescription = description; invalidate(); }
  public void setEntryLabelColor(int color) { mEntryLabelColor = color; invalidate(); }
  /**
   * Only kept, and the slices are drawn at once; MPAndroidChart animates them over that many
   * milliseconds.
   */
  public void animateY(int durationMillis) { mAnimateYMillis = durationMillis; }

  /** Highlights the slice at index x (of the only data set), or none when x is negative. */
  public void highlightValue(float x, int dataSetIndex) {
    mHighlighted = (int) x;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (mData == null || mData.getDataSet() == null) return;
    PieDataSet set = mData.getDataSet();
    List<PieEntry> entries = set.getValues();
    float sum = set.getValueSum();
    if (entries.isEmpty() || sum <= 0f) return;
    float shift = set.getSelectionShift() * mDp;
    float radius = Math.min(getWidth(), getHeight()) / 2f - shift;
    if (radius <= 0f) return;
    float cx = getWidth() / 2f, cy = getHeight() / 2f;
    float gap = set.getSliceSpace() * mDp;
    mText.setTextSize(mData.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
    float start = 270f;
    for (int i = 0; i < entries.size(); i++) {
      PieEntry e = entries.get(i);
      float sweep = Math.abs(e.getValue()) / sum * 360f;
      double mid = Math.toRadians(start + sweep / 2f);
      float out = i == mHighlighted ? shift : 0f;
      float ox = cx + (float) Math.cos(mid) * (out + gap / 2f), oy = cy + (float) Math.sin(mid) * (out + gap / 2f);
      mOval.set(ox - radius, oy - radius, ox + radius, oy + radius);
      mPaint.setStyle(Paint.Style.FILL);
      mPaint.setColor(set.getColor(i));
      if (sweep > 0f) canvas.drawArc(mOval, start, sweep, true, mPaint);
      // Value, then label, at two thirds of the radius in the middle of the slice.
      float tx = ox + (float) Math.cos(mid) * radius * 2f / 3f, ty = oy + (float) Math.sin(mid) * radius * 2f / 3f;
      String value = mData.getValueFormatter() != null
        ? mData.getValueFormatter().getFormattedValue(e.getValue(), e, 0, null) : Float.toString(e.getValue());
      if (value != null && !value.isEmpty()) {
        mText.setColor(mData.getValueTextColor());
        canvas.drawText(value, tx, ty, mText);
      }
      if (e.getLabel() != null && !e.getLabel().isEmpty()) {
        mText.setColor(mEntryLabelColor);
        canvas.drawText(e.getLabel(), tx, ty + mText.getFontSpacing(), mText);
      }
      start += sweep;
    }
    if (mDrawHole) {
      mPaint.setColor(Color.WHITE);
      canvas.drawCircle(cx, cy, radius / 2f, mPaint);
    }
    if (mDescription != null && !mDescription.isEmpty()) {
      mText.setColor(Color.GRAY);
      canvas.drawText(mDescription, cx, getHeight() - mText.descent(), mText);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Touch highlights the slice under the finger, when enabled.
    if (!mTouchEnabled || mData == null || event.getAction() != MotionEvent.ACTION_UP) return mTouchEnabled;
    // A tap picks its slice by angle alone, even outside the pie, and a repeated tap keeps the
    // highlight; MPAndroidChart clears the highlight for a tap beyond the radius or on the slice
    // already highlighted.
    double angle = (Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f)) + 90d + 360d) % 360d;
    float sum = mData.getDataSet().getValueSum(), acc = 0f;
    List<PieEntry> entries = mData.getDataSet().getValues();
    for (int i = 0; i < entries.size(); i++) {
      acc += Math.abs(entries.get(i).getValue()) / sum * 360f;
      if (angle < acc) { highlightValue(i, 0); break; }
    }
    return true;
  }
}
