package fr.garrarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for item_main_menu. The two header texts follow viewModel.clientName and
 * viewModel.smartphoneName; every other view is filled by MainActivity.
 */
public class ItemMainMenuBindingImpl extends ItemMainMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root 0, the two bound headers 1 and 2 (tags binding_1 and binding_2), and the
        // id-only views 3 to 9.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.garrarix.R.id.sites, 3);
        sViewsWithIds.put(fr.garrarix.R.id.divider, 4);
        sViewsWithIds.put(fr.garrarix.R.id.add, 5);
        sViewsWithIds.put(fr.garrarix.R.id.user_account, 6);
        sViewsWithIds.put(fr.garrarix.R.id.user_smartphone, 7);
        sViewsWithIds.put(fr.garrarix.R.id.contact, 8);
        sViewsWithIds.put(fr.garrarix.R.id.app_version, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ItemMainMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * 2 is the number of observed slots handled in onFieldChange: clientName (0) and
     * smartphoneName (1).
     */
    private ItemMainMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The tags used to locate these views are cleared once the views are held.
        this.headerAccount.setTag(null);
        this.headerSmartphone.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((fr.garrarix.activity.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x4 is in both read masks, so a new view model re-reads both LiveData and moves the
     * observers to the new instances.
     */
    @Override
    public void setViewModel(@Nullable fr.garrarix.activity.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClientName((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSmartphoneName((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClientName(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> ViewModelClientName, int fieldId) {
        // fieldId 0 means the whole object changed, as on a LiveData update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmartphoneName(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> ViewModelSmartphoneName, int fieldId) {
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
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelClientName = null;
        java.lang.String viewModelClientNameGetValue = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelSmartphoneName = null;
        java.lang.String viewModelSmartphoneNameGetValue = null;
        fr.garrarix.activity.main.MainViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Each mask is 0x8 (full refresh) | 0x4 (view model) | the field's own bit.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clientName
                        viewModelClientName = viewModel.getClientName();
                    }
                    // Runs even with null, so an observer left on a previous view model's
                    // LiveData is dropped.
                    updateLiveDataRegistration(0, viewModelClientName);


                    if (viewModelClientName != null) {
                        // read viewModel.clientName.getValue()
                        viewModelClientNameGetValue = viewModelClientName.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smartphoneName
                        viewModelSmartphoneName = viewModel.getSmartphoneName();
                    }
                    updateLiveDataRegistration(1, viewModelSmartphoneName);


                    if (viewModelSmartphoneName != null) {
                        // read viewModel.smartphoneName.getValue()
                        viewModelSmartphoneNameGetValue = viewModelSmartphoneName.getValue();
                    }
            }
        }
        // Views are written only after all reads, each under the same mask as its read.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerAccount, viewModelClientNameGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerSmartphone, viewModelSmartphoneNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.clientName
        flag 1 (0x2L): viewModel.smartphoneName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
