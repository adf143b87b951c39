/*
 * Abstract binding for the savings layout. It exposes its text views, images and constraint
 * layouts as public final fields, plus a nested ItemTimestampSelectorBinding for the timestamps
 * part. It declares no bindable variable, so it has no setViewModel or getViewModel, and callers
 * fill the views directly. Every inflate and bind factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_savings, and the shorter overloads fill in DataBindingUtil's
 * default component.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

public abstract class FragmentSavingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final ConstraintLayout heating;
    @NonNull
    public final TextView heatingEuro;
    @NonNull
    public final TextView refSetpoint;
    @NonNull
    public final TextView savingEstimatedSavingsText;
    @NonNull
    public final ImageView savingImage;
    @NonNull
    public final ConstraintLayout savings;
    @NonNull
    public final TextView savingsCo2;
    @NonNull
    public final TextView savingsEuro;
    /**
     * This is a binding object, not a View. Its own views are reached through it, and its root
     * view through the binding's getRoot().
     */
    @NonNull
    public final ItemTimestampSelectorBinding timestamps;
    @NonNull
    public final TextView unavailable;

    /**
     * A subclass must pass the views in this exact parameter order. Most of them are TextViews, so
     * a swap would still compile and silently wire the wrong view to a field.
     */
    protected FragmentSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView date, ConstraintLayout heating, TextView heatingEuro, TextView refSetpoint,
            TextView savingEstimatedSavingsText, ImageView savingImage, ConstraintLayout savings,
            TextView savingsCo2, TextView savingsEuro, ItemTimestampSelectorBinding timestamps,
            TextView unavailable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.heating = heating;
        this.heatingEuro = heatingEuro;
        this.refSetpoint = refSetpoint;
        this.savingEstimatedSavingsText = savingEstimatedSavingsText;
        this.savingImage = savingImage;
        this.savings = savings;
        this.savingsCo2 = savingsCo2;
        this.savingsEuro = savingsEuro;
        this.timestamps = timestamps;
        this.unavailable = unavailable;
    }

    @NonNull
    public static FragmentSavingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSavingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentSavingsBinding>inflateInternal(inflater, R.layout.fragment_savings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSavingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSavingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FragmentSavingsBinding>inflateInternal(inflater, R.layout.fragment_savings, null, false, component);
    }

    @NonNull
    public static FragmentSavingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSavingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_savings.
        return (FragmentSavingsBinding)bind(component, view, R.layout.fragment_savings);
    }
}
