/*
 * Abstract binding for the planning detail layout. It exposes the time fields, the seven day
 * CheckBoxes, the setpoint controls, the layouts and the sign-up button as public final fields,
 * and holds the PlanningDetailViewModel that a subclass binds. Every inflate and bind factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_planning_detail. The shorter
 * overloads fill in DataBindingUtil's default component.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.planning_detail.PlanningDetailViewModel;

public abstract class FragmentPlanningDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout daysLayout;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final CheckBox friday;
    @NonNull
    public final CheckBox monday;
    @NonNull
    public final CheckBox saturday;
    @NonNull
    public final TextView setpoint;
    @NonNull
    public final ImageButton setpointMinus;
    @NonNull
    public final ImageButton setpointPlus;
    @NonNull
    public final Button signUp;
    @NonNull
    public final LinearLayout startStopLayout;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final CheckBox sunday;
    @NonNull
    public final CheckBox thursday;
    @NonNull
    public final CheckBox tuesday;
    @NonNull
    public final CheckBox wednesday;
    /**
     * Written only through a subclass's setViewModel, and null until then.
     */
    @Bindable
    protected PlanningDetailViewModel mViewModel;

    /**
     * A subclass passes views by slot in exactly this parameter order. Swapping two parameters of
     * the same type, such as two day CheckBoxes, would still compile but would wire the wrong
     * views to these fields.
     */
    protected FragmentPlanningDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout daysLayout, TextView endTime, CheckBox friday,
            CheckBox monday, CheckBox saturday, TextView setpoint, ImageButton setpointMinus,
            ImageButton setpointPlus, Button signUp, LinearLayout startStopLayout,
            TextView startTime, CheckBox sunday, CheckBox thursday, CheckBox tuesday,
            CheckBox wednesday) {
        super(_bindingComponent, _root, _localFieldCount);
        this.daysLayout = daysLayout;
        this.endTime = endTime;
        this.friday = friday;
        this.monday = monday;
        this.saturday = saturday;
        this.setpoint = setpoint;
        this.setpointMinus = setpointMinus;
        this.setpointPlus = setpointPlus;
        this.signUp = signUp;
        this.startStopLayout = startStopLayout;
        this.startTime = startTime;
        this.sunday = sunday;
        this.thursday = thursday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
    }

    public abstract void setViewModel(@Nullable PlanningDetailViewModel viewModel);

    @Nullable
    public PlanningDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPlanningDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlanningDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentPlanningDetailBinding>inflateInternal(inflater, R.layout.fragment_planning_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlanningDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlanningDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FragmentPlanningDetailBinding>inflateInternal(inflater, R.layout.fragment_planning_detail, null, false, component);
    }

    @NonNull
    public static FragmentPlanningDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlanningDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_planning_detail.
        return (FragmentPlanningDetailBinding)bind(component, view, R.layout.fragment_planning_detail);
    }
}
