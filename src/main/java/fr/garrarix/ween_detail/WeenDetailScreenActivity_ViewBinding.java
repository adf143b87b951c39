/*
 * Binds WeenDetailScreenActivity's @BindView fields to views in its layout by id and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view, so
 * setContentView must already have run. The two-argument constructor searches any given root.
 * After unbind the activity's view fields are null until the next binding.
 */
package fr.garrarix.ween_detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class WeenDetailScreenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null marks bindings that are already cleared.
   */
  private WeenDetailScreenActivity target;

  @UiThread
  public WeenDetailScreenActivity_ViewBinding(WeenDetailScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeenDetailScreenActivity_ViewBinding(WeenDetailScreenActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type. The layout ids and field types must therefore stay in step with the activity's
    // declarations.
    target.mComfortButton = Utils.findRequiredViewAsType(source, R.id.ween_detail_mode_comfort, "field 'mComfortButton'", ImageButton.class);
    target.mAutoButton = Utils.findRequiredViewAsType(source, R.id.ween_detail_mode_auto, "field 'mAutoButton'", ImageButton.class);
    target.mHibernationButton = Utils.findRequiredViewAsType(source, R.id.ween_detail_mode_hibernation, "field 'mHibernationButton'", ImageButton.class);
    target.mSetpointLayout = Utils.findRequiredViewAsType(source, R.id.ween_detail_setpoint_layout, "field 'mSetpointLayout'", LinearLayout.class);
    target.mSetpointPager = Utils.findRequiredViewAsType(source, R.id.ween_detail_setpoint_pager, "field 'mSetpointPager'", ViewPager.class);
    target.mSetpointItemLayout = Utils.findRequiredViewAsType(source, R.id.ween_detail_setpoint_item, "field 'mSetpointItemLayout'", LinearLayout.class);
    target.mSetpointLeftButton = Utils.findRequiredViewAsType(source, R.id.ween_detail_setpoint_left, "field 'mSetpointLeftButton'", ImageView.class);
    target.mSetpointRightButton = Utils.findRequiredViewAsType(source, R.id.ween_detail_setpoint_right, "field 'mSetpointRightButton'", ImageView.class);
    target.mVoltageStatusImage = Utils.findRequiredViewAsType(source, R.id.ween_detail_voltage_status, "field 'mVoltageStatusImage'", ImageView.class);
    target.mInternalTemperatureText = Utils.findRequiredViewAsType(source, R.id.ween_detail_internal_temperature, "field 'mInternalTemperatureText'", TextView.class);
    target.mInternalHumidityText = Utils.findRequiredViewAsType(source, R.id.ween_detail_internal_humidity, "field 'mInternalHumidityText'", TextView.class);
    target.mExternalTemperatureText = Utils.findRequiredViewAsType(source, R.id.ween_detail_external_temperature, "field 'mExternalTemperatureText'", TextView.class);
    target.mExternalHumidityText = Utils.findRequiredViewAsType(source, R.id.ween_detail_external_humidity, "field 'mExternalHumidityText'", TextView.class);
    target.mWeatherIcon = Utils.findRequiredViewAsType(source, R.id.ween_detail_weather_icon, "field 'mWeatherIcon'", ImageView.class);
    target.mChartLayout = Utils.findRequiredViewAsType(source, R.id.ween_detail_chart_layout, "field 'mChartLayout'", RelativeLayout.class);
    target.mChartProgressBar = Utils.findRequiredViewAsType(source, R.id.ween_detail_chart_progressbar, "field 'mChartProgressBar'", ProgressBar.class);
    target.mChartButton = Utils.findRequiredViewAsType(source, R.id.ween_detail_chart_button, "field 'mChartButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeenDetailScreenActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    // Nulling every field drops the activity's references to its views. Code that touches these
    // fields after unbind sees null.
    target.mComfortButton = null;
    target.mAutoButton = null;
    target.mHibernationButton = null;
    target.mSetpointLayout = null;
    target.mSetpointPager = null;
    target.mSetpointItemLayout = null;
    target.mSetpointLeftButton = null;
    target.mSetpointRightButton = null;
    target.mVoltageStatusImage = null;
    target.mInternalTemperatureText = null;
    target.mInternalHumidityText = null;
    target.mExternalTemperatureText = null;
    target.mExternalHumidityText = null;
    target.mWeatherIcon = null;
    target.mChartLayout = null;
    target.mChartProgressBar = null;
    target.mChartButton = null;
  }
}
