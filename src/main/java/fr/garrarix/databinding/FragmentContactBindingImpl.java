/*
 * Binds the contact screen to a ContactViewModel in both directions: a message edit text and an
 * include-logs checkbox mirror two SafeLiveData fields, and a button click calls viewModel.send().
 * Setters and LiveData observers set bits in mDirtyFlags and request a rebind. executeBindings
 * later swaps the mask to zero and touches only the views whose bits were set. User edits flow
 * back through the two InverseBindingListener fields, and the nested app bar binding is
 * invalidated, observed and executed together with this one.
 */
package fr.garrarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fr.garrarix.R;
import fr.garrarix.generated.callback.OnClickListener;

public class FragmentContactBindingImpl extends FragmentContactBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; slot 4, under the root at slot 0, is reserved for the item_appbar
        // include, which mapBindings turns into an ItemAppbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_appbar"},
            new int[] {4},
            new int[] {R.layout.item_appbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.Button mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // listeners
    private InverseBindingListener includeLogsandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox state changes: it reads isChecked and stores the boxed value only
        // if both the view model and its includeLogs LiveData are non-null, so a toggle made
        // before a view model is set is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.includeLogs.value
            //         is viewModel.includeLogs.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = includeLogs.isChecked();
            // localize variables for thread safety
            // viewModel.includeLogs != null
            boolean viewModelIncludeLogsJavaLangObjectNull = false;
            // viewModel.includeLogs
            fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> viewModelIncludeLogs = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            fr.garrarix.activity.main.fragment.contact.ContactViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIncludeLogs = viewModel.getIncludeLogs();
                viewModelIncludeLogsJavaLangObjectNull = (viewModelIncludeLogs) != (null);
                if (viewModelIncludeLogsJavaLangObjectNull) {




                    viewModelIncludeLogs.setValue(((java.lang.Boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Text counterpart of the checkbox listener: it pushes the edit text's current string into
     * viewModel.message and silently skips the write when the view model or the LiveData is null.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.message.value
            //         is viewModel.message.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.message != null
            boolean viewModelMessageJavaLangObjectNull = false;
            // viewModel.message
            fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelMessage = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            fr.garrarix.activity.main.fragment.contact.ContactViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMessage = viewModel.getMessage();
                viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                if (viewModelMessageJavaLangObjectNull) {




                    viewModelMessage.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings fills a 5-slot array (root, edit text, checkbox, button, app bar binding), and
     * the private constructor unpacks it by index.
     */
    public FragmentContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives the base class three observer slots: 0 for includeLogs, 1 for
        // message and 2 for the app bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (fr.garrarix.databinding.ItemAppbarBinding) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            );
        setContainedBinding(this.appbar);
        this.includeLogs.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: 0x10 lies inside every mask
                // executeBindings tests (0x19, 0x1a, 0x1b), so it alone forces a full pass,
                // including the one-time listener setup.
                mDirtyFlags = 0x10L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or if the nested app bar binding has pending
            // bindings of its own.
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
        // Id 2 is the viewModel variable; any other id returns false, so callers can tell the
        // value was not applied.
        if (2 == variableId) {
            setViewModel((fr.garrarix.activity.main.fragment.contact.ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable fr.garrarix.activity.main.fragment.contact.ContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x19 and 0x1a masks, so a new view model makes both LiveData
            // fields be re-read and re-observed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The app bar gets the same owner, so its LiveData observation follows the same lifecycle.
        appbar.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIncludeLogs((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAppbar((fr.garrarix.databinding.ItemAppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIncludeLogs(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> ViewModelIncludeLogs, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change id; only in that case is bit 0x1 set and true
            // returned to trigger a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMessage(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAppbar(fr.garrarix.databinding.ItemAppbarBinding Appbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 is in none of the masks tested in executeBindings; it only marks
                        // pending work, and the app bar refreshes through executeBindingsOn.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIncludeLogsSafeUnboxViewModelIncludeLogsGetValue = false;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> viewModelIncludeLogs = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelMessageValue = null;
        java.lang.Boolean viewModelIncludeLogsGetValue = null;
        fr.garrarix.activity.main.fragment.contact.ContactViewModel viewModel = mViewModel;

        // 0x1b is the union of the two per-field masks below; when only the app bar bit 0x4 is
        // set, all LiveData reads are skipped.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: after setViewModel the flags hold 0x8, and 0x8 & 0x19 is nonzero, so
            // includeLogs is fetched again and its observer moves to the new LiveData.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.includeLogs
                        viewModelIncludeLogs = viewModel.getIncludeLogs();
                    }
                    // This is called even with null, so a removed or replaced LiveData stops being
                    // observed in slot 0.
                    updateLiveDataRegistration(0, viewModelIncludeLogs);


                    // getValue is read only when the LiveData exists; safeUnbox below turns a null
                    // Boolean into false, so a missing or empty value shows the checkbox
                    // unchecked.
                    if ((viewModelIncludeLogs) != null) {
                        // read viewModel.includeLogs.getValue()
                        viewModelIncludeLogsGetValue = viewModelIncludeLogs.getValue();
                    }

                    // read ViewModel.includeLogs.getValue() == true
                    viewModelIncludeLogsSafeUnboxViewModelIncludeLogsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIncludeLogsGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Slot 1 observes message; when it changes, onChangeViewModelMessage sets 0x2
                    // and the next pass reruns this branch.
                    updateLiveDataRegistration(1, viewModelMessage);


                    if ((viewModelMessage) != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageValue = viewModelMessage.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.includeLogs, viewModelIncludeLogsSafeUnboxViewModelIncludeLogsGetValue);
        }
        // Only the initial or invalidateAll pass carries 0x10, so the inverse listeners and the
        // click callback are attached then rather than on every value change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.includeLogs, (android.widget.CompoundButton.OnCheckedChangeListener)null, includeLogsandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so text the user has just typed does not loop back into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMessageValue);
        }
        executeBindingsOn(appbar);
    }
    // callback impls
    // callback20: viewModel.send()
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        fr.garrarix.activity.main.fragment.contact.ContactViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.send();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.includeLogs
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): appbar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
