/*
 * Declares the public binding type for the fragment_user_smartphone layout. It holds final
 * references to the layout's views and the included appbar binding, a bindable view model, and
 * static factories. The protected constructor only stores the views it is handed, while a concrete
 * subclass supplies them and implements setViewModel. Each inflate and bind overload either fills
 * in the default DataBindingComponent or passes the given one on to ViewDataBinding with this
 * layout's resource id. All four inflate paths therefore end in inflateInternal, and both bind
 * paths end in the base bind.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentUserSmartphoneBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final fr.garrarix.databinding.ItemAppbarBinding appbar;
    @NonNull
    public final android.widget.ImageView autoResetEdit;
    @NonNull
    public final android.view.View autoResetIndicator;
    @NonNull
    public final android.widget.TextView autoResetRationale;
    @NonNull
    public final android.widget.LinearLayout autoresetLayout;
    @NonNull
    public final android.widget.ImageView batteryOptimizationEdit;
    @NonNull
    public final android.view.View batteryOptimizationIndicator;
    @NonNull
    public final android.widget.LinearLayout batteryOptimizationLayout;
    @NonNull
    public final android.widget.TextView batteryOptimizationRationale;
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final android.widget.ImageView header;
    @NonNull
    public final android.widget.ImageView locationEdit;
    @NonNull
    public final android.view.View locationIndicator;
    @NonNull
    public final android.widget.LinearLayout locationLayout;
    @NonNull
    public final android.widget.TextView locationRationale;
    @NonNull
    public final android.widget.Button manufacturerButton;
    @NonNull
    public final android.widget.Button nameButton;
    @NonNull
    public final android.widget.LinearLayout noDataLayout;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat noDataSwitch;
    @NonNull
    public final android.widget.TextView permissionsRationale;
    @NonNull
    public final android.widget.LinearLayout tabletLayout;
  @Bindable
  protected UserSmartphoneViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the view arguments are
   * stored exactly as given, with no checks.
   */
  protected FragmentUserSmartphoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      fr.garrarix.databinding.ItemAppbarBinding appbar, android.widget.ImageView autoResetEdit,
      android.view.View autoResetIndicator, android.widget.TextView autoResetRationale,
      android.widget.LinearLayout autoresetLayout, android.widget.ImageView batteryOptimizationEdit,
      android.view.View batteryOptimizationIndicator,
      android.widget.LinearLayout batteryOptimizationLayout,
      android.widget.TextView batteryOptimizationRationale, android.widget.LinearLayout content,
      android.widget.ImageView header, android.widget.ImageView locationEdit,
      android.view.View locationIndicator, android.widget.LinearLayout locationLayout,
      android.widget.TextView locationRationale, android.widget.Button manufacturerButton,
      android.widget.Button nameButton, android.widget.LinearLayout noDataLayout,
      androidx.appcompat.widget.SwitchCompat noDataSwitch,
      android.widget.TextView permissionsRationale, android.widget.LinearLayout tabletLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.autoResetEdit = autoResetEdit;
    this.autoResetIndicator = autoResetIndicator;
    this.autoResetRationale = autoResetRationale;
    this.autoresetLayout = autoresetLayout;
    this.batteryOptimizationEdit = batteryOptimizationEdit;
    this.batteryOptimizationIndicator = batteryOptimizationIndicator;
    this.batteryOptimizationLayout = batteryOptimizationLayout;
    this.batteryOptimizationRationale = batteryOptimizationRationale;
    this.content = content;
    this.header = header;
    this.locationEdit = locationEdit;
    this.locationIndicator = locationIndicator;
    this.locationLayout = locationLayout;
    this.locationRationale = locationRationale;
    this.manufacturerButton = manufacturerButton;
    this.nameButton = nameButton;
    this.noDataLayout = noDataLayout;
    this.noDataSwitch = noDataSwitch;
    this.permissionsRationale = permissionsRationale;
    this.tabletLayout = tabletLayout;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted as a value.
   */
  public abstract void setViewModel(@Nullable UserSmartphoneViewModel viewModel);

  @Nullable
  public UserSmartphoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the concrete binding for this layout id; the type argument fixes the declared
    // return type.
    return ViewDataBinding.<FragmentUserSmartphoneBinding>inflateInternal(inflater, R.layout.fragment_user_smartphone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserSmartphoneBinding>inflateInternal(inflater, R.layout.fragment_user_smartphone, null, false, component);
  }

  @NonNull
  public static FragmentUserSmartphoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSmartphoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding for the layout id, hence the cast to this type.
    return (FragmentUserSmartphoneBinding)bind(component, view, R.layout.fragment_user_smartphone);
  }
}
