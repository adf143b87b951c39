package fr.garrarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

/**
 * Keeps the smartphoneName field and viewModel.editSmartphoneName in step in both directions. desc
 * is looked up but never written here: UserSmartphoneFragment fills it.
 */
public class DialogEditSmartphoneBindingImpl extends DialogEditSmartphoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // desc has an id but no expression, so it is listed here to get slot 2 of the bindings
        // array. Slot 0 is the root and slot 1 the edit text, which is why three slots are mapped.
        sViewsWithIds.put(R.id.desc, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogEditSmartphoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogEditSmartphoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: index 0 tracks viewModel.editSmartphoneName.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartphoneName.setTag(null);
        setRootTag(root);
        // The field initializer ran after super() and set every flag. This narrows them to 0x4,
        // which still refreshes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag. It is the only flag that attaches the text
                // watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id this layout accepts. Any other id returns false so the caller
        // knows nothing was set.
        if (2 == variableId) {
            setViewModel((fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Flag 0x2 makes the next pass read the new model's LiveData and move the observer onto
        // it.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditSmartphoneName((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditSmartphoneName(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> ViewModelEditSmartphoneName, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the text dirty. Other ids return
        // false and schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock. A change that arrives mid-pass then sets
        // fresh flags for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEditSmartphoneNameGet = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelEditSmartphoneName = null;
        fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneViewModel viewModel = mViewModel;

        // 0x7 covers all three flags, so any of them re-reads the text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editSmartphoneName
                    viewModelEditSmartphoneName = viewModel.getEditSmartphoneName();
                }
                // Called even with null, so a replaced or cleared model stops being observed.
                updateLiveDataRegistration(0, viewModelEditSmartphoneName);

                if (viewModelEditSmartphoneName != null) {
                    // read viewModel.editSmartphoneName.getValue()
                    viewModelEditSmartphoneNameGet = viewModelEditSmartphoneName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smartphoneName, viewModelEditSmartphoneNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, so the listener is not added again on each rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smartphoneName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smartphoneNameandroidTextAttrChanged);
        }
    }
    // Writes the edited text back into viewModel.editSmartphoneName
    private androidx.databinding.InverseBindingListener smartphoneNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String smartphoneNameandroidTextTextViewBindingAdaptergetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(smartphoneName);
            // Edits made while no model or LiveData is set are dropped.
            fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelEditSmartphoneName = viewModel.getEditSmartphoneName();
                if (viewModelEditSmartphoneName != null) {
                    viewModelEditSmartphoneName.setValue(smartphoneNameandroidTextTextViewBindingAdaptergetTextString);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editSmartphoneName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
