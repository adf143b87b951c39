/*
 * FragmentWifiBinding gives the fragment_wifi layout a typed handle: final references to its views
 * and to the included app bar binding, plus a bindable WifiViewModel slot. setViewModel is
 * abstract, so the concrete binding decides what storing a model does, while getViewModel simply
 * returns the stored field. The inflate and bind factories either take a component or fill in
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads do the work through
 * ViewDataBinding with R.layout.fragment_wifi.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.wifi.WifiViewModel;

public abstract class FragmentWifiBinding extends ViewDataBinding {
  @NonNull
  public final ItemAppbarBinding appbar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView header;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView sphereDetected;

  @NonNull
  public final TextView sphereNotDetected;

  /**
   * A Spinner, so its entries come from an adapter that something outside this binding sets.
   */
  @NonNull
  public final Spinner wifiList;

  @Bindable
  protected WifiViewModel mViewModel;

  /**
   * Every view argument is stored as-is; the subclass has already cast each one from its mapped
   * slot.
   */
  protected FragmentWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAppbarBinding appbar, LinearLayout content, TextView desc, ImageView header, Button next,
      ProgressBar progress, TextView sphereDetected, TextView sphereNotDetected, Spinner wifiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.content = content;
    this.desc = desc;
    this.header = header;
    this.next = next;
    this.progress = progress;
    this.sphereDetected = sphereDetected;
    this.sphereNotDetected = sphereNotDetected;
    this.wifiList = wifiList;
  }

  /**
   * Implemented by the concrete binding, which is also reached through setVariable with the
   * matching variable id.
   */
  public abstract void setViewModel(@Nullable WifiViewModel viewModel);

  @Nullable
  public WifiViewModel getViewModel() {
    // Returns whatever was last stored, or null if no model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_wifi and returns its binding; with attachToRoot true the view is also
    // added to root.
    return ViewDataBinding.<FragmentWifiBinding>inflateInternal(inflater, R.layout.fragment_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and its root layout params are not
    // resolved.
    return ViewDataBinding.<FragmentWifiBinding>inflateInternal(inflater, R.layout.fragment_wifi, null, false, component);
  }

  public static FragmentWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_wifi, looked up through that layout id.
    return (FragmentWifiBinding)bind(component, view, R.layout.fragment_wifi);
  }
}
