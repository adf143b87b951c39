package fr.garrarix.activity.main.fragment.planning;

import static org.junit.Assert.assertEquals;

import fr.garrarix.activity.main.fragment.planning.semainier.SemainierSlot;
import fr.garrarix.domain.model.planning.Slot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** How the week's slots become the grid's cells: cut at midnight, every free period a cell of its own. */
public class PlanningGridTest {

    private static Slot slot(int start, int end, int day) {
        Slot slot = new Slot();
        boolean[] days = new boolean[7];
        days[day] = true;
        slot.setStart(start);
        slot.setEnd(end);
        slot.setDays(days);
        return slot;
    }

    /** The day's cells in time order, "start-end" and s (a slot) or f (free); empty ones draw nothing. */
    private static String day(List<SemainierSlot> grid, int day) {
        List<String> cells = new ArrayList<>();
        grid.stream().filter(c -> c.getDay() == day && c.getEnd() > c.getStart()).sorted((a, b) -> a.getStart() - b.getStart())
                .forEach(c -> cells.add(c.getStart() + "-" + c.getEnd() + (c.getSlot() == null ? " f" : " s")));
        return String.join(", ", cells);
    }

    @Test
    public void aSlotOverMidnightGoesOnToTheNextDayAndTheGapsFillEachDay() {
        List<SemainierSlot> grid = new PlanningModel(null, null).getSemainierSlots(Arrays.asList(
                slot(22 * 60, 2 * 60, 6),         // Sunday 22:00 to Monday 02:00
                slot(7 * 60, 9 * 60, 0),          // Monday 07:00 to 09:00
                slot(9 * 60, 8 * 60, 2)));        // Wednesday 09:00 to Thursday 08:00
        assertEquals("0-120 s, 120-420 f, 420-540 s, 540-1440 f", day(grid, 0));
        assertEquals("0-1440 f", day(grid, 1));
        assertEquals("0-540 f, 540-1440 s", day(grid, 2));
        assertEquals("0-480 s, 480-1440 f", day(grid, 3));
        assertEquals("0-1320 f, 1320-1440 s", day(grid, 6));
    }
}
