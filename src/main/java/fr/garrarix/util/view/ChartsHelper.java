/*
 * Drives a chart screen built on MPAndroidChart. Radio groups pick a chart type and a period,
 * back, forward and first buttons step an index through past periods, and each change goes to an
 * OnChartSelectedListener that is expected to load data and call a show method. The show methods
 * store the start and end of the loaded data in seconds, rebuild the shared LineData or the
 * savings pie, and switch which of the chart, no-data text, savings layout and progress bar is
 * visible. The helper is also the X axis formatter, turning offsets from the stored start back
 * into day or time labels. The four-view constructor supports only showDate and the three
 * line-chart methods; init, showSavings, showLoading and hideLoading use views that only the full
 * constructor sets.
 */
package fr.garrarix.util.view;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.EntryXComparator;

import fr.garrarix.R;
import fr.garrarix.domain.model.charts.ChartItem;
import fr.garrarix.domain.model.charts.ChartPeriod;
import fr.garrarix.domain.model.charts.WeenChartsCollection;
import fr.garrarix.ween_charts.ChartsSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static fr.garrarix.util.common.WeenUtils.SECONDS_IN_DAY;

/**
 * One instance per chart screen; its fields hold the current type, period and index plus the time
 * range last shown, which the axis formatter reads on every redraw.
 */
public class ChartsHelper implements IAxisValueFormatter {

    /**
     * Stroke width that initCommonDataSet gives every line data set.
     */
    private static final float LINE_WIDTH = 2.0f;

    /**
     * Type codes stored in mChartType, mapped to and from the type radio buttons in init and
     * passed to OnChartSelectedListener; init treats any other code as internal temperature.
     */
    public static final int CHART_INTERNAL_TEMPERATURE = 0;
    public static final int CHART_EXTERNAL_TEMPERATURE = 1;
    public static final int CHART_HEATING = 2;
    public static final int CHART_SAVINGS = 3;

    private Context mContext;

    private ImageButton mForwardButton;
    private ImageButton mFirstButton;
    private LineChart mLineChart;
    private LinearLayout mSavingsLayout;
    private PieChart mPieChart;
    private TextView mDateText;
    private TextView mSavingsValueText;
    private TextView mSavingsDescText;
    private TextView mNoDataText;
    private ProgressBar mProgressBar;
    private RadioGroup mChartTypeButtons;
    private RadioGroup mChartPeriodButtons;

    /**
     * Both listeners are optional: with none set, selection changes are dropped and a period
     * change falls back to index 0.
     */
    private OnChartSelectedListener mOnChartSelectedListener = null;
    private OnPeriodChangedListener mOnPeriodChangedListener = null;

    private int mChartType = 0;
    private ChartPeriod mChartPeriod = ChartPeriod.DAY;

    /**
     * Zero is the position that the first button returns to and where forward is disabled;
     * negative values count periods back from it, so -2 is two steps back. setCurrentChartIndex
     * never stores a positive value.
     */
    private int mCurrentChartIndex = 0;

    /**
     * Single LineData reused by every line chart; each show method clears its data sets before
     * adding new ones, so sets from the previous chart type never mix in.
     */
    private LineData mLineData = new LineData();

    /**
     * Sorts entries by ascending x, the order the chart library expects within a data set.
     */
    private EntryXComparator mXComparator = new EntryXComparator();

    /**
     * Start and end of the last shown data, in seconds (they are multiplied by 1000 for Date and
     * Calendar). Entry x values are offsets from mTimestampStart, and the X axis spans 0 to end
     * minus start plus one.
     */
    private long mTimestampStart = 0;
    private long mTimestampEnd;

    /**
     * Day last printed in an X axis label, used to drop a repeated day from the labels after it;
     * -1 means none yet. It holds the day of week in week charts and the day of month in month
     * charts.
     */
    private int previousDisplayedXAxisDay = -1;

    /**
     * Receives the current type, period and index whenever any of them changes, and once at the
     * end of init.
     */
    public interface OnChartSelectedListener {
        void onChartSelected(int chartType, ChartPeriod chartPeriod, int chartIndex);
    }

    /**
     * Returns the index to show after a period change, given the start of the data last shown; the
     * result goes through setCurrentChartIndex, so any value of zero or more becomes 0.
     */
    public interface OnPeriodChangedListener {
        int onPeriodChanged(long timestampStart, ChartPeriod chartPeriod);
    }

