/*
 * Binds the four views of the email fragment's layout to its fields and clears them again.
 * ButterKnife.bind in the fragment returns an instance of this class as the Unbinder. The
 * constructor looks up each id under the source view, and findRequiredViewAsType fails if a view
 * is missing or has the wrong type. unbind sets the fields back to null.
 */
package fr.garrarix.ween_user_account.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class UserAccountScreenFragmentEmail_ViewBinding implements Unbinder {
  private UserAccountScreenFragmentEmail target;

  @UiThread
  public UserAccountScreenFragmentEmail_ViewBinding(UserAccountScreenFragmentEmail target, View source) {
    this.target = target;

    target.mNewEmailText = Utils.findRequiredViewAsType(source, R.id.user_account_new_email, "field 'mNewEmailText'", EditText.class);
    target.mNewEmailConfirmText = Utils.findRequiredViewAsType(source, R.id.user_account_new_email_confirm, "field 'mNewEmailConfirmText'", EditText.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.user_account_email_cancel, "field 'mCancelButton'", Button.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.user_account_email_save, "field 'mSaveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountScreenFragmentEmail target = this.target;
    // Because target is cleared here, a second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewEmailText = null;
    target.mNewEmailConfirmText = null;
    target.mCancelButton = null;
    target.mSaveButton = null;
  }
}
