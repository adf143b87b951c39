package fr.garrarix.ween_planning_detail;

import fr.garrarix.domain.model.planning.SlotItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The older screens' form of domain.model.planning.SlotExtra: the planning slots (SlotItem) handed
 * from the planning screen to the planning detail screen, with the create flag.
 */
public class SlotExtra implements Serializable {

    private final ArrayList<SlotItem> mSlots = new ArrayList<>();
    private final boolean mCreate;
    private final String mPlanningId;

    public SlotExtra(boolean create, String planningId) {
        mCreate = create;
        mPlanningId = planningId;
    }

    public SlotExtra(String planningId, SlotItem slot) {
        this(false, planningId);
        addSlot(slot);
    }

    public boolean getCreate() {
        return mCreate;
    }

    public String getPlanningId() {
        return mPlanningId;
    }

    public ArrayList<SlotItem> getSlots() {
        return mSlots;
    }

    public void addSlot(SlotItem slot) {
        if (!mSlots.contains(slot))
            mSlots.add(slot);
    }

    public SlotItem getSlot() {
        return mSlots.get(0);
    }

    public int getCount() {
        return mSlots.size();
    }
}
