/*
 * Tests the main screen end to end: each test seeds sites on the server through Seed, signs in
 * with the scripted sequence, then runs actions through MainDriver. It checks both the fragments
 * shown, at the root placeholder and inside a site's placeholder, and the StubState fields that
 * the server holds. The sites must be seeded before signIn, because the app reads them when it
 * signs in. Tests also write StubState fields directly, to mimic changes made elsewhere, and then
 * refresh to see them.
 */
package fr.garrarix.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.garrarix.AppStart;
import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.add.AddFragment;
import fr.garrarix.activity.main.fragment.planning.PlanningFragment;
import fr.garrarix.activity.main.fragment.smartphones.SmartphonesFragment;
import fr.garrarix.activity.main.fragment.ween.WeenFragment;
import fr.garrarix.activity.main.fragment.ween_detail.WeenDetailFragment;
import fr.garrarix.activity.main.fragment.ween_guest.WeenGuestFragment;
import fr.garrarix.activity.main.fragment.ween_incomplete.WeenIncompleteFragment;
import fr.garrarix.stub.StubServers;
import fr.garrarix.stub.StubState;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's jobs, driven from the launcher as a user would, on an account that installed
 * two sites (one with its sphere, one without) and joined a third at a lower level.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Shared server state. Its Site objects are read to check what the app sent and written to
     * change what the next refresh returns.
     */
    private final StubState state = StubServers.start().state();
    private final String email = MainDriver.email("ann");
    private MainDriver main;
    private AppStart app;
    private Seed ann;

    @Before
    public void start() throws Exception {
        // A static setting, so it is set again before each test, ahead of any site being made.
        StubState.setSphereAttachDelayMillis(0);
        main = new MainDriver();
        app = main.app;
        // This phone is known to the account already; the sites are made before the app signs in.
        ann = new Seed(email, "annsecret");
    }

    @Test
    public void noSiteOpensAddUnderMyPhoneAndBackGoesOneStepThenCloses() throws Exception {
        signIn();
        main.assertShows("My phone");
        // Back from "My phone" leaves the add screen at the root, and a second back at a root
        // finishes the activity.
        main.run("back");
        assertEquals(AddFragment.class, root().getClass());
        main.assertShows("Install a new thermostat");
        main.run("back");
        assertTrue("back from a root closes the app", app.current().isFinishing());
    }

    @Test
    public void sitesOpenByTheirLevelFromTheDrawerAndTheChoiceIsKept() throws Exception {
        String home = installSite("Home", true);
        installSite("Flat", false);
        joinSite("Chalet", StubState.LEVEL_GUEST);
        signIn();
        // Closes the "My phone" screen that signIn leaves above the main screen.
        main.run("back", "wait 500");
        // The first site opens when none was chosen.
        assertEquals(WeenFragment.class, root().getClass());
        assertEquals(home, ((WeenFragment) root()).getExtraId());
        main.run("menu navigation", "wait 600");
        main.assertShows("Home");
        main.assertShows("Flat");
        main.assertShows("Chalet");
        // The joined site is listed with its level as a guest.
        main.assertShows("Guest");
        assertEquals("the drawer names the account", "Ann", main.text("header_account"));
        main.run("tap Flat", "wait 800");
        assertEquals(WeenIncompleteFragment.class, root().getClass());
        main.assertShows("Configure the Wi-Fi");
        main.run("menu navigation", "wait 600", "tap Chalet", "wait 800");
        assertEquals(WeenGuestFragment.class, root().getClass());
        main.assertShows("Chalet");
        // After a restart the last chosen site, Chalet, opens again instead of the first site.
        main.run("restart", "wait 1500");
        assertEquals(WeenGuestFragment.class, root().getClass());
    }

    @Test
    public void modeAndSetpointReachTheServerAndShowAfterRefresh() throws Exception {
        StubState.Site home = state.site(installSite("Home", true));
        signIn();
        main.run("back", "wait 500");
        main.run("tap mode_smart");
        main.assertShows("OK");                                      // unchanged mode: information only
        main.run("tap OK", "tap mode_basic", "tap Cancel");
        // Cancel leaves the server's mode unchanged, so only a confirmed change is sent.
        assertEquals(StubState.MODE_SMART, home.mode);
        main.run("tap mode_basic", "tap Confirm", "wait 1000");
        assertEquals(StubState.MODE_BASIC, home.mode);
        // Two steps up, sent once after the debounce.
        main.run("tap setpoint_plus", "tap setpoint_plus", "wait 2000");
        // A new site's comfort setpoint is 19, and each tap adds 0.5, so 19 + 0.5 + 0.5 = 20.
        assertEquals(20f, home.setpoint, 0f);
        main.run("tap mode_hibernation", "tap Confirm", "wait 1000");
        assertEquals(StubState.MODE_HIBERNATION, home.mode);
        assertEquals(app.screen(), "12.0°C", main.text("text"));
        main.run("tap setpoint_minus", "wait 2000");
        // Hibernation shows 12.0, and one step down gives 12 − 0.5 = 11.5.
        assertEquals(11.5f, home.hibernation, 0f);
        home.setpoint = 21f;
        home.mode = StubState.MODE_BASIC;
        // Values changed on the server appear only after a refresh.
        main.run("menu menu_refresh", "wait 2000");
        assertEquals("21.0°C", main.text("text"));
    }

    @Test
    public void setpointDuringASlotChangesTheSlotOfTodayOnly() throws Exception {
        StubState.Site home = state.site(installSite("Home", true));
        // This slot covers the current time, as the 18.0°C shown after sign-in confirms.
        ann.slot(home.id, "0000", 1440, "1111111", 18f);
        signIn();
        main.run("back", "wait 1500");
        assertEquals("18.0°C", main.text("text"));
        main.run("tap setpoint_plus", "wait 2000");
        // The change adds today's part as a second slot at index 1 and leaves the recurring slot
        // at index 0 as it was.
        assertEquals("today's part of the slot", 18.5f, home.planning.slots.get(1).setpoint, 0f);
        assertEquals("the week's slot stays", 18f, home.planning.slots.get(0).setpoint, 0f);
        assertEquals("the comfort setpoint stays", 19f, home.setpoint, 0f);
        main.run("tap comfort_setpoint");
        assertEquals("19.0°C", main.text("text"));
    }

    @Test
    public void setpointStaysWithinItsBoundsAndAFailedModeIsUndone() throws Exception {
        StubState.Site home = state.site(installSite("Home", true));
        home.mode = StubState.MODE_HIBERNATION;
        home.hibernation = 19.5f;
        signIn();
        main.run("back", "wait 500");
        main.run("tap setpoint_plus", "tap setpoint_plus", "wait 2000");
        // 19.5 plus two steps would be 20.5, but the value is held at the ceiling of 20.
        assertEquals("hibernation stops at 20", 20f, home.hibernation, 0f);
        home.mode = StubState.MODE_BASIC;
        home.setpoint = 5.5f;
        main.run("menu menu_refresh", "wait 2000", "tap setpoint_minus", "tap setpoint_minus", "wait 2000");
        // 5.5 minus two steps would be 4.5, but the value is held at the floor of 5.
        assertEquals("the floor is 5", 5f, home.setpoint, 0f);
        // Another admin took the site away meanwhile: the change fails and the screen says so.
        ann.request("service_id=17&site_id=" + home.id);
        main.run("tap mode_smart", "tap Confirm", "wait 1000");
        assertTrue(app.screen(), app.screen().contains("#desc"));
        main.run("tap OK");
        // After the dialog the mode buttons show basic again, the mode held before the failed
        // change.
        assertTrue(app.find("mode_basic").isSelected());
    }

    @Test
    public void detailShowsReadingsAlarmsBatteryAndFirmware() throws Exception {
        StubState.Site home = state.site(installSite("Home", true));
        home.firmware = "ween_1.6.2";
        home.pairedAtMillis = System.currentTimeMillis() - 6 * 3600_000L;   // measuring since this morning
        signIn();
        main.run("back", "wait 1500");
        assertTrue(main.text("in_temperature").matches("\\d+\\.\\d"));
        assertTrue(main.text("out_humidity").matches("\\d+ %"));
        assertTrue(main.text("heating_euro").endsWith("€"));
        assertTrue(app.find("outdated_firmware").isShown());
        main.run("tap voltage_status");
        main.assertShows("Battery: 100 %");
        // With only the actuator offline the alarm names the actuator. When the sphere is offline
        // too, that alarm replaces it and the readings show "--".
        home.actuatorOnline = false;
        main.run("tap OK", "menu menu_refresh", "wait 2000");
        assertEquals("The actuator is not connected.", main.text("alarm"));
        home.sphereOnline = false;
        main.run("menu menu_refresh", "wait 2000");
        assertEquals("The thermostat is not connected.", main.text("alarm"));
        assertEquals("--", main.text("in_temperature"));
    }

    @Test
    public void bottomBarSwitchesTabsAndBackReturnsToTheDetail() throws Exception {
        installSite("Home", true);
        signIn();
        main.run("back", "wait 500");
        main.run("menu menu_planning", "wait 1500");
        assertEquals(PlanningFragment.class, child().getClass());
        // Back from a tab returns to the detail tab and does not leave the site.
        main.run("back", "wait 500");
        assertEquals(WeenDetailFragment.class, child().getClass());
        main.run("menu menu_planning", "wait 1500");
        assertEquals("the tab left by Back opens again", PlanningFragment.class, child().getClass());
        main.run("menu menu_smartphones", "wait 1500");
        assertEquals(SmartphonesFragment.class, child().getClass());
        main.run("menu navigation", "wait 600", "tap name", "wait 800");
        assertEquals("the open site from the drawer", WeenDetailFragment.class, child().getClass());
        // Choosing the open site from the drawer resets the bottom bar to the detail item.
        assertEquals(R.id.menu_ween, ((BottomNavigationView) app.find("bottom_navigation")).getSelectedItemId());
    }

    @Test
    public void moreSheetDeletesOrDisconnectsThenTheNextSiteOpens() throws Exception {
        String home = installSite("Home", true);
        String loft = joinSite("Loft", StubState.LEVEL_USER);
        signIn();
        main.run("back", "wait 500");
        main.run("menu menu_more", "wait 500");
        main.assertShows("Settings");
        main.run("tap delete", "wait 500", "tap delete", "wait 500", "tap delete", "wait 2500");
        assertEquals(null, state.site(home));
        // Once Home is deleted on the server, the remaining site, Loft, opens at the root.
        assertEquals(loft, ((WeenFragment) root()).getExtraId());
        main.run("menu menu_more", "wait 500");
        assertFalse("a user has no settings", app.screen().contains("#settings"));
        // Loft was joined at user level, so it offers a disconnect instead of the settings entry.
        main.run("tap delete", "wait 500", "tap disconnect", "wait 2500");
        assertEquals(AddFragment.class, root().getClass());
        // After the disconnect, the server's answer for this account has no entry with Loft's id.
        assertFalse(ann.request("service_id=28").toString().contains("{id=" + loft + ","));
    }

    // <editor-fold desc="Helpers">

    /** A site made by this account from another client; its sphere pairs with it when asked. */
    private String installSite(String name, boolean withSphere) throws Exception {
        return ann.site(name, 1.2f, 2, withSphere);
    }

    /** A site of another account, joined with the code that it made for this one. */
    private String joinSite(String name, int level) throws Exception {
        // A second account owns the joined site, so ann holds it only at the given level.
        Seed bob = new Seed(MainDriver.email("bob"), "bobsecret");
        String id = bob.site(name, 1f, 1, true);
        ann.join(bob, id, level);
        return id;
    }

    /** Signs in on the app and reads the location screen: "My phone" then shows above the main screen. */
    private void signIn() throws Exception {
        // Fills in and submits the sign-in form, then goes through the location screen, its
        // permission prompt and its dialog.
        main.run("type email " + email, "type password annsecret", "tap sign_in", "wait 1500",
                "tap continue_button", "allow", "tap OK", "wait 1500");
    }

    private Fragment root() {
        // The fragment in the activity's main placeholder: add, a site's screen, or an incomplete
        // or guest site.
        return ((MainActivity) app.current()).getSupportFragmentManager().findFragmentById(fr.garrarix.R.id.main_placeholder);
    }

    private Fragment child() {
        // Only valid when the root holds the site placeholder. With another root, findFragmentById
        // finds nothing.
        return root().getChildFragmentManager().findFragmentById(fr.garrarix.R.id.ween_placeholder);
    }

    // </editor-fold>
}
