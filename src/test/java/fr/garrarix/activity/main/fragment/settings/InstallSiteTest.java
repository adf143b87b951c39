/*
 * Installs a thermostat through the app as a user would, against stub servers that record what the
 * app sends and a stub sphere that records the Wi-Fi settings it receives. Each test starts signed
 * in on a new account, with fake Wi-Fi networks and a fake geocoder already in place, and the stub
 * sphere given a new id. fillNewSite brings a test through the new-site form and past the map
 * prompt. After that the tests follow the Wi-Fi screen's paths or reopen the settings, and they
 * check the stub state by site name through site(). The random tag keeps those names apart from
 * the sites other tests create on the same stub state.
 */
package fr.garrarix.activity.main.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.garrarix.AppStart;
import fr.garrarix.Host;
import fr.garrarix.stub.SphereServer;
import fr.garrarix.stub.StubServers;
import fr.garrarix.stub.StubState;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Installing a thermostat from the launcher as a user would: site settings, home position, Wi-Fi set-up of the sphere. */
@RunWith(RobolectricTestRunner.class)
public class InstallSiteTest {

    private final AppStart app = new AppStart();
    /**
     * Added to every site name, so that site() finds this test's site on a stub state shared with
     * other tests.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 6);
    private final SphereServer sphere = StubServers.start().sphere();

    @Before
    public void signIn() throws Exception {
        app.launch();
        String email = "i" + tag + "@example.org";
        // The account is made by a direct request to the web services; the e-mail is URL-encoded
        // because it holds '@', and the password is sent as typed.
        String url = StubServers.start().webServicesUrl() + "?service_id=1&nickname=Ivy&client_name="
                + URLEncoder.encode(email, StandardCharsets.UTF_8.name()) + "&password=ivysecret";
        // The answer is read to its end only so that the request completes; unlike the sign-in
        // tests' helper, its content is not checked.
        try (InputStream in = new URL(url).openStream()) { in.readAllBytes(); }
        // The id is a fixed six-hex-digit prefix followed by the low 24 bits of a random hash,
        // printed as six hex digits; for example, a hash of 0x12345678 gives ...345678.
        sphere.reset(String.format("a4cf12%06x", UUID.randomUUID().hashCode() & 0xffffff));
        // After sign-in, phone naming and the location screen, the device is given three networks,
        // of which only the one named sphere has no password, and the postcode 35000 is made to
        // geocode to the position asserted later.
        app.act("type email " + email, "type password ivysecret", "tap sign_in", "wait 1500",
                "type smartphone_name Ivy's phone", "tap Save", "wait 1500",
                "tap continue_button", "allow", "tap OK", "wait 1500",
                "networks Garden Box=secret123, sphere, Garden Box 5G=secret123@5180",
                "geocode 35000 48.11 -1.68");
    }

    @Test
    public void newSiteThenHomePositionThenWifiThenItsMainScreen() throws Exception {
        fillNewSite("Home " + tag);
        StubState.Site site = site("Home " + tag);
        assertEquals(1.4f, site.coeffG, 0);                     // "1982 to 1988"
        assertEquals("1", site.heatingType);                    // gas
        assertEquals(110, site.heatingArea);
        assertEquals(14f, site.minHeatingTemp, 0);
        assertEquals(48.11, site.latitude, 1e-9);
        assertEquals(-1.68, site.longitude, 1e-9);
        // The flag set by the stub geocoder shows that the address lookup did not run on the main
        // thread.
        assertFalse(Host.HostGeocoder.askedOnMainThread);
        // Google Play services is absent: the map says so and the chain goes on to Wi-Fi.
        assertShows("The map needs Google Play services, which this device lacks.");
        app.act("tap OK", "wait 500");
        assertShows("Sphere " + sphere.accessPointSsid() + " detected");
        // The long wait covers the whole set-up: the phone joins the sphere, the sphere gets the
        // home network, and pairing completes before the stub sphere is read.
        app.act("tap next", "type password secret123", "tap OK", "wait 23000");
        // Of the two home networks offered, the sphere received the plain one and its password.
        assertEquals("Garden Box", sphere.wifiSsid());
        assertEquals("secret123", sphere.wifiPsk());
        // Pairing ties the sphere to the id of the site that was just created.
        assertEquals(site.id, sphere.pairedSiteId());
        assertShows("The sphere is connected to your Wi-Fi.");
        app.act("tap OK", "wait 1500");
        // The main screen is recognised by its in_temperature view, followed by the site name in
        // its title text.
        assertTrue(app.screen(), app.screen().contains("#in_temperature"));
        assertShows("Home " + tag);
    }

    @Test
    public void missingFieldsAndUnknownPostcode() throws Exception {
        // The site name is typed empty, then fields are filled one at a time, and each Save with a
        // field missing shows the same dialog.
        app.act("menu navigation", "tap install", "type site_name", "tap Save");
        assertShows("Please fill in every field.");
        app.act("tap OK", "type site_name Cabin " + tag, "tap heating_type_wood", "tap Save");
        assertShows("Please fill in every field.");              // no building year
        app.act("tap OK", "choose building_year After 2012", "tap Save");
        assertShows("Please fill in every field.");              // no postcode
        // No incomplete form ever reached the server: no site carries this name yet.
        assertTrue(StubServers.start().state().allSites().stream().noneMatch(s -> s.name.equals("Cabin " + tag)));
        // An unknown postcode does not block the save; the site is created with latitude 0, and
        // the test ties "After 2012" to 0.73 and the wood heating choice to code "4".
        app.act("tap OK", "type zip_code 99999", "tap Save", "wait 1000");
        StubState.Site site = site("Cabin " + tag);
        assertEquals(0.73f, site.coeffG, 0);
        assertEquals("4", site.heatingType);
        assertEquals(0, site.latitude, 0);                        // the geocoder found nothing
    }

    @Test
    public void editedSettingsAndAdvancedSettingsShowWhenReopened() throws Exception {
        fillNewSite("Flat " + tag);
        app.act("tap OK", "wait 500", "menu navigation", "wait 1000");
        // The site is paired on the stub state directly, and the refresh that follows reloads it
        // before its settings are opened.
        StubServers.start().state().pair(site("Flat " + tag).id, sphere.mac(), "ween_1.7.0");
        app.act("menu menu_refresh", "wait 1500", "menu menu_more", "tap settings", "wait 500");
        app.act("type site_name Loft " + tag, "tap site_type_apartment", "tap heating_type_pump",
                "choose building_year Before 1975", "tap Save", "wait 1000");
        // The save sends the new choices under the new name, so the lookup must use the renamed
        // site.
        assertEquals("5", site("Loft " + tag).heatingType);
        assertEquals("2", site("Loft " + tag).siteType);
        app.act("menu menu_more", "tap settings", "wait 500");
        assertEquals("Loft " + tag, app.text("site_name"));
        assertShows("Before 1975");
        // In the screen dump, "[x]" marks a checked option and "[ ]" an unchecked one.
        assertTrue(app.screen().contains("#heating_type_pump \"Heat pump\" [x]"));
        assertTrue(app.screen().contains("#site_type_apartment \"Apartment\" [x]"));
        // Slider 1 of the advanced sheet sets the temperature offset to 1.5, and tapping window
        // detection leaves that option unchecked, as the reopened sheet shows.
        app.act("tap advanced_settings", "wait 500", "slide 1 1.5", "tap settings_window_detect", "tap save", "wait 1000");
        assertEquals(1.5f, site("Loft " + tag).temperatureOffset, 1e-6);
        app.act("tap advanced_settings", "wait 500");
        assertTrue(app.screen(), app.screen().contains("#settings_window_detect \"Open window detection\" [ ]"));
        assertShows("Temperature offset: 1.5");
    }

    @Test
    public void wifiScreenAsksForWifiThenLocationBeforeScanning() throws Exception {
        // With both switched off before the form, the Wi-Fi screen asks for Wi-Fi first and for
        // location only once Wi-Fi is on; scanning starts only after both.
        app.act("switch wifi off", "switch location off");
        fillNewSite("Shed " + tag);
        app.act("tap OK", "wait 500");
        assertShows("Connect to the sphere's Wi-Fi network to configure it.");
        app.act("tap Confirm", "switch wifi on");
        assertShows("Android needs location access to list Wi-Fi networks.");
        app.act("tap Confirm", "switch location on", "wait 500");
        assertShows("Sphere " + sphere.accessPointSsid() + " detected");
    }

    @Test
    public void wifiErrorsAndResults() throws Exception {
        // Only the home network is visible at first, so no sphere is found.
        app.act("networks Garden Box=secret123");
        fillNewSite("Barn " + tag);
        app.act("tap OK", "wait 500");
        assertShows("No sphere found. Plug in the sphere, wait for its Wi-Fi network to appear, then retry.");
        // The sphere is back; getting past the password step with no password typed gives the
        // missing-field dialog.
        app.act("networks Garden Box=secret123, sphere", "tap next", "wait 500", "tap next", "tap OK");
        assertShows("Please fill in every field.");
        // The sphere is gone before the phone joins it.
        app.act("tap OK", "networks Garden Box=secret123", "tap next", "type password secret123", "tap OK", "wait 500");
        assertShows("Cannot reach the sphere.");
        // Back in range, but the home password is wrong: the sphere never comes on line.
        app.act("networks Garden Box=secret123, sphere", "tap Retry", "wait 500", "tap next", "type password secret124",
                "tap OK", "wait 33000");
        // The stub sphere keeps the wrong password it received, and after 33 s the screen still
        // says the sphere is being configured.
        assertEquals("secret124", sphere.wifiPsk());
        assertShows("Configuring the sphere…");
        // Meanwhile the site got another sphere: this one is not its own.
        app.act("tap OK", "wait 1000", "tap configure_wifi", "wait 500");
        // Another sphere id is paired to the site on the stub state, so the sphere now being
        // configured no longer belongs to the site.
        StubServers.start().state().pair(site("Barn " + tag).id, "a4cf12000001", "ween_1.7.0");
        app.act("tap next", "type password secret123", "tap OK", "wait 11000");
        assertShows("This sphere does not belong to Barn " + tag + ".");
    }

    @Test
    public void incompleteSiteGoesThroughWifiThenOpensOnItsMainScreen() throws Exception {
        fillNewSite("Mill " + tag);
        app.act("tap OK", "wait 500", "menu navigation", "wait 1000");
        assertTrue(app.screen().contains("#configure_wifi"));
        // WPS is chosen instead of a password, which the stub sphere records as the key "wps".
        app.act("tap configure_wifi", "wait 500", "tap next", "tap use_wps", "tap OK", "wait 23000");
        assertEquals("wps", sphere.wifiPsk());
        app.act("tap OK", "wait 1500");
        assertTrue(app.screen(), app.screen().contains("#in_temperature"));
    }

    // <editor-fold desc="Helpers">

    /** From the add screen to the new-site form, filled and saved, then past the map's question. */
    private void fillNewSite(String name) throws Exception {
        // The phone's screen that signing in opened is on top of the add screen (no site yet).
        if (!app.screen().contains("#install")) app.act("menu navigation", "wait 500");
        // The same values are asserted on the stub state in the first test: 1.4 for this building
        // year, gas as "1", an area of 110 and a minimum of 14.
        app.act("tap install", "type site_name " + name, "tap heating_type_gaz",
                "choose building_year 1982 to 1988", "slide 1 110", "slide 2 14", "type zip_code 35000",
                "tap Save", "wait 1000");
        assertShows("Set the position of your home on the map so that the thermostat can anticipate your return.");
        app.act("tap OK", "wait 500");
    }

    private static StubState.Site site(String name) {
        // The first site with that exact name is returned; if there is none, get() throws
        // NoSuchElementException and the test fails.
        return StubServers.start().state().allSites().stream().filter(s -> s.name.equals(name)).findFirst().get();
    }

    private void assertShows(String text) {
        String screen = app.screen();
        // The screen dump puts texts in double quotes, so the quotes make this match a whole text,
        // not part of one; the failure message is the whole screen.
        assertTrue(screen, screen.contains("\"" + text + "\""));
    }

    // </editor-fold>
}
