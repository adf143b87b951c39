/*
 * Ties the join screen's layout to a JoinViewModel in both directions. The token EditText shows
 * the view model's token LiveData and writes each edit back into it, and the join button calls
 * join() on the view model. Every change sets a bit in mDirtyFlags under the object lock:
 * setViewModel, a token change, or invalidateAll. requestRebind then leads to executeBindings,
 * which takes and clears the bits and redoes only the work they select. The click and text
 * callbacks read mViewModel when they fire and do nothing while it is null.
 */
package fr.garrarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fr.garrarix.R;

public class FragmentJoinBindingImpl extends FragmentJoinBinding implements fr.garrarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.content goes to slot 3 of the four-slot bindings array, and the constructor passes
        // that slot to the superclass as the LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
    }
    private final androidx.core.widget.NestedScrollView rootScrollView;
    /**
     * Built once in the constructor with source id 1, and attached to the join button only on a
     * full invalidation (flag 0x4).
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Inverse side of the two-way token binding. It reads the EditText's text and stores it in the
     * view model's token. If the view model or its token is null, the typed text is dropped. A
     * stored value reaches the observer registered in executeBindings, which sets flag 0x1 and
     * schedules another rebind.
     */
    private InverseBindingListener tokenTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getToken()
            //         is viewModel.getToken().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tokenText);
            // viewModel.getToken()
            fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelToken = null;
            // viewModel
            fr.garrarix.activity.main.fragment.join.JoinViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getToken() != null
            boolean viewModelTokenJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelToken = viewModel.getToken();

                viewModelTokenJavaLangObjectNull = (viewModelToken) != (null);
                if (viewModelTokenJavaLangObjectNull) {




                    viewModelToken.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 4 views indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the token LiveData under local id 0. The casts
        // follow the superclass parameter order: content, join button, token text.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.joinButton.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tokenText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings pass has a listener to
        // attach.
        mCallback1 = new fr.garrarix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of OR-ing them. Because 0x4 also falls inside the 0x7
                // mask, a pass started by invalidateAll re-reads the token as well as attaching
                // the listeners. For example, flags 0x4 gives (0x4 & 0x7) != 0 and (0x4 & 0x4) !=
                // 0, so all three blocks run.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than 2, so the caller learns that the variable is not
        // part of this layout.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((fr.garrarix.activity.main.fragment.join.JoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.garrarix.activity.main.fragment.join.JoinViewModel ViewModel) {
        // The field is set before the flag, so the rebind that follows reads the new view model
        // and re-reads its token.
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
                return onChangeViewModelToken((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToken(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> ViewModelToken, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the token dirty. Returning
        // true tells the caller the binding needs a rebind.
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
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.getToken()
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelToken = null;
        // viewModel
        fr.garrarix.activity.main.fragment.join.JoinViewModel viewModel = mViewModel;
        // viewModel.getToken().getValue()
        java.lang.String viewModelTokenGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getToken()
                    viewModelToken = viewModel.getToken();
                }
                // Called even when viewModelToken is null. This replaces any earlier observation
                // under local id 0, so a replaced or cleared view model stops driving the text.
                updateLiveDataRegistration(0, viewModelToken);


                if (viewModelToken != null) {
                    // read viewModel.getToken().getValue()
                    viewModelTokenGetValue = viewModelToken.getValue();
                }
        }
        // Runs only after invalidateAll. setViewModel and token changes never re-attach the click
        // listener or the text watcher.
        if ((dirtyFlags & 0x4L) != 0) {

            this.joinButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tokenText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tokenTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no token, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tokenText, viewModelTokenGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        fr.garrarix.activity.main.fragment.join.JoinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, since this class creates only one click callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.join();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.token
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
