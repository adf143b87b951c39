package fr.garrarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fr.garrarix.R;

/**
 * Binds fragment_savings. It has no variables of its own: the fragment fills the texts, and the
 * included timestamp selector carries the view model. Its work is keeping that include in step.
 */
public class FragmentSavingsBindingImpl extends FragmentSavingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and slot 1 the item_timestamp_selector include. Slots 2
        // to 11 are found by view ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"item_timestamp_selector"},
            new int[] {1},
            new int[] {R.layout.item_timestamp_selector});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.savings, 3);
        sViewsWithIds.put(R.id.saving_image, 4);
        sViewsWithIds.put(R.id.saving_estimated_savings_text, 5);
        sViewsWithIds.put(R.id.savings_euro, 6);
        sViewsWithIds.put(R.id.savings_co2, 7);
        sViewsWithIds.put(R.id.ref_setpoint, 8);
        sViewsWithIds.put(R.id.heating, 9);
        sViewsWithIds.put(R.id.heating_euro, 10);
        sViewsWithIds.put(R.id.unavailable, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Dirty flag
    private  long mDirtyFlags = -1L;
    public FragmentSavingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSavingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the timestamps include, at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (fr.garrarix.databinding.ItemTimestampSelectorBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // Makes timestamps a child binding so its rebinds run inside this binding's pass.
        setContainedBinding(this.timestamps);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate. executeBindings does not read it, but it keeps
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Without an owner the include's LiveData changes would not trigger rebinds.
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
            case 0: {
                synchronized(this) {
                        // Records include changes so hasPendingBindings reports them.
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
            // Flags are cleared unread because binding the include is the only action.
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
