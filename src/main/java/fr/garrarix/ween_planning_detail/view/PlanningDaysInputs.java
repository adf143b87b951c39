/*
 * Binds seven day-of-week check boxes to a boolean array indexed from Monday at 0 to Sunday at 6.
 * setDays checks boxes from that array, or checks today's box when the array is empty, and then
 * enables or locks all of them. getSelected reads the checked state back in the same order.
 */
package fr.garrarix.ween_planning_detail.view;

import android.widget.CheckBox;

import java.util.Calendar;

public class PlanningDaysInputs {

  private CheckBox[] mCheckBoxDays;

  public PlanningDaysInputs(CheckBox[] checkBoxDays) {
    mCheckBoxDays = checkBoxDays;
  }

  public void setDays(boolean editable, boolean[] selectedDays) {
    if (editable) {
      // In edit mode an empty array checks only today's box. Any other array must hold at least
      // seven entries.
      if (selectedDays.length == 0) {
        int currentDay = getCurrentDay();
        mCheckBoxDays[currentDay].setChecked(true);
      } else {
        for (int i = 0; i < 7; i++) {
          // This only ever checks boxes. A false entry leaves an already checked box checked.
          if (selectedDays[i]) mCheckBoxDays[i].setChecked(true);
        }
      }
      for (int i = 0; i < 7; i++) {
        mCheckBoxDays[i].setEnabled(true);
      }
    } else {
      for (int i = 0; i < 7; i++) {
        if (selectedDays[i]) mCheckBoxDays[i].setChecked(true);
        mCheckBoxDays[i].setEnabled(false);
      }
    }
  }

  /**
   * Calendar numbers the days from Sunday 1 to Saturday 7. Subtracting 2 maps Monday 2 to index 0
   * and Wednesday 4 to index 2, and Sunday is moved to 6.
   */
  private int getCurrentDay() {
    int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    if (currentDay == Calendar.SUNDAY) {
      currentDay = 6;
    } else {
      currentDay -= 2;
    }
    return currentDay;
  }

  public boolean[] getSelected() {
    boolean[] days = new boolean[7];
    for (int i = 0; i < 7; i++) {
      days[i] = mCheckBoxDays[i].isChecked();
    }
    return days;
  }
}
