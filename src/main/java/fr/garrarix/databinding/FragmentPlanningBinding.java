/*
 * Abstract binding for the planning layout. It exposes the edit hint, the progress layout and the
 * SemainierView as public final fields, and holds the PlanningViewModel that a subclass binds.
 * Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_planning. The shorter overloads fill in DataBindingUtil's default component.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.planning.PlanningViewModel;
import fr.garrarix.activity.main.fragment.planning.semainier.SemainierView;

public abstract class FragmentPlanningBinding extends ViewDataBinding {
    @NonNull
    public final TextView editHint;
    @NonNull
    public final LinearLayout progress;
    @NonNull
    public final SemainierView semainier;
    /**
     * Written only through a subclass's setViewModel, and null until then.
     */
    @Bindable
    protected PlanningViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected FragmentPlanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView editHint, LinearLayout progress, SemainierView semainier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editHint = editHint;
        this.progress = progress;
        this.semainier = semainier;
    }

    public abstract void setViewModel(@Nullable PlanningViewModel viewModel);

    @Nullable
    public PlanningViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPlanningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlanningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPlanningBinding>inflateInternal(inflater, R.layout.fragment_planning, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlanningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlanningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a hierarchy itself.
        return ViewDataBinding.<FragmentPlanningBinding>inflateInternal(inflater, R.layout.fragment_planning, null, false, component);
    }

    @NonNull
    public static FragmentPlanningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlanningBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this layout id. The cast assumes the view was
        // inflated from fragment_planning.
        return (FragmentPlanningBinding)bind(component, view, R.layout.fragment_planning);
    }
}
