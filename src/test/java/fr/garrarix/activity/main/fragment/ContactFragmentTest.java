/*
 * Opens contact from the drawer and sends two messages, one with include_logs, then reads the
 * messages the stub recorded to check the fields the app sent. It also checks that an empty
 * message only shows the missing-input dialog and sends nothing.
 */
package fr.garrarix.activity.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.garrarix.activity.main.MainDriver;
import fr.garrarix.stub.StubServers;
import fr.garrarix.stub.StubState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contact support, reached from the drawer: messages reach the contact stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {

    @Test
    public void messagesWithAndWithoutLogsReachTheMailer() throws Exception {
        MainDriver d = new MainDriver();
        // A null site is enough, because no paired site is needed to reach contact.
        d.signIn("Jo", "secret12", null);
        d.run("menu navigation", "wait 300", "tap contact", "wait 300", "type message The display is dim.",
                "tap Send", "wait 1000");
        d.assertShows("Your message was sent.");
        // The first tap OK closes the sent dialog before the drawer opens again.
        d.run("tap OK", "menu navigation", "wait 300", "tap contact", "wait 300", "type message It stays cold.",
                "tap include_logs", "tap Send", "wait 1000", "tap OK");
        List<Map<String, String>> mine = new ArrayList<>();
        // The stub's list may hold messages from other accounts, so only those carrying the phone
        // name that signIn gave are kept.
        for (StubState.ContactMessage m : StubServers.start().state().contactMessages()) {
            if ("Jo's phone".equals(m.fields.get("smartphone_name"))) mine.add(m.fields);
        }
        assertEquals(2, mine.size());
        assertEquals("The display is dim.", mine.get(0).get("message"));
        assertTrue(mine.get(0).get("email").startsWith("Jo"));
        // With include_logs, the message begins with the typed text followed by <hr/>, and it
        // carries no newline.
        assertTrue(mine.get(1).get("message"), mine.get(1).get("message").startsWith("It stays cold.<hr/>"));
        assertFalse(mine.get(1).get("message").contains("\n"));
    }

    @Test
    public void anEmptyMessageIsMissingInput() throws Exception {
        MainDriver d = new MainDriver();
        d.signIn("Kim", "secret12", null);
        // The count taken before the steps makes the check independent of messages already
        // recorded.
        int before = StubServers.start().state().contactMessages().size();
        d.run("menu navigation", "wait 300", "tap contact", "wait 300", "tap Send");
        d.assertShows("Please fill in every field.");
        assertEquals(before, StubServers.start().state().contactMessages().size());
    }
}
