/*
 * Drives the account screen from the drawer, then checks what the stub recorded and what the app
 * stored. The first test changes the e-mail, password and newsletter, signs out and signs back in
 * with the new values. The second covers the password form's errors and a newsletter change that
 * fails because the session is gone. JobScheduler and CacheManager are read directly to show that
 * signing out clears pending jobs and the stored sign-in.
 */
package fr.garrarix.activity.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.widget.CompoundButton;

import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.activity.main.MainDriver;
import fr.garrarix.activity.signin.SignInActivity;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.stub.StubServers;
import fr.garrarix.stub.StubState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account screen, reached from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountFragmentTest {

    @Test
    public void changeEmailAndPasswordSignOutAndSignInWithTheNewOnes() throws Exception {
        MainDriver d = new MainDriver();
        d.signIn("Lou", "secret12", null);
        String email = MainDriver.email("lou.new");
        d.run("menu navigation", "wait 300", "tap user_account", "wait 500", "tap newsletter", "wait 1000",
                "tap email_button", "type email " + email, "type password secret12", "tap Save", "wait 1000",
                "tap password_button", "type new_password newsecret", "type current_password secret12", "tap Save",
                "wait 1000");
        // The new e-mail shows on screen, and the stub's account under that e-mail holds the new
        // password and the newsletter flag set by the tap.
        assertEquals(email, d.text("email"));
        StubState.Account account = StubServers.start().state().account(email);
        assertEquals("newsecret", account.password);
        assertTrue(account.newsletter);
        JobScheduler jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        // Jobs must be pending here, so the empty check after sign-out shows that signing out
        // cancelled them.
        assertFalse("background work runs while signed in", jobs.getAllPendingJobs().isEmpty());
        d.run("tap signout_button", "wait 1000");
        assertEquals(SignInActivity.class, d.app.current().getClass());
        CacheManager stored = new CacheManager(RuntimeEnvironment.getApplication());
        assertFalse(stored.isSignedIn());
        // After sign-out the stored e-mail is empty rather than the old address.
        assertEquals("", stored.getClientEmail());
        assertTrue(jobs.getAllPendingJobs().isEmpty());
        // Unlike MainDriver.signIn, this sign-in has no allow step and no phone naming.
        d.run("type email " + email, "type password newsecret", "tap sign_in", "wait 1500",
                "tap continue_button", "tap OK", "wait 1500");
        assertEquals(MainActivity.class, d.app.current().getClass());
        assertEquals("Lou's phone", d.text("smartphone_name"));
    }

    @Test
    public void passwordErrorsAndANewsletterSwitchPutBackOnError() throws Exception {
        MainDriver d = new MainDriver();
        d.signIn("Max", "secret12", null);
        d.run("menu navigation", "wait 300", "tap user_account", "wait 500",
                "tap password_button", "type new_password short", "type current_password secret12", "tap Save");
        d.assertShows("The password is too short.");
        // secreT12 differs from secret12 only in case, and it is still rejected as wrong.
        d.run("tap OK", "tap password_button", "type new_password newsecret", "type current_password secreT12",
                "tap Save", "wait 1000");
        d.assertShows("The current password is wrong.");
        // With current_password left empty, Save gives the missing-input message.
        d.run("tap OK", "tap password_button", "type new_password newsecret", "tap Save");
        d.assertShows("Please fill in every field.");
        // The password changed on another phone and the session ended: the app cannot sign in again.
        StubState state = StubServers.start().state();
        state.account(new CacheManager(RuntimeEnvironment.getApplication()).getClientEmail()).password = "elsewhere";
        state.expireAllSessions();
        d.run("tap OK", "tap newsletter", "wait 1000");
        // The newsletter was never on in this test, so after the failed request the switch is back
        // to unchecked and an "Error" dialog shows.
        assertFalse(((CompoundButton) d.app.find("newsletter")).isChecked());
        assertTrue(d.app.screen(), d.app.screen().contains("\"Error\""));
    }
}
