/*
 * Checks a site's phone list, its invitation codes and joining by code against the stub web
 * service. Codes come from the app's invite screen or from the code helper's direct call, and they
 * are used by other accounts' phones built with MainDriver.otherPhone. The app is refreshed before
 * its screen dump is compared with the stub's state. The find helper turns AppStart.find's
 * IllegalArgumentException into null, so a view's absence can be asserted. Phone fields such as
 * lastSeen and ecoData are changed in StubState between refreshes to drive the status lines.
 */
package fr.garrarix.activity.main.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.garrarix.activity.main.MainDriver;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.stub.StubServers;
import fr.garrarix.stub.StubState;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phones of a site, invitations from there, and joining a site by code from Add. */
@RunWith(RobolectricTestRunner.class)
public class InviteJoinTest {

    @Test
    public void invitedPhonesShowByLevelAndAnAdminRemovesOne() throws Exception {
        MainDriver d = new MainDriver();
        String siteId = d.signIn("Ann", "secret12", "Ann's home");
        // No level is tapped before the first generate_button, so guestCode is the default level's
        // code; Bob joins with it and shows under Guests.
        d.run("menu menu_smartphones", "wait 500", "tap invite", "tap generate_button", "wait 1000");
        String guestCode = d.text("code");
        d.run("tap level_user", "tap generate_button", "wait 1000");
        String userCode = d.text("code");
        d.run("tap level_admin", "tap generate_button", "wait 1000");
        String adminCode = d.text("code");
        d.run("back");
        // Each array is {client_id, session_id, e-mail, phone id}, and joining needs only the
        // first two.
        String[] bob = MainDriver.otherPhone("Bob"), carl = MainDriver.otherPhone("Carl"), cy = MainDriver.otherPhone("Cy");
        MainDriver.call("service_id", "30", "client_id", bob[0], "session_id", bob[1], "token", guestCode);
        MainDriver.call("service_id", "30", "client_id", carl[0], "session_id", carl[1], "token", userCode);
        MainDriver.call("service_id", "30", "client_id", cy[0], "session_id", cy[1], "token", adminCode);
        d.run("menu menu_refresh", "wait 1500");
        String screen = d.app.screen();
        // The search starts after Ann's phone and each index must be past the previous one. This
        // makes the order Administrators, Cy, Users, Carl, Guests, Bob.
        int at = screen.indexOf("\"Ann's phone\"");
        for (String shown : new String[]{"Administrators", "Cy's phone", "Users", "Carl's phone", "Guests", "Bob's phone"}) {
            assertTrue(shown + " in order\n" + screen, screen.indexOf("\"" + shown + "\"", at) > at);
            at = screen.indexOf("\"" + shown + "\"", at);
        }
        d.run("tap Bob's phone", "tap Delete", "tap Delete", "wait 1000");
        assertFalse(d.app.screen().contains("\"Bob's phone\""));
        assertTrue(d.app.screen().contains("\"Carl's phone\""));
        // Bob's own tree is read with his session, and it must list no weens once he has been
        // removed.
        Map<?, ?> tree = MainDriver.call("service_id", "28", "client_id", bob[0], "session_id", bob[1]);
        assertTrue(tree.toString(), ((java.util.List<?>) ((Map<?, ?>) tree.get("result")).get("weens")).isEmpty());
    }

