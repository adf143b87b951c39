/*
 * Links seven day check boxes to a listener, indexed from Monday as 0 to Sunday as 6. setDays
 * fills the boxes and only then turns on listening. Each later tap is mapped back to its day index
 * and reported through ChangeListener. getSelected reads the boxes back into a seven-element array
 * in the same order.
 */
package fr.garrarix.activity.main.fragment.planning_detail.view;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Calendar;

public class PlanningDaysInputs implements CompoundButton.OnCheckedChangeListener {

    public interface ChangeListener {
        void onChanged(int day, boolean selected);
    }

    private final CheckBox[] mCheckBoxDays;
    private final ChangeListener mChangeListener;

    public PlanningDaysInputs(CheckBox[] checkBoxDays, ChangeListener changeListener) {
        this.mCheckBoxDays = checkBoxDays;
        this.mChangeListener = changeListener;
    }

    /**
     * An empty array checks only today's box. Any other array is read at indexes 0 to 6, so it
     * must hold at least seven entries. This method only sets boxes to checked and never clears
     * one.
     */
    public void setDays(boolean[] days) {
        if (days.length == 0) {
            int currentDay = getCurrentDay();
            mCheckBoxDays[currentDay].setChecked(true);
        } else {
            for (int day = 0; day < 7; day++) {
                if (days[day]) {
                    mCheckBoxDays[day].setChecked(true);
                }
            }
        }
        // The listener is attached after the boxes are checked, so the setChecked calls above do
        // not reach mChangeListener.
        for (int day = 0; day < 7; day++) {
            mCheckBoxDays[day].setEnabled(true);
            mCheckBoxDays[day].setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tapped view is matched by reference against the array, so its position becomes the
        // reported day.
        for (int day = 0; day < 7; day++) {
            if (buttonView == mCheckBoxDays[day]) {
                mChangeListener.onChanged(day, isChecked);
            }
        }
    }

    // Index of today with Monday as 0 and Sunday as 6
    private int getCurrentDay() {
        int day;
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case Calendar.MONDAY:
            case Calendar.TUESDAY:
            case Calendar.WEDNESDAY:
            case Calendar.THURSDAY:
            case Calendar.FRIDAY:
            case Calendar.SATURDAY:
                day = dayOfWeek - 2;
                break;
            case Calendar.SUNDAY:
                day = 6;
                break;
            default:
                day = dayOfWeek - 2;
                break;
        }
        return day;
    }

    /**
     * Always returns seven entries, for example {true, false, false, false, false, false, false}
     * when only Monday is checked.
     */
    public boolean[] getSelected() {
        boolean[] selected = new boolean[7];
        for (int day = 0; day < 7; day++) {
            selected[day] = mCheckBoxDays[day].isChecked();
        }
        return selected;
    }
}
