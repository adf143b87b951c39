/*
 * Connects activity_location_usage to its abstract binding. Static tables place each view in the
 * mapping array, and the constructor hands that array to the parent and adopts the app bar
 * include. The remaining overrides keep the include's dirty state, lifecycle owner and execution
 * tied to this binding's single flag word.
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
 * Binds activity_location_usage. With no variables, its only work is keeping the included app
 * bar in step.
 */
public class ActivityLocationUsageBindingImpl extends ActivityLocationUsageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root at 0, app bar include at 1, privacy button at 2, continue button at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_appbar"},
            new int[] {1},
            new int[] {R.layout.item_appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.privacy_button, 2);
        sViewsWithIds.put(R.id.continue_button, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Dirty flag
    private  long mDirtyFlags = -1L;
    public ActivityLocationUsageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLocationUsageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to continueButton and slot 2 to privacyButton, matching the id table; the 1
        // marks the app bar as the only observed local field.
        super(bindingComponent, root, 1
            , (fr.garrarix.databinding.ItemAppbarBinding) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        // Links the app bar so that its rebind requests pass through this binding.
        setContainedBinding(this.appbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the invalidation bit; bit 0 is kept for app bar changes.
                mDirtyFlags = 0x2L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the app bar counts as pending here.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any id reports success without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        appbar.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((fr.garrarix.databinding.ItemAppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(fr.garrarix.databinding.ItemAppbarBinding Appbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Field id 0 on the app bar sets bit 0 and returning true asks for a rebind; any
                // other id is ignored.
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
            mDirtyFlags = 0;
        }
        // Runs the app bar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(appbar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): null
    flag mapping end*/
}
