/*
 * Gives typed access to the description text and the disconnect button of the
 * dialog_bottom_disconnect layout, and creates the binding for it. All inflate overloads funnel
 * into inflateInternal, and both bind overloads into the base bind, each with this layout id. The
 * subclass then supplies the two views found in the tree.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

/**
 * Holds the views of the dialog_bottom_disconnect sheet: its description and the disconnect
 * button.
 */
public abstract class DialogBottomDisconnectBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  /**
   * Typed as Button, unlike desc. The view under the disconnect id must therefore be a Button, or
   * the subclass's cast fails.
   */
  @NonNull
  public final Button disconnect;

  /**
   * desc comes before disconnect, matching the order of the fields.
   */
  protected DialogBottomDisconnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, Button disconnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.disconnect = disconnect;
  }

  @NonNull
  public static DialogBottomDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False only borrows root's layout parameters.
    return ViewDataBinding.<DialogBottomDisconnectBinding>inflateInternal(inflater, R.layout.dialog_bottom_disconnect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no parent layout parameters.
    return ViewDataBinding.<DialogBottomDisconnectBinding>inflateInternal(inflater, R.layout.dialog_bottom_disconnect, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_bottom_disconnect layout.
   */
  public static DialogBottomDisconnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomDisconnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout's id is the one passed to the base bind.
    return (DialogBottomDisconnectBinding)bind(component, view, R.layout.dialog_bottom_disconnect);
  }
}
