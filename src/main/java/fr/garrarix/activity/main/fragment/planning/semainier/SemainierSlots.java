/*
 * Groups slots that share one item layout and one text rule. The grid inflates getLayout for each
 * slot and fills its slot_setpoint text through the TextGetter.
 */
package fr.garrarix.activity.main.fragment.planning.semainier;

import java.util.ArrayList;
import java.util.List;

public class SemainierSlots {

    private final int mLayout;
    private final TextGetter mTextGetter;
    /**
     * getSlots returns this live list, so callers read and change it directly.
     */
    private final List<SemainierSlot> mSlots=new ArrayList<>();

    public interface TextGetter {
        String getSlotText(SemainierSlot slot);
    }

    public SemainierSlots(int layout, TextGetter textGetter) {
        mLayout = layout;
        mTextGetter = textGetter;
    }

    public List<SemainierSlot> getSlots() {
        return mSlots;
    }

    public int getLayout() {
        return mLayout;
    }

    public void add(SemainierSlot slot) {
        mSlots.add(slot);
    }

    String getText(SemainierSlot slot) {
        return mTextGetter.getSlotText(slot);
    }
}
