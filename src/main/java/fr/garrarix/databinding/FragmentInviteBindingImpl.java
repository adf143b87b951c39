/*
 * Binds the invite screen to an InviteViewModel with a single behaviour: a click on the generate
 * button calls viewModel.generateCode(). There are no includes and no observed fields. The dirty
 * mask therefore only records that the view model changed (0x1) or that a full refresh is due
 * (0x2). executeBindings attaches the click callback on the full-refresh pass, and every other
 * view is found by id and exposed without expressions.
 */
package fr.garrarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;
import fr.garrarix.generated.callback.OnClickListener;

public class FragmentInviteBindingImpl extends FragmentInviteBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the generate button at 1, and the id-mapped views at 2 to 8.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.level_group, 3);
        sViewsWithIds.put(R.id.level_guest, 4);
        sViewsWithIds.put(R.id.level_user, 5);
        sViewsWithIds.put(R.id.level_admin, 6);
        sViewsWithIds.put(R.id.code_shimmer, 7);
        sViewsWithIds.put(R.id.code, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // Dirty flag
    private  long mDirtyFlags = -1L;
    public FragmentInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes nothing on the view model.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            );
        this.generateButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so invalidateAll re-attaches the
                // click listener.
                mDirtyFlags = 0x2L;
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
        // Id 2 is the viewModel variable; other ids return false.
        if (2 == variableId) {
            setViewModel((fr.garrarix.activity.main.fragment.invite.InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable fr.garrarix.activity.main.fragment.invite.InviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings: the click callback reads mViewModel at
            // click time, so a new view model needs no view updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notification is reported as unhandled.
        switch (localFieldId) {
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
        fr.garrarix.activity.main.fragment.invite.InviteViewModel viewModel = mViewModel;
        // Example: right after construction the mask is 0x2, so the listener is set; a later
        // setViewModel leaves only 0x1, and no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.generateButton.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    // callback19: viewModel.generateCode()
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        fr.garrarix.activity.main.fragment.invite.InviteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click made before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.generateCode();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
