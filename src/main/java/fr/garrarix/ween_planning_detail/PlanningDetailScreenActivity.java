/*
 * Shows the form for creating or editing planning slots: start and end times, selected days, a
 * setpoint and a mode switch, each wrapped by a small input helper. The presenter drives the
 * screen. onResume subscribes it and calls loadSlots with the slots from the intent and any
 * settings saved across recreation. The presenter then fills the inputs and chooses which button
 * row and sections to show. Button clicks hand the current input values back to the presenter, and
 * navigation returns to the parent screen with the site id.
 */
package fr.garrarix.ween_planning_detail;

import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.ween_planning_detail.SlotExtra;
import fr.garrarix.ween_planning.PlanningScreenActivity;
import fr.garrarix.ween_planning_detail.view.PlanningDaysInputs;
import fr.garrarix.ween_planning_detail.view.PlanningSetTimeInput;
import fr.garrarix.ween_planning_detail.view.PlanningSetpointInput;

import javax.inject.Inject;

@ParentActivity(value = PlanningScreenActivity.class, hasEmptyTitle = true)
public class PlanningDetailScreenActivity extends BaseActivityWithBackNavigation
        implements PlanningDetailScreenContract.View, View.OnClickListener {

    /**
     * Intent key under which the caller passes the SlotExtra that setupView reads.
     */
    public static final String EXTRA_SLOTS = "EXTRA_SLOTS";
    /**
     * Bundle key for the SlotSettings written in onSaveInstanceState and read in
     * onRestoreInstanceState.
     */
    private static final String SAVED_SLOT_SETTINGS = "SAVED_SLOT_SETTINGS";
    private PlanningSetTimeInput mStartTimeInput;
    private PlanningSetTimeInput mEndTimeInput;
    private PlanningDaysInputs mDaysInputs;
    private PlanningSetpointInput mSetpointInput;
    private String mWeenSiteId;
    private SlotExtra mSlotsExtra;

    @BindView(R.id.planning_detail_start_stop_container)
    LinearLayout mStartStopLayout;
    @BindView(R.id.planning_detail_days_container)
    LinearLayout mDaysLayout;
    @BindView(R.id.planning_detail_slot_type_container)
    LinearLayout mSlotTypeLayout;
    @BindView(R.id.planning_detail_start_time)
    TextView mStartTimeText;
    @BindView(R.id.planning_detail_end_time)
    TextView mEndTimeText;
    @BindView(R.id.planning_detail_monday)
    CheckBox mondayCheckBox;
    @BindView(R.id.planning_detail_tuesday)
    CheckBox tuesdayCheckBox;
    @BindView(R.id.planning_detail_wednesday)
    CheckBox wednesdayCheckBox;
    @BindView(R.id.planning_detail_thursday)
    CheckBox thursdayCheckBox;
    @BindView(R.id.planning_detail_friday)
    CheckBox fridayCheckBox;
    @BindView(R.id.planning_detail_saturday)
    CheckBox saturdayCheckBox;
    @BindView(R.id.planning_detail_sunday)
    CheckBox sundayCheckBox;
    @BindView(R.id.planning_detail_setpoint)
    TextView setpointText;
    @BindView(R.id.planning_detail_setpoint_plus)
    ImageButton setpointPlusButton;
    @BindView(R.id.planning_detail_setpoint_minus)
    ImageButton setpointMinusButton;
    @BindView(R.id.planning_detail_slot_type)
    SwitchCompat mModeSwitch;
    @BindView(R.id.planning_detail_button_cancel_slot)
    Button mCancelSlotButton;
    @BindView(R.id.planning_detail_button_delete_slot)
    Button mDeleteSlotButton;
    @BindView(R.id.planning_detail_button_edit_slot)
    Button mEditSlotButton;
    @BindView(R.id.planning_detail_button_add_slot)
    Button mAddSlotButton;
    @BindView(R.id.planning_detail_button_cancel_slots)
    Button mCancelSlotsButton;
    @BindView(R.id.planning_detail_button_edit_slots)
    Button mEditSlotsButton;

    @BindView(R.id.planning_detail_buttons_create_slot)
    LinearLayout mLayoutButtonsCreateSlot;
    @BindView(R.id.planning_detail_buttons_edit_slot)
    LinearLayout mLayoutButtonsEditSlot;
    @BindView(R.id.planning_detail_buttons_edit_slots)
    LinearLayout mLayoutButtonsEditSlots;

    @Inject
    PlanningDetailScreenContract.Presenter presenter;


    /**
     * Indexed from Monday at 0 to Sunday at 6. setupView fills it in that order and hands it to
     * PlanningDaysInputs.
     */
    private CheckBox[] mCheckBoxDays = new CheckBox[7];
    /**
     * Form values captured on save. Null means loadSlots gets no saved values to apply.
     */
    private SlotSettings mSlotSettings;

    @Override
    protected void setupView() {
        ((WeenApplicationImpl) getApplication()).getComponent().inject(this);
        mWeenSiteId = getWeenSiteId();
        mSlotsExtra = (SlotExtra) getIntent().getSerializableExtra(EXTRA_SLOTS);
        mSlotSettings = null;

        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        // The input helpers below wrap those views, so they are built after binding.
        setContentView(R.layout.activity_planning_detail);
        ButterKnife.bind(this);

        mCheckBoxDays[0] = mondayCheckBox;
        mCheckBoxDays[1] = tuesdayCheckBox;
        mCheckBoxDays[2] = wednesdayCheckBox;
        mCheckBoxDays[3] = thursdayCheckBox;
        mCheckBoxDays[4] = fridayCheckBox;
        mCheckBoxDays[5] = saturdayCheckBox;
        mCheckBoxDays[6] = sundayCheckBox;

        mStartTimeInput = new PlanningSetTimeInput(this, mStartTimeText, false);
        mEndTimeInput = new PlanningSetTimeInput(this, mEndTimeText, true);
        mDaysInputs = new PlanningDaysInputs(mCheckBoxDays);
        mSetpointInput = new PlanningSetpointInput(setpointPlusButton, setpointMinusButton, setpointText);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Sauvegarder les réglages saisis du créneau
        mSlotSettings = new SlotSettings(
                mStartTimeInput.getMinutes(),
                mEndTimeInput.getMinutes(),
                mDaysInputs.getSelected(),
                mSetpointInput.getSetpoint(),
                mModeSwitch.isChecked()
        );

        savedInstanceState.putSerializable(SAVED_SLOT_SETTINGS, mSlotSettings);
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Android calls this before onResume, so the restored settings reach loadSlots there.
        mSlotSettings = (SlotSettings) savedInstanceState.getSerializable(SAVED_SLOT_SETTINGS);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Subscribe comes before loadSlots so the presenter has a view to update; onPause undoes
        // it with unSubscribe.
        presenter.subscribe(this);
        presenter.loadSlots(mSlotsExtra, mSlotSettings);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void showEditSlotButtons() {
        // Edit uses this activity's onClick, so it sends the inputs through onAddButtonClicked
        // just as the add button does.
        mEditSlotButton.setOnClickListener(this);
        mDeleteSlotButton.setOnClickListener(view -> presenter.onDeleteButtonClicked());
        mLayoutButtonsCreateSlot.setVisibility(View.GONE);
        mLayoutButtonsEditSlot.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCreateSlotButtons() {
        // Only the listeners are set here; the create button row keeps the visibility it has in
        // the layout.
        mCancelSlotButton.setOnClickListener(view -> navigateBack());
        mAddSlotButton.setOnClickListener(this);
    }

    @Override
    public void showEditSlotsButtons() {
        // Multi-slot edit swaps the create row for the edit-slots row. Cancel leaves without
        // calling the presenter.
        mEditSlotsButton.setOnClickListener(this);
        mCancelSlotsButton.setOnClickListener(view -> navigateBack());
        mLayoutButtonsCreateSlot.setVisibility(View.GONE);
        mLayoutButtonsEditSlots.setVisibility(View.VISIBLE);
    }

    @Override
    public void setStartTime(int minutes) {
        mStartTimeInput.setTime(minutes);
    }

    @Override
    public void setEndTime(int minutes) {
        mEndTimeInput.setTime(minutes);
    }

    @Override
    public void setDays(boolean create, boolean[] days) {
        mDaysInputs.setDays(create, days);
    }

    @Override
    public void setSetpoint(float setpoint) {
        mSetpointInput.setSetpoint(setpoint);
    }

    @Override
    public void setMode(boolean forced) {
        mModeSwitch.setChecked(forced);
    }

    @Override
    public void navigateBack() {
        // Passes the site id back to the parent activity under the key EXTRA_WEEN_SITE_ID.
        navigateBackToParent("EXTRA_WEEN_SITE_ID", mWeenSiteId);
    }

    @Override
    public void goBack() {
        navigateBack();
    }

    @Override
    public void onClick(View v) {
        // Shared by the add, edit and edit-slots buttons. The clicked view is not checked, so all
        // three make this same presenter call with the current inputs.
        presenter.onAddButtonClicked(
                mStartTimeInput.getMinutes(),
                mEndTimeInput.getMinutes(),
                mDaysInputs.getSelected(),
                mSetpointInput.getSetpoint(),
                mModeSwitch.isChecked()
        );
    }

    @Override
    public void showAddLoading() {
        // Add and edit both show the saving label, and hideAddLoading just clears the loading
        // state.
        showLoading(R.string.label_common_saving);
    }

    @Override
    public void hideAddLoading() {
        hideLoading();
    }

    @Override
    public void showDeleteLoading() {
        showLoading(R.string.label_common_removing);
    }

    @Override
    public void hideDeleteLoading() {
        hideLoading();
    }

    /**
     * The presenter calls these hide methods to drop form sections. Nothing here makes them
     * visible again on this instance.
     */
    @Override
    public void hideStartStop() {
        mStartStopLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideDays() {
        mDaysLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideSlotType() {
        mSlotTypeLayout.setVisibility(View.GONE);
    }
}
