/*
 * Concrete smartphones binding whose one expression ties the invite button's visibility to the
 * isAdmin flag. The constructor maps eight view slots, stores them and calls invalidateAll, which
 * sets flag 0x4 and schedules executeBindings. setIsAdmin sets 0x2 and schedules it the same way.
 * executeBindings takes and clears the dirty bits under the lock. When 0x2 or 0x4 was set, it
 * passes isAdmin to AppBindingAdapter.setVisibleGone.
 */
package fr.garrarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSmartphonesBindingImpl extends FragmentSmartphonesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with an id but no expression get slots 2 to 7; slot 0, the NestedScrollView root, and
    // slot 1, the invite button, are found by mapBindings through their tags.
    sViewsWithIds.put(fr.garrarix.R.id.current_smartphone_title, 2);
    sViewsWithIds.put(fr.garrarix.R.id.current_smartphone, 3);
    sViewsWithIds.put(fr.garrarix.R.id.current_smartphone_timestamp, 4);
    sViewsWithIds.put(fr.garrarix.R.id.current_smartphone_name, 5);
    sViewsWithIds.put(fr.garrarix.R.id.current_smartphone_level, 6);
    sViewsWithIds.put(fr.garrarix.R.id.smartphones, 7);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentSmartphonesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the length of the bindings array, slots 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentSmartphonesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed local fields: this layout registers no LiveData, which is why onFieldChange has
    // no cases.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
    // The tags served only to let mapBindings find these views; they are cleared once the views
    // are stored.
    this.invite.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the first-bind flag and lies within the 0x6 mask. So the first pass applies the
        // invite visibility even if setIsAdmin was never called, using the default false.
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
    // Id 2 is the view model and id 1 the admin flag. The (boolean) cast unboxes, so id 1 needs a
    // non-null Boolean.
    if (2 == variableId) {
      setViewModel((fr.garrarix.activity.main.fragment.smartphones.SmartphonesViewModel) variable);
    }
    else if (1 == variableId) {
      setIsAdmin((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable fr.garrarix.activity.main.fragment.smartphones.SmartphonesViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  public void setIsAdmin(boolean IsAdmin) {
    this.mIsAdmin = IsAdmin;
    // 0x2 lies within the 0x6 mask, so the next executeBindings reapplies the invite button's
    // visibility.
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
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
    // Read after the flags are taken, so the pass uses the latest stored value.
    boolean isAdmin = mIsAdmin;

    // 0x6 = isAdmin (0x2) | first bind (0x4). For example, setIsAdmin(true) leaves dirtyFlags at
    // 0x2; 0x2 & 0x6 is nonzero, so setVisibleGone receives true.
    if ((dirtyFlags & 0x6L) != 0) {

        fr.garrarix.util.view.AppBindingAdapter.setVisibleGone(this.invite, isAdmin);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): isAdmin
      flag 2 (0x4L): null
  flag mapping end*/
}
