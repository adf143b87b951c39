/*
 * Gives code a typed handle on the fragment_savings_incomplete layout, exposing only
 * completeButton, which the subclass constructor passes in already cast. Every inflate and bind
 * overload ends in a ViewDataBinding call with this layout's id, and those without a component
 * argument supply DataBindingUtil's default component.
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
 * Base type for fragment_savings_incomplete: a message and the complete button, which the
 * fragment shows to administrators only. It declares no variable.
 */
public abstract class FragmentSavingsIncompleteBinding extends ViewDataBinding {
  @NonNull
  public final Button completeButton;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding; the generated
   * subclass passes zero.
   */
  protected FragmentSavingsIncompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button completeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeButton = completeButton;
  }

  @NonNull
  public static FragmentSavingsIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavingsIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentSavingsIncompleteBinding>inflateInternal(inflater, R.layout.fragment_savings_incomplete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSavingsIncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavingsIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentSavingsIncompleteBinding>inflateInternal(inflater, R.layout.fragment_savings_incomplete, null, false, component);
  }

  @NonNull
  public static FragmentSavingsIncompleteBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavingsIncompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_savings_incomplete layout.
    return (FragmentSavingsIncompleteBinding)bind(component, view, R.layout.fragment_savings_incomplete);
  }
}
