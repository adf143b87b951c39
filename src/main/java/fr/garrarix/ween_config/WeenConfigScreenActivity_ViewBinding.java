/*
 * Connects the activity's eleven @BindView fields to views found by id, and clears them again.
 * Construction looks up each id under a root view and stores the result with its expected type.
 * unbind nulls every field and can run only once per binding.
 */
package fr.garrarix.ween_config;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class WeenConfigScreenActivity_ViewBinding implements Unbinder {
  private WeenConfigScreenActivity target;

  @UiThread
  public WeenConfigScreenActivity_ViewBinding(WeenConfigScreenActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeenConfigScreenActivity_ViewBinding(WeenConfigScreenActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
    // type, naming the field in its message, so a layout change breaks binding right here.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ween_config_scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mCurrentPhoneTitleText = Utils.findRequiredViewAsType(source, R.id.ween_config_current_phone_title, "field 'mCurrentPhoneTitleText'", TextView.class);
    target.mCurrentPhoneNameText = Utils.findRequiredViewAsType(source, R.id.ween_config_current_phone_name, "field 'mCurrentPhoneNameText'", TextView.class);
    target.mCurrentPhoneLevelText = Utils.findRequiredViewAsType(source, R.id.ween_config_current_phone_level, "field 'mCurrentPhoneLevelText'", TextView.class);
    target.mCurrentPhoneEditImage = Utils.findRequiredViewAsType(source, R.id.ween_config_current_phone_edit, "field 'mCurrentPhoneEditImage'", ImageView.class);
    target.mShowPhonesLayout = Utils.findRequiredViewAsType(source, R.id.ween_config_show_phones, "field 'mShowPhonesLayout'", LinearLayout.class);
    target.mPhonesRecyclerView = Utils.findRequiredViewAsType(source, R.id.ween_config_phones, "field 'mPhonesRecyclerView'", RecyclerView.class);
    target.mPlanningButton = Utils.findRequiredViewAsType(source, R.id.ween_config_planning_button, "field 'mPlanningButton'", Button.class);
    target.mSettingsButton = Utils.findRequiredViewAsType(source, R.id.ween_config_settings_button, "field 'mSettingsButton'", Button.class);
    target.mWifiConfigButton = Utils.findRequiredViewAsType(source, R.id.ween_config_wifi_config_button, "field 'mWifiConfigButton'", Button.class);
    target.mTokenButton = Utils.findRequiredViewAsType(source, R.id.ween_config_token_button, "field 'mTokenButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeenConfigScreenActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first stops this binding from holding on to the activity.
    this.target = null;

    // After this the activity's view fields are null, so any later access to them throws a
    // NullPointerException.
    target.mScrollView = null;
    target.mCurrentPhoneTitleText = null;
    target.mCurrentPhoneNameText = null;
    target.mCurrentPhoneLevelText = null;
    target.mCurrentPhoneEditImage = null;
    target.mShowPhonesLayout = null;
    target.mPhonesRecyclerView = null;
    target.mPlanningButton = null;
    target.mSettingsButton = null;
    target.mWifiConfigButton = null;
    target.mTokenButton = null;
  }
}
