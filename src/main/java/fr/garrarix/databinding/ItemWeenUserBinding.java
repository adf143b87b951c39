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
 * Base type for item_ween_user: weather and warning icons, the site name and its inside
 * temperature.
 */
public abstract class ItemWeenUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView inTemperature;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView warningImage;

  @NonNull
  public final ImageView weatherImage;

  /**
   * _localFieldCount is the number of observed fields; the views come in already cast.
   */
  protected ItemWeenUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inTemperature, TextView name, ImageView warningImage, ImageView weatherImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTemperature = inTemperature;
    this.name = name;
    this.warningImage = warningImage;
    this.weatherImage = weatherImage;
  }

  @NonNull
  public static ItemWeenUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeenUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<ItemWeenUserBinding>inflateInternal(inflater, R.layout.item_ween_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeenUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeenUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemWeenUserBinding>inflateInternal(inflater, R.layout.item_ween_user, null, false, component);
  }

  public static ItemWeenUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeenUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_ween_user, or the cast fails.
    return (ItemWeenUserBinding)bind(component, view, R.layout.item_ween_user);
  }
}
