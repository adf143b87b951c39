/*
 * FragmentWeenIncompleteBindingImpl fills in FragmentWeenIncompleteBinding by mapping the inflated
 * tree into ten slots and casting each slot to the matching view or included binding. Construction
 * ends with invalidateAll, which sets the full-rebind flag, invalidates both included bindings and
 * schedules a pass with requestRebind. Later changes reach onFieldChange, but only a whole-object
 * change of the app bar binding marks work. executeBindings then clears the flags and forwards the
 * pass to the two included bindings, since this layout binds no variables of its own. The dirty
 * flags are guarded by synchronized(this).
 */
package fr.garrarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.BR;

public class FragmentWeenIncompleteBindingImpl extends FragmentWeenIncompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the setpoint container, 2 and 3 are the included
        // bindings, and 4 to 9 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Include group 0 is the root view, and its item_appbar include is inflated into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"item_appbar"},
            new int[] {2},
            new int[] {fr.garrarix.R.layout.item_appbar});
        // Include group 1 is the view in slot 1, so the item_setpoint_guest include sits inside
        // the setpoint container and ends up in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"item_setpoint_guest"},
            new int[] {3},
            new int[] {fr.garrarix.R.layout.item_setpoint_guest});
        // The slot numbers given to these ids must line up with the casts in the private
        // constructor: for example, configure_wifi goes to slot 8, which is cast to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.garrarix.R.id.top_layout, 4);
        sViewsWithIds.put(fr.garrarix.R.id.ween_detail_setpoint_layout, 5);
        sViewsWithIds.put(fr.garrarix.R.id.ween_detail_setpoint_sphere, 6);
        sViewsWithIds.put(fr.garrarix.R.id.content, 7);
        sViewsWithIds.put(fr.garrarix.R.id.configure_wifi, 8);
        sViewsWithIds.put(fr.garrarix.R.id.delete, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final fr.garrarix.databinding.ItemSetpointGuestBinding mboundView1;

    public FragmentWeenIncompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must agree with the IncludedLayouts size so that every index used above
        // fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWeenIncompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: configureWifi comes from slot 8,
        // content from 7, delete from 9 and topLayout from 4.
        super(bindingComponent, root, 1
            , (fr.garrarix.databinding.ItemAppbarBinding) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Once it is linked to this parent, the app bar binding's rebind requests are routed
        // through this binding.
        setContainedBinding(this.appbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's mapping tag is no longer needed once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (fr.garrarix.databinding.ItemSetpointGuestBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.weenDetailSetpointContainer.setTag(null);
        setRootTag(root);
        // This schedules the first pass, so the included layouts are bound even if nothing ever
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; assigning it also wipes the appbar bit 0x1, which a
                // full pass covers anyway.
                mDirtyFlags = 0x2L;
        }
        appbar.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the lock keeps this check consistent with executeBindings, which clears
        // the same field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings keep their own flags, so they are checked separately after this
        // binding's flags.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is dispatched, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((fr.garrarix.databinding.ItemAppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(fr.garrarix.databinding.ItemAppbarBinding AppbarObj, int fieldId) {
        // For example, a change reported as BR._all on the app bar sets bit 0 and returns true,
        // while a single-field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns true without storing anything, because this layout has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens before the children execute, so a change made during their pass
            // leaves a fresh bit set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appbar);
        executeBindingsOn(mboundView1);
    }
    // bit 0: appbar changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
