/*
 * Connects a PhonesAdapter.ItemViewHolder to its row layout. The constructor looks up the nickname
 * text view and the timestamp indicator inside the given root view and writes them into the
 * holder's fields. unbind nulls both fields and forgets the holder, so calling it twice throws
 * IllegalStateException.
 */
package fr.garrarix.ween_config.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class PhonesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PhonesAdapter.ItemViewHolder target;

  @UiThread
  public PhonesAdapter$ItemViewHolder_ViewBinding(PhonesAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.phoneNickname = Utils.findRequiredViewAsType(source, R.id.item_phone_nickname, "field 'phoneNickname'", TextView.class);
    // The indicator is kept as a plain View because the adapter only changes its background.
    target.phoneTimestampIndicator = Utils.findRequiredView(source, R.id.item_phone_timestamp_indicator, "field 'phoneTimestampIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhonesAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNickname = null;
    target.phoneTimestampIndicator = null;
  }
}
