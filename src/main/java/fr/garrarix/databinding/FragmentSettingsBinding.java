/*
 * Declares the view fields and the inflate and bind entry points for the fragment_settings layout,
 * with a SettingsViewModel variable whose setter a subclass supplies. inflate and bind delegate to
 * ViewDataBinding, which builds the binding for R.layout.fragment_settings and fills the final
 * view fields through the protected constructor. getViewModel returns whatever setViewModel last
 * stored.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    /**
     * Each view is a final field assigned once in the constructor; the included app bar is exposed
     * as its own ItemAppbarBinding rather than as a view.
     */
    @NonNull
    public final LinearLayout advancedSettings;
    @NonNull
    public final ItemAppbarBinding appbar;
    @NonNull
    public final Spinner buildingYear;
    @NonNull
    public final TextView buildingYearText;
    @NonNull
    public final ConstraintLayout buttonLayout;
    @NonNull
    public final LinearLayout checkPosition;
    @NonNull
    public final View divider;
    @NonNull
    public final FlexboxLayout heatingType;
    @NonNull
    public final RadioButton heatingTypeElectricity;
    @NonNull
    public final RadioButton heatingTypeFuel;
    @NonNull
    public final RadioButton heatingTypeGaz;
    @NonNull
    public final RadioButton heatingTypePellet;
    @NonNull
    public final RadioButton heatingTypePump;
    @NonNull
    public final TextView heatingTypeText;
    @NonNull
    public final RadioButton heatingTypeWood;
    @NonNull
    public final LinearLayout siteHeatingType;
    @NonNull
    public final EditText siteName;
    @NonNull
    public final LinearLayout siteNamePosition;
    @NonNull
    public final LinearLayout siteSetpointMin;
    @NonNull
    public final RadioGroup siteType;
    @NonNull
    public final RadioButton siteTypeApartment;
    @NonNull
    public final LinearLayout siteTypeHeating;
    @NonNull
    public final RadioButton siteTypeHouse;
    @NonNull
    public final EditText zipCode;
    @NonNull
    public final TextView zipCodeDesc;
    @Bindable
    protected SettingsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
     * ViewDataBinding. The view arguments are positional, so any caller must pass them in this
     * exact order.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout advancedSettings, ItemAppbarBinding appbar, Spinner buildingYear,
            TextView buildingYearText, ConstraintLayout buttonLayout, LinearLayout checkPosition,
            View divider, FlexboxLayout heatingType, RadioButton heatingTypeElectricity,
            RadioButton heatingTypeFuel, RadioButton heatingTypeGaz, RadioButton heatingTypePellet,
            RadioButton heatingTypePump, TextView heatingTypeText, RadioButton heatingTypeWood,
            LinearLayout siteHeatingType, EditText siteName, LinearLayout siteNamePosition,
            LinearLayout siteSetpointMin, RadioGroup siteType, RadioButton siteTypeApartment,
            LinearLayout siteTypeHeating, RadioButton siteTypeHouse, EditText zipCode,
            TextView zipCodeDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advancedSettings = advancedSettings;
        this.appbar = appbar;
        this.buildingYear = buildingYear;
        this.buildingYearText = buildingYearText;
        this.buttonLayout = buttonLayout;
        this.checkPosition = checkPosition;
        this.divider = divider;
        this.heatingType = heatingType;
        this.heatingTypeElectricity = heatingTypeElectricity;
        this.heatingTypeFuel = heatingTypeFuel;
        this.heatingTypeGaz = heatingTypeGaz;
        this.heatingTypePellet = heatingTypePellet;
        this.heatingTypePump = heatingTypePump;
        this.heatingTypeText = heatingTypeText;
        this.heatingTypeWood = heatingTypeWood;
        this.siteHeatingType = siteHeatingType;
        this.siteName = siteName;
        this.siteNamePosition = siteNamePosition;
        this.siteSetpointMin = siteSetpointMin;
        this.siteType = siteType;
        this.siteTypeApartment = siteTypeApartment;
        this.siteTypeHeating = siteTypeHeating;
        this.siteTypeHouse = siteTypeHouse;
        this.zipCode = zipCode;
        this.zipCodeDesc = zipCodeDesc;
    }

    /**
     * Abstract, so the subclass decides how storing the model schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default data binding component; root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload that takes an explicit component. Every inflate path ends in inflateInternal with
     * fragment_settings.
     */
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object dataBindingComponent) {
        return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the view is returned detached and the
     * root's layout params are not resolved against a parent.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, dataBindingComponent);
    }

    /**
     * For a view already inflated from fragment_settings; the layout id tells ViewDataBinding
     * which binding to build.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view,
            @Nullable Object dataBindingComponent) {
        return (FragmentSettingsBinding)bind(dataBindingComponent, view, R.layout.fragment_settings);
    }
}
