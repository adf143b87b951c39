/*
 * Checks that a fresh launch, with no stored credentials, opens the sign-in activity with its
 * e-mail and password fields on screen.
 */
package fr.garrarix.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.garrarix.AppStart;
import fr.garrarix.activity.signin.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void freshInstallStartsOnTheSignInScreen() throws Exception {
        AppStart app = new AppStart();
        app.launch();
        assertEquals(SignInActivity.class, app.current().getClass());
        String screen = app.screen();
        assertTrue(screen, screen.contains("#email") && screen.contains("#password"));
    }
}
