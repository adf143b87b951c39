/*
 * Binds the six views of the main fragment's layout (nickname, email, newsletter checkbox and
 * three buttons) to the fragment's fields, and clears them on unbind. ButterKnife.bind in the
 * fragment returns an instance of this class as the Unbinder. findRequiredViewAsType fails if an
 * id is missing from the layout or the view has the wrong type.
 */
package fr.garrarix.ween_user_account.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class UserAccountScreenFragmentMain_ViewBinding implements Unbinder {
  private UserAccountScreenFragmentMain target;

  @UiThread
  public UserAccountScreenFragmentMain_ViewBinding(UserAccountScreenFragmentMain target, View source) {
    // The target is held only until unbind, which uses it to null each field.
    this.target = target;

    target.mNicknameText = Utils.findRequiredViewAsType(source, R.id.user_account_nickname, "field 'mNicknameText'", TextView.class);
    target.mEmailText = Utils.findRequiredViewAsType(source, R.id.user_account_email, "field 'mEmailText'", TextView.class);
    target.mNewsletterCheckBox = Utils.findRequiredViewAsType(source, R.id.user_account_newsletter, "field 'mNewsletterCheckBox'", CheckBox.class);
    target.mEmailButton = Utils.findRequiredViewAsType(source, R.id.user_account_email_button, "field 'mEmailButton'", Button.class);
    target.mPasswordButton = Utils.findRequiredViewAsType(source, R.id.user_account_password_button, "field 'mPasswordButton'", Button.class);
    target.mSignOutButton = Utils.findRequiredViewAsType(source, R.id.user_account_signout_button, "field 'mSignOutButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountScreenFragmentMain target = this.target;
    // A second unbind throws, because the first one cleared target; the fragment calls unbind
    // once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so setters called on it between
    // onDestroyView and a new onCreateView would hit null views.
    target.mNicknameText = null;
    target.mEmailText = null;
    target.mNewsletterCheckBox = null;
    target.mEmailButton = null;
    target.mPasswordButton = null;
    target.mSignOutButton = null;
  }
}
