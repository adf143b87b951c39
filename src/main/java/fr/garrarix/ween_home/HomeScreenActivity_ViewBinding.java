/*
 * Links three views of the home screen to fields of HomeScreenActivity and later clears them. The
 * constructor looks each view up by id under a root view and assigns it; unbind() sets the fields
 * back to null. The one-argument form searches the activity's decor view, so it needs the layout
 * to be set first.
 */
package fr.garrarix.ween_home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.garrarix.R;

public class HomeScreenActivity_ViewBinding implements Unbinder {
  private HomeScreenActivity target;

  @UiThread
  public HomeScreenActivity_ViewBinding(HomeScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeScreenActivity_ViewBinding(HomeScreenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the
    // field-name string is used only in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_ween_items, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddButton = Utils.findRequiredViewAsType(source, R.id.home_add_button, "field 'mAddButton'", FloatingActionButton.class);
    target.mAddText = Utils.findRequiredViewAsType(source, R.id.home_add_text, "field 'mAddText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenActivity target = this.target;
    // A second unbind() throws here, since the first one cleared target; clearing it also stops
    // this binding from holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mAddButton = null;
    target.mAddText = null;
  }
}
