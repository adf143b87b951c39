/*
 * Before each test, seeds a planning of two Monday slots through Seed, signs the app in and opens
 * the planning. Each test then selects cells on the week grid, edits through the slot sheet and
 * reads the stub's slots list for that planning. The list is taken once in start() and read again
 * after every save. An overlap error leaves the list and the sheet unchanged, and a slot may end
 * after midnight.
 */
package fr.garrarix.activity.main.fragment.planning_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.garrarix.AppStart;
import fr.garrarix.activity.main.Seed;
import fr.garrarix.stub.StubServers;
import fr.garrarix.stub.StubState;

import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The slot sheet, opened from the planning with Monday 07:00-09:00 at 18 °C and 18:00-22:30 at 19 °C. */
@RunWith(RobolectricTestRunner.class)
public class PlanningDetailTest {

    private final AppStart app = new AppStart();
    private List<StubState.Slot> slots;

    @Before
    public void start() throws Exception {
        String email = "d" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        Seed seed = new Seed(email, "secret12");
        String home = seed.site("Home", 1.2f, 1, true);
        seed.site("Chalet", 1.2f, 1, true);
        // freq 1000000 ticks only Monday. 0700 plus 120 minutes ends at 09:00, and 1800 plus 270
        // minutes ends at 22:30.
        seed.slot(home, "0700", 120, "1000000", 18f);
        seed.slot(home, "1800", 270, "1000000", 19f);
        slots = StubServers.start().state().site(home).planning.slots;
        app.launch();
        Seed.signIn(app, email, "secret12");
        app.act("menu menu_planning", "wait 2500");
    }

    @Test
    public void severalSlotsTakeOneSetpointAndOneSlotItsNewEndThenThePlanningReloads() throws Exception {
        // With two slots selected, the sheet shows only the setpoint, with no times or days.
        app.act("tapat semainier_grid 0.19 0.33", "tapat semainier_grid 0.19 0.83", "tap menu_edit", "wait 500");
        assertFalse("only the setpoint", app.screen().contains("#start_time") || app.screen().contains("#monday"));
        app.act("tap setpoint_minus", "tap Save", "wait 2000");
        assertEquals(slots.get(0).setpoint, slots.get(1).setpoint, 0f);
        // 18 less one 0.5 step is 17.5, and the 19 °C slot takes the same value.
        assertEquals(17.5f, slots.get(0).setpoint, 0f);
        assertFalse("the sheet is closed", app.screen().contains("#sign_up"));
        assertTrue(app.screen(), app.screen().contains("\"17.5°C\""));
        app.act("tapat semainier_grid 0.19 0.83", "tap menu_edit", "wait 500", "tap end_time", "set 23:00", "tap OK",
                "tap Save", "wait 2000");
        // 18:00 to 23:00 is 300 minutes, while the morning slot keeps its 120.
        assertEquals(300, slots.get(1).duration);
        assertEquals(120, slots.get(0).duration);
        assertFalse(app.screen().contains("#sign_up"));
    }

    @Test
    public void anOverlapGivesItsErrorAndASlotMayRunPastMidnight() throws Exception {
        // The new slot from the free Monday cell starts at 00:00, so ending it at 8:00 overlaps
        // the 07:00 slot.
        app.act("tapat semainier_grid 0.19 0.1", "wait 500", "tap end_time", "set 8:00", "tap OK", "tap Save", "wait 1500");
        assertTrue(app.screen(), app.screen().contains("\"This slot overlaps another slot of the planning.\""));
        app.act("tap OK");
        // After the overlap nothing is saved, and the two seeded slots remain.
        assertEquals(2, slots.size());
        assertTrue("the sheet stays", app.screen().contains("#sign_up"));
        // 22:00 to 2:00 gives start 1320 and 240 minutes across midnight. freq 0010000 ticks only
        // Wednesday, the third day counted from Monday.
        app.act("back", "wait 500", "tapat semainier_grid 0.44 0.1", "wait 500", "tap start_time", "set 22:00", "tap OK",
                "tap end_time", "set 2:00", "tap OK", "tap Save", "wait 2000");
        StubState.Slot night = slots.get(2);
        assertEquals("1320 240 0010000", night.start + " " + night.duration + " " + night.freq);
    }
}
