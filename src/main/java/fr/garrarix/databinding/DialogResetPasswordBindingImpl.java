/*
 * Keeps the email EditText and the model's getResetPasswordEmail() LiveData synchronized both
 * ways. setViewModel, the LiveData observer through onFieldChange, and invalidateAll each set bits
 * in mDirtyFlags and ask for a rebind, and executeBindings then takes and clears those bits under
 * the lock. That pass re-registers the observer, copies the LiveData value into the EditText and,
 * after invalidateAll, installs the text watcher. Edits reach emailandroidTextAttrChanged, which
 * stores the text in the same LiveData.
 */
package fr.garrarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogResetPasswordBindingImpl extends DialogResetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id here, so mapBindings fills the array only from the two views
        // the constructor casts: the root LinearLayout at 0 and the EditText at 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 slots, matching indices 0 and 1 used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, holds the resetPasswordEmail LiveData.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.email.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the runtime can find it again from that view.
        setRootTag(root);
        // Queues the first pass with bit 0x4, which both sets the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 alone passes both the 0x7 text test and the 0x4 watcher
                // test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change is waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only accepted variable and matches the id setViewModel notifies; other ids
        // return false and change nothing.
        if (2 == variableId) {
            setViewModel((fr.garrarix.activity.signin.fragment.signin.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable fr.garrarix.activity.signin.fragment.signin.SignInViewModel ViewModel) {
        // Bit 0x2 makes the next pass fetch getResetPasswordEmail from the new model; with a null
        // model the field ends up null and no LiveData is observed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 was registered with the LiveData in executeBindings; true asks the base
                // class for a rebind.
                return onChangeViewModelResetPasswordEmail((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResetPasswordEmail(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> ViewModelResetPasswordEmail, int fieldId) {
        // fieldId 0 is a whole-value change; bit 0x1 falls in the 0x7 mask, so the new email is
        // shown on the next pass.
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
        synchronized(this) {
            // Taking and zeroing the flags under one lock means a change that lands mid-pass sets
            // new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelResetPasswordEmailGet = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelResetPasswordEmail = null;
        fr.garrarix.activity.signin.fragment.signin.SignInViewModel viewModel = mViewModel;

        // Any set bit refreshes the value; for example, only 0x1 set gives 0x1 & 0x7 = 0x1, so the
        // LiveData is re-read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resetPasswordEmail
                    viewModelResetPasswordEmail = viewModel.getResetPasswordEmail();
                }
                // Called with null too, which drops the observer on a LiveData from an earlier
                // model.
                updateLiveDataRegistration(0, viewModelResetPasswordEmail);

                if (viewModelResetPasswordEmail != null) {
                    // read viewModel.resetPasswordEmail.getValue()
                    viewModelResetPasswordEmailGet = viewModelResetPasswordEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Skips the update when the EditText already holds the same text, so a value the
            // watcher just stored does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelResetPasswordEmailGet);
        }
        // 0x4 comes only from invalidateAll, so the watcher is installed once per full
        // invalidation, not on each value change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
        }
    }
    // Writes the edited text back into viewModel.resetPasswordEmail
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires after each edit; the text is stored only when the model and its LiveData both
            // exist, and the store returns as bit 0x1 via onFieldChange.
            java.lang.String emailandroidTextTextViewBindingAdaptergetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            fr.garrarix.activity.signin.fragment.signin.SignInViewModel viewModel = mViewModel;
            if (viewModel != null) {
                fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelResetPasswordEmail = viewModel.getResetPasswordEmail();
                if (viewModelResetPasswordEmail != null) {
                    viewModelResetPasswordEmail.setValue(emailandroidTextTextViewBindingAdaptergetTextString);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.resetPasswordEmail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
