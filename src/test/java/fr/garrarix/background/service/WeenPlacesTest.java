package fr.garrarix.background.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How places are learnt: stays, ids, nearby fixes, closed visits, stale rows. */
@RunWith(RobolectricTestRunner.class)
public class WeenPlacesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final WeenPlaces places = new WeenPlaces(context, 7);

    @Test
    public void aLongStayEarnsAnIdNearbyFixesJoinThePlaceAndStalePlacesGo() {
        WeenPlaces.Place home = places.identify(fix(48.8566, 2.3522), "Home");
        assertEquals(-1, (int) home.id);
        age("-10 minutes");
        WeenPlaces.Place stay = places.checkWIFI("Home");  // same Wi-Fi: still there, too short for an id
        assertEquals(home.idx, stay.idx);
        assertEquals(-1, (int) stay.id);
        age("-20 minutes");
        stay = places.identify(fix(48.8570, 2.3525), null); // 50 m off, Wi-Fi gone: the same stay, now 30 minutes
        assertEquals(home.idx, stay.idx);
        assertEquals(1, (int) stay.id);

        WeenPlaces.Place office = places.identify(fix(48.9000, 2.5000), "Office");
        assertNotEquals(home.idx, office.idx);
        assertEquals(-1, (int) office.id);
        age("-25 hours");
        WeenPlaces.Place back = places.identify(fix(48.8568, 2.3524), "Home");
        assertEquals(home.idx, back.idx);
        assertEquals(2, (int) back.visits);
        assertEquals(1800, (int) back.averageStay, 5);  // the first visit, closed when the office was entered
        assertEquals((48.8566 + 48.8568) / 2, back.latitude, 1e-6);
        // The office never earned an id and was last seen over a day ago: purged.
        assertEquals(1, DatabaseUtils.queryNumEntries(db(), "places"));
    }

    /** Moves every stored time back, as if that much time had passed. */
    private void age(String modifier) {
        SQLiteDatabase db = db();
        db.execSQL("UPDATE places SET last_visited = datetime(last_visited, ?)", new Object[]{modifier});
        db.execSQL("UPDATE history SET created_at = datetime(created_at, ?)", new Object[]{modifier});
        db.close();
    }

    private SQLiteDatabase db() {
        return context.openOrCreateDatabase("ween-7", Context.MODE_PRIVATE, null);
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
