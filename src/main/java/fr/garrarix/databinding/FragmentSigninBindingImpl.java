/*
 * Connects the sign-in layout to a SignInViewModel. The email and password LiveData are written
 * into their EditTexts, and text watchers copy edits back into those LiveData. The sign-in button
 * and the password-forgotten link call signIn and startResetPassword. Bits in mDirtyFlags record a
 * changed email (0x1), a changed password (0x2), a new view model (0x4) and full invalidation
 * (0x8). executeBindings snapshots and clears those bits and updates only the matching views, and
 * it attaches listeners only in passes that carry 0x8.
 */
package fr.garrarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener so that mCallback5 and mCallback6 can report clicks, with their
 * source ids, to _internalCallbackOnClick.
 */
public class FragmentSigninBindingImpl extends FragmentSigninBinding implements fr.garrarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so mapBindings has nothing to nest.
        sIncludes = null;
        // Maps view ids to slots 5 to 8. Slots 0 to 4 are the root and the views this class writes
        // to, which mapBindings finds by layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.garrarix.R.id.logo, 5);
        sViewsWithIds.put(fr.garrarix.R.id.content, 6);
        sViewsWithIds.put(fr.garrarix.R.id.show_password, 7);
        sViewsWithIds.put(fr.garrarix.R.id.sign_up, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Source id 2, set on the password-forgotten link.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 1, set on the sign-in button.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getEmail()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // viewModel
            fr.garrarix.activity.signin.fragment.signin.SignInViewModel viewModel = mViewModel;

            // If there is no view model or no LiveData yet, the typed email is dropped.
            if (viewModel != null) {
                // viewModel.getEmail()
                fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelEmail = viewModel.getEmail();

                if (viewModelEmail != null) {
                    // Setting the LiveData leads to onChangeViewModelEmail, which sets bit 0x1.
                    // setText then skips the EditText when its contents already match.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getPassword()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // viewModel
            fr.garrarix.activity.signin.fragment.signin.SignInViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // viewModel.getPassword()
                fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelPassword = viewModel.getPassword();

                if (viewModelPassword != null) {
                    // The change returns through onChangeViewModelPassword, which sets bit 0x2.
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentSigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 9-slot array that the private constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: email in slot 0 and password in slot 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[8]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.email.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.passwordForgotten.setTag(null);
        this.signIn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new fr.garrarix.generated.callback.OnClickListener(this, 2);
        mCallback6 = new fr.garrarix.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass sees every callback assigned and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so this one bit selects every
                // block.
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
        // 2 is the id this class passes to notifyPropertyChanged for the view model. Any other id
        // returns false to signal it was not handled.
        if (2 == variableId) {
            setViewModel((fr.garrarix.activity.signin.fragment.signin.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.garrarix.activity.signin.fragment.signin.SignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both LiveData masks (0xd and 0xe), so the next pass re-reads and
            // re-registers the new view model's email and password.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // caller to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((fr.garrarix.base.viewmodel.SafeLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((fr.garrarix.base.viewmodel.SafeLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(fr.garrarix.base.viewmodel.SafeLiveData ViewModelEmail, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other field id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelPassword(fr.garrarix.base.viewmodel.SafeLiveData ViewModelPassword, int fieldId) {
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
            // Snapshot and clear under the lock, so a change during this pass sets a fresh bit and
            // causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailJavaLangStringViewModelGetValu = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelPassword = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelPasswordJavaLangStringViewModelGetValu = null;
        fr.garrarix.activity.signin.fragment.signin.SignInViewModel viewModel = mViewModel;

        // 0xf covers all four bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is setup 0x8, view model 0x4 and email 0x1 combined. A password-only change
            // (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
                // Points slot 0 at the current LiveData. Without a view model it passes null,
                // which leaves the slot unobserved.
                updateLiveDataRegistration(0, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.getEmail().getValue()
                    viewModelEmailJavaLangStringViewModelGetValu = viewModelEmail.getValue();
                }
            }
            // 0xe is setup 0x8, view model 0x4 and password 0x2 combined.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        viewModelPassword = viewModel.getPassword();
                    }
                updateLiveDataRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.getPassword().getValue()
                    viewModelPasswordJavaLangStringViewModelGetValu = viewModelPassword.getValue();
                }
            }
        }
        // Uses the same mask as the read above, so the email is written only after it was re-read.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailJavaLangStringViewModelGetValu);
        }
        // Only a pass after invalidateAll attaches the text watchers and click listeners, so they
        // are not re-set on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.passwordForgotten.setOnClickListener(mCallback5);
            this.signIn.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordJavaLangStringViewModelGetValu);
        }
    }

    // source 1: sign-in button, source 2: password-forgotten link
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no view model set, both cases ignore the click. Any other source id falls through
        // the switch and does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                fr.garrarix.activity.signin.fragment.signin.SignInViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.startResetPassword();
                }
                break;
            }
            case 1: {
                // viewModel
                fr.garrarix.activity.signin.fragment.signin.SignInViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.signIn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
