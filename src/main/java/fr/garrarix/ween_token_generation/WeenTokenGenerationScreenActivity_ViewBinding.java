/*
 * Connects the token screen's view fields to the layout and later releases them. The constructor
 * looks up each of the seven views by id and casts it to its field type, and unbind sets the same
 * fields back to null exactly once.
 */
package fr.garrarix.ween_token_generation;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class WeenTokenGenerationScreenActivity_ViewBinding implements Unbinder {
  private WeenTokenGenerationScreenActivity target;

  @UiThread
  public WeenTokenGenerationScreenActivity_ViewBinding(WeenTokenGenerationScreenActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeenTokenGenerationScreenActivity_ViewBinding(WeenTokenGenerationScreenActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field. Any renamed field or id has to be changed here too.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ween_token_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.ween_token_radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mGuestButton = Utils.findRequiredViewAsType(source, R.id.ween_token_guest_radiobutton, "field 'mGuestButton'", RadioButton.class);
    target.mUserButton = Utils.findRequiredViewAsType(source, R.id.ween_token_user_radiobutton, "field 'mUserButton'", RadioButton.class);
    target.mAdminButton = Utils.findRequiredViewAsType(source, R.id.ween_token_admin_radiobutton, "field 'mAdminButton'", RadioButton.class);
    target.mTokenText = Utils.findRequiredViewAsType(source, R.id.ween_token_text, "field 'mTokenText'", TextView.class);
    target.mGenerateButton = Utils.findRequiredViewAsType(source, R.id.ween_token_generate_button, "field 'mGenerateButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeenTokenGenerationScreenActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout even while the activity object
    // stays alive.
    target.mScrollView = null;
    target.mRadioGroup = null;
    target.mGuestButton = null;
    target.mUserButton = null;
    target.mAdminButton = null;
    target.mTokenText = null;
    target.mGenerateButton = null;
  }
}
