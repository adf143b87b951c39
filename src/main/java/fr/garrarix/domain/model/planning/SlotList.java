/*
 * Bundles a planning id, the id of its current slot and the slots, all fixed in the constructor;
 * the list is kept and returned as given, so changes to it show here.
 */
package fr.garrarix.domain.model.planning;

import java.util.List;

public class SlotList {

    private String mPlanningId;
    private String mCurrentSlotId;
    private List<SlotItem> mSlotList;


    public SlotList(String planningId, String currentSlotId, List<SlotItem> slotList) {
        mPlanningId = planningId;
        mCurrentSlotId = currentSlotId;
        mSlotList = slotList;
    }

    public String getPlanningId() {
        return mPlanningId;
    }

    public String getCurrentSlotId() {
        return mCurrentSlotId;
    }

    public List<SlotItem> getSlotList() {
        return mSlotList;
    }


}
