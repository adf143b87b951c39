/*
 * Drives this phone's screen from the drawer and checks three things: the stub's Phone record, the
 * current phone stored by CacheManager, and the system screens the status rows start. Renaming and
 * the no-data switch are saved to the stub, and they are checked again in CacheManager and after a
 * restart. The switch asks for confirmation only when no data is turned on. For the shortcuts,
 * Robolectric's package manager is given a battery settings activity and location is turned off.
 * Then each row is tapped, and the intents AppStart records are compared in order.
 */
package fr.garrarix.activity.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.widget.CompoundButton;

import fr.garrarix.activity.main.MainDriver;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.stub.StubServers;
import fr.garrarix.stub.StubState;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** This phone's screen, reached from the drawer: its name, the "no data" switch, its status lines. */
@RunWith(RobolectricTestRunner.class)
public class UserSmartphoneFragmentTest {

    @Test
    public void renameAndNoDataAreSavedAndStillShowAfterRestart() throws Exception {
        MainDriver d = new MainDriver();
        d.signIn("Gil", "secret12", null);
        d.run("menu navigation", "wait 300", "tap user_smartphone", "wait 500",
                "tap name_button", "type smartphone_name Gil's new phone", "tap Save", "wait 1000",
                "tap no_data_switch", "tap Confirm", "wait 1000");
        // The phone is looked up by the id the app stored, so this is this phone's record on the
        // stub.
        StubState.Phone phone = StubServers.start().state().phone(
                new CacheManager(RuntimeEnvironment.getApplication()).getCurrentSmartphoneId());
        assertEquals("Gil's new phone", phone.nickname);
        // Confirm on the no-data dialog sets ecoData on the stub.
        assertTrue(phone.ecoData);
        // What a new process would read at once: the stored current phone, not only the phones' list.
        CacheManager stored = new CacheManager(RuntimeEnvironment.getApplication());
        assertEquals("Gil's new phone", stored.getCurrentSmartphone().getNickname());
        assertTrue(stored.getCurrentSmartphone().isNoData());
        d.run("restart", "wait 1000", "menu navigation", "wait 300", "tap user_smartphone", "wait 500");
        assertEquals("Gil's new phone", d.text("smartphone_name"));
        // The switch is checked while ecoData is off: in the next test it stays checked after
        // Cancel with ecoData false. So unchecked here matches the ecoData saved as true.
        assertFalse(((CompoundButton) d.app.find("no_data_switch")).isChecked());
    }

    @Test
    public void noDataCancelAndSwitchBackAndAnEmptyName() throws Exception {
        MainDriver d = new MainDriver();
        d.signIn("Hal", "secret12", null);
        d.run("menu navigation", "wait 300", "tap user_smartphone", "wait 500", "tap no_data_switch", "tap Cancel");
        // Cancel puts the switch back and saves nothing.
        assertTrue(((CompoundButton) d.app.find("no_data_switch")).isChecked());
        String phoneId = new CacheManager(RuntimeEnvironment.getApplication()).getCurrentSmartphoneId();
        assertFalse(StubServers.start().state().phone(phoneId).ecoData);
        // Switching back on saves at once, without asking.
        d.run("tap no_data_switch", "tap Confirm", "wait 1000", "tap no_data_switch", "wait 1000");
        assertFalse(StubServers.start().state().phone(phoneId).ecoData);
        // The typed name is empty, so Save gives the missing-input message.
        d.run("tap name_button", "type smartphone_name", "tap Save");
        d.assertShows("Please fill in every field.");
    }

    @Test
    public void statusShortcutsStartTheSystemScreens() throws Exception {
        MainDriver d = new MainDriver();
        d.signIn("Ida", "secret12", null);
        // A phone whose battery settings screen exists shows the maker's battery button.
        ResolveInfo battery = new ResolveInfo();
        battery.activityInfo = new android.content.pm.ActivityInfo();
        battery.activityInfo.packageName = "com.android.settings";
        battery.activityInfo.name = "BatterySettings";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), battery);
        // Location is off for this test, and tapping location_layout below starts the location
        // settings action.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class))
                .setLocationEnabled(false);
        d.run("menu navigation", "wait 300", "tap user_smartphone", "wait 500");
        // The list is cleared so that only the intents from the four taps below are counted.
        d.app.systemScreens().clear();
        d.run("tap location_layout",
                "tap battery_optimization_layout", "tap autoreset_layout", "tap manufacturer_button");
        List<Intent> started = d.app.systemScreens();
        // Four taps give four intents in tap order. The maker's button starts the same battery
        // optimization action that was registered above.
        assertEquals(4, started.size());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.get(0).getAction());
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, started.get(1).getAction());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.get(2).getAction());
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, started.get(3).getAction());
    }
}
