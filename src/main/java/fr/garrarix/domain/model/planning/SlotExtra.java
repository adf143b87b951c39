/*
 * Groups the slots being edited with a flag saying whether they are to be created and the id of
 * the planning they belong to.
 */
package fr.garrarix.domain.model.planning;

import java.io.Serializable;
import java.util.ArrayList;

public class SlotExtra implements Serializable {

    private final ArrayList<Slot> mSlots = new ArrayList<>();
    private final boolean mCreate;
    private final String mPlanningId;

    public boolean isCreate() {
        return mCreate;
    }

    public String getPlanningId() {
        return mPlanningId;
    }

    public SlotExtra(boolean create, String planningId) {
        mCreate = create;
        mPlanningId = planningId;
    }

    public ArrayList<Slot> getSlots() {
        return mSlots;
    }

    /**
     * contains relies on equals, which Slot does not override, so only the very same instance is
     * skipped as a duplicate.
     */
    public void addSlot(Slot slot) {
        if (!mSlots.contains(slot))
            mSlots.add(slot);
    }

    /**
     * Returns the first slot added; throws IndexOutOfBoundsException when the list is empty.
     */
    public Slot getSlot() {
        return mSlots.get(0);
    }

    public int getCount() {
        return mSlots.size();
    }
}
