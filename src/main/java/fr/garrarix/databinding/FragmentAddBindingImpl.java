/*
 * Maps fragment_add into four slots: the root, the included app bar binding and the install and
 * join buttons. The app bar is registered as local field 0, so changes to it mark this binding
 * dirty. Because there are no variables, each operation is forwarded to the app bar:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and the binding pass itself, which runs the
 * app bar's bindings through executeBindingsOn.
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
 * Binds fragment_add. With no variables, its only work is keeping the included app bar in step.
 */
public class FragmentAddBindingImpl extends FragmentAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and slot 1 the item_appbar include. Slots 2 and 3 are
        // found by view ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include belongs to slot 0, the root, and its binding goes into slot 1. The size of 4
        // matches the slot count given to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"item_appbar"},
            new int[] {1},
            new int[] {R.layout.item_appbar});
        sViewsWithIds = new SparseIntArray();
        // These slots match the casts of bindings[2] and bindings[3] in the constructor.
        sViewsWithIds.put(R.id.install, 2);
        sViewsWithIds.put(R.id.join, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Dirty flag
    private  long mDirtyFlags = -1L;
    public FragmentAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the appbar, at local id 0.
        super(bindingComponent, root, 1
            , (fr.garrarix.databinding.ItemAppbarBinding) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        // Registers the app bar as local field 0, so its changes arrive in onFieldChange with id
        // 0.
        setContainedBinding(this.appbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This resets the initial -1 flags to the full-refresh flag and also invalidates the app
        // bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag, and 0x1 is kept for app bar changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include in the same call makes a full refresh reach both bindings.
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
        // A binding counts as pending even when only the app bar has unbound changes.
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
        // Forwarding keeps the app bar's LiveData observers tied to the same owner as this
        // binding.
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
        // Only fieldId 0, a change of the whole app bar, sets flag 0x1. Any other id returns
        // false.
        switch (fieldId) {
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
            // No expressions of its own: binding the appbar is the whole pass.
            mDirtyFlags = 0;
        }
        // Runs the app bar's pending bindings now, inside this pass, instead of waiting for its
        // own rebind.
        executeBindingsOn(appbar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): null
    flag mapping end*/
}
