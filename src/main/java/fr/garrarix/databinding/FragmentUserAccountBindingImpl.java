/*
 * Binds the user-account layout to a UserAccountViewModel and hosts the included item_appbar
 * binding. Four clickable views are wired to the model's email, password and sign-out actions. The
 * constructor maps the inflated views into an array and hands them to the base class. It then
 * creates one click callback per source id and calls invalidateAll, so the first executeBindings
 * attaches the listeners. Setters and change notifications only set bits in mDirtyFlags and
 * request a rebind, and executeBindings later consumes those bits under the object lock. Clicks
 * come back through _internalCallbackOnClick, which reads the view model at click time, so a later
 * setViewModel takes effect without re-attaching listeners.
 */
package fr.garrarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentUserAccountBindingImpl extends FragmentUserAccountBinding implements fr.garrarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots are used; the root view in slot 0 contains the item_appbar include,
        // whose binding is placed in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_appbar"},
            new int[] {5},
            new int[] {fr.garrarix.R.layout.item_appbar});
        // Views found by resource id go into slots 6 to 9; slots 0 to 4 are not listed here, so
        // mapBindings locates those by their tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.garrarix.R.id.header, 6);
        sViewsWithIds.put(fr.garrarix.R.id.content, 7);
        sViewsWithIds.put(fr.garrarix.R.id.nickname, 8);
        sViewsWithIds.put(fr.garrarix.R.id.newsletter, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentUserAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the ten-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUserAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, which onFieldChange treats as the
        // appbar binding at field 0.
        super(bindingComponent, root, 1
            , (fr.garrarix.databinding.ItemAppbarBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // Links appbar to this binding as a contained binding, so the two are bound together.
        setContainedBinding(this.appbar);
        // Views that mapBindings located by tag have that tag cleared once they are mapped.
        this.email.setTag(null);
        this.emailButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordButton.setTag(null);
        this.signoutButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new fr.garrarix.generated.callback.OnClickListener(this, 4);
        mCallback3 = new fr.garrarix.generated.callback.OnClickListener(this, 2);
        mCallback4 = new fr.garrarix.generated.callback.OnClickListener(this, 3);
        mCallback2 = new fr.garrarix.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with the invalidateAll bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are replaced by the single 0x4
                // bit, which executeBindings treats as bind everything.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, because executeBindings only asks it to run
        // whatever it already has pending.
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first under the lock; the included appbar is
        // consulted only when nothing is pending here.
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
        // Returns false for any id other than the view model's, so the caller can tell the
        // variable was not taken by this layout.
        boolean variableSet = true;
        // 2: viewModel
        if (2 == variableId) {
            setViewModel((fr.garrarix.activity.main.fragment.user_account.UserAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.garrarix.activity.main.fragment.user_account.UserAccountViewModel ViewModel) {
        // The field is written before the flag is set, so a pass triggered by this flag already
        // sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests 0x2, because the listeners read mViewModel at click
            // time; the bit still makes hasPendingBindings return true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included appbar layout uses the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the appbar binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((fr.garrarix.databinding.ItemAppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(fr.garrarix.databinding.ItemAppbarBinding AppbarBinding, int fieldId) {
        // Only field id 0 of appbar marks this binding dirty; returning true tells the base class
        // that a rebind is needed.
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
        // Flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.garrarix.activity.main.fragment.user_account.UserAccountViewModel viewModel = mViewModel;
        // Listeners are attached only on the 0x4 bit, for example after the constructor's
        // invalidateAll; a setViewModel alone (0x2) leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.email.setOnClickListener(mCallback2);
            this.emailButton.setOnClickListener(mCallback3);
            this.passwordButton.setOnClickListener(mCallback4);
            this.signoutButton.setOnClickListener(mCallback5);
        }
        // Runs the appbar's pending bindings after this layout's own.
        executeBindingsOn(appbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        fr.garrarix.activity.main.fragment.user_account.UserAccountViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Source ids 1 and 2, the email text and the email button, both start email editing; 3
        // edits the password and 4 signs out. With no view model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editUserEmail();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editUserEmail();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editUserPassword();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.signOut();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all (invalidateAll)
    flag mapping end*/
}
