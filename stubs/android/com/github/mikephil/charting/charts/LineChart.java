// Stand-in for MPAndroidChart with only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each data set of its LineData as a polyline in its colour, scaled to the x/y range of the
 * data (or the axis bounds when set), with axis labels, grid lines and a legend. Pinch zooms and
 * drag pans when scaling is enabled.
 */
public class LineChart extends View {
  private static final ValueFormatter PLAIN = new ValueFormatter();

  private LineData mData;
  private final XAxis mXAxis = new XAxis();
  private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
  private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
  private final Legend mLegend = new Legend();
  private final ViewPortHandler mViewPort = new ViewPortHandler();
  private boolean mDrawBorders = false;
  private String mDescription = null;
  private float mExtraBottomOffset = 0f;
  private boolean mScaleEnabled = true;
  private int mAnimateYMillis = 0;

  private final float mDp;
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mContent = new RectF();
  private final ScaleGestureDetector mScaleDetector;
  private final GestureDetector mDragDetector;

  public LineChart(Context context) {
    this(context, null);
  }

  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    mDp = context.getResources().getDisplayMetrics().density;
    mText.setTextSize(10f * mDp);
    mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector d) {
        float sx = d.getPreviousSpanX() > 10f ? d.getCurrentSpanX() / d.getPreviousSpanX() : 1f;
        float sy = d.getPreviousSpanY() > 10f ? d.getCurrentSpanY() / d.getPreviousSpanY() : 1f;
        float fx = clamp01((d.getFocusX() - mContent.left) / Math.max(1f, mContent.width()));
        float fy = clamp01((mContent.bottom - d.getFocusY()) / Math.max(1f, mContent.height()));
        mViewPort.zoom(sx, sy, fx, fy);
        invalidate();
        return true;
      }
    });
    mDragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) { return true; }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        mViewPort.pan(dx / Math.max(1f, mContent.width()) / mViewPort.getScaleX(),
          -dy / Math.max(1f, mContent.height()) / mViewPort.getScaleY());
        invalidate();
        return true;
      }
    });
  }

  private static float clamp01(float v) { return Math.max(0f, Math.min(1f, v)); }

  public void setData(LineData data) { mData = data; invalidate(); }
  public LineData getData() { return mData; }

  public XAxis getXAxis() { return mXAxis; }
  public YAxis getAxisRight() { return mAxisRight; }
  public YAxis getAxis(YAxis.AxisDependency side) { return side == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft; }
  public Legend getLegend() { return mLegend; }
  public ViewPortHandler getViewPortHandler() { return mViewPort; }

  public void setDrawBorders(boolean draw) { mDrawBorders = draw; invalidate(); }
  /** Text drawn at the bottom right of the plot; null or empty for none. */
  public void setDescription(String description) { mDescription = description; invalidate(); }
  /** Extra room under the chart, in dp. */
  public void setExtraBottomOffset(float dp) { mExtraBottomOffset = dp; invalidate(); }
  /** Kept only; the data is drawn at once. */
  public void animateY(int durationMillis) { mAnimateYMillis = durationMillis; }
  public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
  public boolean isScaleEnabled() { return mScaleEnabled; }

  /** Resets any zoom. */
  public void fitScreen() { mViewPort.fitScreen(); invalidate(); }

  /** {xMin, xMax, yMin, yMax} of the whole chart: axis bounds when set, else the data with its margins. */
  private float[] fullRange() {
    float[] b = mData != null ? mData.getBounds() : null;
    if (b == null) b = new float[] {0f, 1f, 0f, 1f};
    float xMin = mXAxis.getAxisMinimum() != null ? mXAxis.getAxisMinimum() : b[0];
    float xMax = mXAxis.getAxisMaximum() != null ? mXAxis.getAxisMaximum() : b[1];
    if (xMax <= xMin) xMax = xMin + 1f;
    float span = b[3] > b[2] ? b[3] - b[2] : 1f;
    // Only the left axis sets the y range here, and every data set is scaled against it whatever
    // axis it depends on, with both axes printing the same ticks; MPAndroidChart gives the left
    // and right axes separate ranges from the data sets that depend on each.
    float yMin = mAxisLeft.getAxisMinimum() != null ? mAxisLeft.getAxisMinimum() : b[2] - span * mAxisLeft.getSpaceBottom() / 100f;
    float yMax = mAxisLeft.getAxisMaximum() != null ? mAxisLeft.getAxisMaximum() : b[3] + span * mAxisLeft.getSpaceTop() / 100f;
    if (yMax <= yMin) yMax = yMin + 1f;
    return new float[] {xMin, xMax, yMin, yMax};
  }

  /** The part of fullRange() shown at the current zoom. */
  private float[] visibleRange() {
    float[] f = fullRange();
    float w = f[1] - f[0], h = f[3] - f[2];
    float x0 = f[0] + w * mViewPort.getOffsetX(), y0 = f[2] + h * mViewPort.getOffsetY();
    return new float[] {x0, x0 + w / mViewPort.getScaleX(), y0, y0 + h / mViewPort.getScaleY()};
  }

  public float getHighestVisibleX() { return visibleRange()[1]; }

  public float getLowestVisibleX() { return visibleRange()[0]; }

  /** Label positions of an axis over [min, max], ascending. */
  private static List<Float> ticks(AxisBase axis, float min, float max) {
    List<Float> out = new ArrayList<>();
    int n = axis.getLabelCount();
    if (axis.isForceLabelsEnabled()) {
      for (int i = 0; i < n; i++) out.add(min + (max - min) * i / (n - 1));
      return out;
    }
    float step = (max - min) / n;
    if (axis.getGranularity() > 0f) {
      step = (float) Math.ceil(step / axis.getGranularity()) * axis.getGranularity();
    } else {
      double mag = Math.pow(10, Math.floor(Math.log10(step)));
      double norm = step / mag;
      step = (float) ((norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10) * mag);
    }
    if (!(step > 0f) || Float.isInfinite(step)) return out;
    for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-4 && out.size() < 50; v += step) out.add((float) v);
    return out;
  }

  /** Draws the legend from top (or only measures it when canvas is null); returns its height. */
  private float legend(Canvas canvas, float top) {
    if (!mLegend.isEnabled() || mData == null || mData.getDataSetCount() == 0) return 0f;
    float line = mText.getFontSpacing(), box = mText.getTextSize() * 0.8f, pad = 8f * mDp;
    float x = pad, y = top;
    for (LineDataSet set : mData.getDataSets()) {
      String label = set.getLabel() != null ? set.getLabel() : "";
      float w = box + 4f * mDp + mText.measureText(label);
      if (mLegend.isWordWrapEnabled() && x > pad && x + w > getWidth() - pad) {
        x = pad;
        y += line;
      }
      if (canvas != null) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getColor());
        float cy = y + line / 2f;
        canvas.drawRect(x, cy - box / 2f, x + box, cy + box / 2f, mPaint);
        mText.setColor(mLegend.getTextColor());
        mText.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(label, x + box + 4f * mDp, cy - (mText.ascent() + mText.descent()) / 2f, mText);
      }
      x += w + 12f * mDp;
    }
    return y + line - top;
  }

  private float maxLabelWidth(YAxis axis, List<Float> ticks) {
    if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
    float w = 0f;
    for (float t : ticks) w = Math.max(w, mText.measureText(axis.getValueFormatter().getFormattedValue(t, axis)));
    return w + 4f * mDp;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (mData == null || mData.getDataSetCount() == 0) return;
    final float pad = 8f * mDp, line = mText.getFontSpacing();
    final float[] v = visibleRange();
    final List<Float> yTicks = ticks(mAxisLeft, v[2], v[3]);
    final boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
    final boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
    final float legendHeight = legend(null, 0f);
    mContent.set(pad + maxLabelWidth(mAxisLeft, yTicks), pad + (xLabels && xTop ? line : 0f),
      getWidth() - pad - maxLabelWidth(mAxisRight, yTicks),
      getHeight() - pad - mExtraBottomOffset * mDp - legendHeight - (xLabels && !xTop ? line : 0f));
    if (mContent.width() <= 0f || mContent.height() <= 0f) return;
    final float sx = mContent.width() / (v[1] - v[0]), sy = mContent.height() / (v[3] - v[2]);

    // Grid lines and y labels.
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setPathEffect(null);
    mPaint.setStrokeWidth(Math.max(1f, mDp / 2f));
    for (float t : yTicks) {
      float y = mContent.bottom - (t - v[2]) * sy;
      mPaint.setColor(Color.LTGRAY);
      if (mAxisLeft.isDrawGridLinesEnabled() || mAxisRight.isDrawGridLinesEnabled()) canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
      float base = y - (mText.ascent() + mText.descent()) / 2f;
      for (YAxis axis : new YAxis[] {mAxisLeft, mAxisRight}) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) continue;
        mText.setColor(axis.getTextColor());
        boolean left = axis == mAxisLeft;
        mText.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        canvas.drawText(axis.getValueFormatter().getFormattedValue(t, axis), left ? mContent.left - 4f * mDp : mContent.right + 4f * mDp, base, mText);
      }
    }
    // X grid lines and labels, formatted in ascending order.
    mText.setColor(mXAxis.getTextColor());
    mText.setTextAlign(Paint.Align.LEFT);
    final List<Float> xTicks = ticks(mXAxis, v[0], v[1]);
    mXAxis.mEntryCount = xTicks.size();
    mXAxis.mEntries = new float[mXAxis.mEntryCount];
    for (int i = 0; i < mXAxis.mEntryCount; i++) mXAxis.mEntries[i] = xTicks.get(i);
    for (float t : xTicks) {
      float x = mContent.left + (t - v[0]) * sx;
      if (mXAxis.isDrawGridLinesEnabled()) {
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
      }
      if (!xLabels) continue;
      String label = mXAxis.getValueFormatter().getFormattedValue(t, mXAxis);
      float w = mText.measureText(label);
      float lx = Math.max(0f, Math.min(getWidth() - w, x - w / 2f));
      canvas.drawText(label, lx, xTop ? mContent.top - mText.descent() - 2f : mContent.bottom - mText.ascent() + 2f, mText);
    }

    // Data sets.
    canvas.save();
    canvas.clipRect(mContent);
    for (LineDataSet set : mData.getDataSets()) {
      List<Entry> entries = set.getValues();
      int n = entries.size();
      if (n == 0) continue;
      float[] px = new float[n], py = new float[n];
      for (int i = 0; i < n; i++) {
        px[i] = mContent.left + (entries.get(i).getX() - v[0]) * sx;
        py[i] = mContent.bottom - (entries.get(i).getY() - v[2]) * sy;
      }
      // This smoothing pass serves LINEAR_SMOOTH, a mode that MPAndroidChart's LineDataSet.Mode
      // does not have, since it offers only LINEAR, STEPPED, CUBIC_BEZIER and HORIZONTAL_BEZIER.
      if (set.getMode() == LineDataSet.Mode.LINEAR_SMOOTH) smooth(set, py);
      Path path = new Path();
      path.moveTo(px[0], py[0]);
      float k = set.getCubicIntensity();
      for (int i = 1; i < n; i++) {
        if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
          int p = Math.max(0, i - 2), q = Math.min(n - 1, i + 1);
          path.cubicTo(px[i - 1] + (px[i] - px[p]) * k, py[i - 1] + (py[i] - py[p]) * k,
            px[i] - (px[q] - px[i - 1]) * k, py[i] - (py[q] - py[i - 1]) * k, px[i], py[i]);
        } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
          float mx = (px[i - 1] + px[i]) / 2f;
          path.cubicTo(mx, py[i - 1], mx, py[i], px[i], py[i]);
        } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
          path.lineTo(px[i], py[i - 1]);
          path.lineTo(px[i], py[i]);
        } else {
          path.lineTo(px[i], py[i]);
        }
      }
      if (set.isDrawFilledEnabled() && n > 1) {
        Path fill = new Path(path);
        fill.lineTo(px[n - 1], mContent.bottom);
        fill.lineTo(px[0], mContent.bottom);
        fill.close();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor((set.getFillColor() & 0x00FFFFFF) | (set.getFillAlpha() << 24));
        canvas.drawPath(fill, mPaint);
      }
      mPaint.setStyle(Paint.Style.STROKE);
      mPaint.setStrokeWidth(set.getLineWidth() * mDp);
      mPaint.setStrokeJoin(Paint.Join.ROUND);
      mPaint.setColor(set.getColor());
      float[] dash = set.getDashedLine();
      mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[] {dash[0] * mDp, dash[1] * mDp}, dash[2] * mDp));
      canvas.drawPath(path, mPaint);
      mPaint.setPathEffect(null);
      mPaint.setStyle(Paint.Style.FILL);
      mText.setTextAlign(Paint.Align.CENTER);
      for (int i = 0; i < n; i++) {
        if (set.isDrawCirclesEnabled()) {
          mPaint.setColor(set.getColor());
          canvas.drawCircle(px[i], py[i], 4f * mDp, mPaint);
          if (set.isDrawCircleHoleEnabled()) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(px[i], py[i], 2f * mDp, mPaint);
          }
        }
        if (set.isDrawValuesEnabled()) {
          mText.setColor(set.getColor());
          // Values on points always go through the shared default formatter in this stub, whereas
          // MPAndroidChart formats them with each data set's own value formatter.
          canvas.drawText(PLAIN.getFormattedValue(entries.get(i).getY()), px[i], py[i] - 5f * mDp, mText);
        }
      }
    }
    canvas.restore();

    if (mDrawBorders) {
      mPaint.setStyle(Paint.Style.STROKE);
      mPaint.setStrokeWidth(mDp);
      mPaint.setColor(Color.GRAY);
      canvas.drawRect(mContent, mPaint);
    }
    if (mDescription != null && !mDescription.isEmpty()) {
      mText.setColor(Color.GRAY);
      mText.setTextAlign(Paint.Align.RIGHT);
      canvas.drawText(mDescription, mContent.right - 4f * mDp, mContent.bottom - 4f * mDp, mText);
    }
    legend(canvas, getHeight() - pad - legendHeight);
  }

  /**
   * LINEAR_SMOOTH: each point becomes the mean of the points within the set's smoothing range on
   * either side, unless it lies further than the smoothing accuracy (in dp) from that mean.
   */
  private void smooth(LineDataSet set, float[] py) {
    float[] src = py.clone();
    int r = set.getSmoothingRange();
    for (int i = 0; i < src.length; i++) {
      int from = Math.max(0, i - r), to = Math.min(src.length - 1, i + r);
      float sum = 0f;
      for (int j = from; j <= to; j++) sum += src[j];
      float mean = sum / (to - from + 1);
      if (Math.abs(src[i] - mean) <= set.getSmoothingAccuracy() * mDp) py[i] = mean;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Dragging here works only while scaling is enabled, and a tap never highlights a value; in
    // MPAndroidChart, dragging has its own setDragEnabled switch, and by default a tap highlights
    // the nearest entry.
    if (!mScaleEnabled || mData == null) return super.onTouchEvent(event);
    mScaleDetector.onTouchEvent(event);
    if (!mScaleDetector.isInProgress()) mDragDetector.onTouchEvent(event);
    return true;
  }
}
