/*
 * Drives the savings sheet of the detail screen through the launched app, with accounts and sites
 * seeded on the stub server before launch. Each test builds its data with Seed, launches through
 * AppStart, signs in, then plays scripted user actions with act and reads views by id with text,
 * find and screen. The first test walks day, week and month periods and comes back to today. The
 * other two check the sheet shown when the displayed site's coefficient G is zero, with and
 * without admin rights over that site.
 */
package fr.garrarix.activity.main.fragment.savings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import fr.garrarix.AppStart;
import fr.garrarix.activity.main.Seed;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The savings sheets of the detail screen, driven from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SavingsTest {

    private final AppStart app = new AppStart();
    /**
     * The random eight-character part gives each test instance its own account, so sites seeded
     * for other runs never show under it.
     */
    private final String email = "s" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";

    /** Two sites; the app shows the first one. */
    private void start(String first, float coeffG, String second) throws Exception {
        // Seeding comes before launch so that the first load after sign-in already finds both
        // sites; only the first site's id is kept, because only it gets a schedule slot.
        Seed seed = new Seed(email, "secret12");
        String site = seed.site(first, coeffG, 1, true);
        seed.site(second, 1.2f, 1, true);
        seed.slot(site, "0000", 360, "1111111", 16f);   // nights at 16 °C, the day at the comfort 19 °C
        app.launch();
        Seed.signIn(app, email, "secret12");
    }

    @Test
    public void savingsSheetShowsEurosCo2AndReferenceOverPeriodsAndComesBackToToday() throws Exception {
        start("Home", 1.2f, "Chalet");
        app.act("tap savings", "wait 2000");
        String today = app.text("date");
        // Today is the latest period, so next starts disabled, and one tap on previous is enough
        // to enable it.
        assertFalse(app.find("next").isEnabled());
        app.act("tap previous", "wait 2000");   // yesterday, a whole day of readings
        assertNotEquals(today, app.text("date"));
        assertTrue(app.find("next").isEnabled());
        // The assertion message is the displayed text itself, so a failure shows what the sheet
        // printed instead of two decimals and the euro sign.
        assertTrue(app.text("savings_euro"), app.text("savings_euro").matches("\\d+\\.\\d\\d €"));
        assertTrue(app.text("savings_co2"), app.text("savings_co2").matches("\\d+\\.\\d+ kg CO2"));
        assertEquals("19.0 °C", app.text("ref_setpoint"));
        assertTrue(app.text("heating_euro"), app.text("heating_euro").matches("\\d+\\.\\d\\d €"));
        app.act("tap week", "wait 2000");
        assertTrue(app.text("date"), app.text("date").startsWith("From "));
        // From the month view, two taps on previous go two months back, where only the unavailable
        // view is checked, not the amounts.
        app.act("tap month", "tap previous", "tap previous", "wait 2000");   // before the sphere came
        assertEquals(View.VISIBLE, app.find("unavailable").getVisibility());
        // Back in day mode, a long press on next jumps straight to today, which brings back the
        // first date read and disables next again.
        app.act("tap day", "longpress next", "wait 2000");
        assertEquals(today, app.text("date"));
        assertFalse(app.find("next").isEnabled());
        assertFalse(app.screen().contains("No savings data for this period."));
    }

    @Test
    public void incompleteSettingsGiveTheIncompleteSheetWhoseButtonOpensTheSiteSettings() throws Exception {
        // A zero coefficient G is what leaves this site's settings incomplete; the second site
        // keeps 1.2 and is not the one shown.
        start("Chalet", 0f, "Home");   // its coefficient G is not set
        app.act("tap savings", "wait 500");
        assertTrue(app.screen(), app.screen().contains("Complete the settings"));
        app.act("tap complete_button", "wait 1500");
        assertEquals("Chalet", app.text("site_name"));
    }

    @Test
    public void aUserWhoIsNoAdminOfTheSiteGetsNoButtonToItsSettings() throws Exception {
        Seed owner = new Seed("o" + email, "secret12");
        String cabin = owner.site("Cabin", 0f, 1, true);
        // The signed-in account owns no site and only joins the owner's cabin, so the sheet it
        // opens is for a site it does not administer.
        new Seed(email, "secret12").join(owner, cabin, 1);
        app.launch();
        Seed.signIn(app, email, "secret12");
        app.act("tap savings", "wait 500");
        assertTrue(app.screen(), app.screen().contains("Savings can be estimated once"));
        // screen() prefixes view ids with '#', so the absence of "#complete_button" means no such
        // view is on screen at all.
        assertFalse(app.screen(), app.screen().contains("#complete_button"));
    }
}
