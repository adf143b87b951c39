/*
 * Gives the main screen typed fields for its drawer, fragment placeholder and side menu include.
 * The inflate overloads create the activity_main layout, and the bind overloads wrap a root
 * already inflated.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import fr.garrarix.R;

/**
 * Holds the views of the activity_main layout: the drawer, the fragment placeholder and the
 * included side menu. It declares no bindable variable; MainActivity gives the menu its model.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The drawer is the layout's root view, so getRoot returns this same object.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout mainPlaceholder;

  /**
   * A binding, not a View, so the menu's views are reached through it.
   */
  @NonNull
  public final ItemMainMenuBinding menu;

  /**
   * Receives views already found by the subclass and stores them unchanged; _localFieldCount
   * counts the observables the subclass tracks.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawer, FrameLayout mainPlaceholder, ItemMainMenuBinding menu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.mainPlaceholder = mainPlaceholder;
    this.menu = menu;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_main layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to data binding and casts the binding it returns.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
