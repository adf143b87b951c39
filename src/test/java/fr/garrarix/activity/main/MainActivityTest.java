package fr.garrarix.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fr.garrarix.AppStart;
import fr.garrarix.activity.main.fragment.add.AddFragment;
import fr.garrarix.activity.main.fragment.planning.PlanningFragment;
import fr.garrarix.activity.main.fragment.smartphones.SmartphonesFragment;
import fr.garrarix.activity.main.fragment.ween.WeenFragment;
import fr.garrarix.activity.main.fragment.ween_detail.WeenDetailFragment;
import fr.garrarix.activity.main.fragment.ween_guest.WeenGuestFragment;
import fr.garrarix.activity.main.fragment.ween_incomplete.WeenIncompleteFragment;
import fr.garrarix.stub.StubServers;
import fr.garrarix.stub.StubState;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import androidx.fragment.app.Fragment;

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

    private final AppStart app = new AppStart();
    private final StubState state = StubServers.start().state();
    private final String tag = UUID.randomUUID().toString().substring(0, 8);
    private final String email = "ann" + tag + "@example.org";
    private String clientId, session;

    @Before
    public void start() throws Exception {
        StubState.setSphereAttachDelayMillis(0);
        app.launch();
        // This phone is known to the account already; the sites are made before the app signs in.
        call("service_id=1&nickname=Ann&client_name=" + email + "&password=annsecret");
        JsonObject signIn = call("service_id=26&client_name=" + email + "&password=annsecret");
        clientId = signIn.get("object_id").getAsString();
        session = signIn.getAsJsonObject("result").get("session_id").getAsString();
        call("service_id=3&client_id=" + clientId + "&session_id=" + session + "&nickname=Ann's%20phone");
    }

    @Test
    public void noSiteOpensAddUnderMyPhoneAndBackGoesOneStepThenCloses() throws Exception {
        signIn();
        assertShows("My phone");
        run("back");
        assertEquals(AddFragment.class, root().getClass());
        assertShows("Install a new thermostat");
        run("back");
        assertTrue("back from a root closes the app", app.current().isFinishing());
    }

    @Test
    public void sitesOpenByTheirLevelFromTheDrawerAndTheChoiceIsKept() throws Exception {
        String home = installSite("Home", true);
        installSite("Flat", false);
        joinSite("Chalet", StubState.LEVEL_GUEST);
        signIn();
        run("back", "wait 500");
        // The first site opens when none was chosen.
        assertEquals(WeenFragment.class, root().getClass());
        assertEquals(home, ((WeenFragment) root()).getExtraId());
        run("menu navigation", "wait 600");
        assertShows("Home");
        assertShows("Flat");
        assertShows("Chalet");
        assertShows("Guest");
        run("tap Flat", "wait 800");
        assertEquals(WeenIncompleteFragment.class, root().getClass());
        assertShows("Configure the Wi-Fi");
        run("menu navigation", "wait 600", "tap Chalet", "wait 800");
        assertEquals(WeenGuestFragment.class, root().getClass());
        assertShows("Chalet");
        run("restart", "wait 1500");
        assertEquals(WeenGuestFragment.class, root().getClass());
    }

    @Test
    public void modeAndSetpointReachTheServerAndShowAfterRefresh() throws Exception {
        StubState.Site home = state.site(installSite("Home", true));
        signIn();
        run("back", "wait 500");
        run("tap mode_smart");
        assertShows("OK");                                      // unchanged mode: information only
        run("tap OK", "tap mode_basic", "tap Cancel");
        assertEquals(StubState.MODE_SMART, home.mode);
        run("tap mode_basic", "tap Confirm", "wait 1000");
        assertEquals(StubState.MODE_BASIC, home.mode);
        // Two steps up, sent once after the debounce.
        run("tap setpoint_plus", "tap setpoint_plus", "wait 2000");
        assertEquals(20f, home.setpoint, 0f);
        run("tap mode_hibernation", "tap Confirm", "wait 1000");
        assertEquals(StubState.MODE_HIBERNATION, home.mode);
        assertEquals(app.screen(), "12.0°C", text("text"));
        run("tap setpoint_minus", "wait 2000");
        assertEquals(11.5f, home.hibernation, 0f);
        home.setpoint = 21f;
        home.mode = StubState.MODE_BASIC;
        run("menu menu_refresh", "wait 2000");
        assertEquals("21.0°C", text("text"));
    }

    @Test
    public void setpointDuringASlotChangesTheSlotOfTodayOnly() throws Exception {
        StubState.Site home = state.site(installSite("Home", true));
        String auth = "&client_id=" + clientId + "&session_id=" + session;
        String planning = call("service_id=40" + auth + "&site_id=" + home.id + "&name=Week").get("object_id").getAsString();
        call("service_id=41" + auth + "&planning_id=" + planning + "&start=0000&duration=1440&freq=1111111&setpoint=18");
        signIn();
        run("back", "wait 1500");
        assertEquals("18.0°C", text("text"));
        run("tap setpoint_plus", "wait 2000");
        assertEquals("today's part of the slot", 18.5f, home.planning.slots.get(1).setpoint, 0f);
        assertEquals("the week's slot stays", 18f, home.planning.slots.get(0).setpoint, 0f);
        assertEquals("the comfort setpoint stays", 19f, home.setpoint, 0f);
        run("tap comfort_setpoint");
        assertEquals("19.0°C", text("text"));
    }

    @Test
    public void setpointStaysWithinItsBoundsAndAFailedModeIsUndone() throws Exception {
        StubState.Site home = state.site(installSite("Home", true));
        home.mode = StubState.MODE_HIBERNATION;
        home.hibernation = 19.5f;
        signIn();
        run("back", "wait 500");
        run("tap setpoint_plus", "tap setpoint_plus", "wait 2000");
        assertEquals("hibernation stops at 20", 20f, home.hibernation, 0f);
        home.mode = StubState.MODE_BASIC;
        home.setpoint = 5.5f;
        run("menu menu_refresh", "wait 2000", "tap setpoint_minus", "tap setpoint_minus", "wait 2000");
        assertEquals("the floor is 5", 5f, home.setpoint, 0f);
        // Another admin took the site away meanwhile: the change fails and the screen says so.
        call("service_id=17&client_id=" + clientId + "&session_id=" + session + "&site_id=" + home.id);
        run("tap mode_smart", "tap Confirm", "wait 1000");
        assertTrue(app.screen(), app.screen().contains("#desc"));
        run("tap OK");
        assertTrue(app.find("mode_basic").isSelected());
    }

    @Test
    public void detailShowsReadingsAlarmsBatteryAndFirmware() throws Exception {
        StubState.Site home = state.site(installSite("Home", true));
        home.firmware = "ween_1.6.2";
        home.pairedAtMillis -= 6 * 3600_000L;                   // measuring since this morning
        signIn();
        run("back", "wait 1500");
        assertTrue(text("in_temperature").matches("\\d+\\.\\d"));
        assertTrue(text("out_humidity").matches("\\d+ %"));
        assertTrue(text("heating_euro").endsWith("€"));
        assertTrue(app.find("outdated_firmware").isShown());
        run("tap voltage_status");
        assertShows("Battery: 100 %");
        home.actuatorOnline = false;
        run("tap OK", "menu menu_refresh", "wait 2000");
        assertEquals("The actuator is not connected.", text("alarm"));
        home.sphereOnline = false;
        run("menu menu_refresh", "wait 2000");
        assertEquals("The thermostat is not connected.", text("alarm"));
        assertEquals("--", text("in_temperature"));
    }

    @Test
    public void bottomBarSwitchesTabsAndBackReturnsToTheDetail() throws Exception {
        installSite("Home", true);
        signIn();
        run("back", "wait 500");
        run("menu menu_planning", "wait 1500");
        assertEquals(PlanningFragment.class, child().getClass());
        run("back", "wait 500");
        assertEquals(WeenDetailFragment.class, child().getClass());
        run("menu menu_planning", "wait 1500");
        assertEquals("the tab left by Back opens again", PlanningFragment.class, child().getClass());
        run("menu menu_smartphones", "wait 1500");
        assertEquals(SmartphonesFragment.class, child().getClass());
    }

    @Test
    public void moreSheetDeletesOrDisconnectsThenTheNextSiteOpens() throws Exception {
        String home = installSite("Home", true);
        String loft = joinSite("Loft", StubState.LEVEL_USER);
        signIn();
        run("back", "wait 500");
        run("menu menu_more", "wait 500");
        assertShows("Settings");
        run("tap delete", "wait 500", "tap delete", "wait 500", "tap delete", "wait 2500");
        assertEquals(null, state.site(home));
        assertEquals(loft, ((WeenFragment) root()).getExtraId());
        run("menu menu_more", "wait 500");
        assertFalse("a user has no settings", app.screen().contains("#settings"));
        run("tap delete", "wait 500", "tap disconnect", "wait 2500");
        assertEquals(AddFragment.class, root().getClass());
        assertFalse(call("service_id=28&client_id=" + clientId + "&session_id=" + session).toString()
                .contains("\"id\":\"" + loft + "\""));
    }

    // <editor-fold desc="Helpers">

    /** A site made by this account from another client; the sphere pairs with it when asked. */
    private String installSite(String name, boolean withSphere) throws Exception {
        String id = call("service_id=2&client_id=" + clientId + "&session_id=" + session + "&site_name=" + name
                + "&site_type=1&heating_area=100&coeff_g=1.2&heating_type=2&min_heating_temp=16&zip_code=75001"
                + "&latitude=48.86&longitude=2.34").get("object_id").getAsString();
        if (withSphere) state.pair(id, String.format("%012x", Long.parseLong(id)), "ween_1.7.0");
        return id;
    }

    /** A site of another account, joined with the code that it made for this one. */
    private String joinSite(String name, int level) throws Exception {
        String bob = "bob" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        call("service_id=1&nickname=Bob&client_name=" + bob + "&password=bobsecret");
        JsonObject signIn = call("service_id=26&client_name=" + bob + "&password=bobsecret&phone_IMEI=" + bob);
        String auth = "&client_id=" + signIn.get("object_id").getAsString()
                + "&session_id=" + signIn.getAsJsonObject("result").get("session_id").getAsString();
        call("service_id=3" + auth + "&nickname=Bob");
        String id = call("service_id=2" + auth + "&site_name=" + name + "&site_type=2&heating_area=60&coeff_g=1"
                + "&heating_type=1&min_heating_temp=15&zip_code=69001&latitude=45.76&longitude=4.83")
                .get("object_id").getAsString();
        String token = call("service_id=29" + auth + "&site_id=" + id + "&level=" + level)
                .getAsJsonObject("result").get("token").getAsString();
        call("service_id=30&client_id=" + clientId + "&session_id=" + session + "&token=" + token);
        state.pair(id, String.format("%012x", Long.parseLong(id)), "ween_1.7.0");
        return id;
    }

    /** Signs in on the app and reads the location screen: "My phone" then shows above the main screen. */
    private void signIn() throws Exception {
        run("type email " + email, "type password annsecret", "tap sign_in", "wait 1500",
                "tap continue_button", "allow", "tap OK", "wait 1500");
    }

    private static JsonObject call(String query) throws Exception {
        try (InputStream in = new URL(StubServers.start().webServicesUrl() + "?" + query).openStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(answer.toString(), 0, answer.get("message_id").getAsInt());
            return answer;
        }
    }

    private Fragment root() {
        return ((MainActivity) app.current()).getSupportFragmentManager().findFragmentById(fr.garrarix.R.id.main_placeholder);
    }

    private Fragment child() {
        return root().getChildFragmentManager().findFragmentById(fr.garrarix.R.id.ween_placeholder);
    }

    private void run(String... lines) throws Exception {
        for (String line : lines) app.act(line);
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private void assertShows(String text) {
        String screen = app.screen();
        assertTrue(screen, screen.contains("\"" + text + "\""));
    }

    // </editor-fold>
}
