/*
 * Binds the three views of HomeMapActivity by id, either from the activity's decor view or from a
 * given root. It also clears them again on unbind.
 */
package fr.garrarix.ween_home_map;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import fr.garrarix.R;

public class HomeMapActivity_ViewBinding implements Unbinder {
  private HomeMapActivity target;

  @UiThread
  public HomeMapActivity_ViewBinding(HomeMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMapActivity_ViewBinding(HomeMapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name goes into that error message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.home_map_layout, "field 'mMapView'", MapView.class);
    target.mEditPositionCursor = Utils.findRequiredViewAsType(source, R.id.home_map_edit_cursor, "field 'mEditPositionCursor'", ImageView.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.home_map_save_button, "field 'mSaveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMapActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mEditPositionCursor = null;
    target.mSaveButton = null;
  }
}
