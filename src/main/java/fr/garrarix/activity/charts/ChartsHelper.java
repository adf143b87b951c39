/*
 * Draws one of three chart types on an MPAndroidChart line chart and also serves as the x-axis
 * label formatter. Each show method records the window start and end and swaps between the
 * no-data, progress and chart views. It then rebuilds the shared LineData from chart items whose x
 * is seconds past the window start, and calls drawLineChart to style the axes, legend and scaling.
 * getFormattedValue turns those x offsets back into time labels, remembering the last labelled day
 * so that repeated days are shortened. A radio group picks the type, and its changes go to an
 * optional listener.
 */
package fr.garrarix.activity.charts;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.EntryXComparator;

import fr.garrarix.R;
import fr.garrarix.base.BaseActivity;
import fr.garrarix.domain.model.charts.ChartItem;
import fr.garrarix.domain.model.charts.Charts;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static fr.garrarix.util.common.WeenUtils.SECONDS_IN_DAY;
import static fr.garrarix.util.common.WeenUtils.SECONDS_IN_WEEK;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ChartsHelper extends ValueFormatter {

  public interface OnChartSelectedListener {
    void onChartSelected(int newChartsType);
  }

  // These are chart type codes; setChartsType maps each to a radio button, and unknown values fall
  // back to IN_TEMPERATURE.
  static final int IN_TEMPERATURE  = 0;
  static final int OUT_TEMPERATURE = 1;
  static final int HEATING         = 2;

  private static final float LINE_WIDTH  = 2f;

  private final BaseActivity     mBaseActivity;
  private final LineChart        mLineChart;
  private OnChartSelectedListener mOnChartSelectedListener = null;

  private int          mChartsType = IN_TEMPERATURE;
  private final LineData     mLineData = new LineData();
  private final EntryXComparator mXComparator = new EntryXComparator();
  // Window bounds are in seconds; entries store x as timestamp minus mTimestampStart, and the
  // formatter adds it back.
  private long mTimestampStart = 0;
  private long mTimestampEnd;
  // Holds the day used in the last label: the day of week for a week-long window, the day of month
  // for longer ones, and -1 for none.
  private int mPreviousDisplayedXAxisDay = -1;
  private final TextView    mNoDataText;
  private final ProgressBar mProgressBar;
  private final RadioGroup  mChartTypeButtons;


  /**
   * Class used to manage Ween charts
   */
  ChartsHelper(
    final BaseActivity baseActivity,
    final RadioGroup chartTypeButtons,
    final LineChart lineChart,
    final TextView noDataText,
    final ProgressBar progressBar) {
    mBaseActivity = baseActivity;
    mLineChart = lineChart;
    mNoDataText = noDataText;
    mProgressBar = progressBar;
    mChartTypeButtons = chartTypeButtons;

    // Any id other than out_temperature or heating, including -1 when the check is cleared,
    // selects IN_TEMPERATURE; the field is updated before the listener is told.
    mChartTypeButtons.setOnCheckedChangeListener((radioGroup, index) -> {
      if (index == R.id.out_temperature) mChartsType = OUT_TEMPERATURE;
      else if (index == R.id.heating) mChartsType = HEATING;
      else mChartsType = IN_TEMPERATURE;
      if (mOnChartSelectedListener != null) mOnChartSelectedListener.onChartSelected(mChartsType);
    });
  }

  public void setOnChartSelectedListener(OnChartSelectedListener listener) {
    mOnChartSelectedListener = listener;
  }

  public int getChartsType() {
    return mChartsType;
  }

  private String getString(int id) {
    return mBaseActivity.getString(id);
  }
  /**
   * Set the charts type without updating the data
   *
   * @param   type
   *          id of the type of charts
   */
  void setChartsType(final int type) {
    // Only the stored type and the checked button change here, and the chart keeps its old data
    // until a show method runs. Checking a different button also fires the radio listener set in
    // the constructor.
    mChartsType = type;
    switch (mChartsType) {
      case OUT_TEMPERATURE:
        mChartTypeButtons.check(R.id.out_temperature);
        break;
      case HEATING:
        mChartTypeButtons.check(R.id.heating);
        break;
      case IN_TEMPERATURE:
      default:
        mChartTypeButtons.check(R.id.in_temperature);
        break;
    }
  }

  /**
   * Smooths the values in place with a Gaussian weighting of the neighbouring items
   *
   * @param   chartOuts
   *          list of charts items.
   */
  private void smoothenData(final List<ChartItem> chartOuts) {
    // An empty list returns untouched.
    int listSize = chartOuts.size();
    if (listSize == 0) return;
    // After the decrement, listSize is the last index; the reversal then compares only the first
    // and last timestamps, so the list must already run one way or the other.
    listSize--;

    // Put the items in ascending timestamp order
    if (chartOuts.get(0).getTimestamp() > chartOuts.get(listSize).getTimestamp()) Collections.reverse(chartOuts);

    final int SMOOTHING_WIDTH = 3;

    // The weights are exp(-3.5 d²), about 1, 0.030, 8.3e-7 and 2e-14 for distances 0 to 3, so
    // nearly all the blur comes from direct neighbours; the 63 passes compound it.
    for (int n = 0; n < 21 * 3; n++) {
      // Items are overwritten in place, so item i already sees the new value of item i-1. Example
      // with values 0, 10, 0: the first item becomes 10·0.030/1.030 ≈ 0.29, and the middle item
      // then becomes (0.29·0.030 + 10)/1.060 ≈ 9.44.
      for (int i = 0; i <= listSize; i++) {
        // Near the ends the window is clipped and norm shrinks to match, so edge items divide by
        // their own smaller weight sum.
        int a = Math.max((i - SMOOTHING_WIDTH), 0);
        int b = Math.min((i + SMOOTHING_WIDTH), listSize);
        float norm = 0f;
        float value = 0f;
        for (int j = a; j <= b; j++) {
          float dist = Math.abs(j - i);
          double exp = Math.exp(-3.5f * dist * dist);
          value = (float) (value + chartOuts.get(j).getValue() * exp);
          norm = (float) (norm + exp);
        }
        if (norm != 0) value /= norm;
        chartOuts.get(i).setValue(value);
      }
    }
  }

  /**
   * Updates the charts with data of IN_TEMPERATURE
   */
  void showInTemperature(final Charts charts, final long adjustedTimestampEnd) {
    // The window bounds are set even when there is no data, so later label formatting uses the new
    // window.
    mTimestampStart = charts.getTimestampStart();
    mTimestampEnd = adjustedTimestampEnd;
    // Only an empty in-temperature list shows the no-data text; empty command or setpoint lists
    // just add empty sets.
    if (charts.getInTemperatureChart().size() == 0) {
      showNoData();
      return;
    }
    showLineChart();
    // Emptying the shared LineData keeps sets from the previous chart type from remaining.
    mLineData.clearValues();
    final List<Entry> entriesIn = new ArrayList<>();
    final List<Entry> entriesCommand = new ArrayList<>();
    final List<Entry> entriesSetpoint = new ArrayList<>();
    for (final ChartItem item : charts.getInTemperatureChart()) {
      entriesIn.add(new Entry((float) (item.getTimestamp() - mTimestampStart), item.getValue()));
    }
    for (final ChartItem item : charts.getCommandChart()) {
      entriesCommand.add(new Entry((float) (item.getTimestamp() - mTimestampStart), item.getValue()));
    }
    for (final ChartItem item : charts.getSetpointChart()) {
      entriesSetpoint.add(new Entry((float) (item.getTimestamp() - mTimestampStart), item.getValue()));
    }
    // MPAndroidChart line data sets expect entries in ascending x order, so each list is sorted
    // whatever order the items arrived in.
    Collections.sort(entriesIn, mXComparator);
    Collections.sort(entriesCommand, mXComparator);
    Collections.sort(entriesSetpoint, mXComparator);

    final LineDataSet dataSetIn = new LineDataSet(entriesIn, getString(R.string.charts_in_temperature_legend));
    final LineDataSet dataSetCommand = new LineDataSet(entriesCommand, getString(R.string.charts_command_legend));
    final LineDataSet dataSetSetpoint = new LineDataSet(entriesSetpoint, getString(R.string.charts_setpoint_legend));

    initCommandDataSet(dataSetCommand);
    dataSetCommand.setColor(ContextCompat.getColor(mBaseActivity, R.color.command));
    initInTemperatureDataSet(dataSetIn);
    dataSetIn.setColor(ContextCompat.getColor(mBaseActivity, R.color.inTemperature));
    initSetpointDataSet(dataSetSetpoint);
    dataSetSetpoint.setColor(ContextCompat.getColor(mBaseActivity, R.color.setpoint));
    // The add order sets the legend order: inside temperature, then setpoint, then command.
    mLineData.addDataSet(dataSetIn);
    mLineData.addDataSet(dataSetSetpoint);
    mLineData.addDataSet(dataSetCommand);
    drawLineChart(true, false);
  }

  /**
   * Updates the charts with data of OUT_TEMPERATURE
   */
  void showOutTemperature(final Charts charts, final long adjustedTimestampEnd) {
    mTimestampStart = charts.getTimestampStart();
    mTimestampEnd = adjustedTimestampEnd;
    if (charts.getOutTemperatureChart().size() == 0) {
      showNoData();
      return;
    }
    showLineChart();
    mLineData.clearValues();
    final List<Entry> entriesIn = new ArrayList<>();
    final List<Entry> entriesOut = new ArrayList<>();
    for (final ChartItem item : charts.getInTemperatureChart()) {
      entriesIn.add(new Entry((float) (item.getTimestamp() - mTimestampStart), item.getValue()));
    }
    // Smoothing rewrites the values inside the Charts object's own out-temperature list before
    // entries are built from it, and only this series is smoothed.
    smoothenData(charts.getOutTemperatureChart());
    for (final ChartItem item : charts.getOutTemperatureChart()) {
      entriesOut.add(new Entry((float) (item.getTimestamp() - mTimestampStart), item.getValue()));
    }
    Collections.sort(entriesIn, mXComparator);
    Collections.sort(entriesOut, mXComparator);

    final LineDataSet dataSetIn = new LineDataSet(entriesIn, getString(R.string.charts_in_temperature_legend));
    final LineDataSet dataSetOut = new LineDataSet(entriesOut, mBaseActivity.getString(R.string.charts_out_temperature_legend));

    initInTemperatureDataSet(dataSetIn);
    dataSetIn.setColor(ContextCompat.getColor(mBaseActivity, R.color.inTemperature));
    initOutTemperatureDataSet(dataSetOut);
    dataSetOut.setColor(ContextCompat.getColor(mBaseActivity, R.color.outTemperature));
    mLineData.addDataSet(dataSetIn);
    mLineData.addDataSet(dataSetOut);
    drawLineChart(true, false);
  }

  private void initInTemperatureDataSet(final LineDataSet dataSet) {
    // The inside temperature is the only series drawn as a cubic curve; every other series is
    // linear.
    initCommonDataSet(dataSet, LineDataSet.Mode.CUBIC_BEZIER);
  }

  private void initCommandDataSet(final LineDataSet dataSet) {
    initCommonDataSet(dataSet, LineDataSet.Mode.LINEAR);
  }

  private void initSetpointDataSet(final LineDataSet dataSet) {
    initCommonDataSet(dataSet, LineDataSet.Mode.LINEAR);
    dataSet.enableDashedLine(10f, 10f, 0f);
  }

  private void initOutTemperatureDataSet(final LineDataSet dataSet) {
    initCommonDataSet(dataSet, LineDataSet.Mode.LINEAR);
  }

  private void initHeatingDataSet(final LineDataSet dataSet) {
    initCommonDataSet(dataSet, LineDataSet.Mode.LINEAR);
    int color = ContextCompat.getColor(mBaseActivity, R.color.heating);
    dataSet.setColor(color);
    dataSet.setDrawFilled(true);
    dataSet.setFillColor(color);
    dataSet.setFillAlpha(255);
  }

  @SuppressWarnings("SameParameterValue")
  private void initCommonDataSet(final LineDataSet dataSet, final LineDataSet.Mode mode) {
    dataSet.setDrawValues(false);
    dataSet.setDrawHighlightIndicators(false);
    dataSet.setDrawCircles(false);
    dataSet.setDrawCircleHole(false);
    dataSet.setLineWidth(LINE_WIDTH);
    dataSet.setMode(mode);
    if (mode.equals(LineDataSet.Mode.CUBIC_BEZIER)) dataSet.setCubicIntensity(0.2f);
  }

  private void showLineChart() {
    if (mProgressBar != null) mProgressBar.setVisibility(View.INVISIBLE);
    mNoDataText.setVisibility(View.INVISIBLE);
    mLineChart.setVisibility(View.VISIBLE);
  }

  private void showNoData() {
    if (mProgressBar != null) mProgressBar.setVisibility(View.INVISIBLE);
    mLineChart.setVisibility(View.INVISIBLE);
    mNoDataText.setVisibility(View.VISIBLE);
  }

  private void drawLineChart(final boolean isScalable, final boolean isPercentage) {
    mLineData.setDrawValues(false);
    mLineData.setHighlightEnabled(false);

    // fitScreen resets any zoom left from the previous chart before the new data is shown.
    mLineChart.fitScreen();
    mLineChart.setDrawBorders(false);
    mLineChart.setDescription(null);
    mLineChart.animateY(1000);

    final Legend legend = mLineChart.getLegend();
    // Percentage charts hide the legend; the others show a wrapped legend.
    if (isPercentage) legend.setEnabled(false);
    else {
      legend.setEnabled(true);
      legend.setWordWrapEnabled(true);
      legend.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.textGrey));
    }

    mLineChart.setExtraBottomOffset(5f);

    final YAxis yAxisRight = mLineChart.getAxisRight();
    yAxisRight.setDrawGridLines(false);
    yAxisRight.setDrawLabels(false);

    final YAxis yAxisLeft = mLineChart.getAxis(YAxis.AxisDependency.LEFT);
    yAxisLeft.setSpaceBottom(5.8f);
    yAxisLeft.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.textGrey));

    // Value charts clear any fixed range and formatter left by a percentage chart, since the axis
    // objects persist across calls.
    if (!isPercentage) {
      yAxisLeft.resetAxisMinimum();
      yAxisLeft.resetAxisMaximum();
      yAxisLeft.setValueFormatter(null);
    } else {
      yAxisLeft.setAxisMinimum(0f);
      yAxisLeft.setAxisMaximum(100f);
      yAxisLeft.setValueFormatter(new PercentAxisFormatter());
    }

    final XAxis xAxis = mLineChart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setValueFormatter(this);
    xAxis.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.textGrey));

    xAxis.setAxisMinimum(0);
    xAxis.setAxisMaximum(mTimestampEnd - mTimestampStart + 1);

    if (isScalable) {
      mLineChart.setScaleEnabled(true);
      mLineChart.getViewPortHandler().setMaximumScaleX(10);
      mLineChart.getViewPortHandler().setMaximumScaleY(10);
    } else {
      mLineChart.setScaleEnabled(false);
    }

    // Forced label counts spread labels evenly over the axis: a one-day window gets 7 labels with
    // six equal gaps, and a week-long window gets 8. Longer windows keep the current count
    // unforced, with labels at least a day apart.
    final long timeOffset = mTimestampEnd - mTimestampStart;
    if (timeOffset <= SECONDS_IN_DAY) xAxis.setLabelCount(7, true); // 1 day
    else if (timeOffset <= SECONDS_IN_WEEK) xAxis.setLabelCount(8, true); // 1 week
    else {
      xAxis.setLabelCount(xAxis.getLabelCount(), false);
      xAxis.setGranularity(SECONDS_IN_DAY);
    }

    // setData and invalidate come last so the chart redraws with every setting above.
    mLineChart.setData(mLineData);
    mLineChart.invalidate();
  }

  /**
   * Updates the charts with data of HEATING
   */
  void showHeating(final Charts charts, final long adjustedTimestampEnd) {
    mTimestampStart = charts.getTimestampStart();
    mTimestampEnd = adjustedTimestampEnd;
    if (charts.getHeatingChart().size() == 0) {
      showNoData();
      return;
    }
    showLineChart();
    mLineData.clearValues();
    final List<Entry> entries = new ArrayList<>();
    for (final ChartItem item : charts.getHeatingChart()) {
      entries.add(new Entry((float) (item.getTimestamp() - mTimestampStart), item.getValue()));
    }
    Collections.sort(entries, mXComparator);
    final LineDataSet dataSet = new LineDataSet(entries, getString(R.string.charts_heating_legend));
    initHeatingDataSet(dataSet);
    mLineData.addDataSet(dataSet);
    // Heating uses a fixed 0 to 100 percentage axis, with no legend and scaling disabled.
    drawLineChart(false, true);
  }

  // Shows only the progress bar; hideLoading hides it but does not bring back the chart, which the
  // show methods do.
  public void showLoading() {
    mLineChart.setVisibility(View.INVISIBLE);
    mNoDataText.setVisibility(View.INVISIBLE);
    mProgressBar.setVisibility(View.VISIBLE);
  }

  public void hideLoading() {
    mProgressBar.setVisibility(View.INVISIBLE);
  }

  private float getHighestVisibleX() {
    return mLineChart.getHighestVisibleX();
  }

  @Override
  public String getFormattedValue(final float value) {
    // Adding the start turns x back into an epoch second; Calendar takes milliseconds in the
    // default time zone.
    final long timestamp = (long) value + mTimestampStart;
    // The first label of a pass starts without a remembered day.
    final XAxis xAxis = mLineChart.getXAxis();
    // Reaching the axis's first entry resets the remembered day, so each drawing pass starts
    // fresh; this relies on labels being asked for in ascending order.
    if (xAxis.mEntryCount > 0 && value == xAxis.mEntries[0]) mPreviousDisplayedXAxisDay = -1;
    final Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timestamp * 1000);
    // Labels within 10 seconds of the right edge of the visible range are left blank.
    if (value >= getHighestVisibleX() - 10f) return "";
    final String formattedTime;
    final long timeOffset = mTimestampEnd - mTimestampStart;
    // Example for a week-long window: Mon 00:00 gives a day label such as Mon 3, a later Mon 21:00
    // gives 21:00, and Tue 18:00 gives Tue 18:00. Longer windows do the same using day of month
    // and the d MMM format.
    if (timeOffset <= SECONDS_IN_DAY) {
      formattedTime = (String) android.text.format.DateFormat.format("HH:mm", calendar);
    } else if (timeOffset <= SECONDS_IN_WEEK) {
      final int hour = calendar.get(Calendar.HOUR_OF_DAY);
      final int minute = calendar.get(Calendar.MINUTE);
      final int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
      if ((hour == 0) && (minute == 0)) {
        mPreviousDisplayedXAxisDay = dayOfWeek;
        formattedTime = (String) android.text.format.DateFormat.format("EE d", calendar);
      } else if (mPreviousDisplayedXAxisDay == dayOfWeek)
        formattedTime = (String) android.text.format.DateFormat.format("HH:mm", calendar);
      else {
        formattedTime = (String) android.text.format.DateFormat.format("EE HH:mm", calendar);
        mPreviousDisplayedXAxisDay = dayOfWeek;
      }
    } else {
      final int hour = calendar.get(Calendar.HOUR_OF_DAY);
      final int minute = calendar.get(Calendar.MINUTE);
      final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
      if ((hour == 0) && (minute == 0)) {
        formattedTime = (String) android.text.format.DateFormat.format("d MMM", calendar);
        mPreviousDisplayedXAxisDay = dayOfMonth;
      } else if (mPreviousDisplayedXAxisDay == dayOfMonth)
        formattedTime = (String) android.text.format.DateFormat.format("HH:mm", calendar);
      else {
        formattedTime = (String) android.text.format.DateFormat.format("d MMM HH:mm", calendar);
        mPreviousDisplayedXAxisDay = dayOfMonth;
      }
    }
    return formattedTime;
  }

  private static class PercentAxisFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(final float value) {
      // A value of 100 is labelled with the percent sign; other values are truncated, so 37.9
      // shows as 37.
      if (value == 100f) return "%";
      else return Integer.toString((int) value);
    }
  }
}
