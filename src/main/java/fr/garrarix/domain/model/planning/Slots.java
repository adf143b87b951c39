/*
 * Pairs a planning id and its current slot id with that planning's slots. The list is stored as
 * passed, so later changes made through the caller's reference show up in getSlots.
 */
package fr.garrarix.domain.model.planning;

import java.util.List;

public class Slots {

    private final String mPlanningId;
    private final String mCurrentSlotId;
    private final List<Slot> mSlots;

    public Slots(String planningId, String currentSlotId, List<Slot> slots) {
        mPlanningId = planningId;
        mCurrentSlotId = currentSlotId;
        mSlots = slots;
    }

    public String getPlanningId() {
        return mPlanningId;
    }

    public String getCurrentSlotId() {
        return mCurrentSlotId;
    }

    public List<Slot> getSlots() {
        return mSlots;
    }
}
