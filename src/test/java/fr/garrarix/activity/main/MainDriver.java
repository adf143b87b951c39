/*
 * Drives the app under Robolectric through one AppStart and calls the StubServers web service
 * directly, so main-screen tests can set up accounts and phones and then act on the screens. The
 * constructor launches the app, so run, text and assertShows always act on an app that has already
 * started. signIn creates an account with call, then types through the app's sign-in and
 * phone-naming screens. otherPhone builds another account's session from calls alone. call turns
 * key/value pairs into a GET query, parses the JSON answer with Gson and asserts that message_id
 * is 0.
 */
package fr.garrarix.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import fr.garrarix.AppStart;
import fr.garrarix.stub.StubServers;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/** Shared steps of the main screen's tests: accounts and phones on the stand-in, signing in through the app. */
public final class MainDriver {

    /**
     * Tests reach this field directly for screen(), find(), current() and systemScreens().
     */
    public final AppStart app = new AppStart();

    public MainDriver() throws Exception {
        app.launch();
    }

    public static String email(String name) {
        return name + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
    }

    /** Signs in through the app on a new account, names this phone, then (with a name) gets a paired site. */
    public String signIn(String nickname, String password, String site) throws Exception {
        String email = email(nickname);
        // The account is made on the stub first, so the e-mail and password typed below belong to
        // an existing account.
        call("service_id", "1", "nickname", nickname, "client_name", email, "password", password);
        run("type email " + email, "type password " + password, "tap sign_in", "wait 1500",
                "type smartphone_name " + nickname + "'s phone", "tap Save", "wait 1500");
        // The paired site is added after this phone is named and before continue_button is tapped.
        // With a null site, no site is added and null is returned.
        String siteId = site == null ? null : StubServers.start().state().addPairedSite(email, site);
        run("tap continue_button", "allow", "tap OK", "wait 1500", "menu navigation", "wait 500");
        return siteId;
    }

    /** Another account's phone, signed in on the stand-in directly: {client_id, session_id, e-mail, phone id}. */
    public static String[] otherPhone(String nickname) throws Exception {
        String email = email(nickname);
        call("service_id", "1", "nickname", nickname, "client_name", email, "password", "secret12");
        // The answer's object_id and result.session_id form the session that authenticates the
        // next call.
        Map<?, ?> in = call("service_id", "26", "client_name", email, "password", "secret12", "phone_IMEI", email);
        // session[3] stays null until the phone-naming call below returns its object_id.
        String[] session = {(String) in.get("object_id"), (String) ((Map<?, ?>) in.get("result")).get("session_id"), email, null};
        session[3] = (String) call("service_id", "3", "client_id", session[0], "session_id", session[1],
                "nickname", nickname + "'s phone").get("object_id");
        return session;
    }

    /** One web service call; fails unless it succeeds. */
    public static Map<?, ?> call(String... keysAndValues) throws Exception {
        StringBuilder url = new StringBuilder(StubServers.start().webServicesUrl()).append('?');
        // Keys and values must come in pairs: with an odd count, the last key reads past the end
        // of the array.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            url.append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8.name())).append('&');
        }
        try (InputStream in = new URL(url.toString()).openStream()) {
            Map<?, ?> answer = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
            // Gson reads JSON numbers in a Map as Double, hence 0.0. The answer's text is the
            // failure message, so a failing call shows what the stub replied.
            assertEquals(answer.toString(), 0.0, answer.get("message_id"));
            return answer;
        }
    }

    public void run(String... lines) throws Exception {
        app.act(lines);
    }

    public String text(String id) {
        return app.text(id);
    }

    public void assertShows(String text) {
        String screen = app.screen();
        // The text must match a whole quoted value in the screen() dump, not a piece of a longer
        // one.
        assertTrue(screen, screen.contains("\"" + text + "\""));
    }
}
