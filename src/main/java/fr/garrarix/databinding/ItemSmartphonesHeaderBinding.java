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
 * Base type for item_smartphones_header: the title of one group of phones.
 */
public abstract class ItemSmartphonesHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed fields; the views come in already cast.
   */
  protected ItemSmartphonesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ItemSmartphonesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartphonesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<ItemSmartphonesHeaderBinding>inflateInternal(inflater, R.layout.item_smartphones_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmartphonesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartphonesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemSmartphonesHeaderBinding>inflateInternal(inflater, R.layout.item_smartphones_header, null, false, component);
  }

  public static ItemSmartphonesHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartphonesHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_smartphones_header, or the cast fails.
    return (ItemSmartphonesHeaderBinding)bind(component, view, R.layout.item_smartphones_header);
  }
}
