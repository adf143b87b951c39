/*
 * Connects a PhonesAdapter.HeaderViewHolder to its layout. The constructor looks up the header
 * title view inside the given root view and stores it in the holder's headerText field. unbind
 * clears that field and forgets the holder, so a second unbind call throws IllegalStateException.
 */
package fr.garrarix.ween_config.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class PhonesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PhonesAdapter.HeaderViewHolder target;

  @UiThread
  public PhonesAdapter$HeaderViewHolder_ViewBinding(PhonesAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.item_phone_header_title, "field 'headerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhonesAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
  }
}
