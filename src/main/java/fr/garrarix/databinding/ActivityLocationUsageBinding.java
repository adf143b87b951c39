/*
 * Gives the location usage screen typed fields for its app bar and two buttons. inflate builds the
 * layout and returns the binding that data binding maps to it, and bind wraps a root already
 * inflated. The deprecated overloads differ only in letting the caller pick the binding component.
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
 * Holds the views of the activity_location_usage layout: the included app bar and the privacy
 * and continue buttons. It declares no bindable variable.
 */
public abstract class ActivityLocationUsageBinding extends ViewDataBinding {
  /**
   * Binding of the included item_appbar, so the bar's own views are reached through it.
   */
  @NonNull
  public final ItemAppbarBinding appbar;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button privacyButton;

  /**
   * Fields are assigned once from the subclass's lookups; _localFieldCount tells the base class
   * how many observables it tracks.
   */
  protected ActivityLocationUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAppbarBinding appbar, Button continueButton, Button privacyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.continueButton = continueButton;
    this.privacyButton = privacyButton;
  }

  @NonNull
  public static ActivityLocationUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationUsageBinding>inflateInternal(inflater, R.layout.activity_location_usage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationUsageBinding>inflateInternal(inflater, R.layout.activity_location_usage, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_location_usage layout.
   */
  public static ActivityLocationUsageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationUsageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocationUsageBinding)bind(component, view, R.layout.activity_location_usage);
  }
}
