/*
 * Tests the background work of the app from a real sign-up: presence and token jobs, boot
 * rescheduling, push messages and log upload. The device side (jobs run as JobScheduler would,
 * Wi-Fi, location, boot, tokens and pushes) is driven through act commands, and results are read
 * from JobScheduler's pending jobs or from the stub state's record of this phone. phone() finds
 * that record through the smartphone id the app stores at sign-in, so it works only after signIn.
 */
package fr.garrarix.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import fr.garrarix.AppStart;
import fr.garrarix.Device;
import fr.garrarix.activity.signin.SignInActivity;
import fr.garrarix.stub.StubServers;
import fr.garrarix.stub.StubState;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

/**
 * The background jobs, from the launcher: the user signs up and in, the device plays its part
 * (Device: jobs run as JobScheduler would, Wi-Fi, locations, boot, Firebase), the stand-in keeps
 * what it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * Job ids looked up in JobScheduler to inspect the pending presence job and token job.
     */
    private static final int PRESENCE = 4247, TOKEN = 4248;

    private final AppStart app = new AppStart();
    private final String email = "b" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";

    @Before
    public void start() throws Exception {
        app.launch();
    }

    @Test
    public void signInSchedulesThePresenceJobNoDataWantsWifiAndSignOutCancelsIt() throws Exception {
        signIn();
        // Right after sign-in the presence job accepts any network and must run within 10 s.
        assertEquals(JobInfo.NETWORK_TYPE_ANY, pending(PRESENCE).getNetworkType());
        assertEquals(TimeUnit.SECONDS.toMillis(10), pending(PRESENCE).getMaxExecutionDelayMillis());
        app.act("token tok-s1");
        // A new push token schedules its own job, which is due within 2 s.
        assertEquals(TimeUnit.SECONDS.toMillis(2), pending(TOKEN).getMaxExecutionDelayMillis());
        app.act("tap no_data_switch", "tap Confirm", "wait 1000");
        // No-data mode reschedules the presence job for unmetered networks only.
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, pending(PRESENCE).getNetworkType());
        // The drawer slides open only while frames are drawn, which a test does not do: open it at once.
        app.act("menu navigation");
        ((DrawerLayout) app.find("drawer")).openDrawer(GravityCompat.START, false);
        app.act("tap user_account", "wait 500", "tap signout_button", "wait 1000");
        assertEquals(SignInActivity.class, app.current().getClass());
        // Signing out cancels the presence job, so the scheduler has no pending job under its id.
        assertNull(pending(PRESENCE));
    }

    @Test
    public void presenceJobReportsEachPlaceToTheStandIn() throws Exception {
        signIn();
        app.act("wifi Home", "location 48.8566 2.3522", "job");
        assertPlace(48.8566, "Home");
        // The stub records -1 as this phone's place id after this first report.
        assertEquals(-1, (int) phone().placeId);
        // Next run no sooner than 5 minutes, at the latest after 20.
        assertEquals(TimeUnit.MINUTES.toMillis(5), pending(PRESENCE).getMinLatencyMillis());
        assertEquals(TimeUnit.MINUTES.toMillis(20), pending(PRESENCE).getMaxExecutionDelayMillis());
        // With Wi-Fi off and a distant position, the report carries that position and no network
        // name.
        app.act("wifi off", "location 48.9000 2.5000", "job");
        assertPlace(48.9, null);
        app.act("wifi Office", "location 48.8567 2.3523", "job");
        assertPlace(48.8566, "Office"); // back near home: the known place, its position averaged
    }

    @Test
    public void noDataModeReportsTheWifiOnlyAndOnlyOnWifi() throws Exception {
        signIn();
        app.act("tap no_data_switch", "tap Confirm", "wait 1000", "wifi off", "location 48.8566 2.3522", "job");
        // In no-data mode, off Wi-Fi, the job reports nothing: the report time stays at its
        // initial 0.
        assertEquals(0, phone().placeReportedAt);
        app.act("wifi Home", "job");
        // On Wi-Fi, the report has the network name but neither a position nor a place id.
        assertPlace(null, "Home");
        assertNull(phone().placeId);
    }

    @Test
    public void pushTokenReachesTheStandInAndAMessageIsShown() throws Exception {
        signIn();
        app.act("token tok-p1", "location 48.8566 2.3522", "job");
        assertEquals("tok-p1", phone().notificationToken);
        app.act("push Frost alert | It is 9 degrees at home");
        // The push text, title and body on either side of '|', is exactly what
        // Device.notifications() returns as shown.
        assertEquals("Frost alert | It is 9 degrees at home", Device.notifications());
    }

    @Test
    public void aTokenFromBeforeSignInWaitsForThePresenceJob() throws Exception {
        app.act("token tok-b1", "job"); // no credentials yet: the token job ends at once
        // The token job leaves nothing behind: neither itself nor a presence job is pending.
        assertTrue(jobs().getAllPendingJobs().isEmpty());
        signIn();
        app.act("location 48.8566 2.3522", "job");
        // The token kept from before sign-in goes out with the first run of the presence job.
        assertEquals("tok-b1", phone().notificationToken);
    }

    @Test
    public void bootReschedulesOnlyWithStoredCredentials() throws Exception {
        // Before sign-in there are no credentials, so a boot schedules nothing.
        app.act("boot");
        assertTrue(jobs().getAllPendingJobs().isEmpty());
        signIn();
        app.act("boot");
        assertNotNull(pending(PRESENCE));
    }

    @Test
    public void logLinesReachTheFileThenTheStandIn() throws Exception {
        signIn();
        Timber.i("thermostat screen opened");
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "log.txt");
        // A Timber line lands in log.txt at once, after its level tag padded to a fixed width.
        assertTrue(Files.readString(log.toPath()).contains("[info]    thermostat screen opened\n"));
        app.act("wifi Home", "location 48.8566 2.3522", "job");
        // The job uploads the file as a single entry, which also holds the job's own start line;
        // after the upload, the line is gone from the file.
        assertEquals(1, phone().logs.size());
        String sent = phone().logs.get(0);
        assertTrue(sent, sent.contains("thermostat screen opened") && sent.contains("Start background task"));
        assertTrue(!Files.readString(log.toPath()).contains("thermostat screen opened"));
    }

    // <editor-fold desc="Helpers">

    private void signIn() throws Exception {
        // The full sign-up path: account creation, the automatic sign-in, phone naming, then the
        // location screen with permission allowed.
        app.act("tap sign_up", "type nickname Bea", "type email " + email, "type password secret12",
                "type password_confirm secret12", "tap sign_up", "wait 1000", "tap OK", "wait 1500",
                "type smartphone_name Bea's phone", "tap Save", "wait 1500", "tap continue_button", "allow",
                "tap OK", "wait 1500");
    }

    private static JobScheduler jobs() {
        return RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
    }

    private static JobInfo pending(int id) {
        return jobs().getPendingJob(id);
    }

    /** This phone on the stand-in, by the id the app keeps. */
    private static StubState.Phone phone() {
        WeenConfiguration configuration = new WeenConfiguration(RuntimeEnvironment.getApplication());
        // Credentials must be loaded before getSmartphoneId, which gives the key under which the
        // stub state keeps this phone.
        configuration.loadSmartphoneCredentials();
        return StubServers.start().state().phone(Long.toString(configuration.getSmartphoneId()));
    }

    private static void assertPlace(Double latitude, String ssid) {
        StubState.Phone phone = phone();
        // A positive report time proves a report arrived at all, before its content is compared.
        assertTrue(phone.placeReportedAt > 0);
        // A null latitude expects no position in the report; otherwise the position must be within
        // 1e-4 degrees.
        if (latitude == null) assertNull(phone.placeLat);
        else assertEquals(latitude, phone.placeLat, 1e-4);
        assertEquals(ssid, phone.placeSsid);
    }

    // </editor-fold>
}
