/*
 * Looks up each of the sign-in activity's seven views by id and assigns it to the matching field,
 * then clears them all again on unbind. findRequiredViewAsType fails when an id is missing or the
 * view has another type, naming the field in its message.
 */
package fr.garrarix.ween_signin;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class SigninScreenActivity_ViewBinding implements Unbinder {
  private SigninScreenActivity target;

  @UiThread
  public SigninScreenActivity_ViewBinding(SigninScreenActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigninScreenActivity_ViewBinding(SigninScreenActivity target, View source) {
    this.target = target;

    target.mHelpButton = Utils.findRequiredViewAsType(source, R.id.signin_help, "field 'mHelpButton'", ImageView.class);
    target.mEmailText = Utils.findRequiredViewAsType(source, R.id.signin_email, "field 'mEmailText'", EditText.class);
    target.mPasswordText = Utils.findRequiredViewAsType(source, R.id.signin_password, "field 'mPasswordText'", EditText.class);
    target.mShowPasswordCheckBox = Utils.findRequiredViewAsType(source, R.id.signin_show_password, "field 'mShowPasswordCheckBox'", CheckBox.class);
    target.mSignInButton = Utils.findRequiredViewAsType(source, R.id.signin_signin_button, "field 'mSignInButton'", Button.class);
    target.mSignUpButton = Utils.findRequiredViewAsType(source, R.id.signin_signup_button, "field 'mSignUpButton'", Button.class);
    target.mPasswordForgottenText = Utils.findRequiredViewAsType(source, R.id.signin_password_forgotten, "field 'mPasswordForgottenText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninScreenActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mHelpButton = null;
    target.mEmailText = null;
    target.mPasswordText = null;
    target.mShowPasswordCheckBox = null;
    target.mSignInButton = null;
    target.mSignUpButton = null;
    target.mPasswordForgottenText = null;
  }
}
