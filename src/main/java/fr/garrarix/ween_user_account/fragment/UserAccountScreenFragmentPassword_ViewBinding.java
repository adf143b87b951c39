/*
 * Fills the password fragment's five widget fields with views found under a given root, and nulls
 * them again on unbind. The fragment keeps this object as its mUnbinder. Each lookup requires the
 * view to exist with the expected type, and unbind may run only once.
 */
package fr.garrarix.ween_user_account.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class UserAccountScreenFragmentPassword_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as already cleared.
   */
  private UserAccountScreenFragmentPassword target;

  @UiThread
  public UserAccountScreenFragmentPassword_ViewBinding(UserAccountScreenFragmentPassword target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.mNewPasswordText = Utils.findRequiredViewAsType(source, R.id.user_account_new_password, "field 'mNewPasswordText'", EditText.class);
    target.mNewPasswordConfirmText = Utils.findRequiredViewAsType(source, R.id.user_account_new_password_confirm, "field 'mNewPasswordConfirmText'", EditText.class);
    target.mShowPasswordCheckBox = Utils.findRequiredViewAsType(source, R.id.user_account_show_password, "field 'mShowPasswordCheckBox'", CheckBox.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.user_account_password_cancel, "field 'mCancelButton'", Button.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.user_account_password_save, "field 'mSaveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountScreenFragmentPassword target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the target stays marked as
    // cleared.
    this.target = null;

    target.mNewPasswordText = null;
    target.mNewPasswordConfirmText = null;
    target.mShowPasswordCheckBox = null;
    target.mCancelButton = null;
    target.mSaveButton = null;
  }
}
