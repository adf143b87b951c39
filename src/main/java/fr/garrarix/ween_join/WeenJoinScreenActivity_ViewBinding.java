/*
 * Looks up the token field and the join button in a view tree, stores them in the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view.
 */
package fr.garrarix.ween_join;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class WeenJoinScreenActivity_ViewBinding implements Unbinder {
  private WeenJoinScreenActivity target;

  @UiThread
  public WeenJoinScreenActivity_ViewBinding(WeenJoinScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeenJoinScreenActivity_ViewBinding(WeenJoinScreenActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing from the tree or the view found
    // has another type.
    target.mTokenText = Utils.findRequiredViewAsType(source, R.id.join_ween_token_text, "field 'mTokenText'", EditText.class);
    target.mJoinButton = Utils.findRequiredViewAsType(source, R.id.join_ween_join_button, "field 'mJoinButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeenJoinScreenActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTokenText = null;
    target.mJoinButton = null;
  }
}
