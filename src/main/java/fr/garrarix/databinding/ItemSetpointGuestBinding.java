package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

/**
 * Base type for item_setpoint_guest: a static layout with no bound views and no variables.
 */
public abstract class ItemSetpointGuestBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; this layout has no view fields.
   */
  protected ItemSetpointGuestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSetpointGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSetpointGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<ItemSetpointGuestBinding>inflateInternal(inflater, R.layout.item_setpoint_guest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSetpointGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSetpointGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemSetpointGuestBinding>inflateInternal(inflater, R.layout.item_setpoint_guest, null, false, component);
  }

  public static ItemSetpointGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetpointGuestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_setpoint_guest, or the cast fails.
    return (ItemSetpointGuestBinding)bind(component, view, R.layout.item_setpoint_guest);
  }
}
