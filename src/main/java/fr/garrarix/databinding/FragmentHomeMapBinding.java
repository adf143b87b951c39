/*
 * Exposes the home map layout's app bar binding, edit cursor image, map view and save button as
 * final fields, with static inflate and bind helpers for R.layout.fragment_home_map. Overloads
 * without a component fill in DataBindingUtil's default component and delegate to the
 * component-taking versions. Those versions call ViewDataBinding.inflateInternal or bind. It
 * declares no bindable variable.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import fr.garrarix.R;

public abstract class FragmentHomeMapBinding extends ViewDataBinding {
  @NonNull
  public final ItemAppbarBinding appbar;

  @NonNull
  public final ImageView editCursor;

  /**
   * A MapView from the Google Maps SDK, held as a plain reference with no binding expressions on
   * it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button save;

  protected FragmentHomeMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAppbarBinding appbar, ImageView editCursor, MapView mapView, Button save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.editCursor = editCursor;
    this.mapView = mapView;
    this.save = save;
  }

  @NonNull
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMapBinding>inflateInternal(inflater, R.layout.fragment_home_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<FragmentHomeMapBinding>inflateInternal(inflater, R.layout.fragment_home_map, null, false, component);
  }

  @NonNull
  public static FragmentHomeMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for this layout id; the view is expected to come from
    // fragment_home_map.
    return (FragmentHomeMapBinding)bind(component, view, R.layout.fragment_home_map);
  }
}
