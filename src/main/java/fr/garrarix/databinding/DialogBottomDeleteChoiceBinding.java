/*
 * Exposes the description text and the disconnect and delete choices of the
 * dialog_bottom_delete_choice layout as typed fields. Every inflate and bind call is routed to the
 * base class with that layout id. All three fields share the TextView type, so only the order of
 * the constructor's arguments ties each found view to its field.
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
 * Holds the views of the dialog_bottom_delete_choice sheet: its description and the disconnect
 * and delete choices.
 */
public abstract class DialogBottomDeleteChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView disconnect;

  /**
   * The views arrive in field order, delete, desc, disconnect, and the subclass must pass them in
   * that order whatever their slot numbers.
   */
  protected DialogBottomDeleteChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete, TextView desc, TextView disconnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.desc = desc;
    this.disconnect = disconnect;
  }

  @NonNull
  public static DialogBottomDeleteChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDeleteChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree joins root. With false, root only lends layout parameters.
    return ViewDataBinding.<DialogBottomDeleteChoiceBinding>inflateInternal(inflater, R.layout.dialog_bottom_delete_choice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomDeleteChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDeleteChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<DialogBottomDeleteChoiceBinding>inflateInternal(inflater, R.layout.dialog_bottom_delete_choice, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_bottom_delete_choice layout.
   */
  public static DialogBottomDeleteChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomDeleteChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the base bind is given this layout's id.
    return (DialogBottomDeleteChoiceBinding)bind(component, view, R.layout.dialog_bottom_delete_choice);
  }
}
