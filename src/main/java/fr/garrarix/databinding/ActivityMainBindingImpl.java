/*
 * Connects activity_main to its abstract binding. A three-slot mapping places the drawer, the menu
 * include and the placeholder, and the constructor adopts the include. The overrides pass
 * invalidation, pending checks, the lifecycle owner and execution down to the menu under one dirty
 * flag word.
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
 * Binds activity_main. With no variables, its only work is keeping the included menu in step.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the DrawerLayout root at 0, the menu include at 1, the placeholder at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_main_menu"},
            new int[] {1},
            new int[] {R.layout.item_main_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_placeholder, 2);
    }
    // views
    // Dirty flag
    private  long mDirtyFlags = -1L;
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is the drawer, so no separate root view field is kept.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (fr.garrarix.databinding.ItemMainMenuBinding) bindings[1]
            );
        setContainedBinding(this.menu);
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        this.drawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full invalidation; bit 0 stays for menu changes.
                mDirtyFlags = 0x2L;
        }
        menu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // activity_main declares no variables, so every id is accepted and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The menu observes LiveData with the same owner as this binding.
        menu.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((fr.garrarix.databinding.ItemMainMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(fr.garrarix.databinding.ItemMainMenuBinding Menu, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Only field id 0 of the menu sets bit 0; returning true schedules a rebind.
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
            // Flags are cleared first, then the menu executes its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(menu);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): null
    flag mapping end*/
}
