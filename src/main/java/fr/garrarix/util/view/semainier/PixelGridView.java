/*
 * Draws a weekly planning grid: a column of hour labels followed by seven day columns, each split
 * into 24 square hourly rows, with coloured rectangles for slot cells and a marker at the current
 * time. onMeasure derives the cell size from the width, and all later drawing and hit testing
 * depend on cellWidth and cellHeight. Touches go through a GestureDetector to onPress, which maps
 * the point to a day and a minute and notifies the listener for every matching slot cell.
 */
package fr.garrarix.util.view.semainier;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import fr.garrarix.R;

import java.util.Calendar;
import java.util.List;

public class PixelGridView extends View implements PixelGridGestureListener.PressListener {

    /**
     * Column 0 holds the hour labels and columns 1 to 7 are days, so a SlotCell with day index d
     * is drawn in column d + 1.
     */
    private static final int NUM_COLUMNS = 8;
    private static final int NUM_ROWS = 24;
    private static final float TEXT_SIZE = 14;
    private static final float SETPOINT_TEXT_SIZE = 12;
    private int cellWidth;
    private int cellHeight;
    private Paint backgroundDefaultCellsPaint;
    private Paint backgroundRightColumnPaint;
    private Paint backgroundForcedSlots;
    private Paint backgroundAutoSlots;
    private Paint blackPaint;
    private Paint mCurrentDatePaint;
    private TextPaint textPaint;
    private TextPaint setpointTextPaint;
    private static final String HOUR_SYMBOL = "h";
    /**
     * These color constants are resource ids resolved through ContextCompat in init, except the
     * normal cell color, which is a hex string parsed with Color.parseColor.
     */
    private static final int COLOR_AUTO = R.color.colorBackgroundSlotAuto;
    private static final int COLOR_FORCED = R.color.colorBackgroundSlotForced;
    private static final int COLOR_SETPOINT_TEXT_AUTO = R.color.colorSetpointTextSlotAuto;
    private static final int COLOR_SETPOINT_TEXT_FORCED = R.color.colorSetpointTextSlotForced;
    private static final int COLOR_BACKGROUND_FIRST_COLUMN_CELL = R.color.colorGreyPlanning;
    private static final String COLOR_BACKGROUND_NORMAL_CELL = "#ffffff";
    private static final int COLOR_CURRENT_DATE = R.color.colorBlueWeen;


    // instance vars
    private List<SlotCell> mSimpleCellUnitList = null;
    private GestureDetector mGestureDetector;
    private OnSemainierViewNotificationListener mListener;
    private Context mContext;
    private int mSelectedFrameSize;

    public PixelGridView(Context context) {
        super(context);
        init(context);
    }

    public PixelGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PixelGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        backgroundDefaultCellsPaint = new Paint();
        backgroundDefaultCellsPaint.setColor(Color.parseColor(COLOR_BACKGROUND_NORMAL_CELL));

        backgroundRightColumnPaint = new Paint();
        backgroundRightColumnPaint.setColor(ContextCompat.getColor(mContext, COLOR_BACKGROUND_FIRST_COLUMN_CELL));

        backgroundForcedSlots = new Paint();
        backgroundForcedSlots.setColor(ContextCompat.getColor(mContext, COLOR_FORCED));

        backgroundAutoSlots = new Paint();
        backgroundAutoSlots.setColor(ContextCompat.getColor(mContext, COLOR_AUTO));

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
        textPaint.setTextSize(TEXT_SIZE * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // The copy carries over the white color, anti-aliasing and centred alignment; only the
        // size differs here, and the color is set per slot when drawing.
        setpointTextPaint = new TextPaint(textPaint);
        setpointTextPaint.setTextSize(SETPOINT_TEXT_SIZE * getResources().getDisplayMetrics().scaledDensity);

        blackPaint = new Paint();
        // No color is set, so this paint keeps Paint's default black; it draws both grid lines and
        // selection frames.
        blackPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mCurrentDatePaint = new Paint();
        mCurrentDatePaint.setColor(ContextCompat.getColor(mContext, COLOR_CURRENT_DATE));

        mGestureDetector = new GestureDetector(context, new PixelGridGestureListener(this));
    }

    public void setOnSemainierViewNotificationListener(OnSemainierViewNotificationListener listener) {
        mListener = listener;
    }

    /**
     * The list itself is kept, not a copy, and invalidate schedules onDraw to paint it.
     */
    public void showSimpleCellUnitList(List<SlotCell> simpleCellUnitList) {
        mSimpleCellUnitList = simpleCellUnitList;
        invalidate();
    }

    /**
     * Redraws the current list, for use after cells in it were changed in place, such as their
     * selection flag.
     */
    public void showSimpleCellUnitList() {
        showSimpleCellUnitList(mSimpleCellUnitList);
    }

