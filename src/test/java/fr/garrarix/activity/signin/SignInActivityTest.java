package fr.garrarix.activity.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import fr.garrarix.AppStart;
import fr.garrarix.activity.location.LocationUsageActivity;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.stub.StubServers;
import fr.garrarix.util.common.WeenUtils;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in activity's jobs, driven from the launcher as a user would, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private final AppStart app = new AppStart();
    private final String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";

    @Before
    public void start() throws Exception {
        app.launch();
    }

    @Test
    public void signUpComesBackToSignInWhichSignsInByItself() throws Exception {
        // What was typed on sign-in fills the sign-up form.
        run("type email " + email, "type password secret12", "tap sign_up");
        assertEquals(email, text("email"));
        assertEquals("secret12", text("password"));
        run("type nickname Ann", "type password_confirm secret12", "tap sign_up", "wait 1000");
        assertShows("Your account is created.");
        run("tap OK", "wait 1500");
        assertEquals(email, text("email"));
        // Signed in: the server knows no phone of this account yet, so it asks for a name.
        assertShows("New phone");
        assertEquals(WeenUtils.getDeviceModel(), text("smartphone_name"));
    }

    @Test
    public void firstSignInNamesThisPhoneThenShowsLocationThenMainAndNextStartGoesToMain() throws Exception {
        createAccount("Bob", email, "bobsecret");
        run("type email " + email, "type password bobsecret", "tap sign_in", "wait 1500",
                "type smartphone_name Bob's phone", "tap Save", "wait 1500");
        assertEquals(LocationUsageActivity.class, app.current().getClass());
        run("tap continue_button", "allow", "tap OK", "wait 1500");
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals("Bob's phone", text("smartphone_name"));
        // The server forgot the session meanwhile: the app signs in again without a word.
        StubServers.start().state().expireAllSessions();
        run("restart", "wait 1000");
        assertEquals(MainActivity.class, app.current().getClass());
        assertShows("Install a new thermostat");
        assertFalse(app.screen(), app.screen().contains("Error"));
    }

    @Test
    public void resetPasswordSendsTheMailAndSaysSo() throws Exception {
        createAccount("Cyd", email, "cydsecret");
        run("type email " + email, "tap password_forgotten");
        assertShows("Forgotten password");
        run("tap Save", "wait 1000");
        assertShows("An e-mail to reset your password has been sent.");
    }

    @Test
    public void signInErrors() throws Exception {
        createAccount("Dan", email, "dansecret");
        run("type email " + email);
        assertFalse("no password: sign in stays disabled", app.find("sign_in").isEnabled());
        run("type password dan", "tap sign_in");
        assertShows("The password is too short.");
        run("tap OK", "type password dansecreT", "tap sign_in", "wait 1000");
        assertShows("Wrong e-mail or password.");
        run("tap OK", "type email nobody@example.org", "type password dansecret", "tap sign_in", "wait 1000");
        assertShows("Wrong e-mail or password.");
    }

    @Test
    public void signUpErrors() throws Exception {
        createAccount("Eve", email, "evesecret");
        run("tap sign_up", "type nickname Eve", "type email " + email, "type password eve",
                "type password_confirm eve", "tap sign_up");
        assertShows("The password is too short.");
        run("tap OK", "type password evesecret", "type password_confirm evesecreT", "tap sign_up");
        assertShows("The two passwords differ.");
        run("tap OK", "type password_confirm evesecret", "tap sign_up", "wait 1000");
        assertShows("This e-mail address is already used by another account.");
        run("tap OK", "type nickname");
        assertFalse("no nickname: create stays disabled", app.find("sign_up").isEnabled());
    }

    @Test
    public void emptyPhoneNameAndEmptyResetEmailAreMissingInput() throws Exception {
        createAccount("Fay", email, "faysecret");
        run("tap password_forgotten", "type email", "tap Save");
        assertShows("Please fill in every field.");
        run("tap OK", "type email " + email, "type password faysecret", "tap sign_in", "wait 1500",
                "type smartphone_name", "tap Save");
        assertShows("Please fill in every field.");
    }

    // <editor-fold desc="Helpers">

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

    /** An account made on the stand-in server directly, as another phone would have. */
    private static void createAccount(String nickname, String email, String password) throws Exception {
        String url = StubServers.start().webServicesUrl() + "?service_id=1&nickname=" + nickname
                + "&client_name=" + URLEncoder.encode(email, StandardCharsets.UTF_8.name())
                + "&password=" + password;
        try (InputStream in = new URL(url).openStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(answer, answer.contains("\"message_id\":0") || answer.contains("\"message_id\":\"0\""));
        }
    }

    // </editor-fold>
}
