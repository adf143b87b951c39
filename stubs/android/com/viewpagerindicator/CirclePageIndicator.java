// Stand-in for viewpagerindicator's CirclePageIndicator (no registry serves it) with only the members the app calls.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of circles, one per page of its ViewPager, the current page's filled; it follows the
 * pager as the user swipes.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
  private ViewPager mViewPager;
  private int mCurrentPage;
  private final float mRadius;
  private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mStroke = new Paint(Paint.ANTI_ALIAS_FLAG);

  public CirclePageIndicator(Context context) {
    this(context, null);
  }

  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Size and colours are fixed here; the library reads them from attrs.
    mRadius = 3f * context.getResources().getDisplayMetrics().density;
    mFill.setColor(Color.WHITE);
    mStroke.setStyle(Paint.Style.STROKE);
    mStroke.setColor(Color.LTGRAY);
  }

  public void setViewPager(ViewPager viewPager) {
    if (mViewPager != null) mViewPager.removeOnPageChangeListener(this);
    if (viewPager.getAdapter() == null) throw new IllegalStateException("ViewPager does not have adapter instance.");
    mViewPager = viewPager;
    mViewPager.addOnPageChangeListener(this);
    mCurrentPage = viewPager.getCurrentItem();
    invalidate();
  }

  private int getCount() {
    return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = (int) (getPaddingLeft() + getPaddingRight() + Math.max(0, getCount() * 4 - 1) * mRadius + 1);
    int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int count = getCount();
    if (count == 0) return;
    float step = 4f * mRadius;
    float left = (getWidth() - (count - 1) * step) / 2f;
    float cy = getHeight() / 2f;
    for (int i = 0; i < count; i++) {
      canvas.drawCircle(left + i * step, cy, mRadius, i == mCurrentPage ? mFill : mStroke);
    }
  }

  /**
   * Empty here, so the filled circle jumps only on onPageSelected; the library's indicator moves
   * it along with the swipe unless snap is set.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

  @Override
  public void onPageSelected(int position) {
    mCurrentPage = position;
    invalidate();
  }

  @Override
  public void onPageScrollStateChanged(int state) { }
}
