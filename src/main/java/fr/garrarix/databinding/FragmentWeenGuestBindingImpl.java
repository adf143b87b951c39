/*
 * FragmentWeenGuestBindingImpl fills in FragmentWeenGuestBinding by locating the layout's views
 * and two included sub-layouts, then keeps its own dirty state in step with those included
 * bindings. The public constructor maps the inflated tree once into a nine-slot array, hands the
 * typed entries to the superclass and ends with invalidateAll. invalidateAll marks a full rebind
 * and schedules one through requestRebind. executeBindings only clears the flags and runs the two
 * included bindings, because no variable is bound at this level. mDirtyFlags starts with every bit
 * set and is always read and written under synchronized(this).
 */
package fr.garrarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.BR;

public class FragmentWeenGuestBindingImpl extends FragmentWeenGuestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 is the container that holds the setpoint include, 2 and 3
        // are the two included bindings, and 4 to 8 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Include group 0 belongs to the root view: its item_appbar include is inflated into slot
        // 2.
        sIncludes.setIncludes(0, 
            new String[] {"item_appbar"},
            new int[] {2},
            new int[] {fr.garrarix.R.layout.item_appbar});
        // Include group 1 belongs to the view in slot 1: its item_setpoint_guest include lands in
        // slot 3, which is where mboundView1 is read from.
        sIncludes.setIncludes(1, 
            new String[] {"item_setpoint_guest"},
            new int[] {3},
            new int[] {fr.garrarix.R.layout.item_setpoint_guest});
        // Views looked up by resource id rather than by tag; each slot number here must match the
        // cast at the same index in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.garrarix.R.id.header, 4);
        sViewsWithIds.put(fr.garrarix.R.id.ween_detail_setpoint_layout, 5);
        sViewsWithIds.put(fr.garrarix.R.id.ween_detail_setpoint_sphere, 6);
        sViewsWithIds.put(fr.garrarix.R.id.content, 7);
        sViewsWithIds.put(fr.garrarix.R.id.delete, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final fr.garrarix.databinding.ItemSetpointGuestBinding mboundView1;

    public FragmentWeenGuestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array; the count of 9 must equal the size given to
        // IncludedLayouts, or the slots above would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWeenGuestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the base class's table of observed local fields; onFieldChange handles only
        // local id 0, the app bar binding.
        super(bindingComponent, root, 1
            , (fr.garrarix.databinding.ItemAppbarBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Linking the child to this parent makes the child's rebind requests go through this
        // binding, so both update in one pass.
        setContainedBinding(this.appbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings found these views through their layout tags, and the tags are cleared once
        // the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (fr.garrarix.databinding.ItemSetpointGuestBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.weenDetailSetpointContainer.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Without this first invalidation the views and includes would never receive an initial
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the full-rebind bit 0x2 replaces any partial appbar
                // bit 0x1 that is already set.
                mDirtyFlags = 0x2L;
        }
        appbar.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if its own flags or either included binding still has work
        // to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // The owner is passed down so both included bindings observe the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the app bar binding, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((fr.garrarix.databinding.ItemAppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(fr.garrarix.databinding.ItemAppbarBinding AppbarObj, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0 and returns true; a change to a single
        // property returns false and schedules nothing here.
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
        // The layout declares no variables, so every id returns true and the value is dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives during the pass
            // sets bits again and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appbar);
        executeBindingsOn(mboundView1);
    }
    // bit 0: appbar changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
