/*
 * Exposes the settings, wifi and delete entries of the dialog_bottom_more layout as typed fields,
 * and offers the inflate and bind calls that create the binding. Each overload passes this layout
 * id to the base class. The subclass then fills the three fields from the view tree.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

/**
 * Holds the three entries of the dialog_bottom_more sheet: settings, Wi-Fi and delete.
 */
public abstract class DialogBottomMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView wifi;

  /**
   * Views arrive in field order, delete, settings, wifi, so the subclass must pass them in that
   * order whatever their slot numbers.
   */
  protected DialogBottomMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete, TextView settings, TextView wifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.settings = settings;
    this.wifi = wifi;
  }

  @NonNull
  public static DialogBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False only borrows root's layout parameters.
    return ViewDataBinding.<DialogBottomMoreBinding>inflateInternal(inflater, R.layout.dialog_bottom_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no parent layout parameters.
    return ViewDataBinding.<DialogBottomMoreBinding>inflateInternal(inflater, R.layout.dialog_bottom_more, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_bottom_more layout.
   */
  public static DialogBottomMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout's id is the one passed to the base bind.
    return (DialogBottomMoreBinding)bind(component, view, R.layout.dialog_bottom_more);
  }
}
