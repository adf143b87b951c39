/*
 * Tests how WeenLocation finds a fix with only the platform LocationManager, under Robolectric
 * shadows and the main looper's fake clock. The first case has no last fix, so low-power network
 * updates are requested, and the first fine fix to arrive is passed on at once. The second case
 * leaves a coarse fix as the last one; with no fine update, that fix is delivered only after the
 * low-power and full-power waits have both run out.
 */
package fr.garrarix.background.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Where a fix comes from without Play services: the last fine one, else updates, low then full power. */
@RunWith(RobolectricTestRunner.class)
public class WeenLocationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects what each getCurrentLocation call passes to its callback.
     */
    private final List<Location> received = new ArrayList<>();

    @Test
    public void aFineUpdateEndsTheWaitElseTheBestAcceptableFixComesAfterBothTimeouts() {
        // Fine permission and an enabled network provider are what let the requests start here.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        new WeenLocation(app).getCurrentLocation(received::add);
        assertTrue(received.isEmpty()); // no last fix: low power updates, from the network
        // Accuracies of 30 m and 300 m are the two sides of the fine test as this test uses them.
        Location fine = fix(LocationManager.NETWORK_PROVIDER, 30);
        simulate(fine);
        assertEquals(List.of(fine), received);

        received.clear();
        // Simulated with no request pending, this fix only becomes the provider's last known one.
        Location coarse = fix(LocationManager.NETWORK_PROVIDER, 300); // the last fix is no longer fine
        simulate(coarse);
        new WeenLocation(app).getCurrentLocation(received::add);
        idle(Duration.ofSeconds(29));
        assertTrue(received.isEmpty()); // 10 s low power, then 20 s full power
        // 29 s plus 2 s is 31 s, just past the 10 s and 20 s waits added together.
        idle(Duration.ofSeconds(2));
        assertEquals(List.of(coarse), received);
    }

    private void simulate(Location location) {
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        // Idling for zero time runs the tasks already posted to the main looper, which delivers
        // the update to listeners.
        idle(Duration.ZERO);
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static Location fix(String provider, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(48.8566);
        location.setLongitude(2.3522);
        location.setAccuracy(accuracy);
        // Stamped with the current time so the fix counts as recent.
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
