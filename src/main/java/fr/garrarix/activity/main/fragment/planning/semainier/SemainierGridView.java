/*
 * Draws a week planner made of a left hour column and seven day columns over 24 hourly rows, with
 * square cells sized from the measured width. onMeasure fixes the cell size. onDraw paints the
 * background, hour labels and row lines on the canvas. On a draw pass that has slot data and no
 * children, it inflates one child view per slot and adds a marker for the current time, each
 * placed by margins. Each slot view carries its SemainierSlot as a tag, so clicks and refreshSlots
 * read the slot back from the view. Time maps to pixels linearly, as minutes over the full day.
 */
package fr.garrarix.activity.main.fragment.planning.semainier;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import fr.garrarix.R;

import java.util.Calendar;
import java.util.List;

public class SemainierGridView extends RelativeLayout implements View.OnClickListener {

    /**
     * One hour-label column followed by seven day columns, so a day index d sits in column d + 1.
     */
    private static final int NUM_COLUMNS = 8;
    /**
     * One row per hour, so the grid spans exactly one day.
     */
    private static final int NUM_ROWS = 24;
    /**
     * In dp; the inset applied on each side of a slot inside its day column.
     */
    private static final int SLOT_MARGIN = 2;
    private static final int CURRENT_HOUR_HEIGHT = 2;
    private static final float TEXT_SIZE = 14;
    private static final String HOUR_SYMBOL = "h";

    private Paint mBackgroundPaint;
    private TextPaint mHourTextPaint;
    private Paint mLinePaint;
    /**
     * Set in onMeasure and zero until the first measure, which is why addSlots waits for a
     * positive width before building views.
     */
    private int mCellHeight;
    private int mCellWidth;
    private int mSlotMargin;


    private SemainierClickListener mClickListener;
    /**
     * Kept so that onDraw can rebuild the child views when there are none, for example after
     * removeSlots.
     */
    private SemainierSlots[] mSlots;

    /**
     * Converts with the system display density and truncates, e.g. 2 dp at density 2.75 gives 5.5,
     * stored as 5 px.
     */
    private static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    public SemainierGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SemainierGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SemainierGridView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(ContextCompat.getColor(context, android.R.color.white));

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(ContextCompat.getColor(context, android.R.color.white));

        mHourTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mHourTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.textGrey));
        // Scaling by scaledDensity makes the hour labels follow the user's font scale.
        mHourTextPaint.setTextSize(TEXT_SIZE * getResources().getDisplayMetrics().scaledDensity);
        // Centre alignment makes the x passed to drawText the middle of the label, which
        // drawHourCell sets to half a cell width.
        mHourTextPaint.setTextAlign(Paint.Align.CENTER);

        mLinePaint = new Paint();
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mSlotMargin = dpToPx(SLOT_MARGIN);
        // A layout draws nothing of its own unless told to, and onDraw lays out the slots.
        setWillNotDraw(false);
    }

    public void setClickListener(SemainierClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Stores the groups and builds their views at once if the grid has been measured; otherwise
     * onDraw builds them on a later pass.
     */
    void addSlots(SemainierSlots[] slots) {

        mSlots = slots;
        if (mCellWidth > 0)
            drawSlots();
    }

    /**
     * The current-time marker is added after all slot views, so it is drawn above them.
     */
    private void drawSlots() {
        for (SemainierSlots slots : mSlots)
            drawSlots(slots);

        drawCurrentHour();

    }

    /**
     * Example with cell width 100, margin 5, day 2, start 480 and end 600 on a 2400 px grid: left
     * 305, top 800, bottom 1000, giving a view 90 wide and 200 tall.
     */
    private void drawSlots(SemainierSlots semainierSlots) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<SemainierSlot> slots = semainierSlots.getSlots();
        for (SemainierSlot slot : slots) {
            int day = slot.getDay();
            int start = slot.getStart();
            int end = slot.getEnd();
            int left = (day + 1) * mCellWidth + mSlotMargin;
            int top = getRightHeight(start);
            int bottom = getRightHeight(end);
            // Passing false for attachToRoot means the layout params built below are the ones used
            // when the view is added.
            View view = inflater.inflate(semainierSlots.getLayout(), this, false);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mCellWidth - mSlotMargin * 2, bottom - top);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            layoutParams.leftMargin = left;
            layoutParams.topMargin = top;
            addView(view, layoutParams);
            // The text view is optional in a group's layout, and layouts without that id show no
            // text.
            TextView textView = view.findViewById(R.id.slot_setpoint);
            if (textView != null)
                textView.setText(semainierSlots.getText(slot));

            // The tag links the view back to its slot for onClick and refreshSlots.
            view.setTag(slot);
            view.setOnClickListener(this);
        }
    }

    /**
     * Copies each slot's selected flag onto its view. Children without a tag, such as the
     * current-time marker, are skipped.
     */
    public void refreshSlots() {
        for (int i = 0; i < getChildCount(); ++i) {
            View view = getChildAt(i);
            SemainierSlot slot = (SemainierSlot) view.getTag();
            if (slot != null)
                view.setSelected(slot.isSelected());
        }

    }

    /**
     * The stored slot groups remain, so a later onDraw that finds no children rebuilds every view.
     */
    public void removeSlots() {
        removeAllViews();
    }

    @Override
    public void onClick(View view) {
        // Only slot views register this listener, so the tag is their SemainierSlot.
        SemainierSlot slot = (SemainierSlot) view.getTag();
        if (slot != null && mClickListener != null)
            mClickListener.onSlotClicked(slot);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The parent measure supplies the width, and the height is then replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // Integer division gives square cells, e.g. width 805 gives 100 px cells and a height of
        // 2400 px, leaving 5 px unused.
        mCellWidth = width / NUM_COLUMNS;
        mCellHeight = mCellWidth;
        setMeasuredDimension(width, mCellHeight * NUM_ROWS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawHourColumn(canvas);
        drawHorizontalLines(canvas);
        // Building views only when there are no children stops each redraw from duplicating them;
        // refreshSlots then restores the selection state on the new views.
        if (mSlots != null && getChildCount() == 0) {
            addSlots(mSlots);
            refreshSlots();
        }

    }

    private void drawCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        int dow = calendar.get(Calendar.DAY_OF_WEEK);
        // Monday-based column index: Monday = 0 ... Sunday = 6
        int day = dow == Calendar.SUNDAY ? 6 : dow - 2;
        // Minutes since midnight, the same unit getRightHeight expects, e.g. 14:30 gives 870.
        int start = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        int top = getRightHeight(start);
        Context context = getContext();
        View view = new View(context);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.nightBlue));
        // The marker spans one day column inset like a slot, with a fixed height of
        // CURRENT_HOUR_HEIGHT dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mCellWidth - mSlotMargin * 2, dpToPx(CURRENT_HOUR_HEIGHT));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams.leftMargin = (day + 1) * mCellWidth + mSlotMargin;
        layoutParams.topMargin = top;
        addView(view, layoutParams);
    }

    /**
     * Fills every column except the hour column.
     */
    private void drawBackground(Canvas canvas) {
        int startX = mCellWidth;
        int endX = NUM_COLUMNS * mCellWidth;
        int endY = NUM_ROWS * mCellHeight;
        canvas.drawRect(startX, 0, endX, endY, mBackgroundPaint);
    }

    /**
     * Draws the 23 inner row borders and skips the top and bottom edges.
     */
    private void drawHorizontalLines(Canvas canvas) {
        int startX = mCellWidth;
        int endX = NUM_COLUMNS * mCellWidth;
        for (int i = 1; i < NUM_ROWS; ++i) {
            int y = i * mCellHeight;
            canvas.drawLine(startX, y, endX, y, mLinePaint);
        }
    }

    private void drawHourColumn(Canvas canvas) {
        for (int i = 0; i < NUM_ROWS; ++i)
            drawHourCell(canvas, i);
    }

    /**
     * The baseline sits a tenth of a cell below the row top plus the bounds height of the first
     * character.
     */
    private void drawHourCell(Canvas canvas, int hour) {
        String text = hour + HOUR_SYMBOL;
        Rect textDimen = new Rect();
        mHourTextPaint.getTextBounds(text, 0, 1, textDimen);
        canvas.drawText(text, mCellWidth / 2, hour * mCellHeight + mCellHeight / 10.0f + textDimen.height(), mHourTextPaint);
    }

    /**
     * Multiplying before dividing keeps precision, e.g. 90 minutes on a 2400 px grid gives 2400 *
     * 90 / 1440 = 150.
     */
    private int getRightHeight(int minutes) {
        int gridMinutes = 24 * 60;
        int gridPixels = mCellHeight * NUM_ROWS;
        return gridPixels * minutes / gridMinutes;
    }

}
