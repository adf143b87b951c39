/*
 * Models one weekly planning slot as a start in minutes after midnight, a duration in minutes,
 * seven day flags and a setpoint. Built from a PlanningResponse.Slot, it parses an HHMM start
 * string and a day string. Its end can be set or read as a minute of the day, wrapping past
 * midnight.
 */
package fr.garrarix.domain.model.planning;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.infrastructure.network.response.PlanningResponse;

import java.io.Serializable;

public class Slot implements Serializable {

    public static final int MINUTES_IN_DAY = 1440;

    private int mStart;
    private int mDuration;
    private boolean[] mDays = new boolean[7];
    private float mSetpoint;
    private String mId;

    public String getId() {
        return mId;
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

    public Slot() {
    }

    public Slot(PlanningResponse.Slot pSlot) throws Throwable {
        mId = pSlot.id;
        mStart = getStart(pSlot.start);
        mDuration = pSlot.duration;
        mSetpoint = pSlot.setpoint;

        String freq = pSlot.freq;
        // Only the first seven characters are read, with '1' switching on the day at that index; a
        // shorter string is rejected and extra characters are ignored.
        if (freq.length() < 7)
            throw new WeenErrorException(WeenError.PARSING_ERROR);

        for (int i = 0; i < 7; i++)
            mDays[i] = (freq.charAt(i) == '1');
    }

    public boolean[] getDays() {
        return mDays;
    }

    public void setDays(boolean[] days) {
        mDays = days;
    }

    public float getSetpoint() {
        return mSetpoint;
    }

    public void setSetpoint(float setpoint) {
        mSetpoint = setpoint;
    }

    /**
     * Expects exactly four characters, hours then minutes: "0730" gives 7*60+30 = 450. Non-digit
     * text makes Integer.parseInt throw NumberFormatException.
     */
    private int getStart(String startString) throws Throwable {
        if (startString.length() != 4)
            throw new WeenErrorException(WeenError.PARSING_ERROR);

        int hour = Integer.parseInt(startString.substring(0, 2));
        int minutes = Integer.parseInt(startString.substring(2, 4));
        return hour * 60 + minutes;
    }

    /**
     * Derives the duration from an end minute. An end before the start wraps over midnight: start
     * 1320 and end 120 give 1440-1320+120 = 240. An end equal to the start means a full day.
     */
    public void setEnd(int end) {
        if (end < mStart) {
            mDuration = MINUTES_IN_DAY - mStart + end;
        } else if (end == mStart) {
            mDuration = MINUTES_IN_DAY;
        } else { //(end > mStart)
            mDuration = end - mStart;
        }
    }

    /**
     * Example: start 1320 and duration 240 give candidate 1560, which exceeds 1440, so 120 minutes
     * are consumed and start resets to 0; the next candidate is 120, which becomes the end. An end
     * exactly at midnight stays 1440, and a zero duration returns the start.
     */
    public int getEnd() {
        int start = mStart;
        int remaining = mDuration;
        int end = mStart + mDuration;

        // Wrap past midnight until the remaining duration fits within one day
        while (remaining > 0) {
            int candidate = start + remaining;
            if (candidate > MINUTES_IN_DAY) {
                remaining -= MINUTES_IN_DAY - start;
                start = 0;
            } else {
                end = candidate;
                remaining = 0;
            }
        }
        return end;
    }
}
