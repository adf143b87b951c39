/*
 * Fixed placement of one planner block, holding its start and end (used as minutes by the grid)
 * and its day column. It wraps a domain Slot and carries a selection flag.
 */
package fr.garrarix.activity.main.fragment.planning.semainier;

import fr.garrarix.domain.model.planning.Slot;

public class SemainierSlot {

    private final int mStart, mEnd, mDay;
    private final Slot mSlot;
    /**
     * The only mutable field; a change shows on screen only after refreshSlots.
     */
    private boolean mIsSelected;

    public int getStart() {
        return mStart;
    }

    public int getEnd() {
        return mEnd;
    }

    public int getDay() {
        return mDay;
    }

    public Slot getSlot() {
        return mSlot;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public SemainierSlot(int start, int end, int day, Slot slot) {
        mStart = start;
        mEnd = end;
        mDay = day;
        mSlot = slot;
    }
}
