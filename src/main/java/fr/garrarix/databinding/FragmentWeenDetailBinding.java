/*
 * Typed holder for the views of the fragment_ween_detail layout. It keeps a final reference to
 * each view that has an id, the binding of the included setpoint item, and a bindable
 * WeenDetailViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_ween_detail. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies
 * setViewModel and the logic that pushes view-model data into these views, so callers obtain an
 * instance here and then hand it a view model.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.ween_detail.WeenDetailViewModel;

/**
 * Abstract so that only the concrete implementation can fill the view fields, which it does from
 * the inflated tree through the protected constructor.
 */
public abstract class FragmentWeenDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView actuatorNotRegistered;

  @NonNull
  public final TextView alarm;

  @NonNull
  public final RelativeLayout charts;

  @NonNull
  public final TextView chartsText;

  @NonNull
  public final ImageButton comfortSetpoint;

  @NonNull
  public final TextView heatingEuro;

  @NonNull
  public final TextView heatingTitle;

  @NonNull
  public final TextView inHumidity;

  @NonNull
  public final TextView inTemperature;

  @NonNull
  public final LinearLayout inoutLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Button modeBasic;

  @NonNull
  public final Button modeHibernation;

  @NonNull
  public final Button modeSmart;

  @NonNull
  public final LinearLayout modesRadiogroup;

  @NonNull
  public final TextView outHumidity;

  @NonNull
  public final TextView outTemperature;

  @NonNull
  public final TextView outdatedFirmware;

  @NonNull
  public final ImageButton planningSetpoint;

  @NonNull
  public final LinearLayout savings;

  @NonNull
  public final TextView savingsEuro;

  @NonNull
  public final TextView savingsTitle;

  /**
   * Binding of the included item_setpoint layout rather than a plain view; the implementation
   * links it to this binding as a contained binding and rebinds it on each pass.
   */
  @NonNull
  public final ItemSetpointBinding setpoint;

  @NonNull
  public final RelativeLayout setpointContainer;

  @NonNull
  public final ConstraintLayout setpointLayout;

  @NonNull
  public final ImageButton setpointMinus;

  @NonNull
  public final ImageButton setpointPlus;

  /**
   * Typed as a plain View because only the base View API is needed from it here.
   */
  @NonNull
  public final View setpointSphere;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageButton voltageStatus;

  /**
   * Bindable, so the property-change notification id 2 raised by setViewModel reaches listeners;
   * it stays null until a view model is set, and getViewModel returns it as is.
   */
  @Bindable
  protected WeenDetailViewModel mViewModel;

  /**
   * Stores each argument unchanged. _localFieldCount is the number of observable slots the base
   * class tracks; the implementation passes 6, one for each slot handled by its onFieldChange.
   */
  protected FragmentWeenDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actuatorNotRegistered, TextView alarm, RelativeLayout charts,
      TextView chartsText, ImageButton comfortSetpoint, TextView heatingEuro,
      TextView heatingTitle, TextView inHumidity, TextView inTemperature,
      LinearLayout inoutLayout, ConstraintLayout mainLayout, Button modeBasic,
      Button modeHibernation, Button modeSmart, LinearLayout modesRadiogroup,
      TextView outHumidity, TextView outTemperature, TextView outdatedFirmware,
      ImageButton planningSetpoint, LinearLayout savings, TextView savingsEuro,
      TextView savingsTitle, ItemSetpointBinding setpoint, RelativeLayout setpointContainer,
      ConstraintLayout setpointLayout, ImageButton setpointMinus, ImageButton setpointPlus,
      View setpointSphere, RelativeLayout topLayout, ImageButton voltageStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actuatorNotRegistered = actuatorNotRegistered;
    this.alarm = alarm;
    this.charts = charts;
    this.chartsText = chartsText;
    this.comfortSetpoint = comfortSetpoint;
    this.heatingEuro = heatingEuro;
    this.heatingTitle = heatingTitle;
    this.inHumidity = inHumidity;
    this.inTemperature = inTemperature;
    this.inoutLayout = inoutLayout;
    this.mainLayout = mainLayout;
    this.modeBasic = modeBasic;
    this.modeHibernation = modeHibernation;
    this.modeSmart = modeSmart;
    this.modesRadiogroup = modesRadiogroup;
    this.outHumidity = outHumidity;
    this.outTemperature = outTemperature;
    this.outdatedFirmware = outdatedFirmware;
    this.planningSetpoint = planningSetpoint;
    this.savings = savings;
    this.savingsEuro = savingsEuro;
    this.savingsTitle = savingsTitle;
    this.setpoint = setpoint;
    this.setpointContainer = setpointContainer;
    this.setpointLayout = setpointLayout;
    this.setpointMinus = setpointMinus;
    this.setpointPlus = setpointPlus;
    this.setpointSphere = setpointSphere;
    this.topLayout = topLayout;
    this.voltageStatus = voltageStatus;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind; null
   * is accepted and leaves the views with default values.
   */
  public abstract void setViewModel(@Nullable WeenDetailViewModel mViewModel);

  @Nullable
  public WeenDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentWeenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation but with an explicit binding component, which inflateInternal passes on to the
   * binding it creates.
   */
  @Deprecated
  @NonNull
  public static FragmentWeenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeenDetailBinding>inflateInternal(inflater, R.layout.fragment_ween_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentWeenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false for root and attachToRoot; only the component differs from the overload
   * above.
   */
  @Deprecated
  @NonNull
  public static FragmentWeenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeenDetailBinding>inflateInternal(inflater, R.layout.fragment_ween_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_ween_detail layout, because the lookup below
   * is keyed by that layout id.
   */
  @NonNull
  public static FragmentWeenDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeenDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the layout id; the cast assumes the view really
    // came from this layout.
    return (FragmentWeenDetailBinding)bind(component, view, R.layout.fragment_ween_detail);
  }
}
