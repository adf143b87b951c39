/*
 * Splits one planning Slot into grid pieces, one or more for each active day. A slot that runs
 * past minute 1440 is cut at midnight and continues from minute 0 of the following day, with day 6
 * wrapping to day 0.
 */
package fr.garrarix.activity.main.fragment.planning;

import fr.garrarix.activity.main.fragment.planning.semainier.SemainierSlot;
import fr.garrarix.domain.model.planning.Slot;

import java.util.ArrayList;
import java.util.List;

class SlotConverter {

    // <editor-fold desc="Public">

    List<SemainierSlot> convert(Slot slot) {
        List<SemainierSlot> semainierSlots = new ArrayList<>();
        for (Integer day : getDays(slot.getDays())) {
            int slotStart = slot.getStart();
            int slotDuration = slot.getDuration();
            int currentDay = day;
            // E.g. start 1320 with duration 180 on day 6 gives 1320–1440 on day 6, then 0–60 on
            // day 0.
            while (slotDuration > 0) {
                int slotEnd = slotStart + slotDuration;
                if (slotEnd > 24 * 60) {
                    int daySlotEnd = 24 * 60;
                    SemainierSlot semainierSlot = new SemainierSlot(slotStart, daySlotEnd, currentDay, slot);
                    semainierSlots.add(semainierSlot);
                    // Only the part kept on this day is taken off the remaining duration.
                    slotDuration -= (daySlotEnd - slotStart);
                    currentDay = getNextDay(currentDay);
                    slotStart = 0;
                } else {
                    SemainierSlot semainierSlot = new SemainierSlot(slotStart, slotEnd, currentDay, slot);
                    semainierSlots.add(semainierSlot);
                    slotDuration = 0;
                }
            }
        }
        return semainierSlots;
    }

    // </editor-fold>

    // <editor-fold desc="Private">

    private List<Integer> getDays(boolean[] days) {
        // The array needs at least seven entries; index i stands for day i.
        List<Integer> activeDays = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (days[i]) {
                activeDays.add(i);
            }
        }
        return activeDays;
    }

    private int getNextDay(int day) {
        return day == 6 ? 0 : day + 1;
    }

    // </editor-fold>
}
