/*
 * Drives the sign-in activity from a fresh launch through sign-up, first sign-in, password reset
 * and their error dialogs, with the stub web services standing behind the app. Accounts that a
 * test needs in advance are made by createAccount through a direct HTTP request, and their
 * creation is checked. The rest is done with scripted user actions, followed by checks on view
 * texts, the current activity or a quoted text in the screen dump.
 */
package fr.garrarix.activity.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
    /**
     * A random e-mail per test instance, so accounts from other tests never collide with this one.
     */
    private final String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";

    @Before
    public void start() throws Exception {
        app.launch();
    }

    @Test
    public void signUpComesBackToSignInWhichSignsInByItself() throws Exception {
        // What was typed on sign-in fills the sign-up form.
        app.act("type email " + email, "type password secret12", "tap sign_up");
        // The sign-up form opens with the e-mail and password typed on sign-in already filled in.
        assertEquals(email, app.text("email"));
        assertEquals("secret12", app.text("password"));
        app.act("type nickname Ann", "type password_confirm secret12", "tap sign_up", "wait 1000");
        assertShows("Your account is created.");
        app.act("tap OK", "wait 1500");
        // After the dialog the app goes back to sign-in with the e-mail kept, and signs in on its
        // own.
        assertEquals(email, app.text("email"));
        // Signed in: the server knows no phone of this account yet, so it asks for a name.
        assertShows("New phone");
        // The proposed phone name is the device model.
        assertEquals(WeenUtils.getDeviceModel(), app.text("smartphone_name"));
    }

    @Test
    public void firstSignInNamesThisPhoneThenShowsLocationThenMainAndNextStartGoesToMain() throws Exception {
        createAccount("Bob", email, "bobsecret");
        app.act("type email " + email, "type password bobsecret", "tap sign_in", "wait 1500",
                "type smartphone_name Bob's phone", "tap Save", "wait 1500");
        // Naming the phone leads to the location usage screen; continuing, allowing the permission
        // and confirming lead to the main activity.
        assertEquals(LocationUsageActivity.class, app.current().getClass());
        app.act("tap continue_button", "allow", "tap OK", "wait 1500");
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals("Bob's phone", app.text("smartphone_name"));
        // The server forgot the session meanwhile: the app signs in again without a word.
        StubServers.start().state().expireAllSessions();
        // The restart must still land on the main screen with no error text, although every
        // session on the stub server has expired.
        app.act("restart", "wait 1000");
        assertEquals(MainActivity.class, app.current().getClass());
        assertShows("Install a new thermostat");
        assertFalse(app.screen(), app.screen().contains("Error"));
    }

    @Test
    public void resetPasswordSendsTheMailAndSaysSo() throws Exception {
        createAccount("Cyd", email, "cydsecret");
        app.act("type email " + email, "tap password_forgotten");
        // The reset dialog opens with the e-mail typed on sign-in, so Save sends it at once.
        assertShows("Forgotten password");
        app.act("tap Save", "wait 1000");
        assertShows("An e-mail to reset your password has been sent.");
    }

    @Test
    public void signInErrors() throws Exception {
        createAccount("Dan", email, "dansecret");
        app.act("type email " + email);
        // An e-mail alone keeps the button disabled, so the short password below is the first case
        // that reaches a check.
        assertFalse("no password: sign in stays disabled", app.find("sign_in").isEnabled());
        app.act("type password dan", "tap sign_in");
        assertShows("The password is too short.");
        // A password that differs only in the case of its last letter is refused by the server
        // like an unknown e-mail, with the same message.
        app.act("tap OK", "type password dansecreT", "tap sign_in", "wait 1000");
        assertShows("Wrong e-mail or password.");
        app.act("tap OK", "type email nobody@example.org", "type password dansecret", "tap sign_in", "wait 1000");
        assertShows("Wrong e-mail or password.");
    }

    @Test
    public void signUpErrors() throws Exception {
        createAccount("Eve", email, "evesecret");
        app.act("tap sign_up", "type nickname Eve", "type email " + email, "type password eve",
                "type password_confirm eve", "tap sign_up");
        assertShows("The password is too short.");
        app.act("tap OK", "type password evesecret", "type password_confirm evesecreT", "tap sign_up");
        assertShows("The two passwords differ.");
        app.act("tap OK", "type password_confirm evesecret", "tap sign_up", "wait 1000");
        assertShows("This e-mail address is already used by another account.");
        // Typing an empty nickname clears the field and disables the create button.
        app.act("tap OK", "type nickname");
        assertFalse("no nickname: create stays disabled", app.find("sign_up").isEnabled());
    }

    @Test
    public void emptyPhoneNameAndEmptyResetEmailAreMissingInput() throws Exception {
        createAccount("Fay", email, "faysecret");
        // "type email" with no value empties the field, so the reset dialog's Save has nothing to
        // send.
        app.act("tap password_forgotten", "type email", "tap Save");
        assertShows("Please fill in every field.");
        app.act("tap OK", "type email " + email, "type password faysecret", "tap sign_in", "wait 1500",
                "type smartphone_name", "tap Save");
        assertShows("Please fill in every field.");
    }

    // <editor-fold desc="Helpers">

    private void assertShows(String text) {
        String screen = app.screen();
        assertTrue(screen, screen.contains("\"" + text + "\""));
    }

    /** An account made on the stand-in server directly, as another phone would have. */
    private static void createAccount(String nickname, String email, String password) throws Exception {
        // Only the e-mail is URL-encoded; nickname and password go into the query as they are,
        // which the plain letters used by callers allow.
        String url = StubServers.start().webServicesUrl() + "?service_id=1&nickname=" + nickname
                + "&client_name=" + URLEncoder.encode(email, StandardCharsets.UTF_8.name())
                + "&password=" + password;
        try (InputStream in = new URL(url).openStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // A message_id of 0, whether sent as a number or as a string, means the account was
            // created.
            assertTrue(answer, answer.contains("\"message_id\":0") || answer.contains("\"message_id\":\"0\""));
        }
    }

    // </editor-fold>
}
