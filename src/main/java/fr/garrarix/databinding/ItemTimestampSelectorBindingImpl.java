package fr.garrarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for item_timestamp_selector. Its five clicks call the view model's
 * setPreviousTimestamps, setDayTimestamps, setWeekTimestamps, setMonthTimestamps and
 * setNextTimestamps through _internalCallbackOnClick.
 */
public class ItemTimestampSelectorBindingImpl extends ItemTimestampSelectorBinding implements fr.garrarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0 and the five tagged views 1 to 5 (binding_1 to binding_5). Every view
        // carries an expression, so none is found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once in the constructor and attached on the full refresh (flag 0x2).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ItemTimestampSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTimestampSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: the listeners read mViewModel when clicked.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            );
        // The tags used to locate these views are cleared once the views are held.
        this.day.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.month.setTag(null);
        this.next.setTag(null);
        this.previous.setTag(null);
        this.week.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new fr.garrarix.generated.callback.OnClickListener(this, 1);
        mCallback15 = new fr.garrarix.generated.callback.OnClickListener(this, 2);
        mCallback16 = new fr.garrarix.generated.callback.OnClickListener(this, 3);
        mCallback17 = new fr.garrarix.generated.callback.OnClickListener(this, 4);
        mCallback18 = new fr.garrarix.generated.callback.OnClickListener(this, 5);
        // Forces a full first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((fr.garrarix.base.viewmodel.TimestampViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Nothing is read from the view model during a pass, so flag 0x1 only schedules one; the
     * listeners pick up the new model at click time.
     */
    @Override
    public void setViewModel(@Nullable fr.garrarix.base.viewmodel.TimestampViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Listeners are attached only on a full refresh, which invalidateAll sets in the
        // constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            this.day.setOnClickListener(mCallback15);
            this.month.setOnClickListener(mCallback17);
            this.next.setOnClickListener(mCallback18);
            this.previous.setOnClickListener(mCallback14);
            this.week.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        fr.garrarix.base.viewmodel.TimestampViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (!viewModelJavaLangObjectNull) {
            return;
        }
        switch(sourceId) {
            case 1: {
                viewModel.setPreviousTimestamps();
                break;
            }
            case 2: {
                viewModel.setDayTimestamps();
                break;
            }
            case 3: {
                viewModel.setWeekTimestamps();
                break;
            }
            case 4: {
                viewModel.setMonthTimestamps();
                break;
            }
            case 5: {
                viewModel.setNextTimestamps();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
