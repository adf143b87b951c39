/*
 * FragmentWeenIncompleteBinding gives the fragment_ween_incomplete layout a typed handle: final
 * references to its views and to the included app bar binding. It also provides static factories
 * that inflate or bind that layout. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_ween_incomplete.
 * FragmentWeenIncompleteBindingImpl maps the views and passes them to the protected constructor.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

public abstract class FragmentWeenIncompleteBinding extends ViewDataBinding {
  @NonNull
  public final ItemAppbarBinding appbar;

  @NonNull
  public final Button configureWifi;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button delete;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The view that holds the included setpoint layout; that include's binding is kept private by
   * the subclass and is not exposed here.
   */
  @NonNull
  public final RelativeLayout weenDetailSetpointContainer;

  @NonNull
  public final ConstraintLayout weenDetailSetpointLayout;

  @NonNull
  public final View weenDetailSetpointSphere;

  /**
   * _localFieldCount sizes the base class's table of observed fields;
   * FragmentWeenIncompleteBindingImpl passes 1, for its app bar binding.
   */
  protected FragmentWeenIncompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAppbarBinding appbar, Button configureWifi, TextView content, Button delete,
      RelativeLayout topLayout, RelativeLayout weenDetailSetpointContainer,
      ConstraintLayout weenDetailSetpointLayout, View weenDetailSetpointSphere) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.configureWifi = configureWifi;
    this.content = content;
    this.delete = delete;
    this.topLayout = topLayout;
    this.weenDetailSetpointContainer = weenDetailSetpointContainer;
    this.weenDetailSetpointLayout = weenDetailSetpointLayout;
    this.weenDetailSetpointSphere = weenDetailSetpointSphere;
  }

  @NonNull
  public static FragmentWeenIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any adapters registered through DataBindingUtil apply to this
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeenIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, and with a non-null root its layout
    // params are taken from that parent.
    return ViewDataBinding.<FragmentWeenIncompleteBinding>inflateInternal(inflater, R.layout.fragment_ween_incomplete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeenIncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeenIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the view is created detached, so LayoutInflater ignores
    // the layout params declared on its root element.
    return ViewDataBinding.<FragmentWeenIncompleteBinding>inflateInternal(inflater, R.layout.fragment_ween_incomplete, null, false, component);
  }

  public static FragmentWeenIncompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeenIncompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_ween_incomplete; the layout id tells the binding
    // lookup which binding class to build.
    return (FragmentWeenIncompleteBinding)bind(component, view, R.layout.fragment_ween_incomplete);
  }
}
