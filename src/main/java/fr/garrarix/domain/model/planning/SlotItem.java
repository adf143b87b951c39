/*
 * Describes one planning slot as a start in minutes after midnight, a duration in minutes, a
 * setpoint, a seven-day mask and a mode string. No end time is stored: setEnd turns an end minute
 * into a duration measured from the current start, and getEnd works it back out, wrapping past
 * midnight. For that reason setStart has to be called before setEnd. The mode is either any string
 * or one of two fixed values picked from a boolean, and isForced compares against the forced
 * value.
 */
package fr.garrarix.domain.model.planning;

import java.io.Serializable;

public class SlotItem implements Serializable {

    /**
     * 1440 minutes, the length of the day that start and end values wrap around.
     */
    public static final int MINUTES_IN_DAY = 60 * 24;


    private static final String MODE_AUTO = "auto";
    private static final String MODE_FORCED = "forced";

    private String mId;
    /**
     * Time in minutes from 00:00 = the start of the slot
     */
    private int mStart;
    /**
     * duration in minutes
     */
    private int mDuration;
    private float mSetpoint;
    /**
     * defines the days that the slot is defined for
     */

    private boolean mDays[] = new boolean[7];
    private String mMode;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public int getStart() {
        return mStart;
    }

    public void setStart(int start) {
        mStart = start;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public float getSetpoint() {
        return mSetpoint;
    }

    public void setSetpoint(float setpoint) {
        mSetpoint = setpoint;
    }

    /**
     * freq needs at least seven characters, or charAt throws; each '1' sets that day and any other
     * character clears it, so "1100000" marks only the first two days.
     */
    public void setFreq(String freq) {
        for (int i = 0; i < 7; i++) {
            mDays[i] = freq.charAt(i) == '1';
        }
    }

    public String getMode() {
        return mMode;
    }

    public void setMode(String mode) {
        mMode = mode;
    }

    public void setMode(boolean isForced) {
        mMode = isForced ? MODE_FORCED : MODE_AUTO;
    }

    /**
     * Returns the array itself, and setDays stores the given array, so callers share it with this
     * slot.
     */
    public boolean[] getDays() {
        return mDays;
    }

    public void setDays(boolean days[]) {
        mDays = days;
    }

    public boolean isForced() {
        // A slot whose mode was never set throws NullPointerException here.
        return mMode.equals(MODE_FORCED);
    }

    public void setEnd(int end) {
        // An end before the start wraps past midnight: start 1320 (22:00) and end 120 (02:00) give
        // 1440 - 1320 + 120 = 240 minutes. An end equal to the start means a whole day.
        if (end < mStart) {
            mDuration = MINUTES_IN_DAY - mStart + end;
        } else if (end == mStart) {
            mDuration = MINUTES_IN_DAY;
        } else {
            mDuration = end - mStart;
        }
    }

    public int getEnd() {
        int start = mStart;
        int end = start + mDuration;
        int test = mDuration;
        // Start 1320 and duration 240 overflow 1440, so 120 minutes are used up to midnight, start
        // becomes 0 and the end is 120. A slot from 0 lasting 1440 returns 1440, not 0.
        while (test > 0) {
            if (start + test > MINUTES_IN_DAY) {
                test -= MINUTES_IN_DAY - start;
                start = 0;
            } else {
                end = start + test;
                test = 0;
            }
        }
        return end;
    }

}
