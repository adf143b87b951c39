/*
 * Fills the Wi-Fi activity's five widget fields with views from its window and nulls them on
 * unbind. The one-argument constructor uses the window's decor view as root, which matches
 * ButterKnife.bind(this) in setupView. Each view must exist with the expected type, and unbind may
 * run only once.
 */
package fr.garrarix.ween_wifi_config;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class WeenWifiConfigScreenActivity_ViewBinding implements Unbinder {
  private WeenWifiConfigScreenActivity target;

  @UiThread
  public WeenWifiConfigScreenActivity_ViewBinding(WeenWifiConfigScreenActivity target) {
    // The decor view is the window's root, so it contains everything set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeenWifiConfigScreenActivity_ViewBinding(WeenWifiConfigScreenActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, naming the field in the
    // message.
    target.mDescText = Utils.findRequiredViewAsType(source, R.id.wifi_config_desc, "field 'mDescText'", TextView.class);
    target.mWifiListSpinner = Utils.findRequiredViewAsType(source, R.id.wifi_config_spinner, "field 'mWifiListSpinner'", Spinner.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.wifi_config_button, "field 'mButton'", Button.class);
    target.mWeenDetectedText = Utils.findRequiredViewAsType(source, R.id.wifi_config_sphere_text, "field 'mWeenDetectedText'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.wifi_config_progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeenWifiConfigScreenActivity target = this.target;
    // A second unbind call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a failure below still leaves it marked as
    // unbound.
    this.target = null;

    target.mDescText = null;
    target.mWifiListSpinner = null;
    target.mButton = null;
    target.mWeenDetectedText = null;
    target.mProgressBar = null;
  }
}
