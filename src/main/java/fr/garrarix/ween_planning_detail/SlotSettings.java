/*
 * Serializable snapshot of the slot form (start, end, days, setpoint and forced mode) that the
 * presenter's loadSlots applies over the slot's own values when restoring state.
 */
package fr.garrarix.ween_planning_detail;

import java.io.Serializable;

public class SlotSettings implements Serializable {
    private int mStart;
    private int mEnd;
    /**
     * Stored and returned by reference, so later writes to the caller's array show through
     * getDays().
     */
    private boolean[] mDays;
    private float mSetpoint;
    private boolean mIsForced;

    public SlotSettings(int startMinutes, int endMinutes, boolean[] days, float setpoint, boolean isForced) {
        this.mStart = startMinutes;
        this.mEnd = endMinutes;
        this.mDays = days;
        this.mSetpoint = setpoint;
        this.mIsForced = isForced;
    }

    public int getStart() {
        return mStart;
    }

    public int getEnd() {
        return mEnd;
    }

    public boolean[] getDays() {
        return mDays;
    }

    public float getSetpoint() {
        return mSetpoint;
    }

    public boolean isForced() {
        return mIsForced;
    }
}