    public List<SlotCell> getSimpleCellUnitList() {
        return mSimpleCellUnitList;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Cells are square and take their size from the measured width; for example, an 800 px
        // width gives 100 px cells, a 2400 px height and a frame size of 5.
        cellWidth = width / NUM_COLUMNS;
        cellHeight = cellWidth;
        setMeasuredDimension(width, cellHeight * NUM_ROWS);
        mSelectedFrameSize = cellHeight / 20;

        //this shouldn't happen but anyway
        if (mSelectedFrameSize == 0) {
            // A width under 160 px makes cellHeight / 20 round to 0, so the frame falls back to 2
            // px to stay visible.
            mSelectedFrameSize = 2;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Order matters: slots are painted over the white day cells, grid lines over the slots so
        // the hourly grid shows through, and the current-time marker last, on top.
        drawBackground(canvas);
        drawAllCells(canvas);
        drawSimpleCellUnitList(canvas);
        drawVerticalLines(canvas, height);
        drawHorizontalLines(canvas, width);
        drawCurrentHour(canvas, height);
    }

    private void drawCurrentHour(Canvas canvas, int canvasHeight) {
        // The marker is a fifteenth of a cell thick, or 2 px if that rounds to 0.
        int currentDateRectHeight = cellHeight / 15;

        if (currentDateRectHeight == 0)
            currentDateRectHeight = 2;
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7; this maps Monday to 0 and
        // Sunday to 6, and the marker then uses the same column offset as slot cells.
        if (day == 1) {
            day = 6;
        } else {
            day = day - 2;
        }
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        int m = (hours * 60) + minutes;
        int h = getRightHeight(m);
        // Near midnight the marker would run past the bottom edge; with 100 px cells at 23:59, h
        // is 2398 and is clamped to 2400 - 6 = 2394.
        if (h > canvasHeight - currentDateRectHeight)
            h = canvasHeight - currentDateRectHeight;
        canvas.drawRect((day + 1) * cellWidth, h, (day + 2) * cellWidth, h + currentDateRectHeight, mCurrentDatePaint);

    }

    private void drawBackground(Canvas canvas) {
        //set the background color to white (default)
        canvas.drawColor(Color.WHITE);
    }

    private void drawHorizontalLines(Canvas canvas, int width) {
        //Horizontal lines
        for (int i = 1; i < NUM_ROWS; i++) {
            // Horizontal lines start at cellWidth, so they cross only the day columns and leave
            // the hour-label column unruled.
            canvas.drawLine(cellWidth, (i) * cellHeight, width, (i) * cellHeight, blackPaint);
        }

    }

    private void drawVerticalLines(Canvas canvas, int height){
        //Vertical lines
        for (int i = 2; i < NUM_COLUMNS; i++) {
            canvas.drawLine(i * cellWidth, 0, i * cellWidth, height, blackPaint);
        }
    }

    private void drawAllCells(Canvas canvas) {

        //For each column and rows, we draw the cells
        for (int i = 0; i < NUM_COLUMNS; i++) {
            for (int j = 0; j < NUM_ROWS; j++) {
                if (i == 0) {
                    //Right column with the hours
                    drawRightColumn(canvas, i, j);
                } else {
                    //Other cells
                    drawCells(canvas, i, j);
                }

            }
        }
    }

    private void drawCells(Canvas canvas, int i, int j) {
        canvas.drawRect(i * cellWidth, j * cellHeight,
                cellWidth + i * cellWidth, j * cellHeight + cellHeight, backgroundDefaultCellsPaint);
    }


    private void drawRightColumn(Canvas canvas, int i, int j) {
        //Right column filled
        canvas.drawRect(i * cellWidth, j * cellHeight,
                cellWidth + i * cellWidth, j * cellHeight + cellHeight, backgroundRightColumnPaint);

        //Text
        int positionX = i * cellWidth;
        int positionY = j * cellHeight;
        drawHourText(canvas, j, positionX, positionY);
    }

    private void drawHourText(Canvas canvas, int j, int positionX, int positionY) {
        final String text = Integer.toString(j) + HOUR_SYMBOL;
        Rect bounds = new Rect();
        // Bounds are measured on the first character only, a digit, so the baseline sits a tenth
        // of a cell plus one digit height below the cell top.
        textPaint.getTextBounds(text, 0, 1, bounds);
        float x = positionX + cellWidth / 2;
        float y = positionY + cellHeight / 10 + bounds.height();
        canvas.drawText(text, x, y, textPaint);
    }

    private void drawSimpleCellUnitList(Canvas canvas) {

        if (mSimpleCellUnitList != null) {

            for (SlotCell simpleCellUnit : mSimpleCellUnitList) {
                int setPointTextColor;
                Paint backgroundPaint;
                // Forced and auto slots use different fill and text colors; a selected slot gets a
                // new Paint on each draw, in its selected color, instead of the prebuilt one.
                if (simpleCellUnit.isForced()) {
                    setPointTextColor = COLOR_SETPOINT_TEXT_FORCED;
                    if (simpleCellUnit.isSelected()) {
                        backgroundPaint = new Paint();
                        backgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.colorBackgroundSlotForcedSelected));
                    } else {
                        backgroundPaint = backgroundForcedSlots;
                    }
                } else {
                    setPointTextColor = COLOR_SETPOINT_TEXT_AUTO;
                    if (simpleCellUnit.isSelected()) {
                        backgroundPaint = new Paint();
                        backgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.colorBackgroundSlotAutoSelected));
                    } else {
                        backgroundPaint = backgroundAutoSlots;
                    }
                }