    public void setOnChartSelectedListener(OnChartSelectedListener onChartSelectedListener) {
        mOnChartSelectedListener = onChartSelectedListener;
    }

    public void setOnPeriodChangedListener(OnPeriodChangedListener onPeriodChangedListener) {
        mOnPeriodChangedListener = onPeriodChangedListener;
    }

    private void onChartSelected() {
        if (mOnChartSelectedListener != null)
            mOnChartSelectedListener.onChartSelected(mChartType, mChartPeriod, mCurrentChartIndex);
    }

    /**
     * Returns 0 when no listener is set, which selects the newest position.
     */
    private int onPeriodChanged(long timestampStart, ChartPeriod chartPeriod) {
        int result = 0;
        if (mOnPeriodChangedListener != null)
            result = mOnPeriodChangedListener.onPeriodChanged(timestampStart, chartPeriod);
        return result;
    }

    /**
     * Clamps the index to zero or below and keeps the navigation buttons in step: at 0 forward and
     * first are disabled, at any negative value both are enabled. For example 3 stores 0 and
     * disables them, while -2 stores -2 and enables them. The back button is never disabled here.
     */
    private void setCurrentChartIndex(int currentChartIndex) {
        if (currentChartIndex >= 0) {
            mCurrentChartIndex = 0;
            mForwardButton.setEnabled(false);
            mFirstButton.setEnabled(false);
        } else {
            mCurrentChartIndex = currentChartIndex;
            mForwardButton.setEnabled(true);
            mFirstButton.setEnabled(true);
        }
    }

    /**
     * Full constructor for the interactive screen. It wires only the three navigation buttons;
     * init must still be called to hook up the radio groups and request the first chart.
     */
    public ChartsHelper(Context context,
                        RadioGroup chartTypeButtons,
                        RadioGroup chartPeriodButtons,
                        ImageButton chartBackButton,
                        ImageButton chartForwardButton,
                        ImageButton chartFirstButton,
                        LineChart lineChart,
                        LinearLayout savingsLayout,
                        PieChart pieChart,
                        TextView dateText,
                        TextView savingsValueText,
                        TextView savingsDescText,
                        TextView noDataText,
                        ProgressBar progressBar) {
        mContext = context;
        mForwardButton = chartForwardButton;
        mFirstButton = chartFirstButton;
        mLineChart = lineChart;
        mSavingsLayout = savingsLayout;
        mPieChart = pieChart;
        mDateText = dateText;
        mSavingsValueText = savingsValueText;
        mSavingsDescText = savingsDescText;
        mNoDataText = noDataText;
        mProgressBar = progressBar;

        mChartTypeButtons = chartTypeButtons;
        mChartPeriodButtons = chartPeriodButtons;

        // Back always moves one period further into the past, so from 0 it goes to -1 and enables
        // forward and first.
        chartBackButton.setOnClickListener(view -> {
            setCurrentChartIndex(mCurrentChartIndex - 1);
            onChartSelected();
        });

        // Forward starts disabled because the index starts at 0.
        chartForwardButton.setEnabled(false);
        chartForwardButton.setOnClickListener(view -> {
            // At 0 a forward click does nothing and sends no notification; from -1 it returns to
            // 0, from -3 to -2.
            if (mCurrentChartIndex < 0) {
                if (mCurrentChartIndex == -1) setCurrentChartIndex(0);
                else setCurrentChartIndex(mCurrentChartIndex + 1);
                onChartSelected();
            }
        });

        // Jumps straight to index 0 from any depth and requests that chart.
        chartFirstButton.setOnClickListener(view -> {
            setCurrentChartIndex(0);
            onChartSelected();
        });
    }

    /**
     * Reduced constructor with only a line chart and its labels; navigation, radio, savings and
     * progress fields stay null.
     */
    public ChartsHelper(Context context,
                        LineChart lineChart,
                        TextView dateText,
                        TextView noDataText) {
        mContext = context;
        mLineChart = lineChart;
        mDateText = dateText;
        mNoDataText = noDataText;
    }

    private String getString(@StringRes int strResId) {
        return mContext.getString(strResId);
    }

