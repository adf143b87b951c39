/*
 * Declares the binding type for the fragment_ween layout. It holds an included appbar binding, a
 * bottom navigation bar, a divider and a frame container, plus static factories. It declares no
 * bindable variable, and its protected constructor only stores the views a subclass passes in.
 * Each inflate or bind overload either supplies the default DataBindingComponent or forwards the
 * given one to ViewDataBinding with the fragment_ween layout id.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

@SuppressWarnings("unchecked")
public abstract class FragmentWeenBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final fr.garrarix.databinding.ItemAppbarBinding appbar;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.FrameLayout weenPlaceholder;

  protected FragmentWeenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      fr.garrarix.databinding.ItemAppbarBinding appbar,
      com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation,
      android.view.View divider, android.widget.FrameLayout weenPlaceholder) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.divider = divider;
    this.weenPlaceholder = weenPlaceholder;
  }

  @NonNull
  public static FragmentWeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeenBinding>inflateInternal(inflater, R.layout.fragment_ween, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeenBinding>inflateInternal(inflater, R.layout.fragment_ween, null, false, component);
  }

  @NonNull
  public static FragmentWeenBinding bind(@NonNull View view) {
    // Wraps an existing view already inflated from fragment_ween.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeenBinding)bind(component, view, R.layout.fragment_ween);
  }
}
