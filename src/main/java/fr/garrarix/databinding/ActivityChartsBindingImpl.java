/*
 * Wires activity_charts to its abstract binding. The static tables tell mapBindings where each
 * view goes, and the constructor casts the resulting array into the parent's fields and registers
 * the included selector. The dirty-flag methods then pass invalidation, pending checks, the
 * lifecycle owner and rebinds on to that selector. Bits in mDirtyFlags are read and written under
 * the binding's lock.
 */
package fr.garrarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fr.garrarix.R;

/**
 * Binds activity_charts. With no variables, its only work is keeping the included timestamp
 * selector in step.
 */
public class ActivityChartsBindingImpl extends ActivityChartsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root LinearLayout at 0, the include at 1 and the nine views with ids
        // at 2 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Declares one item_timestamp_selector include inside the view at index 0, stored in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_timestamp_selector"},
            new int[] {1},
            new int[] {R.layout.item_timestamp_selector});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.charts_type, 4);
        sViewsWithIds.put(R.id.in_temperature, 5);
        sViewsWithIds.put(R.id.out_temperature, 6);
        sViewsWithIds.put(R.id.heating, 7);
        sViewsWithIds.put(R.id.line_chart, 8);
        sViewsWithIds.put(R.id.no_data, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Dirty flag
    private  long mDirtyFlags = -1L;
    public ActivityChartsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChartsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the timestamps include is observed as local field 0,
        // which onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (com.github.mikephil.charting.charts.LineChart) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (fr.garrarix.databinding.ItemTimestampSelectorBinding) bindings[1]
            );
        // Ties the include to this binding so that its rebind requests go through this one.
        setContainedBinding(this.timestamps);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which stands for no variable; it keeps hasPendingBindings true
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so the whole tree rebinds on the next pass.
        timestamps.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timestamps.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passing the owner down lets LiveData in the selector follow the same lifecycle.
        timestamps.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimestamps((fr.garrarix.databinding.ItemTimestampSelectorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimestamps(fr.garrarix.databinding.ItemTimestampSelectorBinding Timestamps, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0 and returns true; other ids return false, leaving this
            // binding clean.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the include runs, so changes made during execution set bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(timestamps);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): timestamps
        flag 1 (0x2L): null
    flag mapping end*/
}
