/*
 * Concrete binding for the home map layout. It has no variables or expressions of its own, so its
 * only work is to capture views and drive the included app bar binding. mapBindings fills five
 * slots: the app bar include at 1, and the map view, edit cursor and save button at 2 to 4 by id.
 * Dirty bits only record that something is pending; executeBindings clears them and runs the app
 * bar's bindings.
 */
package fr.garrarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fr.garrarix.R;

public class FragmentHomeMapBindingImpl extends FragmentHomeMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, inside the root at slot 0, is reserved for the item_appbar include.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_appbar"},
            new int[] {1},
            new int[] {R.layout.item_appbar});
        // These views carry no expressions, so they are located by id and given slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.edit_cursor, 3);
        sViewsWithIds.put(R.id.save, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Dirty flag
    private  long mDirtyFlags = -1L;
    public FragmentHomeMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used to observe the app bar binding (localFieldId 0 in
        // onFieldChange).
        super(bindingComponent, root, 1
            , (fr.garrarix.databinding.ItemAppbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.gms.maps.MapView) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        setContainedBinding(this.appbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; no branch tests it, but it keeps hasPendingBindings
                // true until the next executeBindings.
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
        if (appbar.hasPendingBindings()) {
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
                synchronized(this) {
                        // Marks pending work when the app bar reports a whole-object change; the
                        // app bar itself refreshes through executeBindingsOn.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing without reading the old value is enough, because no view in this layout depends
        // on a flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(appbar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): null
    flag mapping end*/
}
