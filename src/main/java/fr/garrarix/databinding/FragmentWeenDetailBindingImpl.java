/*
 * Concrete binding that fills the typed fields from the inflated tree and keeps five SafeLiveData
 * values of the view model in step with the views. Changes set bits in mDirtyFlags through
 * onFieldChange, setViewModel or invalidateAll, and a requested rebind later runs executeBindings.
 * That pass takes and clears the flags, re-reads only the dirty values, re-registers their
 * observers and writes text or visibility. Clicks on setpointMinus, setpointPlus and savings reach
 * _internalCallbackOnClick with source ids 1, 2 and 3, which forward them to the view model. The
 * included setpoint binding is invalidated, given the lifecycle owner and executed together with
 * this one.
 */
package fr.garrarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.garrarix.R;
import fr.garrarix.util.view.UnitStringFormatter;

/**
 * Implements the Listener interface so that the three OnClickListener instances created in the
 * constructor can call back into _internalCallbackOnClick.
 */
public class FragmentWeenDetailBindingImpl extends FragmentWeenDetailBinding implements fr.garrarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 31 binding slots, the same count the public constructor passes to mapBindings.
        // The include entry says the item_setpoint layout under slot 5, the setpoint container,
        // fills slot 11 with its binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(5, 
            new String[] {"item_setpoint"},
            new int[] {11},
            new int[] {fr.garrarix.R.layout.item_setpoint});
        // Maps each view id to its slot in the bindings array so mapBindings can store views by
        // id; these are slots 12 to 30, views that the binding pass never writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.garrarix.R.id.main_layout, 12);
        sViewsWithIds.put(fr.garrarix.R.id.modes_radiogroup, 13);
        sViewsWithIds.put(fr.garrarix.R.id.mode_smart, 14);
        sViewsWithIds.put(fr.garrarix.R.id.mode_basic, 15);
        sViewsWithIds.put(fr.garrarix.R.id.mode_hibernation, 16);
        sViewsWithIds.put(fr.garrarix.R.id.top_layout, 17);
        sViewsWithIds.put(fr.garrarix.R.id.setpoint_layout, 18);
        sViewsWithIds.put(fr.garrarix.R.id.voltage_status, 19);
        sViewsWithIds.put(fr.garrarix.R.id.setpoint_sphere, 20);
        sViewsWithIds.put(fr.garrarix.R.id.alarm, 21);
        sViewsWithIds.put(fr.garrarix.R.id.inout_layout, 22);
        sViewsWithIds.put(fr.garrarix.R.id.in_temperature, 23);
        sViewsWithIds.put(fr.garrarix.R.id.in_humidity, 24);
        sViewsWithIds.put(fr.garrarix.R.id.savings_title, 25);
        sViewsWithIds.put(fr.garrarix.R.id.savings_euro, 26);
        sViewsWithIds.put(fr.garrarix.R.id.heating_title, 27);
        sViewsWithIds.put(fr.garrarix.R.id.heating_euro, 28);
        sViewsWithIds.put(fr.garrarix.R.id.charts, 29);
        sViewsWithIds.put(fr.garrarix.R.id.charts_text, 30);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The three click listeners are created once in the constructor with source ids 1, 2 and 3 and
     * are attached only on a pass where flag 0x80 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings walks the root tree and returns an Object[31] indexed by slot, which the private
     * constructor unpacks.
     */
    public FragmentWeenDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 6 observable slots, matching cases 0 to 5 of onFieldChange. Each bindings entry is
     * cast to the type the parent constructor expects, in its order; for example bindings[7]
     * becomes actuatorNotRegistered and bindings[11] the included setpoint binding.
     */
    private FragmentWeenDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (fr.garrarix.databinding.ItemSetpointBinding) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.view.View) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageButton) bindings[19]
            );
        // Removes the tag each bound view carried in the inflated layout, now that the view is
        // held in a field.
        this.actuatorNotRegistered.setTag(null);
        this.comfortSetpoint.setTag(null);
        // The root ScrollView sits in slot 0 and is kept only here, since the parent class has no
        // field for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.outHumidity.setTag(null);
        this.outTemperature.setTag(null);
        this.outdatedFirmware.setTag(null);
        this.planningSetpoint.setTag(null);
        this.savings.setTag(null);
        // Links the included binding to this one as its container so it is handled as a child of
        // this binding.
        setContainedBinding(this.setpoint);
        this.setpointContainer.setTag(null);
        this.setpointMinus.setTag(null);
        this.setpointPlus.setTag(null);
        // Tags the root with this binding so a later lookup from the root view finds the existing
        // instance.
        setRootTag(root);
        // listeners
        mCallback11 = new fr.garrarix.generated.callback.OnClickListener(this, 1);
        mCallback12 = new fr.garrarix.generated.callback.OnClickListener(this, 2);
        mCallback13 = new fr.garrarix.generated.callback.OnClickListener(this, 3);
        // Must stay last: it schedules the first pass with flag 0x80, which needs all fields and
        // callbacks in place.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x80. Every value mask in executeBindings includes
     * 0x80, so the next pass re-reads all five LiveData values and attaches the click listeners.
     * The included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        setpoint.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit set or the included setpoint binding still has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (setpoint.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 2, the view model, is accepted. Other ids return false so the caller knows
     * the variable does not belong to this layout; a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((fr.garrarix.activity.main.fragment.ween_detail.WeenDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable fr.garrarix.activity.main.fragment.ween_detail.WeenDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so its LiveData observation follows the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.setpoint.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids are the first arguments of updateLiveDataRegistration in executeBindings: 0
     * outdated firmware, 2 setpoint selector, 3 outdoor humidity, 4 outdoor temperature, 5
     * actuator not registered. Slot 1 is the setpoint binding. Unknown slots return false and
     * cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOutdatedFirmware((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSetpoint((fr.garrarix.databinding.ItemSetpointBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSetpointSelector((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOutHumidity((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelOutTemperature((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeViewModelActuatorNotRegistered((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 reports a change of the whole value. Setting 0x1 and returning true asks the base
     * class for a rebind, which then re-reads only this value under mask 0xc1.
     */
    private boolean onChangeViewModelIsOutdatedFirmware(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> ViewModelIsOutdatedFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which no value mask in executeBindings includes, so a change here only leads to a
     * pass that runs the included binding.
     */
    private boolean onChangeSetpoint(fr.garrarix.databinding.ItemSetpointBinding Setpoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the 0xc4 block, which updates the visibility of both setpoint-mode buttons.
     */
    private boolean onChangeViewModelSetpointSelector(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> ViewModelSetpointSelector, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the 0xc8 block, which reformats the outdoor humidity text.
     */
    private boolean onChangeViewModelOutHumidity(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Integer> ViewModelOutHumidity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: a new outdoor temperature sets 0x10; in the next pass 0x10 matches only mask 0xd0,
     * so just the temperature text is rebuilt.
     */
    private boolean onChangeViewModelOutTemperature(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float> ViewModelOutTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 selects the 0xe0 block, which updates the actuator warning visibility.
     */
    private boolean onChangeViewModelActuatorNotRegistered(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> ViewModelActuatorNotRegistered, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are read and cleared together under the lock, so a change arriving during this pass
     * sets fresh bits and causes another pass instead of being lost. The locals start as null,
     * false and 0f, and views receive these defaults when the view model or a LiveData is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsOutdatedFirmwareGetValue = null;
        java.lang.Float viewModelOutTemperatureGetValue = null;
        float viewModelOutTemperatureGetValueUnboxed = 0f;
        java.lang.String viewModelOutTemperatureGetValueString = null;
        java.lang.Integer viewModelOutHumidityGetValue = null;
        boolean viewModelSetpointSelectorGetValueBoolean = false;
        java.lang.Boolean viewModelSetpointSelectorGetValue = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> viewModelActuatorNotRegistered = null;
        java.lang.Boolean viewModelActuatorNotRegisteredGetValue = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> viewModelIsOutdatedFirmware = null;
        boolean viewModelIsOutdatedFirmwareGetValueBoolean = false;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> viewModelSetpointSelector = null;
        fr.garrarix.activity.main.fragment.ween_detail.WeenDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelOutTemperatureGetValueContextGetResourcesGet = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Integer> viewModelOutHumidity = null;
        boolean viewModelActuatorNotRegisteredGetValueBoolean = false;
        java.lang.String viewModelOutHumidityGetValueContextGetResourcesGetValueString = null;
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float> viewModelOutTemperature = null;

        // Mask 0xfd covers every bit except 0x2, so a pass caused only by the setpoint binding
        // reads no view-model value.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0xc1 is the outdated-firmware bit plus 0x40 (new view model) and 0x80 (full
            // refresh); the other masks follow the same pattern with their own bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOutdatedFirmware
                        viewModelIsOutdatedFirmware = viewModel.getIsOutdatedFirmware();
                    }
                    // Re-registering slot 0 on every read moves the observer to the LiveData of
                    // the current view model; with a null model the registration is cleared.
                    updateLiveDataRegistration(0, viewModelIsOutdatedFirmware);


                    if (viewModelIsOutdatedFirmware != null) {
                        // read viewModel.isOutdatedFirmware.getValue()
                        viewModelIsOutdatedFirmwareGetValue = viewModelIsOutdatedFirmware.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOutdatedFirmware.getValue())
                    viewModelIsOutdatedFirmwareGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOutdatedFirmwareGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setpointSelector
                        viewModelSetpointSelector = viewModel.getSetpointSelector();
                    }
                    updateLiveDataRegistration(2, viewModelSetpointSelector);


                    if (viewModelSetpointSelector != null) {
                        // read viewModel.setpointSelector.getValue()
                        viewModelSetpointSelectorGetValue = viewModelSetpointSelector.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.setpointSelector.getValue())
                    viewModelSetpointSelectorGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSetpointSelectorGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outHumidity
                        viewModelOutHumidity = viewModel.getOutHumidity();
                    }
                    updateLiveDataRegistration(3, viewModelOutHumidity);


                    if (viewModelOutHumidity != null) {
                        // read viewModel.outHumidity.getValue()
                        viewModelOutHumidityGetValue = viewModelOutHumidity.getValue();
                    }


                    // read outHumidity.getResources().getString(R.string.ween_detail_humidity, viewModel.outHumidity.getValue())
                    viewModelOutHumidityGetValueContextGetResourcesGetValueString = this.outHumidity.getResources().getString(R.string.ween_detail_humidity, viewModelOutHumidityGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outTemperature
                        viewModelOutTemperature = viewModel.getOutTemperature();
                    }
                    updateLiveDataRegistration(4, viewModelOutTemperature);


                    if (viewModelOutTemperature != null) {
                        // read viewModel.outTemperature.getValue()
                        viewModelOutTemperatureGetValue = viewModelOutTemperature.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.outTemperature.getValue())
                    viewModelOutTemperatureGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOutTemperatureGetValue);


                    // read fr.garrarix.util.view.UnitStringFormatter.getTemperature(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.outTemperature.getValue()))
                    viewModelOutTemperatureGetValueString = UnitStringFormatter.getTemperature(viewModelOutTemperatureGetValueUnboxed);


                    // read outTemperature.getResources().getString(R.string.ween_detail_temperature, fr.garrarix.util.view.UnitStringFormatter.getTemperature(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.outTemperature.getValue())))
                    viewModelOutTemperatureGetValueContextGetResourcesGet = this.outTemperature.getResources().getString(R.string.ween_detail_temperature, viewModelOutTemperatureGetValueString);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actuatorNotRegistered
                        viewModelActuatorNotRegistered = viewModel.getActuatorNotRegistered();
                    }
                    updateLiveDataRegistration(5, viewModelActuatorNotRegistered);


                    if (viewModelActuatorNotRegistered != null) {
                        // read viewModel.actuatorNotRegistered.getValue()
                        viewModelActuatorNotRegisteredGetValue = viewModelActuatorNotRegistered.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.actuatorNotRegistered.getValue())
                    viewModelActuatorNotRegisteredGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActuatorNotRegisteredGetValue);
            }
        }
        // The write phase uses the same masks as the read phase, so a view is touched only when
        // its value was read in this pass.
        if ((dirtyFlags & 0xe0L) != 0) {

            fr.garrarix.util.view.AppBindingAdapter.setVisibleGone(this.actuatorNotRegistered, viewModelActuatorNotRegisteredGetValueBoolean);
        }
        // One selector value drives both comfortSetpoint and planningSetpoint.
        if ((dirtyFlags & 0xc4L) != 0) {

            fr.garrarix.util.view.AppBindingAdapter.setVisibleGone(this.comfortSetpoint, viewModelSetpointSelectorGetValueBoolean);
            fr.garrarix.util.view.AppBindingAdapter.setVisibleGone(this.planningSetpoint, viewModelSetpointSelectorGetValueBoolean);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outHumidity, viewModelOutHumidityGetValueContextGetResourcesGetValueString);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outTemperature, viewModelOutTemperatureGetValueContextGetResourcesGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            fr.garrarix.util.view.AppBindingAdapter.setVisibleGone(this.outdatedFirmware, viewModelIsOutdatedFirmwareGetValueBoolean);
        }
        // Listeners are attached only on a full refresh. A new view model (0x40) needs no reattach
        // because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.savings.setOnClickListener(mCallback13);
            this.setpointMinus.setOnClickListener(mCallback11);
            this.setpointPlus.setOnClickListener(mCallback12);
        }
        // Runs the included setpoint binding's pending work on every pass, even when none of this
        // binding's values changed.
        executeBindingsOn(setpoint);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reads mViewModel once into a local so a concurrent setViewModel cannot swap it
            // between the null check and the call; with no view model the click is ignored.
            case 1: {
                // localize variables for thread safety
                // viewModel
                fr.garrarix.activity.main.fragment.ween_detail.WeenDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.decreaseSetpoint();
                }
                break;
            }
            // Same pattern as case 1, but calls increaseSetpoint.
            case 2: {
                // localize variables for thread safety
                // viewModel
                fr.garrarix.activity.main.fragment.ween_detail.WeenDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.increaseSetpoint();
                }
                break;
            }
            // Same pattern as case 1, but calls goToSavings.
            case 3: {
                // localize variables for thread safety
                // viewModel
                fr.garrarix.activity.main.fragment.ween_detail.WeenDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.goToSavings();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isOutdatedFirmware
        flag 1 (0x2L): setpoint
        flag 2 (0x4L): viewModel.setpointSelector
        flag 3 (0x8L): viewModel.outHumidity
        flag 4 (0x10L): viewModel.outTemperature
        flag 5 (0x20L): viewModel.actuatorNotRegistered
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
