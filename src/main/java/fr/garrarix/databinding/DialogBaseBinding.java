/*
 * Gives dialogs built on dialog_base typed fields for their views. The inflate overloads create
 * the layout and the bind overloads wrap an inflated root, while the deprecated overloads let the
 * caller pick the binding component.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

/**
 * Holds the views of the dialog_base layout that BaseDialog fills: the optional image and its
 * padding, the title and the message. It declares no bindable variable.
 */
public abstract class DialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titlePadding;

  /**
   * No include or observable: the subclass passes 0 as _localFieldCount and only these four views.
   */
  protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, ImageView image, TextView title, View titlePadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.image = image;
    this.title = title;
    this.titlePadding = titlePadding;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params; the default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dialog_base, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to place or show the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload with a null root and no attaching, but with a component the caller
    // chooses.
    return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dialog_base, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_base layout.
   */
  public static DialogBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the dialog_base layout id to data binding and casts what it returns.
    return (DialogBaseBinding)bind(component, view, R.layout.dialog_base);
  }
}
