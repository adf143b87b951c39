/*
 * Holds typed references to the currentPassword, newPassword and showPassword views of the
 * dialog_user_account_password layout and the UserAccountViewModel tied to them. All the static
 * inflate and bind factories end in ViewDataBinding's inflateInternal or bind with that layout id,
 * so callers get the concrete binding the runtime creates for that layout. A subclass implements
 * setViewModel to store mViewModel and request a rebind, while getViewModel simply returns the
 * field, null before any model is set.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.user_account.UserAccountViewModel;

public abstract class DialogUserAccountPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final CheckBox showPassword;

  @Bindable
  protected UserAccountViewModel mViewModel;

  /**
   * _localFieldCount gives the number of observable slots the base class keeps; the three views
   * come from the inflated layout.
   */
  protected DialogUserAccountPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText currentPassword, EditText newPassword, CheckBox showPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.showPassword = showPassword;
  }

  public abstract void setViewModel(@Nullable UserAccountViewModel viewModel);

  @Nullable
  public UserAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogUserAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this overload and the explicit one inflate
    // identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the new view is returned
    // unattached.
    return ViewDataBinding.<DialogUserAccountPasswordBinding>inflateInternal(inflater, R.layout.dialog_user_account_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached root view that a dialog can take as its content.
    return ViewDataBinding.<DialogUserAccountPasswordBinding>inflateInternal(inflater, R.layout.dialog_user_account_password, null, false, component);
  }

  public static DialogUserAccountPasswordBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_user_account_password; the cast in the two-argument
    // form assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserAccountPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (DialogUserAccountPasswordBinding)bind(component, view, R.layout.dialog_user_account_password);
  }
}
