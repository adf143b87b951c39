/*
 * Splits a slot into day-bound cells so a weekly grid can draw it. There is one run per selected
 * day index 0–6, each cut at minute 1440 and carried onto the next day, with day 6 wrapping to 0.
 */
package fr.garrarix.ween_planning.model;

import fr.garrarix.domain.model.planning.SlotItem;
import fr.garrarix.util.view.semainier.SlotCell;

import java.util.ArrayList;
import java.util.List;

public class SlotCellConverter {

    /**
     * Example: start 1320 and duration 180 on day 6 give the cells 1320–1440 on day 6 and 0–60 on
     * day 0. A duration of 0 or less yields no cell for that day.
     */
    public List<SlotCell> convert(SlotItem slot) {
        // Créer et remplir les infos sur la tranche horaire
        List<SlotCell> simpleCellUnitList = new ArrayList<>();
        List<Integer> days = getDays(slot.getDays());

        for (Integer day : days) {
            int start = slot.getStart();
            int duration = slot.getDuration();
            int cellDay = day;

            while (duration > 0) {
                // A run ending past 1440 is clipped at 1440, and the remainder continues from
                // minute 0 of the next day index.
                if (start + duration > 1440) {
                    SlotCell simpleCellUnit = new SlotCell(start, 1440, cellDay, slot);
                    simpleCellUnitList.add(simpleCellUnit);
                    duration -= 1440 - start;
                    cellDay = getNextDay(cellDay);
                    start = 0;
                } else {
                    SlotCell simpleCellUnit = new SlotCell(start, start + duration, cellDay, slot);
                    simpleCellUnitList.add(simpleCellUnit);
                    duration = 0;
                }
            }
        }
        return simpleCellUnitList;
    }

    private int getNextDay(int day) {
        return (day == 6) ? 0 : day + 1;
    }

    /**
     * Reads indices 0 to 6, so the array needs at least seven entries or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private List<Integer> getDays(boolean[] days) {
        List<Integer> listOfDays = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (days[i]) {
                listOfDays.add(i);
            }
        }
        return listOfDays;
    }
}
