/*
 * Fills the activity's two button fields from its view tree and clears them again on unbind, so
 * the activity stops holding its views.
 */
package fr.garrarix.ween_add;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class WeenAddScreenActivity_ViewBinding implements Unbinder {
  private WeenAddScreenActivity target;

  @UiThread
  public WeenAddScreenActivity_ViewBinding(WeenAddScreenActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeenAddScreenActivity_ViewBinding(WeenAddScreenActivity target, View source) {
    this.target = target;

    target.mNewButton = Utils.findRequiredViewAsType(source, R.id.ween_add_new_button, "field 'mNewButton'", Button.class);
    target.mJoinButton = Utils.findRequiredViewAsType(source, R.id.ween_add_join_button, "field 'mJoinButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeenAddScreenActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewButton = null;
    target.mJoinButton = null;
  }
}
