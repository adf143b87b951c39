/*
 * Binds the activity's view fields to their layout views and clears them again. The constructors
 * look up each id under a root view, the decor view by default, and assign it to the matching
 * field cast to its declared type. unbind nulls every field the constructor set and can run only
 * once per binding. The field names here must match the activity's fields, since they are assigned
 * directly.
 */
package fr.garrarix.ween_planning_detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;

public class PlanningDetailScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PlanningDetailScreenActivity target;

  @UiThread
  public PlanningDetailScreenActivity_ViewBinding(PlanningDetailScreenActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run for the
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanningDetailScreenActivity_ViewBinding(PlanningDetailScreenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has another type. A layout change that drops or retypes any of these views
    // therefore fails at bind time rather than later.
    target.mStartStopLayout = Utils.findRequiredViewAsType(source, R.id.planning_detail_start_stop_container, "field 'mStartStopLayout'", LinearLayout.class);
    target.mDaysLayout = Utils.findRequiredViewAsType(source, R.id.planning_detail_days_container, "field 'mDaysLayout'", LinearLayout.class);
    target.mSlotTypeLayout = Utils.findRequiredViewAsType(source, R.id.planning_detail_slot_type_container, "field 'mSlotTypeLayout'", LinearLayout.class);
    target.mStartTimeText = Utils.findRequiredViewAsType(source, R.id.planning_detail_start_time, "field 'mStartTimeText'", TextView.class);
    target.mEndTimeText = Utils.findRequiredViewAsType(source, R.id.planning_detail_end_time, "field 'mEndTimeText'", TextView.class);
    target.mondayCheckBox = Utils.findRequiredViewAsType(source, R.id.planning_detail_monday, "field 'mondayCheckBox'", CheckBox.class);
    target.tuesdayCheckBox = Utils.findRequiredViewAsType(source, R.id.planning_detail_tuesday, "field 'tuesdayCheckBox'", CheckBox.class);
    target.wednesdayCheckBox = Utils.findRequiredViewAsType(source, R.id.planning_detail_wednesday, "field 'wednesdayCheckBox'", CheckBox.class);
    target.thursdayCheckBox = Utils.findRequiredViewAsType(source, R.id.planning_detail_thursday, "field 'thursdayCheckBox'", CheckBox.class);
    target.fridayCheckBox = Utils.findRequiredViewAsType(source, R.id.planning_detail_friday, "field 'fridayCheckBox'", CheckBox.class);
    target.saturdayCheckBox = Utils.findRequiredViewAsType(source, R.id.planning_detail_saturday, "field 'saturdayCheckBox'", CheckBox.class);
    target.sundayCheckBox = Utils.findRequiredViewAsType(source, R.id.planning_detail_sunday, "field 'sundayCheckBox'", CheckBox.class);
    target.setpointText = Utils.findRequiredViewAsType(source, R.id.planning_detail_setpoint, "field 'setpointText'", TextView.class);
    target.setpointPlusButton = Utils.findRequiredViewAsType(source, R.id.planning_detail_setpoint_plus, "field 'setpointPlusButton'", ImageButton.class);
    target.setpointMinusButton = Utils.findRequiredViewAsType(source, R.id.planning_detail_setpoint_minus, "field 'setpointMinusButton'", ImageButton.class);
    target.mCancelSlotButton = Utils.findRequiredViewAsType(source, R.id.planning_detail_button_cancel_slot, "field 'mCancelSlotButton'", Button.class);
    target.mAddSlotButton = Utils.findRequiredViewAsType(source, R.id.planning_detail_button_add_slot, "field 'mAddSlotButton'", Button.class);
    target.mDeleteSlotButton = Utils.findRequiredViewAsType(source, R.id.planning_detail_button_delete_slot, "field 'mDeleteSlotButton'", Button.class);
    target.mEditSlotButton = Utils.findRequiredViewAsType(source, R.id.planning_detail_button_edit_slot, "field 'mEditSlotButton'", Button.class);
    target.mCancelSlotsButton = Utils.findRequiredViewAsType(source, R.id.planning_detail_button_cancel_slots, "field 'mCancelSlotsButton'", Button.class);
    target.mEditSlotsButton = Utils.findRequiredViewAsType(source, R.id.planning_detail_button_edit_slots, "field 'mEditSlotsButton'", Button.class);
    // The layout view with this id must be a SwitchCompat for the cast to pass.
    target.mModeSwitch = Utils.findRequiredViewAsType(source, R.id.planning_detail_slot_type, "field 'mModeSwitch'", SwitchCompat.class);
    target.mLayoutButtonsCreateSlot = Utils.findRequiredViewAsType(source, R.id.planning_detail_buttons_create_slot, "field 'mLayoutButtonsCreateSlot'", LinearLayout.class);
    target.mLayoutButtonsEditSlot = Utils.findRequiredViewAsType(source, R.id.planning_detail_buttons_edit_slot, "field 'mLayoutButtonsEditSlot'", LinearLayout.class);
    target.mLayoutButtonsEditSlots = Utils.findRequiredViewAsType(source, R.id.planning_detail_buttons_edit_slots, "field 'mLayoutButtonsEditSlots'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanningDetailScreenActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent; the local copy is then used to
    // null the fields.
    this.target = null;

    // Code that reads these activity fields after unbind gets null.
    target.mStartStopLayout = null;
    target.mDaysLayout = null;
    target.mSlotTypeLayout = null;
    target.mStartTimeText = null;
    target.mEndTimeText = null;
    target.mondayCheckBox = null;
    target.tuesdayCheckBox = null;
    target.wednesdayCheckBox = null;
    target.thursdayCheckBox = null;
    target.fridayCheckBox = null;
    target.saturdayCheckBox = null;
    target.sundayCheckBox = null;
    target.setpointText = null;
    target.setpointPlusButton = null;
    target.setpointMinusButton = null;
    target.mCancelSlotButton = null;
    target.mAddSlotButton = null;
    target.mDeleteSlotButton = null;
    target.mEditSlotButton = null;
    target.mCancelSlotsButton = null;
    target.mEditSlotsButton = null;
    target.mModeSwitch = null;
    target.mLayoutButtonsCreateSlot = null;
    target.mLayoutButtonsEditSlot = null;
    target.mLayoutButtonsEditSlots = null;
  }
}
