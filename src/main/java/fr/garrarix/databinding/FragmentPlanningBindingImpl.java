/*
 * Ties the planning layout to a PlanningViewModel so that the progress LinearLayout follows the
 * view model's loading LiveData. setViewModel sets bit 0x2, a loading change sets 0x1, and
 * invalidateAll replaces all bits with 0x4. executeBindings takes and clears the bits under the
 * lock, re-reads loading and passes the result to AppBindingAdapter.setVisibleGone. The edit hint
 * and the semainier are only exposed and receive no values here.
 */
package fr.garrarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

public class FragmentPlanningBindingImpl extends FragmentPlanningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The semainier goes to slot 2 and the edit hint to slot 3. The root (slot 0) and progress
        // (slot 1) are the remaining two of the four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.semainier, 2);
        sViewsWithIds.put(R.id.edit_hint, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentPlanningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPlanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the loading LiveData under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (fr.garrarix.activity.main.fragment.planning.semainier.SemainierView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x4 falls inside the 0x7 mask, a full invalidation re-reads loading and
                // reapplies the visibility.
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
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((fr.garrarix.activity.main.fragment.planning.PlanningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.garrarix.activity.main.fragment.planning.PlanningViewModel ViewModel) {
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
                // Local id 0 is the loading LiveData registered in executeBindings.
                return onChangeViewModelLoading((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks loading dirty and returns true.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGetValue = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> viewModelLoading = null;
        fr.garrarix.activity.main.fragment.planning.PlanningViewModel viewModel = mViewModel;
        // false stays the result unless a non-null loading value of true is read.
        boolean viewModelLoadingSafeUnbox = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Called even with null. This drops the observation of a previous view model's
                // loading.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        // Uses the same 0x7 mask as the read above, so progress is updated on every pass that
        // runs.
        if ((dirtyFlags & 0x7L) != 0) {

            fr.garrarix.util.view.AppBindingAdapter.setVisibleGone(this.progress, viewModelLoadingSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
