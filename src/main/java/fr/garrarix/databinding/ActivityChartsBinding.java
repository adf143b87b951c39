/*
 * Gives the charts screen typed fields for its views. inflate creates the activity_charts layout
 * and returns the binding that data binding maps to it, bind attaches one to a view already
 * inflated, and the protected constructor only receives views the subclass has looked up. The
 * non-deprecated overloads pass the default binding component, so callers never have to supply
 * one.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import fr.garrarix.R;

/**
 * Holds the views of the activity_charts layout: back button, period text, the included
 * timestamp selector, the chart type radio group, the line chart and its no-data and progress
 * views. It declares no bindable variable; ChartsActivity gives the selector its model.
 */
public abstract class ActivityChartsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final RadioGroup chartsType;

  @NonNull
  public final TextView date;

  @NonNull
  public final RadioButton heating;

  @NonNull
  public final RadioButton inTemperature;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RadioButton outTemperature;

  @NonNull
  public final ProgressBar progress;

  /**
   * A binding rather than a View, so the selector layout's views are reached through it.
   */
  @NonNull
  public final ItemTimestampSelectorBinding timestamps;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the views are stored in the
   * order given and never reassigned.
   */
  protected ActivityChartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, RadioGroup chartsType, TextView date, RadioButton heating,
      RadioButton inTemperature, LineChart lineChart, TextView noData, RadioButton outTemperature,
      ProgressBar progress, ItemTimestampSelectorBinding timestamps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.chartsType = chartsType;
    this.date = date;
    this.heating = heating;
    this.inTemperature = inTemperature;
    this.lineChart = lineChart;
    this.noData = noData;
    this.outTemperature = outTemperature;
    this.progress = progress;
    this.timestamps = timestamps;
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChartsBinding>inflateInternal(inflater, R.layout.activity_charts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChartsBinding>inflateInternal(inflater, R.layout.activity_charts, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_charts layout.
   */
  public static ActivityChartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChartsBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the activity_charts layout id to data binding and casts the binding it returns.
    return (ActivityChartsBinding)bind(component, view, R.layout.activity_charts);
  }
}
