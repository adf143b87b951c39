/*
 * Gives typed access to the delete button of the dialog_bottom_delete layout and provides the
 * calls that create the binding. Every inflate overload ends in inflateInternal with this layout
 * id, and both bind overloads end in the base bind with the same id. The subclass then fills the
 * field from the view tree.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

/**
 * Holds the delete button of the dialog_bottom_delete sheet.
 */
public abstract class DialogBottomDeleteBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that the subclass found by id. Because it is
   * final, it keeps that view for the life of the binding.
   */
  @NonNull
  public final Button delete;

  /**
   * _localFieldCount is the number of observable fields that the subclass tracks; it goes straight
   * to the base class.
   */
  protected DialogBottomDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
  }

  @NonNull
  public static DialogBottomDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<DialogBottomDeleteBinding>inflateInternal(inflater, R.layout.dialog_bottom_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root view is detached and gets
    // no parent layout parameters.
    return ViewDataBinding.<DialogBottomDeleteBinding>inflateInternal(inflater, R.layout.dialog_bottom_delete, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_bottom_delete layout.
   */
  public static DialogBottomDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind is asked for this same layout id.
    return (DialogBottomDeleteBinding)bind(component, view, R.layout.dialog_bottom_delete);
  }
}