    @Test
    public void aUserSeesNoDeleteAndHowLongAgoEachPhoneWasSeen() throws Exception {
        String[] dan = MainDriver.otherPhone("Dan");
        StubState state = StubServers.start().state();
        // Dan's site is added on the stub rather than through the app, and the level 1 code then
        // makes Eve a user of it.
        String siteId = state.addPairedSite(dan[2], "Dan's home");
        String code = code(dan, siteId, 1);
        MainDriver d = new MainDriver();
        d.signIn("Eve", "secret12", null);
        d.run("tap join", "type token_text " + code, "tap join_button", "wait 1500", "menu menu_smartphones", "wait 500");
        assertNull("a user invites nobody", find(d, "invite"));
        StubState.Phone danPhone = state.phone(dan[3]);
        long now = System.currentTimeMillis() / 1000;
        // lastSeen is in seconds, and each value pairs with the text at the same index. 0 gives no
        // position, 30 hours ago gives more than a day, and 4 h 59 min ago (5 × 3600 − 60 s) shows
        // as 5 hours ago.
        long[] lastSeen = {0, now - 30 * 3600, now - 5 * 3600 + 60};
        String[] shown = {"No position yet", "No position for more than a day", "Last position 5 hours ago"};
        for (int i = 0; i < lastSeen.length; i++) {
            // The stub's Phone object is changed in place, and menu_refresh makes the app fetch it
            // again.
            danPhone.lastSeen = lastSeen[i];
            d.run("menu menu_refresh", "wait 1500", "tap Dan's phone");
            d.assertShows(shown[i]);
            // Whatever the lastSeen value, a user's sheet for another phone has no Delete.
            assertNull(find(d, "Delete"));
            d.run("tap OK");
        }
        // With ecoData on, the mobile data line comes first in the same text, before the position
        // line.
        danPhone.ecoData = true;
        d.run("menu menu_refresh", "wait 1500", "tap Dan's phone");
        d.assertShows("Mobile data is off\nLast position 5 hours ago");
    }

    @Test
    public void joinByCodeOpensTheSiteAtTheInvitedLevel() throws Exception {
        String[] fay = MainDriver.otherPhone("Fay");
        String siteId = StubServers.start().state().addPairedSite(fay[2], "Fay's home");
        // Level 0 makes Gus a guest, which the notice and the drawer's "Guest" label show.
        String code = code(fay, siteId, 0);
        MainDriver d = new MainDriver();
        d.signIn("Gus", "secret12", null);
        d.run("tap join", "type token_text " + code, "tap join_button", "wait 1500");
        d.assertShows("This phone is a guest of this home: it cannot control the thermostat.");
        d.run("menu navigation", "wait 300");
        d.assertShows("Fay's home");
        d.assertShows("Guest");
    }

    @Test
    public void joinErrors() throws Exception {
        String[] hugo = MainDriver.otherPhone("Hugo"), ian = MainDriver.otherPhone("Ian");
        String siteId = StubServers.start().state().addPairedSite(hugo[2], "Hugo's home");
        String used = code(hugo, siteId, 1);
        // Ian joins with Hugo's code first, so when Jan types it the app shows the used-code
        // message listed below.
        MainDriver.call("service_id", "30", "client_id", ian[0], "session_id", ian[1], "token", used);
        MainDriver d = new MainDriver();
        String mine = d.signIn("Jan", "secret12", "Jan's home");
        // CacheManager reads the client and session the app stored at sign-in, so own is a code
        // Jan made for Jan's own site.
        CacheManager cache = new CacheManager(RuntimeEnvironment.getApplication());
        String own = code(new String[]{cache.getClientId(), cache.getSessionId()}, mine, 0);
        // done on an empty token_text gives the missing-input message.
        d.run("menu navigation", "wait 300", "tap add", "wait 300", "tap join", "done token_text");
        d.assertShows("Please fill in every field.");
        String[][] codesAndErrors = {{"ZZZZ2222", "This code is not valid."},
                {used, "You have already joined this site with this code."},
                {own, "You generated this code yourself: give it to someone else."}};
        for (String[] codeAndError : codesAndErrors) {
            // Each round first taps OK to close the dialog left by the step before.
            d.run("tap OK", "type token_text " + codeAndError[0], "tap join_button", "wait 1000");
            d.assertShows(codeAndError[1]);
        }
    }

    // <editor-fold desc="Helpers">

    private static String code(String[] session, String siteId, int level) throws Exception {
        // The level is sent as text, and the token is read from result.token.
        Map<?, ?> answer = MainDriver.call("service_id", "29", "client_id", session[0], "session_id", session[1],
                "site_id", siteId, "level", Integer.toString(level));
        return (String) ((Map<?, ?>) answer.get("result")).get("token");
    }

    private static android.view.View find(MainDriver d, String key) {
        try {
            // AppStart.find throws IllegalArgumentException for a key it cannot find, and null
            // lets the tests use assertNull.
            return d.app.find(key);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // </editor-fold>
}
