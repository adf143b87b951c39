/*
 * Binds the smartphone-settings layout to a UserSmartphoneViewModel. The model's smartphone name
 * LiveData fills a text view, and both that text view and the name button start name editing. The
 * constructor maps 23 view slots, passes them to the base class, creates two click callbacks and
 * calls invalidateAll, so the first pass attaches listeners and reads the name. Change sources set
 * bits in mDirtyFlags: appbar (0x1), the observed name LiveData (0x2), the view model (0x4) and
 * invalidateAll (0x8). executeBindings takes those bits under the lock and re-reads and
 * re-registers the name when any of the upper three is set. It then runs the appbar binding.
 */
package fr.garrarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.garrarix.base.viewmodel.SafeLiveData;

public class FragmentUserSmartphoneBindingImpl extends FragmentUserSmartphoneBinding implements fr.garrarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 23 slots; the root in slot 0 contains the item_appbar include, whose binding
        // goes in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"item_appbar"},
            new int[] {3},
            new int[] {fr.garrarix.R.layout.item_appbar});
        // Slots 4 to 22 are located by resource id; slots 0, 1 and 2 are not listed, so
        // mapBindings finds them by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.garrarix.R.id.header, 4);
        sViewsWithIds.put(fr.garrarix.R.id.content, 5);
        sViewsWithIds.put(fr.garrarix.R.id.permissions_rationale, 6);
        sViewsWithIds.put(fr.garrarix.R.id.location_layout, 7);
        sViewsWithIds.put(fr.garrarix.R.id.location_indicator, 8);
        sViewsWithIds.put(fr.garrarix.R.id.location_edit, 9);
        sViewsWithIds.put(fr.garrarix.R.id.location_rationale, 10);
        sViewsWithIds.put(fr.garrarix.R.id.battery_optimization_layout, 11);
        sViewsWithIds.put(fr.garrarix.R.id.battery_optimization_indicator, 12);
        sViewsWithIds.put(fr.garrarix.R.id.battery_optimization_edit, 13);
        sViewsWithIds.put(fr.garrarix.R.id.battery_optimization_rationale, 14);
        sViewsWithIds.put(fr.garrarix.R.id.autoreset_layout, 15);
        sViewsWithIds.put(fr.garrarix.R.id.auto_reset_indicator, 16);
        sViewsWithIds.put(fr.garrarix.R.id.auto_reset_edit, 17);
        sViewsWithIds.put(fr.garrarix.R.id.auto_reset_rationale, 18);
        sViewsWithIds.put(fr.garrarix.R.id.no_data_layout, 19);
        sViewsWithIds.put(fr.garrarix.R.id.no_data_switch, 20);
        sViewsWithIds.put(fr.garrarix.R.id.tablet_layout, 21);
        sViewsWithIds.put(fr.garrarix.R.id.manufacturer_button, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;

    public FragmentUserSmartphoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 23-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentUserSmartphoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: field 0 is appbar and field 1 is the view model's
        // smartphoneName LiveData, registered in executeBindings.
        super(bindingComponent, root, 2
            , (fr.garrarix.databinding.ItemAppbarBinding) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            );
        setContainedBinding(this.appbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is held only in this class: it shows the name and takes clicks, but the base
        // class has no public field for it.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.nameButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new fr.garrarix.generated.callback.OnClickListener(this, 1);
        mCallback9 = new fr.garrarix.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, which lies inside the 0xe mask, so the next pass
                // both reads the name and attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first under the lock; appbar is asked only when none
        // are set.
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
        // Returns false for any id other than the view model's, so the caller can tell this layout
        // did not take the variable.
        boolean variableSet = true;
        // 2: viewModel
        if (2 == variableId) {
            setViewModel((fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside the 0xe mask, so the next pass reads smartphoneName from the new
            // model and moves the LiveData registration over to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included appbar layout uses the same lifecycle owner.
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((fr.garrarix.databinding.ItemAppbarBinding) object, fieldId);
            case 1 :
                // Field 1 only ever holds what executeBindings registers at id 1, the model's
                // smartphoneName, which is why this cast holds.
                return onChangeViewModelSmartphoneName((SafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(fr.garrarix.databinding.ItemAppbarBinding AppbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmartphoneName(SafeLiveData<java.lang.String> ViewModelSmartphoneName, int fieldId) {
        // A change reported on field id 0 of the name sets 0x2; returning true lets the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both locals start as null, so a missing model or a missing LiveData ends with the text
        // being set to null.
        SafeLiveData<java.lang.String> viewModelSmartphoneName = null;
        java.lang.String viewModelSmartphoneNameGetValue = null;
        fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneViewModel viewModel = mViewModel;

        // 0xe is 0x2 | 0x4 | 0x8: a name change, a new model or invalidateAll. An appbar-only
        // change gives 0x1 & 0xe = 0 and skips the read.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.smartphoneName
                    viewModelSmartphoneName = viewModel.getSmartphoneName();
                }
                // Called even when the model or its LiveData is null. A null drops the observation
                // at slot 1, so a replaced model's LiveData stops marking this binding dirty.
                updateLiveDataRegistration(1, viewModelSmartphoneName);

                if (viewModelSmartphoneName != null) {
                    // read viewModel.smartphoneName.getValue()
                    viewModelSmartphoneNameGetValue = viewModelSmartphoneName.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Same mask as the read above, so the text is set exactly when the value was just
            // re-read; a null value is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSmartphoneNameGetValue);
        }
        // The click listeners are attached only on the invalidateAll bit, and they stay in place
        // across later model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback8);
            this.nameButton.setOnClickListener(mCallback9);
        }
        // Runs the appbar's pending bindings after this layout's own.
        executeBindingsOn(appbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Both source ids start name editing, 1 from the name text and 2 from the name button;
        // with no view model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editSmartphoneName();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editSmartphoneName();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): viewModel.smartphoneName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all (invalidateAll)
    flag mapping end*/
}
