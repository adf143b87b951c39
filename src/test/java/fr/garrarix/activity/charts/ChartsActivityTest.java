/*
 * Drives the charts screen as a user would through AppStart's scripted actions, after seeding an
 * account with two sites and signing in. The number of data sets in the line chart shows which
 * series are on after each series button is tapped. The test then steps the period with previous,
 * next and the day, week and month buttons, and checks the date label, the state of the next
 * button and the empty-period message.
 */
package fr.garrarix.activity.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import fr.garrarix.AppStart;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.activity.main.Seed;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The charts screen, opened from the detail screen, against the stand-in's readings. */
@RunWith(RobolectricTestRunner.class)
public class ChartsActivityTest {

    private final AppStart app = new AppStart();

    @Test
    public void insideOutsideAndHeatingOverDaysWeeksAndMonthsWithNoDataBeforeTheSphere() throws Exception {
        // A random 8-character suffix gives each run an address not used before, so the account
        // starts with only the sites seeded below.
        String email = "c" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        Seed seed = new Seed(email, "secret12");
        seed.site("Home", 1.2f, 1, true);
        seed.site("Chalet", 1.2f, 1, true);
        app.launch();
        Seed.signIn(app, email, "secret12");
        app.act("tap charts", "wait 2000");
        assertEquals(ChartsActivity.class, app.current().getClass());
        assertEquals(3, sets());   // inside, setpoint, command
        assertWhollyShown("in_temperature", "out_temperature", "heating", "previous", "day", "week", "month", "next");
        // Kept so that the test can later check that a long press on next leads back to today's
        // period.
        String today = app.text("date");
        app.act("tap Outside temperature", "wait 2000");
        assertEquals(2, sets());   // inside, outside
        app.act("tap Heating", "wait 2000");
        assertEquals(1, sets());
        // The current period is the latest one, so next stays disabled until previous has been
        // tapped.
        assertFalse(app.find("next").isEnabled());
        app.act("tap week", "wait 2000");
        assertTrue(app.text("date"), app.text("date").startsWith("From "));
        app.act("tap previous", "wait 2000");
        assertTrue(app.find("next").isEnabled());
        app.act("longpress next", "tap month", "wait 2000");
        assertFalse("a month's labels keep to whole days", ((LineChart) app.find("line_chart")).getXAxis().isForceLabelsEnabled());
        // Two months before the current one lies before the sphere's readings began, so the chart
        // shows its empty message instead of lines.
        app.act("tap previous", "tap previous", "wait 2000");
        assertTrue(app.screen(), app.screen().contains("\"No data for this period\""));
        app.act("tap day", "longpress next", "wait 2000");
        assertEquals(today, app.text("date"));
        // The heating-only choice made earlier survives the period and span changes.
        assertEquals(1, sets());
        app.act("tap back", "wait 500");
        assertEquals(MainActivity.class, app.current().getClass());
    }

    /** Each control lies wholly inside the window, its label on one line, as on a narrow phone (320 dp). */
    private void assertWhollyShown(String... ids) {
        // getGlobalVisibleRect is false when nothing of the view shows. An equal visible width
        // means that neither side is cut off by the window.
        for (String id : ids) {
            TextView view = (TextView) app.find(id);
            Rect shown = new Rect();
            assertTrue(id, view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth());
            assertEquals(id, 1, view.getLineCount());
        }
    }

    private int sets() {
        return ((LineChart) app.find("line_chart")).getData().getDataSetCount();
    }
}
