/*
 * Connects each view field of WeenSettingsSecondScreenFragment to the view with the matching id in
 * the inflated layout, and clears those fields again on unbind. The constructor does every lookup
 * at once on the UI thread. The fragment receives this object as the Unbinder returned by
 * ButterKnife.bind and calls unbind from onDestroyView, and unbind may be called only once.
 */
package fr.garrarix.ween_settings.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class WeenSettingsSecondScreenFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields; null here marks the bindings as already cleared.
   */
  private WeenSettingsSecondScreenFragment target;

  @UiThread
  public WeenSettingsSecondScreenFragment_ViewBinding(WeenSettingsSecondScreenFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another type; the
    // quoted field description goes into that exception's message.
    target.mElecButton = Utils.findRequiredViewAsType(source, R.id.ween_settings_type_elec, "field 'mElecButton'", RadioButton.class);
    target.mWoodButton = Utils.findRequiredViewAsType(source, R.id.ween_settings_type_wood, "field 'mWoodButton'", RadioButton.class);
    target.mGazButton = Utils.findRequiredViewAsType(source, R.id.ween_settings_type_gaz, "field 'mGazButton'", RadioButton.class);
    target.mFuelButton = Utils.findRequiredViewAsType(source, R.id.ween_settings_type_fuel, "field 'mFuelButton'", RadioButton.class);
    target.mHeatingControlText = Utils.findRequiredViewAsType(source, R.id.settings_screen_heating_control, "field 'mHeatingControlText'", TextView.class);
    target.mMinHeatingTemperatureText = Utils.findRequiredViewAsType(source, R.id.ween_settings_min_heating_temperature_text, "field 'mMinHeatingTemperatureText'", TextView.class);
    target.mMinHeatingTemperatureSeekBar = Utils.findRequiredViewAsType(source, R.id.ween_settings_min_heating_temp_seekbar, "field 'mMinHeatingTemperatureSeekBar'", SeekBar.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.ween_settings_save_button, "field 'mSaveButton'", Button.class);
    target.mShowAdvancedSettingsLayout = Utils.findRequiredViewAsType(source, R.id.ween_settings_show_advanced_settings, "field 'mShowAdvancedSettingsLayout'", LinearLayout.class);
    target.mAdvancedSettingsLayout = Utils.findRequiredViewAsType(source, R.id.ween_settings_advanced, "field 'mAdvancedSettingsLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ween_settings_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mTemperatureOffsetSeekBar = Utils.findRequiredViewAsType(source, R.id.ween_settings_temperature_offset_seekbar, "field 'mTemperatureOffsetSeekBar'", SeekBar.class);
    target.mLedBrightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.ween_settings_led_brightness_seekbar, "field 'mLedBrightnessSeekBar'", SeekBar.class);
    target.mBangThresholdSeekBar = Utils.findRequiredViewAsType(source, R.id.ween_settings_bang_threshold_seekbar, "field 'mBangThresholdSeekBar'", SeekBar.class);
    target.mLedBrightnessText = Utils.findRequiredViewAsType(source, R.id.ween_settings_led_brightness_text, "field 'mLedBrightnessText'", TextView.class);
    target.mTemperatureOffsetText = Utils.findRequiredViewAsType(source, R.id.ween_settings_temperature_offset_text, "field 'mTemperatureOffsetText'", TextView.class);
    target.mBangThresholdText = Utils.findRequiredViewAsType(source, R.id.ween_settings_bang_threshold_text, "field 'mBangThresholdText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeenSettingsSecondScreenFragment target = this.target;
    // A second unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view tree; any fragment
    // code that touches these fields after onDestroyView finds null.
    target.mElecButton = null;
    target.mWoodButton = null;
    target.mGazButton = null;
    target.mFuelButton = null;
    target.mHeatingControlText = null;
    target.mMinHeatingTemperatureText = null;
    target.mMinHeatingTemperatureSeekBar = null;
    target.mSaveButton = null;
    target.mShowAdvancedSettingsLayout = null;
    target.mAdvancedSettingsLayout = null;
    target.mScrollView = null;
    target.mTemperatureOffsetSeekBar = null;
    target.mLedBrightnessSeekBar = null;
    target.mBangThresholdSeekBar = null;
    target.mLedBrightnessText = null;
    target.mTemperatureOffsetText = null;
    target.mBangThresholdText = null;
  }
}
