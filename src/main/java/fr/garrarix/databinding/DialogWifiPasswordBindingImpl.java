package fr.garrarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

/**
 * Binds password to viewModel.selectedWifiPassword and the WPS checkbox to viewModel.useWPS, both
 * in two directions, so that WifiViewModel.configure reads what the user typed and ticked.
 */
public class DialogWifiPasswordBindingImpl extends DialogWifiPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both views carry expressions, so they are found by their binding tags and no id table is
        // needed. Slots: 0 root, 1 password, 2 use_wps.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogWifiPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogWifiPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for selectedWifiPassword, 1 for useWPS. These indices must match
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.useWps.setTag(null);
        setRootTag(root);
        // The field initializer set every flag. This narrows them to 0x8, the full refresh, which
        // also attaches both listeners.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id accepted. Any other returns false.
        if (2 == variableId) {
            setViewModel((fr.garrarix.activity.main.fragment.wifi.WifiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable fr.garrarix.activity.main.fragment.wifi.WifiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The model flag is 0x4, since 0x1 and 0x2 belong to the two LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedWifiPassword((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUseWPS((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedWifiPassword(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> ViewModelSelectedWifiPassword, int fieldId) {
        // fieldId 0 means the whole value changed. 0x1 re-reads only the password side.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseWPS(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> ViewModelUseWPS, int fieldId) {
        // 0x2 re-reads only the checkbox side.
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
        // Read and clear together under the lock, so a change during the pass schedules another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedWifiPasswordGet = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelSelectedWifiPassword = null;
        boolean viewModelUseWPSSafeUnboxViewModelUseWPSGet = false;
        java.lang.Boolean viewModelUseWPSGet = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> viewModelUseWPS = null;
        fr.garrarix.activity.main.fragment.wifi.WifiViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8: a checkbox-only change (0x2) leaves the password untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedWifiPassword
                        viewModelSelectedWifiPassword = viewModel.getSelectedWifiPassword();
                    }
                    updateLiveDataRegistration(0, viewModelSelectedWifiPassword);

                    if (viewModelSelectedWifiPassword != null) {
                        // read viewModel.selectedWifiPassword.getValue()
                        viewModelSelectedWifiPasswordGet = viewModelSelectedWifiPassword.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8: a password-only change (0x1) leaves the checkbox untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useWPS
                        viewModelUseWPS = viewModel.getUseWPS();
                    }
                    updateLiveDataRegistration(1, viewModelUseWPS);

                    if (viewModelUseWPS != null) {
                        // read viewModel.useWPS.getValue()
                        viewModelUseWPSGet = viewModelUseWPS.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.useWPS.getValue())
                    viewModelUseWPSSafeUnboxViewModelUseWPSGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseWPSGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelSelectedWifiPasswordGet);
        }
        // Only on a full refresh (0x8), so each listener is attached once rather than on every
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.useWps, (android.widget.CompoundButton.OnCheckedChangeListener)null, useWpsandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.useWps, viewModelUseWPSSafeUnboxViewModelUseWPSGet);
        }
    }
    // Writes the edited text back into viewModel.selectedWifiPassword
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String passwordandroidTextTextViewBindingAdaptergetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // Edits made while no model or LiveData is set are dropped.
            fr.garrarix.activity.main.fragment.wifi.WifiViewModel viewModel = mViewModel;
            if (viewModel != null) {
                fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelSelectedWifiPassword = viewModel.getSelectedWifiPassword();
                if (viewModelSelectedWifiPassword != null) {
                    viewModelSelectedWifiPassword.setValue(passwordandroidTextTextViewBindingAdaptergetTextString);
                }
            }
        }
    };
    // Writes the checked state back into viewModel.useWPS
    private androidx.databinding.InverseBindingListener useWpsandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean useWpsandroidCheckedIsChecked = useWps.isChecked();
            fr.garrarix.activity.main.fragment.wifi.WifiViewModel viewModel = mViewModel;
            if (viewModel != null) {
                fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> viewModelUseWPS = viewModel.getUseWPS();
                if (viewModelUseWPS != null) {
                    viewModelUseWPS.setValue(((java.lang.Boolean) useWpsandroidCheckedIsChecked));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedWifiPassword
        flag 1 (0x2L): viewModel.useWPS
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
