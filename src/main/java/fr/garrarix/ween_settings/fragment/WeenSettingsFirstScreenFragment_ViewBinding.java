/*
 * Links the first-screen fragment's view fields to the views with matching ids in its inflated
 * layout, and sets them back to null when unbind is called. ButterKnife.bind in the fragment's
 * onCreateView creates it with the inflated view as source. The returned unbinder is called from
 * onDestroyView.
 */
package fr.garrarix.ween_settings.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class WeenSettingsFirstScreenFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private WeenSettingsFirstScreenFragment target;

  @UiThread
  public WeenSettingsFirstScreenFragment_ViewBinding(WeenSettingsFirstScreenFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type. The slider helper is not bound here.
    target.mWeenNameText = Utils.findRequiredViewAsType(source, R.id.ween_settings_ween_name, "field 'mWeenNameText'", EditText.class);
    target.mZipCodeText = Utils.findRequiredViewAsType(source, R.id.ween_settings_zip_code, "field 'mZipCodeText'", EditText.class);
    target.mCheckPositionLayout = Utils.findRequiredViewAsType(source, R.id.ween_settings_check_position, "field 'mCheckPositionLayout'", LinearLayout.class);
    // A plain lookup with no type check, since the field is declared as View.
    target.mDummyCheckPositionLayout = Utils.findRequiredView(source, R.id.ween_settings_dummy_check_position, "field 'mDummyCheckPositionLayout'");
    target.mHouseTypeButton = Utils.findRequiredViewAsType(source, R.id.ween_settings_site_type_house, "field 'mHouseTypeButton'", RadioButton.class);
    target.mApartmentTypeButton = Utils.findRequiredViewAsType(source, R.id.ween_settings_site_type_apartment, "field 'mApartmentTypeButton'", RadioButton.class);
    target.mHeatingAreaText = Utils.findRequiredViewAsType(source, R.id.ween_settings_heating_area_text, "field 'mHeatingAreaText'", TextView.class);
    target.mHeatingAreaSeekBar = Utils.findRequiredViewAsType(source, R.id.ween_settings_heating_area_seekbar, "field 'mHeatingAreaSeekBar'", SeekBar.class);
    target.mContinueButton = Utils.findRequiredViewAsType(source, R.id.ween_settings_continue_button, "field 'mContinueButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeenSettingsFirstScreenFragment target = this.target;
    // A second unbind call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a destroyed layout.
    target.mWeenNameText = null;
    target.mZipCodeText = null;
    target.mCheckPositionLayout = null;
    target.mDummyCheckPositionLayout = null;
    target.mHouseTypeButton = null;
    target.mApartmentTypeButton = null;
    target.mHeatingAreaText = null;
    target.mHeatingAreaSeekBar = null;
    target.mContinueButton = null;
  }
}
