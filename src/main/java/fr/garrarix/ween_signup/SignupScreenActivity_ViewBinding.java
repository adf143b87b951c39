/*
 * Looks up each widget of the sign-up activity by id and type, stores it into the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor searches the
 * activity's window decor view; the two-argument one accepts any root view. One instance serves
 * one binding: after unbind it refuses to run again.
 */
package fr.garrarix.ween_signup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class SignupScreenActivity_ViewBinding implements Unbinder {
  private SignupScreenActivity target;

  @UiThread
  public SignupScreenActivity_ViewBinding(SignupScreenActivity target) {
    // Delegates with the decor view, so the layout must already be set on the window before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupScreenActivity_ViewBinding(SignupScreenActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type. The layout must therefore contain all eight ids with these widget classes.
    target.mNicknameText = Utils.findRequiredViewAsType(source, R.id.signup_nickname, "field 'mNicknameText'", EditText.class);
    target.mEmailText = Utils.findRequiredViewAsType(source, R.id.signup_email, "field 'mEmailText'", EditText.class);
    target.mPasswordText = Utils.findRequiredViewAsType(source, R.id.signup_password, "field 'mPasswordText'", EditText.class);
    target.mPasswordConfirmText = Utils.findRequiredViewAsType(source, R.id.signup_password_confirm, "field 'mPasswordConfirmText'", EditText.class);
    target.mShowPasswordCheckBox = Utils.findRequiredViewAsType(source, R.id.signup_show_password, "field 'mShowPasswordCheckBox'", CheckBox.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.signup_save_button, "field 'mSaveButton'", Button.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.signup_cancel_button, "field 'mCancelButton'", Button.class);
    target.mHelpButton = Utils.findRequiredViewAsType(source, R.id.signup_help, "field 'mHelpButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupScreenActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer references its widgets.
    target.mNicknameText = null;
    target.mEmailText = null;
    target.mPasswordText = null;
    target.mPasswordConfirmText = null;
    target.mShowPasswordCheckBox = null;
    target.mSaveButton = null;
    target.mCancelButton = null;
    target.mHelpButton = null;
  }
}
