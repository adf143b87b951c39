/*
 * Gives the advanced settings screen a typed handle on its layout. The generated subclass maps the
 * views, casts them and hands them to the constructor in a fixed order, then keeps mViewModel
 * through setViewModel. getViewModel only returns that field, so it reads whatever the last
 * setViewModel call stored. Every inflate and bind overload reaches ViewDataBinding with the
 * fragment_settings_advanced layout id, and those without a component argument use
 * DataBindingUtil's default component.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedViewModel;

/**
 * Typed holder for the fragment_settings_advanced layout: the included app bar, the two switches,
 * the save button with its bar and divider, and the bound SettingsAdvancedViewModel.
 */
public abstract class FragmentSettingsAdvancedBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included app bar, not a view, and the app bar's own views are
   * reached through it.
   */
  @NonNull
  public final ItemAppbarBinding appbar;

  @NonNull
  public final Button save;

  @NonNull
  public final SwitchCompat settingsAnticipationSwitch;

  @NonNull
  public final ConstraintLayout settingsButtonLayout;

  /**
   * It is held as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View settingsDivider;

  @NonNull
  public final SwitchCompat settingsWindowDetect;

  /**
   * Only the subclass's setViewModel assigns this, and that assignment also schedules a rebind.
   */
  @Bindable
  protected SettingsAdvancedViewModel mViewModel;

  /**
   * Views come in the order the subclass reads them from its mapped array, so reordering
   * parameters breaks the casts there.
   */
  protected FragmentSettingsAdvancedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemAppbarBinding appbar, Button save,
      SwitchCompat settingsAnticipationSwitch, ConstraintLayout settingsButtonLayout,
      View settingsDivider, SwitchCompat settingsWindowDetect) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.save = save;
    this.settingsAnticipationSwitch = settingsAnticipationSwitch;
    this.settingsButtonLayout = settingsButtonLayout;
    this.settingsDivider = settingsDivider;
    this.settingsWindowDetect = settingsWindowDetect;
  }

  public abstract void setViewModel(@Nullable SettingsAdvancedViewModel viewModel);

  @Nullable
  public SettingsAdvancedViewModel getViewModel() {
    // This is null until setViewModel is first called, since no other code here assigns the field.
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentSettingsAdvancedBinding>inflateInternal(inflater, R.layout.fragment_settings_advanced, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentSettingsAdvancedBinding>inflateInternal(inflater, R.layout.fragment_settings_advanced, null, false, component);
  }

  @NonNull
  public static FragmentSettingsAdvancedBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsAdvancedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_settings_advanced layout.
    return (FragmentSettingsAdvancedBinding)bind(component, view, R.layout.fragment_settings_advanced);
  }
}