                String setpoint = simpleCellUnit.getSetpointText();

                int day = simpleCellUnit.getDay();
                int minuteStarting = simpleCellUnit.getStart();
                int minuteEnding = simpleCellUnit.getEnd();
                // The column is day + 1 to skip the hour-label column; top and bottom are the
                // start and end minutes scaled by getRightHeight.
                int left = (day + 1) * cellWidth;
                int right = left + cellWidth;

                int top = getRightHeight(minuteStarting);
                int bottom = getRightHeight(minuteEnding);

                //For each rectangle, we draw inside the cellule
                canvas.drawRect(left, top, right,
                        bottom, backgroundPaint);


                //Draw the setpoint text
                drawSetPointText(left, top, canvas, setpoint, setPointTextColor);



                // The frame is four bars, each mSelectedFrameSize thick, drawn inside the slot
                // rectangle along its edges.
                if (simpleCellUnit.isSelected()) {
                    //Draw the selecting frame
                    canvas.drawRect(left, top,
                            left + mSelectedFrameSize, bottom, blackPaint);
                    canvas.drawRect(right - mSelectedFrameSize, top,
                            right, bottom, blackPaint);
                    canvas.drawRect(left, top,
                            right, top + mSelectedFrameSize, blackPaint);
                    canvas.drawRect(left, bottom - mSelectedFrameSize,
                            right, bottom, blackPaint);
                }
            }
        }

    }

    private void drawSetPointText(int positionX, int positionY, Canvas canvas, String setPoint, int color) {
        float x = positionX + cellWidth / 2;
        // Font ascent is negative, so this offset moves down by half the ascent height; the
        // baseline ends up a third of a cell plus that offset below the slot top.
        float textOffsetY = -0.5F * setpointTextPaint.getFontMetrics().ascent;
        float y = positionY + cellHeight / 3 + textOffsetY;
        setpointTextPaint.setColor(ContextCompat.getColor(mContext, color));
        canvas.drawText(setPoint, x, y, setpointTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // Always returning true keeps the view receiving the rest of each gesture, which
        // GestureDetector needs in order to detect taps and long presses.
        return true;
    }

    /**
     * Notify the client through the callback, with the coordinates
     *
     * @param x, y
     **/
    @Override
    public void onPress(float x, float y, boolean longPress) {
        if (mListener != null) {

            // Example with 100 px cells: a press at x = 250, y = 150 maps to day 1 and minute 90.
            int minuteTouched = getRightMinutesFromTouchEventY((int) y);
            int dayTouched = getRightDayFromTouchEventX((int) x);

            // A press in the hour-label column gives day -1 and is ignored.
            if (dayTouched != -1) {
                if (mSimpleCellUnitList != null) {

                    for (SlotCell simpleCellUnit : mSimpleCellUnitList) {
                        int day = simpleCellUnit.getDay();
                        int minuteStarting = simpleCellUnit.getStart();
                        int minuteEnding = simpleCellUnit.getEnd();

                        // Both ends are inclusive, so a press exactly on a shared boundary
                        // notifies both adjoining slots; every matching cell is reported, not only
                        // the first.
                        if (dayTouched == day && minuteTouched >= minuteStarting && minuteTouched <= minuteEnding) {
                            mListener.notifyClient(simpleCellUnit, longPress);
                        }
                    }
                }
            }
        }
    }

    private int getRightHeight(int minutes) {
        // Converts minutes since midnight to a y offset over the full grid height; with 100 px
        // cells, 90 minutes gives 2400 * 90 / 1440 = 150.
        return (cellHeight * NUM_ROWS * minutes) / (24 * 60);
    }

    private int getRightDayFromTouchEventX(int x) {
        // Integer division picks the column, and subtracting 1 turns it into a day index.
        int indexCellDays = x / cellWidth;//index of the date from the left
        return indexCellDays - 1;
    }

    private int getRightMinutesFromTouchEventY(int y) {
        int wholeHeight = cellHeight * NUM_ROWS;
        return y * 24 * 60 / wholeHeight;
    }
}
