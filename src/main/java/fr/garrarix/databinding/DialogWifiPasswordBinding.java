/*
 * Base type for the Wi-Fi password dialog binding, holding the password field, the WPS checkbox
 * and the view model they show. The inflate overloads build a new view tree from
 * R.layout.dialog_wifi_password, while the bind overloads attach to a tree that already exists.
 * Both routes fall back to DataBindingUtil's default component when none is given.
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
import fr.garrarix.activity.main.fragment.wifi.WifiViewModel;

/**
 * Holds the views of the dialog_wifi_password layout that have ids, plus the WifiViewModel they
 * show. Subclasses supply the binding logic.
 */
public abstract class DialogWifiPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText password;

  @NonNull
  public final CheckBox useWps;

  @Bindable
  protected WifiViewModel mViewModel;

  /**
   * The views arrive already cast from the bindings array that the subclass maps.
   */
  protected DialogWifiPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText password, CheckBox useWps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.password = password;
    this.useWps = useWps;
  }

  public abstract void setViewModel(@Nullable WifiViewModel viewModel);

  @Nullable
  public WifiViewModel getViewModel() {
    // Returns what setViewModel last stored, or null before any model is set.
    return mViewModel;
  }

  @NonNull
  public static DialogWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so a component set globally through DataBindingUtil still
    // applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWifiPasswordBinding>inflateInternal(inflater, R.layout.dialog_wifi_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container, and nothing
    // is attached.
    return ViewDataBinding.<DialogWifiPasswordBinding>inflateInternal(inflater, R.layout.dialog_wifi_password, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_wifi_password layout.
   */
  public static DialogWifiPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWifiPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding was made for dialog_wifi_password.
    return (DialogWifiPasswordBinding)bind(component, view, R.layout.dialog_wifi_password);
  }
}