    /**
     * Restores type, period and index from saved settings, or resets to internal temperature, day
     * and index 0 when there are none, then installs the radio listeners and requests the first
     * chart.
     */
    public void init(ChartsSettings chartsSettings) {
        // Listeners are removed first because the check() calls below fire
        // OnCheckedChangeListener; without this, restoring settings would report changes and ask
        // the period listener for an index.
        mChartTypeButtons.setOnCheckedChangeListener(null);
        mChartPeriodButtons.setOnCheckedChangeListener(null);

        // With no settings the radio groups keep whatever button they already have checked; only
        // the fields are reset.
        if (chartsSettings == null) {
            setCurrentChartIndex(0);
            mChartPeriod = ChartPeriod.DAY;
            mChartType = CHART_INTERNAL_TEMPERATURE;
        } else {
            // A saved positive index is stored as 0.
            setCurrentChartIndex(chartsSettings.getIndex());

            mChartPeriod = chartsSettings.getPeriod();
            // Any period other than WEEK or MONTH checks the day button.
            switch (mChartPeriod) {
                case WEEK:
                    mChartPeriodButtons.check(R.id.charts_week_button);
                    break;
                case MONTH:
                    mChartPeriodButtons.check(R.id.charts_month_button);
                    break;
                default:
                    mChartPeriodButtons.check(R.id.charts_day_button);
                    break;
            }

            mChartType = chartsSettings.getType();
            switch (mChartType) {
                case CHART_EXTERNAL_TEMPERATURE:
                    mChartTypeButtons.check(R.id.charts_external_temperature_button);
                    break;
                case CHART_HEATING:
                    mChartTypeButtons.check(R.id.charts_heating_button);
                    break;
                case CHART_SAVINGS:
                    mChartTypeButtons.check(R.id.charts_savings_button);
                    break;
                default:
                    mChartTypeButtons.check(R.id.charts_internal_temperature_button);
                    break;
            }
        }

        // mChartType follows the checked button, with any id other than external, heating or
        // savings meaning internal temperature. A type change keeps the current index.
        mChartTypeButtons.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.charts_external_temperature_button:
                    mChartType = CHART_EXTERNAL_TEMPERATURE;
                    break;
                case R.id.charts_heating_button:
                    mChartType = CHART_HEATING;
                    break;
                case R.id.charts_savings_button:
                    mChartType = CHART_SAVINGS;
                    break;
                default:
                    mChartType = CHART_INTERNAL_TEMPERATURE;
                    break;
            }
            onChartSelected();
        });

        // A period change asks the listener which index to use, passing the start of the data last
        // shown; the index is set before the selection is reported, so the listener receives the
        // new one.
        mChartPeriodButtons.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.charts_month_button:
                    mChartPeriod = ChartPeriod.MONTH;
                    break;
                case R.id.charts_week_button:
                    mChartPeriod = ChartPeriod.WEEK;
                    break;
                default:
                    mChartPeriod = ChartPeriod.DAY;
                    break;
            }

            int index = onPeriodChanged(mTimestampStart, mChartPeriod);
            setCurrentChartIndex(index);
            onChartSelected();
        });

        // Requests the first chart with the restored or default settings, once both listeners are
        // in place.
        onChartSelected();
    }

    /**
     * Snapshot of index, period and type in the form init accepts to restore them.
     */
    public ChartsSettings getCurrentSettings() {
        return new ChartsSettings(mCurrentChartIndex, mChartPeriod, mChartType);
    }

    /**
     * Writes the range title for the current period. Day and month titles use only the adjusted
     * end timestamp; a week title joins start and end through the label_charts_date_format string,
     * whose xxx and yyy markers are replaced by the start and end text.
     */
    public void showDate(WeenChartsCollection weenCharts) {
        long timestampStart = weenCharts.getTimestampStart();
        long timestampEnd = weenCharts.getAdjustedTimestampEnd();
        String dateString;
        switch (mChartPeriod) {
            case WEEK:
                Date dateStart = new Date(timestampStart * 1000);
                Date dateEnd = new Date(timestampEnd * 1000);
                Calendar cStart = Calendar.getInstance();
                cStart.setTimeInMillis(timestampStart * 1000);
                Calendar cEnd = Calendar.getInstance();
                cEnd.setTimeInMillis(timestampEnd * 1000);

                int yearStart = cStart.get(Calendar.YEAR);
                int yearEnd = cEnd.get(Calendar.YEAR);
                String dateStringStart, dateStringEnd;

                // The start text drops parts it shares with the end: only the day number when both
                // fall in the same month and year, day and month name when only the year matches,
                // and the full date when the years differ. The end text always has day, month name
                // and year.
                if (yearStart == yearEnd) {
                    int monthStart = cStart.get(Calendar.MONTH);
                    int monthEnd = cEnd.get(Calendar.MONTH);
                    if (monthStart == monthEnd) {
                        dateStringStart = (String) DateFormat.format("d", dateStart);
                    } else {
                        dateStringStart = (String) DateFormat.format("d MMMM",
                                dateStart);
                    }
                } else {
                    dateStringStart = (String) DateFormat.format("d MMMM yyyy",
                            dateStart);
                }

                dateStringEnd = (String) DateFormat.format("d MMMM yyyy",
                        dateEnd);

                String dateTextFormat = getString(R.string.label_charts_date_format);
                dateString = dateTextFormat.replace("xxx", dateStringStart);

                dateString = dateString.replace("yyy", dateStringEnd);
                break;
            case DAY:
                Date date = new Date(timestampEnd * 1000);
                dateString = (String) DateFormat.format("d MMMM yyyy", date);
                break;
            // Any other period (month) shows the month name and year of the end.
            default:
                date = new Date(timestampEnd * 1000);
                dateString = (String) DateFormat.format("MMMM yyyy", date);
                break;
        }
        mDateText.setText(dateString);
    }

    /**
     * Draws indoor, command and setpoint temperature lines. Whether the chart or the no-data text
     * appears depends only on the indoor series; the command and setpoint series may be empty and
     * then draw nothing.
     */
    public void showInternalTemperature(WeenChartsCollection weenCharts) {
        // Timestamps are stored before the empty check, so the axis formatter and a later period
        // change use this range even when no data is shown.
        mTimestampStart = weenCharts.getTimestampStart();
        mTimestampEnd = weenCharts.getAdjustedTimestampEnd();

        if (weenCharts.getInternalTemperatureChart().size() == 0) {
            showNoData();
        } else {
            showLineChart();
            mLineData.clearValues();

            List<Entry> internalTemperatureEntries = new ArrayList<>();
            List<Entry> commandTemperatureEntries = new ArrayList<>();
            List<Entry> setpointTemperatureEntries = new ArrayList<>();

            for (ChartItem item : weenCharts.getInternalTemperatureChart()) {
                // X is seconds since the range start, which keeps values small enough for a float:
                // offsets up to 16777216 seconds are exact, while absolute epoch seconds would be
                // rounded.
                internalTemperatureEntries.add(new Entry(item.getTimestamp() - mTimestampStart, item.getValue()));
            }
            for (ChartItem item : weenCharts.getCommandTemperatureChart()) {
                commandTemperatureEntries.add(new Entry(item.getTimestamp() - mTimestampStart, item.getValue()));
            }
            for (ChartItem item : weenCharts.getSetpointTemperatureChart()) {
                setpointTemperatureEntries.add(new Entry(item.getTimestamp() - mTimestampStart, item.getValue()));
            }

            // Entries are sorted after building because the input series carry no guaranteed
            // order.
            Collections.sort(internalTemperatureEntries, mXComparator);
            Collections.sort(commandTemperatureEntries, mXComparator);
            Collections.sort(setpointTemperatureEntries, mXComparator);

            LineDataSet internalTemperatureDataSet = new LineDataSet(internalTemperatureEntries, getString(R.string.label_charts_internal_temperature_legend));
            LineDataSet commandTemperatureDataSet = new LineDataSet(commandTemperatureEntries, getString(R.string.label_charts_command_temperature_legend));
            LineDataSet setpointTemperatureDataSet = new LineDataSet(setpointTemperatureEntries, getString(R.string.label_charts_setpoint_temperature_legend));

            initCommandTemperatureDataSet(commandTemperatureDataSet);
            int commandTemperatureColor = ContextCompat.getColor(mContext, R.color.commandTemperatureColor);
            commandTemperatureDataSet.setColor(commandTemperatureColor);

            initInternalTemperatureDataSet(internalTemperatureDataSet);
            int internalTemperatureColor = ContextCompat.getColor(mContext, R.color.internalTemperatureColor);
            internalTemperatureDataSet.setColor(internalTemperatureColor);

            initSetpointTemperatureDataSet(setpointTemperatureDataSet);
            int setpointTemperatureColor = ContextCompat.getColor(mContext, R.color.setpointTemperatureColor);
            setpointTemperatureDataSet.setColor(setpointTemperatureColor);

            // The order of addition sets the legend order: indoor, then setpoint, then command.
            mLineData.addDataSet(internalTemperatureDataSet);
            mLineData.addDataSet(setpointTemperatureDataSet);
            mLineData.addDataSet(commandTemperatureDataSet);

            // Zoom on, plain automatic Y axis.
            drawLineChart(true, false);
        }
    }

    /**
     * Draws outdoor temperature with indoor temperature for comparison; the no-data text appears
     * only when the outdoor series is empty.
     */
    public void showExternalTemperature(WeenChartsCollection weenCharts) {
        mTimestampStart = weenCharts.getTimestampStart();
        mTimestampEnd = weenCharts.getAdjustedTimestampEnd();

        if (weenCharts.getExternalTemperatureChart().size() == 0) {
            showNoData();
        } else {
            showLineChart();
            mLineData.clearValues();

            List<Entry> internalTemperatureEntries = new ArrayList<>();
            List<Entry> externalTemperatureEntries = new ArrayList<>();

            for (ChartItem item : weenCharts.getInternalTemperatureChart()) {
                internalTemperatureEntries.add(new Entry(item.getTimestamp() - mTimestampStart, item.getValue()));
            }
            for (ChartItem item : weenCharts.getExternalTemperatureChart()) {
                externalTemperatureEntries.add(new Entry(item.getTimestamp() - mTimestampStart, item.getValue()));
            }

            Collections.sort(internalTemperatureEntries, mXComparator);
            Collections.sort(externalTemperatureEntries, mXComparator);

            LineDataSet internalTemperatureDataSet = new LineDataSet(internalTemperatureEntries, getString(R.string.label_charts_internal_temperature_legend));
            LineDataSet externalTemperatureDataSet = new LineDataSet(externalTemperatureEntries, mContext.getString(R.string.label_charts_external_temperature_legend));

            initInternalTemperatureDataSet(internalTemperatureDataSet);
            int internalTemperatureColor = ContextCompat.getColor(mContext, R.color.internalTemperatureColor);
            internalTemperatureDataSet.setColor(internalTemperatureColor);

            initExternalTemperatureDataSet(externalTemperatureDataSet);
            int externalTemperatureColor = ContextCompat.getColor(mContext, R.color.externalTemperatureColor);
            externalTemperatureDataSet.setColor(externalTemperatureColor);

            mLineData.addDataSet(internalTemperatureDataSet);
            mLineData.addDataSet(externalTemperatureDataSet);

            drawLineChart(true, false);
        }
    }

    /**
     * Indoor lines are cubic curves with intensity 0.2.
     */
    private void initInternalTemperatureDataSet(LineDataSet internalTemperatureDataSet) {
        initCommonDataSet(internalTemperatureDataSet, LineDataSet.Mode.CUBIC_BEZIER, 0.2f);
    }

    /**
     * The 0 degree is ignored here, since only CUBIC_BEZIER reads it.
     */
    private void initCommandTemperatureDataSet(LineDataSet commandTemperatureDataSet) {
        initCommonDataSet(commandTemperatureDataSet, LineDataSet.Mode.HORIZONTAL_BEZIER, 0f);
    }

    private void initSetpointTemperatureDataSet(LineDataSet setpointTemperatureDataSet) {
        initCommonDataSet(setpointTemperatureDataSet, LineDataSet.Mode.HORIZONTAL_BEZIER, 0f);
        // Dashes of 10 on and 10 off with no phase set setpoint apart from command, which
        // otherwise share the same style.
        setpointTemperatureDataSet.enableDashedLine(10f, 10f, 0f);
    }

    private void initExternalTemperatureDataSet(LineDataSet externalTemperatureDataSet) {
        // Outdoor uses LINEAR_SMOOTH plus the overload's smoothing range 3 and accuracy 3.5; the
        // 0.2 degree is ignored because the mode is not CUBIC_BEZIER.
        initCommonDataSet(externalTemperatureDataSet, LineDataSet.Mode.LINEAR_SMOOTH, 0.2f, 3, 3.5f);
    }

    /**
     * Stepped line filled in its own color at alpha 255, so the area under each step is opaque.
     */
    private void initHeatingDataSet(LineDataSet heatingDataSet) {
        initCommonDataSet(heatingDataSet, LineDataSet.Mode.STEPPED, 0f);
        int color = ContextCompat.getColor(mContext, R.color.heatingColor);
        heatingDataSet.setColor(color);
        heatingDataSet.setDrawFilled(true);
        heatingDataSet.setFillColor(color);
        heatingDataSet.setFillAlpha(255);
    }

    /**
     * Shared style: no value labels, highlight lines or point circles, fixed width and the given
     * mode; interpolationDegree takes effect only as cubic intensity in CUBIC_BEZIER mode.
     */
    private void initCommonDataSet(LineDataSet dataset, LineDataSet.Mode interpolationMode, float interpolationDegree) {
        dataset.setDrawValues(false);
        dataset.setDrawHighlightIndicators(false);
        dataset.setDrawCircles(false);
        dataset.setDrawCircleHole(false);
        dataset.setLineWidth(LINE_WIDTH);
        dataset.setMode(interpolationMode);

        if (interpolationMode.equals(LineDataSet.Mode.CUBIC_BEZIER)) {
            dataset.setCubicIntensity(interpolationDegree);
        }
    }

    /**
     * Adds smoothing range and accuracy on top of the shared style.
     */
    private void initCommonDataSet(LineDataSet dataset, LineDataSet.Mode interpolationMode, float interpolationDegree, int smoothingRange, float smoothingAccuracy) {
        initCommonDataSet(dataset, interpolationMode, interpolationDegree);
        dataset.setSmoothingRange(smoothingRange);
        dataset.setSmoothingAccuracy(smoothingAccuracy);
    }

    /**
     * The progress bar and savings layout are set only by the full constructor, so one null check
     * on the progress bar guards both.
     */
    private void showLineChart() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
            mSavingsLayout.setVisibility(View.GONE);
        }
        mNoDataText.setVisibility(View.GONE);
        mLineChart.setVisibility(View.VISIBLE);
    }

    private void showNoData() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
            mSavingsLayout.setVisibility(View.GONE);
        }
        mLineChart.setVisibility(View.GONE);
        mNoDataText.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the shared chart and axis setup and attaches mLineData; callers fill mLineData and
     * store the timestamps first, because the X range comes from them. enableZoom allows zoom up
     * to 10x on each axis, and isPercentYAxis pins the left axis to 0..100 with
     * PercentAxisFormatter.
     */
    private void drawLineChart(boolean enableZoom, boolean isPercentYAxis) {
        mLineData.setDrawValues(false);
        mLineData.setHighlightEnabled(false);

        // fitScreen drops any zoom or pan left from the previous chart before the new data is
        // shown.
        mLineChart.fitScreen();
        mLineChart.setDrawBorders(false);

        mLineChart.setDescription(null);
        mLineChart.animateY(1000);

        Legend legend = mLineChart.getLegend();
        legend.setEnabled(true);
        legend.setWordWrapEnabled(true);

        // The right axis shows no grid or labels, so only left axis values appear.
        YAxis axisRight = mLineChart.getAxisRight();
        axisRight.setDrawGridLines(false);
        axisRight.setDrawLabels(false);

        YAxis leftAxis = mLineChart.getAxis(YAxis.AxisDependency.LEFT);
        // Leaves 5.8 percent of the range as space below the lowest value.
        leftAxis.setSpaceBottom(5.8f);

        if (!isPercentYAxis) {
            // Clears the fixed 0..100 range and percent formatter that a heating chart may have
            // left on the shared axis, returning to an automatic range and default labels.
            leftAxis.resetAxisMinimum();
            leftAxis.resetAxisMaximum();
            leftAxis.setValueFormatter(null);
        } else {
            // Force y axis to 0% to 100% in heating case
            leftAxis.setAxisMinimum(0);
            leftAxis.setAxisMaximum(100);

            // Add a % at right to end of axis for heating case
            leftAxis.setValueFormatter(new PercentAxisFormatter());
        }

        XAxis xaxis = mLineChart.getXAxis();
        xaxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X labels come from getFormattedValue below.
        xaxis.setValueFormatter(this);
        xaxis.setTextColor(Color.BLACK);
        xaxis.setAxisMinimum(0);
        // The axis spans the whole requested period, not just the data: a range of 86400 seconds
        // gives 0..86401, so gaps at either end stay visible.
        xaxis.setAxisMaximum(mTimestampEnd - mTimestampStart + 1);

        if (enableZoom) {
            // Allow zoom in internal and external temperature charts
            mLineChart.setScaleEnabled(true);
            mLineChart.getViewPortHandler().setMaximumScaleX(10f);
            mLineChart.getViewPortHandler().setMaximumScaleY(10f);
        } else {
            // No zoom for heating chart
            mLineChart.setScaleEnabled(false);
        }

        // Force number of X axis labels
        switch (mChartPeriod) {
            // Forced counts spread labels evenly over the full axis; for example 7 forced labels
            // on a 0..86401 day axis fall about 14400 seconds (four hours) apart, and 8 on a
            // 0..604801 week axis about one day apart.
            case WEEK:
                xaxis.setLabelCount(8, true);
                break;
            case DAY:
                xaxis.setLabelCount(7, true);
                break;
            // Month charts keep the current count without forcing it, and a granularity of
            // SECONDS_IN_DAY keeps labels at least a day apart.
            default:
                xaxis.setLabelCount(xaxis.getLabelCount(), false);
                xaxis.setGranularity(SECONDS_IN_DAY);
                break;
        }

        // Data is attached last, after all axis settings, and the chart is then redrawn.
        mLineChart.setData(mLineData);

        // Refresh the chart
        mLineChart.invalidate();
    }

    /**
     * Draws heating as a single stepped, filled series on a 0..100 percent Y axis with zoom turned
     * off.
     */
    public void showHeating(WeenChartsCollection weenCharts) {
        mTimestampStart = weenCharts.getTimestampStart();
        mTimestampEnd = weenCharts.getAdjustedTimestampEnd();

        if (weenCharts.getHeatingChart().size() == 0) {
            showNoData();
        } else {
            showLineChart();
            mLineData.clearValues();

            List<Entry> entries = new ArrayList<>();

            for (ChartItem item : weenCharts.getHeatingChart()) {
                entries.add(new Entry(item.getTimestamp() - mTimestampStart, item.getValue()));
            }

            Collections.sort(entries, mXComparator);

            LineDataSet dataSet = new LineDataSet(entries, getString(R.string.label_charts_heating_legend));

            initHeatingDataSet(dataSet);

            mLineData.addDataSet(dataSet);

            drawLineChart(false, true);
        }
    }

    /**
     * Shows the savings percentage as text and a two-slice pie. It uses the progress bar and
     * savings views without a null check, so it needs the full constructor.
     */
    public void showSavings(WeenChartsCollection weenCharts) {
        mTimestampStart = weenCharts.getTimestampStart();
        mTimestampEnd = weenCharts.getAdjustedTimestampEnd();

        mProgressBar.setVisibility(View.GONE);
        mLineChart.setVisibility(View.GONE);
        mNoDataText.setVisibility(View.GONE);
        mSavingsLayout.setVisibility(View.VISIBLE);

        // Rounds up: 12.1 becomes 13 and -0.5 becomes 0. Results of 0 or below, or above 100,
        // count as not computable and hide the pie.
        int adjustedPercentage = (int) Math.ceil(weenCharts.getSavings());
        if (adjustedPercentage <= 0 || adjustedPercentage > 100) {
            mPieChart.setVisibility(View.GONE);
            mSavingsValueText.setText("--");
            mSavingsDescText.setText(getString((R.string.label_charts_savings_non_computable)));
        } else {
            mPieChart.setVisibility(View.VISIBLE);
            mSavingsValueText.setText(adjustedPercentage + "%");
            mSavingsDescText.setText(getString(R.string.label_charts_savings_done));
        }

        // The pie is built even when hidden; its slices are the percentage and its complement, for
        // example 13 and 87.
        ArrayList<PieEntry> values = new ArrayList<>();
        values.add(new PieEntry(adjustedPercentage, "eco"));
        values.add(new PieEntry(100 - adjustedPercentage));

        PieDataSet dataSet = new PieDataSet(values, "");

        dataSet.setSelectionShift(8f);
        dataSet.setSliceSpace(4f);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(mContext, R.color.savingsEcoColor));
        colors.add(ContextCompat.getColor(mContext, R.color.savingsNoEcoColor));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            // The value is truncated to int, so a 13 slice reads 13%. The check is by identity
            // with the first entry, not by value, so equal slices still label only the first.
            int v = (int) value;
            // Only the savings slice gets a label.
            return (entry == values.get(0)) ? v + "%" : "";
        });
        data.setValueTextSize(12f);
        data.setValueTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));

        mPieChart.setDrawHoleEnabled(false);
        mPieChart.setRotationEnabled(false);
        mPieChart.setDescription(null);
        mPieChart.animateY(1000);
        mPieChart.getLegend().setEnabled(false);

        // The eco entry label is drawn in white inside its slice.
        mPieChart.setEntryLabelColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        // Touch is off, so the highlight set below cannot be changed.
        mPieChart.setTouchEnabled(false);

        mPieChart.setData(data);

        // Highlights x index 0 of data set 0, the savings slice, which pushes it out by the
        // selection shift of 8.
        mPieChart.highlightValue(0, 0);
        mPieChart.invalidate();
    }

    /**
     * Clears the title and shows only the progress bar; needs the full constructor.
     */
    public void showLoading() {
        mDateText.setText("");
        mLineChart.setVisibility(View.GONE);
        mSavingsLayout.setVisibility(View.GONE);
        mNoDataText.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Only hides the spinner; the next show method decides what becomes visible.
     */
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Largest x now in view, which changes with zoom and pan.
     */
    private float getHighestVisibleX() {
        return mLineChart.getHighestVisibleX();
    }

    /**
     * Turns an axis offset back into absolute seconds and formats it for the current period.
     * Labels at or beyond the highest visible x minus 10 are blank: with 86401 in view, anything
     * from 86391 up is empty, which drops the label at the axis end. Week and month labels
     * remember the last day printed, which relies on each pass formatting labels in ascending
     * order.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        long timestamp = (long) value + mTimestampStart;

        // The first label of a pass starts without a remembered day.
        if (axis != null && axis.mEntryCount > 0 && value == axis.mEntries[0]) {
            // mEntries holds the label positions of the current pass; reaching the first one
            // clears the remembered day so the previous pass cannot hide this pass's first day.
            previousDisplayedXAxisDay = -1;
        }

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp * 1000);

        String s;
        // Mask value near X axis end to avoid unuseful display of date or time
        if (value >= (getHighestVisibleX() - 10)) s = "";
        else {
            switch (mChartPeriod) {
                case WEEK:
                    int hours = c.get(Calendar.HOUR_OF_DAY);
                    int minutes = c.get(Calendar.MINUTE);
                    int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

                    // A label at exactly midnight shows weekday and day number, a later one on the
                    // same day only HH:mm, and the first label on a new day weekday and time; so
                    // labels at midnight, noon and next day 06:00 read as weekday with number,
                    // then 12:00, then weekday with 06:00.
                    if (hours == 0 && minutes == 0) {
                        s = (String) DateFormat.format("EE d", c);
                        previousDisplayedXAxisDay = dayOfWeek;
                    } else if (previousDisplayedXAxisDay == dayOfWeek) {
                        s = (String) DateFormat.format("HH:mm", c);
                    } else {
                        s = (String) DateFormat.format("EE HH:mm", c);
                        previousDisplayedXAxisDay = dayOfWeek;
                    }
                    break;
                case DAY:
                    s = (String) DateFormat.format("HH:mm", c);
                    break;
                // Month labels follow the same rule, keyed by day of month and using day and short
                // month name.
                default: // month case
                    hours = c.get(Calendar.HOUR_OF_DAY);
                    minutes = c.get(Calendar.MINUTE);
                    final int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

                    if (hours == 0 && minutes == 0) {
                        s = (String) DateFormat.format("d MMM", c);
                        previousDisplayedXAxisDay = dayOfMonth;
                    } else if (previousDisplayedXAxisDay == dayOfMonth) {
                        s = (String) DateFormat.format("HH:mm", c);
                    } else {
                        s = (String) DateFormat.format("d MMM HH:mm", c);
                        previousDisplayedXAxisDay = dayOfMonth;
                    }
                    break;
            }
        }
        return s;
    }

    /**
     * Left axis labels for heating: whole numbers truncated toward zero, except that 100 shows a
     * percent sign, so 40.0 reads 40 and the top of the 0..100 axis reads %.
     */
    private class PercentAxisFormatter implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return (value == 100) ? "%" : Integer.toString((int) value);
        }
    }
}
