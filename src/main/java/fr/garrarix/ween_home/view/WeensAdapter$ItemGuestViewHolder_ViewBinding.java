/*
 * Fills the guest row holder's name TextView from the inflated row by view ID, and unbind releases
 * it again; unbind may be called only once.
 */
package fr.garrarix.ween_home.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class WeensAdapter$ItemGuestViewHolder_ViewBinding implements Unbinder {
  private WeensAdapter.ItemGuestViewHolder target;

  @UiThread
  public WeensAdapter$ItemGuestViewHolder_ViewBinding(WeensAdapter.ItemGuestViewHolder target,
      View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.home_item_ween_name, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeensAdapter.ItemGuestViewHolder target = this.target;
    // target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
  }
}
