/*
 * Seeds an account with two paired sites through Seed, signs the app in and opens the planning. It
 * then drives the week grid with taps at fractions of its size and checks the Planning and slots
 * the stub holds. Opening the screen for a site with no planning makes one. A free cell opens a
 * new-slot sheet, and a selected slot is removed only after the delete dialog is confirmed.
 */
package fr.garrarix.activity.main.fragment.planning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import fr.garrarix.AppStart;
import fr.garrarix.activity.main.Seed;
import fr.garrarix.stub.StubServers;
import fr.garrarix.stub.StubState;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The week's planning of a site, driven from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlanningFragmentTest {

    private final AppStart app = new AppStart();

    @Test
    public void aPlanningIsMadeAFreeCellGivesASlotAndSelectedSlotsGoOnConfirmation() throws Exception {
        String email = "p" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        Seed seed = new Seed(email, "secret12");
        String home = seed.site("Home", 1.2f, 1, true);
        // The planning checked is Home's, and Chalet gives the account a second site.
        seed.site("Chalet", 1.2f, 1, true);
        app.launch();
        Seed.signIn(app, email, "secret12");
        app.act("menu menu_planning", "wait 2500");
        StubState.Planning planning = StubServers.start().state().site(home).planning;   // the site had none
        assertTrue(planning.slots.isEmpty());
        app.act("tapat semainier_grid 0.19 0.1", "wait 500");   // Monday 02:24, a free day
        // The free cell opens the sheet at the start of the free period, Monday 00:00, with only
        // Monday ticked.
        assertEquals("00:00", app.text("start_time"));
        assertTrue(((CheckBox) app.find("monday")).isChecked());
        app.act("tap start_time", "set 7:00", "tap OK", "tap end_time", "set 9:00", "tap OK", "tap tuesday",
                "tap setpoint_minus", "tap Save", "wait 2000");
        List<StubState.Slot> slots = planning.slots;
        assertEquals(1, slots.size());
        // 07:00 to 09:00 gives start 420 and duration 120 minutes, Monday plus Tuesday give freq
        // 1100000, and one 0.5 step down from 19 gives 18.5.
        assertEquals("420 120 1100000 18.5", slots.get(0).start + " " + slots.get(0).duration + " "
                + slots.get(0).freq + " " + slots.get(0).setpoint);
        assertTrue(app.screen(), app.screen().contains("\"18.5°C\""));
        app.act("tapat semainier_grid 0.31 0.33", "wait 300");   // the slot, on Tuesday 08:00
        assertTrue(app.find("menu_edit").isShown());
        app.act("tap menu_delete", "wait 300");
        assertTrue(app.screen(), app.screen().contains("\"Delete this slot?\""));
        // After Cancel the slot is still there, and the delete dialog is opened again.
        app.act("tap Cancel", "wait 300", "tap menu_delete", "wait 300");
        assertEquals(1, slots.size());
        app.act("tap Confirm", "wait 2000");
        assertTrue(slots.isEmpty());
        // Once the slot is deleted, neither its setpoint label nor the edit action shows.
        assertFalse(app.screen(), app.screen().contains("18.5°C") || app.screen().contains("#menu_edit"));
    }
}
