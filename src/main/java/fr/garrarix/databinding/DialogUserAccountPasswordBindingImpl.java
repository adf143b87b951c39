package fr.garrarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

/**
 * Binds newPassword to viewModel.editUserPassword and currentPassword to
 * viewModel.currentUserPassword, both in two directions. Each has its own flag, so one field
 * changing does not rewrite the other: resetEditUserPassword clears the first and rewrites only
 * the second.
 */
public class DialogUserAccountPasswordBindingImpl extends DialogUserAccountPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // show_password has no expression, so it is listed only to get slot 3. Slots 0 to 2 are
        // the root, new_password and current_password, hence four slots in all.
        sViewsWithIds.put(R.id.show_password, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogUserAccountPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogUserAccountPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for editUserPassword, 1 for currentUserPassword. These indices
        // must match onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            );
        this.newPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.currentPassword.setTag(null);
        setRootTag(root);
        // The field initializer set every flag. This narrows them to 0x8, the full refresh, which
        // also attaches both watchers.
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
            setViewModel((fr.garrarix.activity.main.fragment.user_account.UserAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable fr.garrarix.activity.main.fragment.user_account.UserAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Here the model flag is 0x4, since 0x1 and 0x2 belong to the two LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditUserPassword((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentUserPassword((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditUserPassword(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> ViewModelEditUserPassword, int fieldId) {
        // fieldId 0 means the whole value changed. 0x1 re-reads only the new password side.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentUserPassword(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> ViewModelCurrentUserPassword, int fieldId) {
        // 0x2 re-reads only the current password side.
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
        java.lang.String viewModelEditUserPasswordGet = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelEditUserPassword = null;
        java.lang.String viewModelCurrentUserPasswordGet = null;
        fr.garrarix.activity.main.fragment.user_account.UserAccountViewModel viewModel = mViewModel;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelCurrentUserPassword = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8. A current-password-only change (0x2) gives 0x2 & 0xd = 0, so
            // the new password is neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editUserPassword
                        viewModelEditUserPassword = viewModel.getEditUserPassword();
                    }
                    updateLiveDataRegistration(0, viewModelEditUserPassword);

                    if (viewModelEditUserPassword != null) {
                        // read viewModel.editUserPassword.getValue()
                        viewModelEditUserPasswordGet = viewModelEditUserPassword.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8. A new-password-only change (0x1) gives 0x1 & 0xe = 0, so the
            // current password side is skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentUserPassword
                        viewModelCurrentUserPassword = viewModel.getCurrentUserPassword();
                    }
                    // Called even with null, so a previous model's LiveData stops being observed.
                    updateLiveDataRegistration(1, viewModelCurrentUserPassword);

                    if (viewModelCurrentUserPassword != null) {
                        // read viewModel.currentUserPassword.getValue()
                        viewModelCurrentUserPasswordGet = viewModelCurrentUserPassword.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassword, viewModelEditUserPasswordGet);
        }
        // Only on a full refresh (0x8), so each watcher is attached once rather than on every
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currentPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPassword, viewModelCurrentUserPasswordGet);
        }
    }
    // Writes the edited text back into viewModel.editUserPassword
    private androidx.databinding.InverseBindingListener newPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String newPasswordandroidTextTextViewBindingAdaptergetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPassword);
            // Edits made while no model or LiveData is set are dropped.
            fr.garrarix.activity.main.fragment.user_account.UserAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelEditUserPassword = viewModel.getEditUserPassword();
                if (viewModelEditUserPassword != null) {
                    viewModelEditUserPassword.setValue(newPasswordandroidTextTextViewBindingAdaptergetTextString);
                }
            }
        }
    };
    // Writes the edited text back into viewModel.currentUserPassword
    private androidx.databinding.InverseBindingListener currentPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String currentPasswordandroidTextTextViewBindingAdaptergetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currentPassword);
            // Same rule as above: with no model or LiveData, the typed password is not stored.
            fr.garrarix.activity.main.fragment.user_account.UserAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelCurrentUserPassword = viewModel.getCurrentUserPassword();
                if (viewModelCurrentUserPassword != null) {
                    viewModelCurrentUserPassword.setValue(currentPasswordandroidTextTextViewBindingAdaptergetTextString);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editUserPassword
        flag 1 (0x2L): viewModel.currentUserPassword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
