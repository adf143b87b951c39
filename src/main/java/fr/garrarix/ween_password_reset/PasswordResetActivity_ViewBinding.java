/*
 * Fills the activity's five view fields by id from a root view, and clears them again on unbind.
 * The one-argument constructor uses the window's decor view, so setContentView must already have
 * run. Every lookup is required: it fails, naming the field, if the id is absent or the view has
 * another type. unbind may be called once only.
 */
package fr.garrarix.ween_password_reset;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class PasswordResetActivity_ViewBinding implements Unbinder {
  private PasswordResetActivity target;

  @UiThread
  public PasswordResetActivity_ViewBinding(PasswordResetActivity target) {
    // The decor view is the root of the activity's window, so any view in the inflated layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordResetActivity_ViewBinding(PasswordResetActivity target, View source) {
    this.target = target;

    target.mPasswordText = Utils.findRequiredViewAsType(source, R.id.password_reset_password, "field 'mPasswordText'", EditText.class);
    target.mPasswordConfirmText = Utils.findRequiredViewAsType(source, R.id.password_reset_password_confirm, "field 'mPasswordConfirmText'", EditText.class);
    target.mShowPasswordCheckBox = Utils.findRequiredViewAsType(source, R.id.password_reset_show_password, "field 'mShowPasswordCheckBox'", CheckBox.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.password_reset_save, "field 'mSaveButton'", Button.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.password_reset_cancel, "field 'mCancelButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordResetActivity target = this.target;
    // The target reference is cleared before the fields are, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordText = null;
    target.mPasswordConfirmText = null;
    target.mShowPasswordCheckBox = null;
    target.mSaveButton = null;
    target.mCancelButton = null;
  }
}
