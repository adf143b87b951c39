package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

/**
 * Base type for item_smartphone: the last-position indicator and the nickname of one phone.
 */
public abstract class ItemSmartphoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView nickname;

  @NonNull
  public final View timestampIndicator;

  /**
   * _localFieldCount is the number of observed fields; the views come in already cast.
   */
  protected ItemSmartphoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nickname, View timestampIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickname = nickname;
    this.timestampIndicator = timestampIndicator;
  }

  @NonNull
  public static ItemSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<ItemSmartphoneBinding>inflateInternal(inflater, R.layout.item_smartphone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemSmartphoneBinding>inflateInternal(inflater, R.layout.item_smartphone, null, false, component);
  }

  public static ItemSmartphoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartphoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_smartphone, or the cast fails.
    return (ItemSmartphoneBinding)bind(component, view, R.layout.item_smartphone);
  }
}
