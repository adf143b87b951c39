/*
 * Places one planning slot on the grid: a day column index, start and end in minutes since
 * midnight, the underlying SlotItem, and a selection flag toggled by SemainierView. The setpoint
 * and forced state are read from the SlotItem on each call, and the setpoint text is formatted
 * with one decimal and the Celsius unit.
 */
package fr.garrarix.util.view.semainier;

import fr.garrarix.domain.model.planning.SlotItem;
import fr.garrarix.util.view.TemperatureFormatter;

public class SlotCell {

    private int mStart;
    private int mEnd;
    private int mDay;
    private SlotItem mSlot;
    private boolean mIsSelected;


    public SlotCell(int start, int end, int day, SlotItem slot) {
        mStart = start;
        mEnd = end;
        mDay = day;
        mSlot = slot;
    }

    public float getSetpoint() {
        return mSlot.getSetpoint();
    }

    public String getSetpointText() {
        return TemperatureFormatter.getStringWithUnit(getSetpoint());
    }

    public int getDay() {
        return mDay;
    }

    public int getStart() {
        return mStart;
    }

    public int getEnd() {
        return mEnd;
    }

    public boolean isForced() {
        return mSlot.isForced();
    }

    public SlotItem getSlot() {
        return mSlot;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }
}
