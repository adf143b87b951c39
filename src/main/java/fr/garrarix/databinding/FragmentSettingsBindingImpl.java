/*
 * Ties the settings screen layout to a SettingsViewModel in both directions. Four LiveData values
 * (site name, zip code, heating area and minimum setpoint) are written into two EditTexts, two
 * sliders and two label TextViews, and text watchers and slider listeners copy user edits back
 * into the same LiveData. The bit mask in mDirtyFlags records what changed: onFieldChange sets one
 * bit per observed LiveData, setViewModel sets the view-model bit and invalidateAll sets the setup
 * bit 0x40. executeBindings snapshots and clears the mask, then touches only the views whose mask
 * overlaps it. The included app bar binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package fr.garrarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener so that mCallback4 can send the save button's clicks back into
 * _internalCallbackOnClick along with a source id.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements fr.garrarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root layout (index 0) includes item_appbar, and mapBindings stores that included
        // binding in slot 8 of the 31-slot array. The constructor then casts slot 8 to
        // ItemAppbarBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"item_appbar"},
            new int[] {8},
            new int[] {fr.garrarix.R.layout.item_appbar});
        // Maps view ids to slots 9 to 30 of the bindings array. Slots 0 to 7 hold the root and the
        // views this class writes to, and mapBindings finds those through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.garrarix.R.id.site_name_position, 9);
        sViewsWithIds.put(fr.garrarix.R.id.check_position, 10);
        sViewsWithIds.put(fr.garrarix.R.id.zip_code_desc, 11);
        sViewsWithIds.put(fr.garrarix.R.id.site_type_heating, 12);
        sViewsWithIds.put(fr.garrarix.R.id.site_type, 13);
        sViewsWithIds.put(fr.garrarix.R.id.site_type_house, 14);
        sViewsWithIds.put(fr.garrarix.R.id.site_type_apartment, 15);
        sViewsWithIds.put(fr.garrarix.R.id.building_year_text, 16);
        sViewsWithIds.put(fr.garrarix.R.id.building_year, 17);
        sViewsWithIds.put(fr.garrarix.R.id.site_heating_type, 18);
        sViewsWithIds.put(fr.garrarix.R.id.heating_type_text, 19);
        sViewsWithIds.put(fr.garrarix.R.id.heating_type, 20);
        sViewsWithIds.put(fr.garrarix.R.id.heating_type_electricity, 21);
        sViewsWithIds.put(fr.garrarix.R.id.heating_type_gaz, 22);
        sViewsWithIds.put(fr.garrarix.R.id.heating_type_pump, 23);
        sViewsWithIds.put(fr.garrarix.R.id.heating_type_fuel, 24);
        sViewsWithIds.put(fr.garrarix.R.id.heating_type_wood, 25);
        sViewsWithIds.put(fr.garrarix.R.id.heating_type_pellet, 26);
        sViewsWithIds.put(fr.garrarix.R.id.site_setpoint_min, 27);
        sViewsWithIds.put(fr.garrarix.R.id.advanced_settings, 28);
        sViewsWithIds.put(fr.garrarix.R.id.divider, 29);
        sViewsWithIds.put(fr.garrarix.R.id.button_layout, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slider for the minimum setpoint, bound both ways to viewModel.getSetpointMin(). Its label is
     * mboundView5.
     */
    @NonNull
    private final fr.garrarix.util.view.Slider mboundView6;
    /**
     * Label that shows the heating area through the ween_settings_heating_area format string.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Slider for the heating area, bound both ways to viewModel.getHeatingArea().
     */
    @NonNull
    private final fr.garrarix.util.view.Slider mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Button whose click listener is set to mCallback4 during the setup pass.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    /**
     * Click listener built with source id 1. Each click is forwarded to _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the slider value back into viewModel.getHeatingArea()
            float callbackArg_0 = fr.garrarix.util.view.SliderBindingAdapter.getValue(mboundView4);
            // viewModel
            fr.garrarix.activity.main.fragment.settings.SettingsViewModel viewModel = mViewModel;

            // If there is no view model or no LiveData yet, the user's value is dropped. A later
            // setViewModel sets bit 0x20, and the next pass writes the view model's value back
            // into the slider.
            if (viewModel != null) {
                // viewModel.getHeatingArea()
                fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float> viewModelHeatingArea = viewModel.getHeatingArea();

                if (viewModelHeatingArea != null) {
                    // Setting the LiveData reaches the observer registered in executeBindings,
                    // which leads to onChangeViewModelHeatingArea setting bit 0x8. The next pass
                    // then refreshes both this slider and the text in mboundView3.
                    viewModelHeatingArea.setValue(((float) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the slider value back into viewModel.getSetpointMin()
            float callbackArg_0 = fr.garrarix.util.view.SliderBindingAdapter.getValue(mboundView6);
            // viewModel
            fr.garrarix.activity.main.fragment.settings.SettingsViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // viewModel.getSetpointMin()
                fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float> viewModelSetpointMin = viewModel.getSetpointMin();

                if (viewModelSetpointMin != null) {
                    // The change returns through onChangeViewModelSetpointMin (bit 0x10), which
                    // refreshes mboundView5 and the slider.
                    viewModelSetpointMin.setValue(((float) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener siteNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getSiteName()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(siteName);
            // viewModel
            fr.garrarix.activity.main.fragment.settings.SettingsViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // viewModel.getSiteName()
                fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelSiteName = viewModel.getSiteName();

                if (viewModelSiteName != null) {
                    // The edited text returns through onChangeViewModelSiteName and a later
                    // setText. TextViewBindingAdapter.setText returns early when the contents
                    // already match, so the EditText is not rewritten with its own text.
                    viewModelSiteName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener zipCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getZipCode()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(zipCode);
            // viewModel
            fr.garrarix.activity.main.fragment.settings.SettingsViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // viewModel.getZipCode()
                fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelZipCode = viewModel.getZipCode();

                if (viewModelZipCode != null) {
                    // Same round trip as the site name, using bit 0x2.
                    viewModelZipCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 31-slot array using sIncludes and sViewsWithIds. The
     * private constructor then unpacks that array by index.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields: the app bar plus four LiveData. This matches
        // ids 0 to 4 in onFieldChange and in updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[28]
            , (fr.garrarix.databinding.ItemAppbarBinding) bindings[8]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[29]
            , (com.google.android.flexbox.FlexboxLayout) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // Links the included app bar binding to this binding as its container.
        setContainedBinding(this.appbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (fr.garrarix.util.view.Slider) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (fr.garrarix.util.view.Slider) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.siteName.setTag(null);
        this.zipCode.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new fr.garrarix.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass sees every view and callback already assigned and attaches
        // all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Every mask in executeBindings includes 0x40, so this
                // bit alone selects every block, and any older bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the app bar has some, because executeBindings runs
        // the app bar at the end of each pass.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id this class also passes to notifyPropertyChanged for the view model. Any
        // other id returns false to signal it was not handled.
        if (2 == variableId) {
            // A variable of any other non-null type throws ClassCastException at this cast.
            setViewModel((fr.garrarix.activity.main.fragment.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.garrarix.activity.main.fragment.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of all four LiveData masks (0x62, 0x64, 0x68 and 0x70). So the next
            // pass reads the new view model's LiveData and replaces the old registrations.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        // Only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's LiveData are observed with the same owner.
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is 0 for the app bar, or the slot (1 to 4) given to
        // updateLiveDataRegistration. Returning true tells the caller that a bit was set and a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((fr.garrarix.databinding.ItemAppbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelZipCode((fr.garrarix.base.viewmodel.SafeLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSiteName((fr.garrarix.base.viewmodel.SafeLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelHeatingArea((fr.garrarix.base.viewmodel.SafeLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelSetpointMin((fr.garrarix.base.viewmodel.SafeLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(fr.garrarix.databinding.ItemAppbarBinding Appbar, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, sets a bit. Changes to other
        // individual properties of the app bar are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelZipCode(fr.garrarix.base.viewmodel.SafeLiveData ViewModelZipCode, int fieldId) {
        // LiveData changes arrive with fieldId 0, so this sets the zip code bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelSiteName(fr.garrarix.base.viewmodel.SafeLiveData ViewModelSiteName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelHeatingArea(fr.garrarix.base.viewmodel.SafeLiveData ViewModelHeatingArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelSetpointMin(fr.garrarix.base.viewmodel.SafeLiveData ViewModelSetpointMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Snapshot and clear under the lock. A change that arrives during this pass sets a
            // fresh bit and causes another pass, instead of being wiped out afterward.
            mDirtyFlags = 0;
        }
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelZipCode = null;
        java.lang.String viewModelZipCodeValue = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelSiteName = null;
        java.lang.String viewModelSiteNameValue = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float> viewModelHeatingArea = null;
        java.lang.Float viewModelHeatingAreaBoxed = null;
        float viewModelHeatingAreaValue = 0f;
        java.lang.String heatingAreaText = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float> viewModelSetpointMin = null;
        java.lang.Float viewModelSetpointMinBoxed = null;
        float viewModelSetpointMinValue = 0f;
        java.lang.String setpointMinText = null;
        // Read once, so the whole pass uses one view model even if setViewModel is called while
        // the pass is running.
        fr.garrarix.activity.main.fragment.settings.SettingsViewModel viewModel = mViewModel;

        // 0x7e covers every bit except the app bar bit 0x1, which no mask in this method tests.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x62 is setup 0x40, view model 0x20 and zip code 0x2 combined. So the zip code is
            // re-read on a full invalidation, on a new view model, or when its own LiveData
            // changes.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getZipCode()
                        viewModelZipCode = viewModel.getZipCode();
                    }
                // Points slot 1 at the current LiveData and drops the previous one. Without a view
                // model it passes null, which leaves the slot unobserved.
                updateLiveDataRegistration(1, viewModelZipCode);


                if (viewModelZipCode != null) {
                    // read viewModel.getZipCode().getValue()
                    viewModelZipCodeValue = viewModelZipCode.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSiteName()
                        viewModelSiteName = viewModel.getSiteName();
                    }
                updateLiveDataRegistration(2, viewModelSiteName);


                if (viewModelSiteName != null) {
                    // read viewModel.getSiteName().getValue()
                    viewModelSiteNameValue = viewModelSiteName.getValue();
                }
            }
            // Example: a heating area change sets only 0x8. Then 0x68 matches while 0x62, 0x64 and
            // 0x70 do not, so only mboundView3 and mboundView4 are updated.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHeatingArea()
                        viewModelHeatingArea = viewModel.getHeatingArea();
                    }
                updateLiveDataRegistration(3, viewModelHeatingArea);


                if (viewModelHeatingArea != null) {
                    // read viewModel.getHeatingArea().getValue()
                    viewModelHeatingAreaBoxed = viewModelHeatingArea.getValue();
                }


                // a missing value is shown as 0
                viewModelHeatingAreaValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeatingAreaBoxed);
                // The int produced by UnitStringFormatter becomes the format argument of the label
                // string.
                int heatingAreaInt = fr.garrarix.util.view.UnitStringFormatter.getInt(viewModelHeatingAreaValue);
                heatingAreaText = mboundView3.getResources().getString(fr.garrarix.R.string.ween_settings_heating_area, heatingAreaInt);
            }
            // 0x70 is setup 0x40, view model 0x20 and setpoint 0x10 combined.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSetpointMin()
                        viewModelSetpointMin = viewModel.getSetpointMin();
                    }
                updateLiveDataRegistration(4, viewModelSetpointMin);


                if (viewModelSetpointMin != null) {
                    // read viewModel.getSetpointMin().getValue()
                    viewModelSetpointMinBoxed = viewModelSetpointMin.getValue();
                }


                // a missing value is shown as 0
                viewModelSetpointMinValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSetpointMinBoxed);
                int setpointMinInt = fr.garrarix.util.view.UnitStringFormatter.getInt(viewModelSetpointMinValue);
                setpointMinText = mboundView5.getResources().getString(fr.garrarix.R.string.ween_settings_min_setpoint, setpointMinInt);
            }
        }
        // View writes are kept apart from the reads above and use the same masks, so each view
        // changes only when its value was re-read.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, heatingAreaText);
            fr.garrarix.util.view.SliderBindingAdapter.setValue(this.mboundView4, viewModelHeatingAreaValue);
        }
        // Only a pass that carries 0x40, which invalidateAll sets, attaches listeners. So they are
        // set once per invalidation, not on every value change.
        if ((dirtyFlags & 0x40L) != 0) {

            fr.garrarix.util.view.SliderBindingAdapter.setListener(this.mboundView4, mboundView4androidValueAttrChanged);
            fr.garrarix.util.view.SliderBindingAdapter.setListener(this.mboundView6, mboundView6androidValueAttrChanged);
            this.mboundView7.setOnClickListener(mCallback4);
            // Only the after-change hook is supplied: the inverse listener that copies the text
            // into viewModel.getSiteName().
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.siteName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, siteNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, setpointMinText);
            fr.garrarix.util.view.SliderBindingAdapter.setValue(this.mboundView6, viewModelSetpointMinValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.siteName, viewModelSiteNameValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipCode, viewModelZipCodeValue);
        }
        // Runs the included binding's own pending work at the end of every pass, whatever flags
        // were set.
        executeBindingsOn(appbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        fr.garrarix.activity.main.fragment.settings.SettingsViewModel viewModel = mViewModel;

        // A click while no view model is set does nothing.
        if (viewModel != null) {
            viewModel.save();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): viewModel.zipCode
        flag 2 (0x4L): viewModel.siteName
        flag 3 (0x8L): viewModel.heatingArea
        flag 4 (0x10L): viewModel.setpointMin
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
