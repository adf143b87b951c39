/*
 * FragmentWifiBindingImpl fills in FragmentWifiBinding by mapping the inflated fragment_wifi tree
 * into ten slots. Of those, one is the included app bar and eight are views found by id.
 * Construction ends with invalidateAll, which sets the full-rebind bit 0x4, invalidates the app
 * bar binding and requests a pass. setVariable routes variable id 2 to setViewModel, which only
 * stores the reference. executeBindings clears the flags and runs the app bar binding, the only
 * included binding. Dirty-flag access is synchronized on this instance.
 */
package fr.garrarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.BR;

public class FragmentWifiBindingImpl extends FragmentWifiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the included app bar, and 2 to 9 are the views found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The only include sits directly under the root (group 0) and is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_appbar"},
            new int[] {1},
            new int[] {fr.garrarix.R.layout.item_appbar});
        // Each id's slot must match the cast at that index in the private constructor: for
        // example, wifi_list goes to slot 7, which is cast to Spinner.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.garrarix.R.id.header, 2);
        sViewsWithIds.put(fr.garrarix.R.id.content, 3);
        sViewsWithIds.put(fr.garrarix.R.id.progress, 4);
        sViewsWithIds.put(fr.garrarix.R.id.sphere_detected, 5);
        sViewsWithIds.put(fr.garrarix.R.id.desc, 6);
        sViewsWithIds.put(fr.garrarix.R.id.wifi_list, 7);
        sViewsWithIds.put(fr.garrarix.R.id.sphere_not_detected, 8);
        sViewsWithIds.put(fr.garrarix.R.id.next, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 matches the IncludedLayouts size, so indexes 0 to 9 are all valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot order: desc is slot 6, header slot
        // 2, next slot 9 and wifiList slot 7.
        super(bindingComponent, root, 1
            , (fr.garrarix.databinding.ItemAppbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Spinner) bindings[7]
            );
        // Routes the app bar's rebind requests through this binding.
        setContainedBinding(this.appbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit for this binding is 0x4, and assigning it replaces any bit
                // 0x1 set by an appbar change.
                mDirtyFlags = 0x4L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding is pending if its own flags are non-zero or the app bar binding has work
        // left.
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
        // Only id 2 is accepted: the value is cast to WifiViewModel, so an object of another type
        // fails with ClassCastException; any other id returns false.
        if (2 == variableId) {
            setViewModel((fr.garrarix.activity.main.fragment.wifi.WifiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable fr.garrarix.activity.main.fragment.wifi.WifiViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to the app bar so it follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the app bar binding, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((fr.garrarix.databinding.ItemAppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(fr.garrarix.databinding.ItemAppbarBinding AppbarObj, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1 and reports a change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the app bar runs, so a change during its pass is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appbar);
    }
    // bit 0: appbar changed, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
