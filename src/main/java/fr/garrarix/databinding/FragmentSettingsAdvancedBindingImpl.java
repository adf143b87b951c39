/*
 * Binds the advanced-settings screen's views to a SettingsAdvancedViewModel in both directions.
 * Five LiveData values (temperature offset, LED brightness, bang threshold, heating anticipation,
 * window detection) are observed. Each change sets a bit in mDirtyFlags, and executeBindings later
 * re-reads only the values whose bits are set. It pushes them into three Slider views, two
 * switches, three labels and the visibility of two containers. In the other direction, inverse
 * listeners attached on the first full bind copy slider and switch changes back into the same
 * LiveData objects, and the save button calls viewModel.save(). The included app bar binding is
 * invalidated, rebound and given the lifecycle owner together with this one.
 */
package fr.garrarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Implements the click-listener callback interface so the save button's listener can route back
 * into _internalCallbackOnClick; the unchecked suppression covers the casts of generic LiveData
 * types in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class FragmentSettingsAdvancedBindingImpl extends FragmentSettingsAdvancedBinding implements fr.garrarix.generated.callback.OnClickListener.Listener {

    /**
     * Shared by every instance: mapBindings reads it to learn which slot of the bindings array
     * holds an included layout binding instead of a plain view.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 15 must equal the count passed to mapBindings in the public constructor and
        // cover the highest slot used, 14.
        sIncludes = new IncludedLayouts(15);
        // The root layout (slot 0) includes item_appbar, whose binding is placed in slot 12; the
        // private constructor casts that slot to ItemAppbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"item_appbar"},
            new int[] {12},
            new int[] {fr.garrarix.R.layout.item_appbar});
        // Views located by id rather than by a binding tag: the divider goes to slot 13 and the
        // button layout to slot 14, and both are handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(fr.garrarix.R.id.settings_divider, 13);
        sViewsWithIds.put(fr.garrarix.R.id.settings_button_layout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views reached only through binding slots 0 to 9 are held here by index; the constructor
     * fills each one and clears its tag.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final fr.garrarix.util.view.Slider mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final fr.garrarix.util.view.Slider mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final fr.garrarix.util.view.Slider mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Inverse binding for the first slider: it reads the slider's current value and writes it into
     * viewModel.temperatureOffset. If the view model or that LiveData is null, the change is
     * dropped and the model keeps its old value. The write reaches the observer registered under
     * field 4, so the next executeBindings pass refreshes the offset label from the stored value.
     */
    private InverseBindingListener mboundView2valueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.temperatureOffset.getValue()
            //         is viewModel.temperatureOffset.setValue((float) callbackArg_0)
            float callbackArg_0 = fr.garrarix.util.view.SliderBindingAdapter.getValue(mboundView2);
            // localize variables for thread safety
            // viewModel
            fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.temperatureOffset
            fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float> viewModelTemperatureOffset = null;
            // viewModel.temperatureOffset != null
            boolean viewModelTemperatureOffsetJavaLangObjectNull = false;



            // Both checks must pass before anything is written. Reading mViewModel once into a
            // local means a setViewModel call made meanwhile cannot swap the model between the
            // check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTemperatureOffset = viewModel.getTemperatureOffset();

                viewModelTemperatureOffsetJavaLangObjectNull = (viewModelTemperatureOffset) != (null);
                if (viewModelTemperatureOffsetJavaLangObjectNull) {




                    viewModelTemperatureOffset.setValue(((float) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the second slider, writing into viewModel.ledBrightness (observed as field
     * 5). The raw float from the slider is stored, while the label later shows it through
     * UnitStringFormatter.getInt.
     */
    private InverseBindingListener mboundView4valueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ledBrightness.getValue()
            //         is viewModel.ledBrightness.setValue((float) callbackArg_0)
            float callbackArg_0 = fr.garrarix.util.view.SliderBindingAdapter.getValue(mboundView4);
            // localize variables for thread safety
            // viewModel
            fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedViewModel viewModel = mViewModel;
            // viewModel.ledBrightness
            fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float> viewModelLedBrightness = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ledBrightness != null
            boolean viewModelLedBrightnessJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLedBrightness = viewModel.getLedBrightness();

                viewModelLedBrightnessJavaLangObjectNull = (viewModelLedBrightness) != (null);
                if (viewModelLedBrightnessJavaLangObjectNull) {




                    viewModelLedBrightness.setValue(((float) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the third slider, writing into viewModel.bangThreshold (observed as field
     * 3). Because the slider value is a primitive float, this path always stores a non-null value.
     */
    private InverseBindingListener mboundView7valueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bangThreshold.getValue()
            //         is viewModel.bangThreshold.setValue((float) callbackArg_0)
            float callbackArg_0 = fr.garrarix.util.view.SliderBindingAdapter.getValue(mboundView7);
            // localize variables for thread safety
            // viewModel.bangThreshold
            fr.garrarix.base.viewmodel.UnsafeLiveData<java.lang.Float> viewModelBangThreshold = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bangThreshold != null
            boolean viewModelBangThresholdJavaLangObjectNull = false;
            // viewModel
            fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBangThreshold = viewModel.getBangThreshold();

                viewModelBangThresholdJavaLangObjectNull = (viewModelBangThreshold) != (null);
                if (viewModelBangThresholdJavaLangObjectNull) {




                    viewModelBangThreshold.setValue(((float) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the anticipation switch: it copies isChecked() into
     * viewModel.heatingAnticipation. CompoundButtonBindingAdapter.setListeners attaches it during
     * the full bind, so it runs on each checked-state change, including ones caused by setChecked
     * during binding.
     */
    private InverseBindingListener settingsAnticipationSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.heatingAnticipation.getValue()
            //         is viewModel.heatingAnticipation.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = settingsAnticipationSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.heatingAnticipation
            fr.garrarix.base.viewmodel.UnsafeLiveData<java.lang.Boolean> viewModelHeatingAnticipation = null;
            // viewModel.heatingAnticipation != null
            boolean viewModelHeatingAnticipationJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHeatingAnticipation = viewModel.getHeatingAnticipation();

                viewModelHeatingAnticipationJavaLangObjectNull = (viewModelHeatingAnticipation) != (null);
                if (viewModelHeatingAnticipationJavaLangObjectNull) {




                    viewModelHeatingAnticipation.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the window-detection switch, writing isChecked() into
     * viewModel.windowDetection (observed as field 0).
     */
    private InverseBindingListener settingsWindowDetectandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.windowDetection.getValue()
            //         is viewModel.windowDetection.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = settingsWindowDetect.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.windowDetection != null
            boolean viewModelWindowDetectionJavaLangObjectNull = false;
            // viewModel
            fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedViewModel viewModel = mViewModel;
            // viewModel.windowDetection
            fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> viewModelWindowDetection = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWindowDetection = viewModel.getWindowDetection();

                viewModelWindowDetectionJavaLangObjectNull = (viewModelWindowDetection) != (null);
                if (viewModelWindowDetectionJavaLangObjectNull) {




                    viewModelWindowDetection.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills a 15-element array, by slot index, with
     * the tagged views, the included app bar binding and the views found by id. The private
     * constructor then unpacks that array.
     */
    public FragmentSettingsAdvancedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsAdvancedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 is the number of observable local fields, ids 0 to 5, matching the cases of
        // onFieldChange. The listed slots are passed positionally to the superclass's named
        // fields, so their order must follow its parameter list.
        super(bindingComponent, root, 6
            , (fr.garrarix.databinding.ItemAppbarBinding) bindings[12]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            );
        // Registers the app bar binding as contained in this one, so it is tied to this binding as
        // its container.
        setContainedBinding(this.appbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each setTag(null) removes the binding tag that mapBindings used to locate the view,
        // freeing the tag for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (fr.garrarix.util.view.Slider) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (fr.garrarix.util.view.Slider) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (fr.garrarix.util.view.Slider) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.save.setTag(null);
        this.settingsAnticipationSwitch.setTag(null);
        this.settingsWindowDetect.setTag(null);
        // Records this binding on the root view so that DataBindingUtil can find it again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new fr.garrarix.generated.callback.OnClickListener(this, 1);
        // Must stay last: it replaces the all-ones initial value of mDirtyFlags with just 0x80.
        // Every mask in executeBindings includes 0x80, so the first pass reads all values and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Invalidating also invalidates the app bar. requestRebind schedules executeBindings rather
     * than running it immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit of this binding is set, or if the included app bar has
        // pending bindings of its own.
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
        // Any variable id other than 2 returns false, which tells the caller this layout has no
        // such variable. For id 2, a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedViewModel ViewModel) {
        // Bit 0x40 is part of all five value masks (0xc1, 0xc2, 0xc8, 0xd0, 0xe0), so a new view
        // model makes the next pass re-read and re-register every LiveData. With null, each
        // safeUnbox yields false or 0f, and both optional rows are hidden.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies callbacks registered on this binding that the viewModel property (id 2)
        // changed, before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the app bar so that the LiveData observers of both bindings
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration (0, 1, 3, 4 or 5), or 2 for
        // the app bar. A true result marks a change that needs a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWindowDetection((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHeatingAnticipation((fr.garrarix.base.viewmodel.UnsafeLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAppbar((fr.garrarix.databinding.ItemAppbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelBangThreshold((fr.garrarix.base.viewmodel.UnsafeLiveData<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelTemperatureOffset((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeViewModelLedBrightness((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change reported for an observed LiveData, sets the bit. Any
     * other fieldId returns false and causes no rebind.
     */
    private boolean onChangeViewModelWindowDetection(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> ViewModelWindowDetection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2, which selects the heatingAnticipation block (mask 0xc2) on the next pass.
     */
    private boolean onChangeViewModelHeatingAnticipation(fr.garrarix.base.viewmodel.UnsafeLiveData<java.lang.Boolean> ViewModelHeatingAnticipation, int fieldId) {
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
    /**
     * Bit 0x4 is excluded from 0xfb and from every inner mask, so an app bar change updates none
     * of this layout's views. The app bar refreshes itself through executeBindingsOn at the end of
     * executeBindings.
     */
    private boolean onChangeAppbar(fr.garrarix.databinding.ItemAppbarBinding Appbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x8, which selects the bangThreshold block (mask 0xc8).
     */
    private boolean onChangeViewModelBangThreshold(fr.garrarix.base.viewmodel.UnsafeLiveData<java.lang.Float> ViewModelBangThreshold, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x10, which selects the temperatureOffset block (mask 0xd0).
     */
    private boolean onChangeViewModelTemperatureOffset(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float> ViewModelTemperatureOffset, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x20, which selects the ledBrightness block (mask 0xe0).
     */
    private boolean onChangeViewModelLedBrightness(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float> ViewModelLedBrightness, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits under the lock. A change that arrives after the clear
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.windowDetection
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Boolean> viewModelWindowDetection = null;
        // viewModel.windowDetection.getValue()
        java.lang.Boolean viewModelWindowDetectionGetValue = null;
        // safeUnbox(viewModel.windowDetection.getValue())
        boolean safeUnboxViewModelWindowDetectionGetValue = false;
        // viewModel.ledBrightness
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float> viewModelLedBrightness = null;
        // viewModel.bangThreshold.getValue()
        java.lang.Float viewModelBangThresholdGetValue = null;
        // viewModel.bangThreshold.getValue() == null
        boolean viewModelBangThresholdJavaLangObjectNull = false;
        // safeUnbox(viewModel.bangThreshold.getValue())
        float safeUnboxViewModelBangThresholdGetValue = 0.0f;
        // viewModelBangThresholdJavaLangObjectNull ? View.GONE : View.VISIBLE
        int viewModelBangThresholdJavaLangObjectNullViewGONEViewVISIBLE = 0;
        // viewModel
        fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedViewModel viewModel = mViewModel;
        // UnitStringFormatter.getTemperature(safeUnboxViewModelBangThresholdGetValue)
        java.lang.String unitStringFormatterGetTemperatureViewModelBangThresholdGetValueInt1 = null;
        // viewModel.heatingAnticipation.getValue() == null
        boolean viewModelHeatingAnticipationGetValueJavaLangObjectNull = false;
        // viewModel.temperatureOffset
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.Float> viewModelTemperatureOffset = null;
        // UnitStringFormatter.getInt(safeUnboxViewModelLedBrightnessGetValue)
        int unitStringFormatterGetIntViewModelLedBrightnessGetValue = 0;
        // viewModel.bangThreshold
        fr.garrarix.base.viewmodel.UnsafeLiveData<java.lang.Float> viewModelBangThreshold = null;
        // viewModel.heatingAnticipation
        fr.garrarix.base.viewmodel.UnsafeLiveData<java.lang.Boolean> viewModelHeatingAnticipation = null;
        // viewModel.heatingAnticipation.getValue()
        java.lang.Boolean viewModelHeatingAnticipationGetValue = null;
        // mboundView6.getResources().getString(R.string.settings_bang_threshold, unitStringFormatterGetTemperatureViewModelBangThresholdGetValueInt1)
        java.lang.String mboundView6GetResourcesGetStringSettingsBangThreshold3UnitStringFormatterGetTemperatureViewModelBangThresholdGetValueInt1 = null;
        // mboundView3.getResources().getString(R.string.settings_led_brightness, unitStringFormatterGetIntViewModelLedBrightnessGetValue)
        java.lang.String mboundView3GetResourcesGetStringSettingsLedBrightness1UnitStringFormatterGetIntViewModelLedBrightnessGetValue = null;
        // viewModel.ledBrightness.getValue()
        java.lang.Float viewModelLedBrightnessGetValue1 = null;
        // safeUnbox(viewModel.ledBrightness.getValue())
        float safeUnboxViewModelLedBrightnessGetValue = 0.0f;
        // mboundView1.getResources().getString(R.string.settings_temperature_offset, unitStringFormatterGetTemperatureViewModelTemperatureOffsetGetValue1Int0)
        java.lang.String mboundView1GetResourcesGetStringSettingsTemperatureOffset2UnitStringFormatterGetTemperatureViewModelTemperatureOffsetGetValueInt1 = null;
        // viewModel.temperatureOffset.getValue()
        java.lang.Float viewModelTemperatureOffsetGetValue1 = null;
        // safeUnbox(viewModel.temperatureOffset.getValue())
        float safeUnboxViewModelTemperatureOffsetGetValue = 0.0f;
        // UnitStringFormatter.getTemperature(safeUnboxViewModelTemperatureOffsetGetValue)
        java.lang.String unitStringFormatterGetTemperatureViewModelTemperatureOffsetGetValue1Int0 = null;
        // safeUnbox(viewModel.heatingAnticipation.getValue())
        boolean viewModelHeatingAnticipationGetValue1 = false;
        // viewModelHeatingAnticipationGetValueJavaLangObjectNull ? View.GONE : View.VISIBLE
        int viewModelHeatingAnticipationGetValueJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // 0xfb covers every bit from 0 to 7 except the app bar bit 0x4. Example: only
        // temperatureOffset changes, giving 0x10. Then 0x10 & 0xfb is non-zero, and among the
        // inner masks only 0xd0 matches, so only that value is read and only the view block under
        // the same mask is written.
        if ((dirtyFlags & 0xfbL) != 0) {


            // Each inner mask is one value's own bit plus 0x40 (view model replaced) and 0x80
            // (full invalidation).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.windowDetection
                        viewModelWindowDetection = viewModel.getWindowDetection();
                    }

                    // Re-registers the observer under field 0 for whatever LiveData the current
                    // view model exposes. Passing null when there is no view model drops the
                    // previous registration, so the old LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelWindowDetection);


                    // A missing LiveData or a null value goes through safeUnbox as false, which
                    // leaves the window-detection switch unchecked.
                    if (viewModelWindowDetection != null) {
                        // read viewModel.windowDetection.getValue()
                        viewModelWindowDetectionGetValue = viewModelWindowDetection.getValue();
                    }


                    // read safeUnbox(viewModel.windowDetection.getValue())
                    safeUnboxViewModelWindowDetectionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWindowDetectionGetValue);
            }
            // If heatingAnticipation holds null, row mboundView9 becomes GONE and the switch is
            // set unchecked. If it holds true or false, the row is VISIBLE and the switch takes
            // that value.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.heatingAnticipation
                        viewModelHeatingAnticipation = viewModel.getHeatingAnticipation();
                    }

                    updateLiveDataRegistration(1, viewModelHeatingAnticipation);


                    if (viewModelHeatingAnticipation != null) {
                        // read viewModel.heatingAnticipation.getValue()
                        viewModelHeatingAnticipationGetValue = viewModelHeatingAnticipation.getValue();
                    }


                    // read viewModel.heatingAnticipation.getValue() == null
                    viewModelHeatingAnticipationGetValueJavaLangObjectNull = (viewModelHeatingAnticipationGetValue) == (null);
                    // read safeUnbox(viewModel.heatingAnticipation.getValue())
                    viewModelHeatingAnticipationGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeatingAnticipationGetValue);
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelHeatingAnticipationGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.heatingAnticipation.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelHeatingAnticipationGetValueJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelHeatingAnticipationGetValueJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Example: if bangThreshold holds null, row mboundView5 becomes GONE and the slider
            // and label use 0f. If it holds 2.5f, the row is VISIBLE, the slider is set to 2.5f,
            // and the label is settings_bang_threshold filled with
            // UnitStringFormatter.getTemperature(2.5f).
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bangThreshold
                        viewModelBangThreshold = viewModel.getBangThreshold();
                    }

                    updateLiveDataRegistration(3, viewModelBangThreshold);


                    if (viewModelBangThreshold != null) {
                        // read viewModel.bangThreshold.getValue()
                        viewModelBangThresholdGetValue = viewModelBangThreshold.getValue();
                    }


                    // read viewModel.bangThreshold.getValue() == null
                    viewModelBangThresholdJavaLangObjectNull = (viewModelBangThresholdGetValue) == (null);
                    // read safeUnbox(viewModel.bangThreshold.getValue())
                    safeUnboxViewModelBangThresholdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBangThresholdGetValue);
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelBangThresholdJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.bangThreshold.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelBangThresholdJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelBangThresholdJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read UnitStringFormatter.getTemperature(safeUnboxViewModelBangThresholdGetValue)
                    unitStringFormatterGetTemperatureViewModelBangThresholdGetValueInt1 = fr.garrarix.util.view.UnitStringFormatter.getTemperature(safeUnboxViewModelBangThresholdGetValue);

                    // read mboundView6.getResources().getString(R.string.settings_bang_threshold, unitStringFormatterGetTemperatureViewModelBangThresholdGetValueInt1)
                    mboundView6GetResourcesGetStringSettingsBangThreshold3UnitStringFormatterGetTemperatureViewModelBangThresholdGetValueInt1 = mboundView6.getResources().getString(fr.garrarix.R.string.settings_bang_threshold, unitStringFormatterGetTemperatureViewModelBangThresholdGetValueInt1);
            }
            // Unlike the two optional rows, this value has no visibility check. A null offset is
            // shown as 0f on both the slider and the label.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temperatureOffset
                        viewModelTemperatureOffset = viewModel.getTemperatureOffset();
                    }

                    updateLiveDataRegistration(4, viewModelTemperatureOffset);


                    if (viewModelTemperatureOffset != null) {
                        // read viewModel.temperatureOffset.getValue()
                        viewModelTemperatureOffsetGetValue1 = viewModelTemperatureOffset.getValue();
                    }


                    // read safeUnbox(viewModel.temperatureOffset.getValue())
                    safeUnboxViewModelTemperatureOffsetGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTemperatureOffsetGetValue1);

                    // read UnitStringFormatter.getTemperature(safeUnboxViewModelTemperatureOffsetGetValue)
                    unitStringFormatterGetTemperatureViewModelTemperatureOffsetGetValue1Int0 = fr.garrarix.util.view.UnitStringFormatter.getTemperature(safeUnboxViewModelTemperatureOffsetGetValue);

                    // read mboundView1.getResources().getString(R.string.settings_temperature_offset, unitStringFormatterGetTemperatureViewModelTemperatureOffsetGetValue1Int0)
                    mboundView1GetResourcesGetStringSettingsTemperatureOffset2UnitStringFormatterGetTemperatureViewModelTemperatureOffsetGetValueInt1 = mboundView1.getResources().getString(fr.garrarix.R.string.settings_temperature_offset, unitStringFormatterGetTemperatureViewModelTemperatureOffsetGetValue1Int0);
            }
            // The brightness label is filled with the int from UnitStringFormatter.getInt, while
            // the slider receives the unconverted float.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ledBrightness
                        viewModelLedBrightness = viewModel.getLedBrightness();
                    }

                    updateLiveDataRegistration(5, viewModelLedBrightness);


                    if (viewModelLedBrightness != null) {
                        // read viewModel.ledBrightness.getValue()
                        viewModelLedBrightnessGetValue1 = viewModelLedBrightness.getValue();
                    }


                    // read safeUnbox(viewModel.ledBrightness.getValue())
                    safeUnboxViewModelLedBrightnessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLedBrightnessGetValue1);

                    // read UnitStringFormatter.getInt(safeUnboxViewModelLedBrightnessGetValue)
                    unitStringFormatterGetIntViewModelLedBrightnessGetValue = fr.garrarix.util.view.UnitStringFormatter.getInt(safeUnboxViewModelLedBrightnessGetValue);

                    // read mboundView3.getResources().getString(R.string.settings_led_brightness, unitStringFormatterGetIntViewModelLedBrightnessGetValue)
                    mboundView3GetResourcesGetStringSettingsLedBrightness1UnitStringFormatterGetIntViewModelLedBrightnessGetValue = mboundView3.getResources().getString(fr.garrarix.R.string.settings_led_brightness, unitStringFormatterGetIntViewModelLedBrightnessGetValue);
            }
        }
        // View writes come after all the reads and use the same masks, so a view is updated only
        // when its value was re-read in this pass.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1GetResourcesGetStringSettingsTemperatureOffset2UnitStringFormatterGetTemperatureViewModelTemperatureOffsetGetValueInt1);
            fr.garrarix.util.view.SliderBindingAdapter.setValue(this.mboundView2, safeUnboxViewModelTemperatureOffsetGetValue);
        }
        // Only 0x80, which just invalidateAll sets, attaches the listeners. They are installed on
        // the first pass and after each invalidateAll, not on every value change. Passing null as
        // the OnCheckedChangeListener leaves only the inverse listener on each switch.
        if ((dirtyFlags & 0x80L) != 0) {

            fr.garrarix.util.view.SliderBindingAdapter.setListener(this.mboundView2, mboundView2valueAttrChanged);
            fr.garrarix.util.view.SliderBindingAdapter.setListener(this.mboundView4, mboundView4valueAttrChanged);
            fr.garrarix.util.view.SliderBindingAdapter.setListener(this.mboundView7, mboundView7valueAttrChanged);
            this.save.setOnClickListener(mCallback1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingsAnticipationSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, settingsAnticipationSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingsWindowDetect, (android.widget.CompoundButton.OnCheckedChangeListener)null, settingsWindowDetectandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3GetResourcesGetStringSettingsLedBrightness1UnitStringFormatterGetIntViewModelLedBrightnessGetValue);
            fr.garrarix.util.view.SliderBindingAdapter.setValue(this.mboundView4, safeUnboxViewModelLedBrightnessGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView5.setVisibility(viewModelBangThresholdJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6GetResourcesGetStringSettingsBangThreshold3UnitStringFormatterGetTemperatureViewModelBangThresholdGetValueInt1);
            fr.garrarix.util.view.SliderBindingAdapter.setValue(this.mboundView7, safeUnboxViewModelBangThresholdGetValue);
        }
        // Visibility and checked state come from the same read, so a null value both hides the row
        // and unchecks the switch.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView9.setVisibility(viewModelHeatingAnticipationGetValueJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsAnticipationSwitch, viewModelHeatingAnticipationGetValue1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsWindowDetect, safeUnboxViewModelWindowDetectionGetValue);
        }
        // The app bar executes its own pending bindings only after this layout's views are
        // updated.
        executeBindingsOn(appbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The source id and the clicked view are ignored. A click with no view model set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.save();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.windowDetection
        flag 1 (0x2L): viewModel.heatingAnticipation
        flag 2 (0x4L): appbar
        flag 3 (0x8L): viewModel.bangThreshold
        flag 4 (0x10L): viewModel.temperatureOffset
        flag 5 (0x20L): viewModel.ledBrightness
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): viewModel.bangThreshold.getValue() != null
        flag 9 (0x200L): viewModel.bangThreshold.getValue() == null
        flag 10 (0x400L): viewModel.heatingAnticipation.getValue() != null
        flag 11 (0x800L): viewModel.heatingAnticipation.getValue() == null
    flag mapping end*/
}
