/*
 * Typed holder for the views of the fragment_ween_guest layout: the binding of the included app
 * bar, a content TextView, a delete Button, a header, and the setpoint container, layout and
 * sphere. It declares no bindable variable, so data must be written to these views directly. The
 * static inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_ween_guest, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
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

/**
 * Abstract so that the concrete binding fills the view fields from the inflated tree through the
 * protected constructor.
 */
public abstract class FragmentWeenGuestBinding extends ViewDataBinding {
  /**
   * Binding of an included app-bar layout rather than a plain view.
   */
  @NonNull
  public final ItemAppbarBinding appbar;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button delete;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout weenDetailSetpointContainer;

  @NonNull
  public final ConstraintLayout weenDetailSetpointLayout;

  @NonNull
  public final View weenDetailSetpointSphere;

  /**
   * Stores each reference unchanged; _localFieldCount is the number of observable slots the base
   * class tracks for this layout.
   */
  protected FragmentWeenGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAppbarBinding appbar, TextView content, Button delete, RelativeLayout header,
      RelativeLayout weenDetailSetpointContainer, ConstraintLayout weenDetailSetpointLayout,
      View weenDetailSetpointSphere) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.content = content;
    this.delete = delete;
    this.header = header;
    this.weenDetailSetpointContainer = weenDetailSetpointContainer;
    this.weenDetailSetpointLayout = weenDetailSetpointLayout;
    this.weenDetailSetpointSphere = weenDetailSetpointSphere;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static FragmentWeenGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeenGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeenGuestBinding>inflateInternal(inflater, R.layout.fragment_ween_guest, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the root view itself.
   */
  @NonNull
  public static FragmentWeenGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeenGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeenGuestBinding>inflateInternal(inflater, R.layout.fragment_ween_guest, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_ween_guest layout, since the lookup is keyed
   * by that layout id.
   */
  @NonNull
  public static FragmentWeenGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeenGuestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeenGuestBinding)bind(component, view, R.layout.fragment_ween_guest);
  }
}
