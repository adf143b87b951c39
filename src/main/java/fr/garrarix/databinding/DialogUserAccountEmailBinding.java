/*
 * Holds typed references to the email, password and showPassword views of the
 * dialog_user_account_email layout and the UserAccountViewModel bound to it. Every inflate and
 * bind factory ends in ViewDataBinding's inflateInternal or bind with that layout id, so callers
 * receive the concrete binding the runtime makes for it. A subclass must implement setViewModel to
 * store mViewModel and request a rebind; getViewModel returns that field as is.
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

public abstract class DialogUserAccountEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  @NonNull
  public final EditText password;

  @NonNull
  public final CheckBox showPassword;

  @Bindable
  protected UserAccountViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class keeps; the three views come
   * already resolved from the inflated layout.
   */
  protected DialogUserAccountEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText email, EditText password, CheckBox showPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.password = password;
    this.showPassword = showPassword;
  }

  public abstract void setViewModel(@Nullable UserAccountViewModel viewModel);

  @Nullable
  public UserAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogUserAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the default binding component, so this and the explicit-component overload
    // behave alike.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only supplies layout parameters; the view is returned
    // unattached.
    return ViewDataBinding.<DialogUserAccountEmailBinding>inflateInternal(inflater, R.layout.dialog_user_account_email, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserAccountEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false gives a detached root view suited to a dialog's content.
    return ViewDataBinding.<DialogUserAccountEmailBinding>inflateInternal(inflater, R.layout.dialog_user_account_email, null, false, component);
  }

  public static DialogUserAccountEmailBinding bind(@NonNull View view) {
    // For a view inflated from dialog_user_account_email; the cast relies on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserAccountEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserAccountEmailBinding)bind(component, view, R.layout.dialog_user_account_email);
  }
}
