/*
 * Looks up the eight views of a user ween row in the inflated source by their IDs and stores them
 * in the holder's fields. unbind clears the stored target and every field, so the holder stops
 * referring to the views; a second unbind throws IllegalStateException.
 */
package fr.garrarix.ween_home.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class WeensAdapter$ItemUserViewHolder_ViewBinding implements Unbinder {
  private WeensAdapter.ItemUserViewHolder target;

  @UiThread
  public WeensAdapter$ItemUserViewHolder_ViewBinding(WeensAdapter.ItemUserViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the ID is missing from the layout
    // or the view has another type, so a layout change shows up as soon as the row is created.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.home_item_ween_name, "field 'nameText'", TextView.class);
    target.warningImage = Utils.findRequiredViewAsType(source, R.id.home_item_warning, "field 'warningImage'", ImageView.class);
    target.internalTemperatureLayout = Utils.findRequiredViewAsType(source, R.id.home_item_ween_internal_temperature_layout, "field 'internalTemperatureLayout'", LinearLayout.class);
    target.internalTemperatureText = Utils.findRequiredViewAsType(source, R.id.home_item_ween_internal_temperature, "field 'internalTemperatureText'", TextView.class);
    target.modeImage = Utils.findRequiredViewAsType(source, R.id.home_item_ween_mode, "field 'modeImage'", ImageView.class);
    target.warningText = Utils.findRequiredViewAsType(source, R.id.home_item_ween_warning, "field 'warningText'", TextView.class);
    target.weatherImage = Utils.findRequiredViewAsType(source, R.id.home_item_ween_weather, "field 'weatherImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.home_item_ween_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeensAdapter.ItemUserViewHolder target = this.target;
    // Guard against unbinding twice; target is nulled just below, so it can pass only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset to null here.
    target.nameText = null;
    target.warningImage = null;
    target.internalTemperatureLayout = null;
    target.internalTemperatureText = null;
    target.modeImage = null;
    target.warningText = null;
    target.weatherImage = null;
    target.progressBar = null;
  }
}
