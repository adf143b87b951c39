package fr.garrarix.activity.main;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import fr.garrarix.AppStart;
import fr.garrarix.stub.StubServers;
import fr.garrarix.stub.StubState;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * What another phone of the same account (this one has no ANDROID_ID under Robolectric) does on
 * the stand-in web service before the app signs in: an account, this phone, sites; then a sphere
 * pairs with a site, as the sphere itself does once it has its Wi-Fi settings.
 */
public final class Seed {

    private final String mClientId, mSessionId;

    /** Creates the account and registers the phone that the app will sign in as. */
    public Seed(String email, String password) throws Exception {
        call("service_id=1&nickname=Ann&client_name=" + enc(email) + "&password=" + password);
        Map<?, ?> in = call("service_id=26&client_name=" + enc(email) + "&password=" + password);
        mClientId = (String) in.get("object_id");
        mSessionId = (String) ((Map<?, ?>) in.get("result")).get("session_id");
        call("service_id=3&nickname=Ann%27s+phone" + auth());
    }

    /** A site of this account; coeffG 0 or heating type 0 leave its savings settings incomplete. */
    public String site(String name, float coeffG, int heatingType, boolean sphere) throws Exception {
        String id = (String) call("service_id=2&site_name=" + enc(name) + "&site_type=1&heating_area=90&coeff_g="
                + coeffG + "&heating_type=" + heatingType + "&min_heating_temp=16&zip_code=69001"
                + "&latitude=45.76&longitude=4.83" + auth()).get("object_id");
        if (sphere) {   // paired three days ago: readings since then
            StubServers.start().state().pair(id, "a4cf12b0" + id, StubState.CURRENT_FIRMWARE);
            StubServers.start().state().site(id).pairedAtMillis = System.currentTimeMillis() - 3 * 86400000L;
        }
        return id;
    }

    /** A weekly slot ("HHMM", minutes, 7 days from Monday) on the site's planning, made first when it has none. */
    public String slot(String siteId, String start, int minutes, String freq, float setpoint) throws Exception {
        if (StubServers.start().state().site(siteId).planning == null) {
            call("service_id=40&name=Planning&site_id=" + siteId + auth());
        }
        return (String) call("service_id=41&planning_id=" + StubServers.start().state().site(siteId).planning.id
                + "&start=" + start + "&duration=" + minutes + "&freq=" + freq + "&setpoint=" + setpoint + auth()).get("object_id");
    }

    /** Joins another account's site with the code that account made for it at that level. */
    public void join(Seed owner, String siteId, int level) throws Exception {
        Map<?, ?> token = (Map<?, ?>) owner.call("service_id=29&site_id=" + siteId + "&level=" + level + owner.auth()).get("result");
        call("service_id=30&token=" + token.get("token") + auth());
    }

    /** Signs the app in as this phone, then leaves the phone screen it shows first for the first site. */
    public static void signIn(AppStart app, String email, String password) throws Exception {
        for (String line : new String[]{"type email " + email, "type password " + password, "tap sign_in", "wait 1500",
                "tap continue_button", "allow", "tap OK", "wait 2500", "menu navigation", "wait 1500"}) app.act(line);
    }

    /** Any call of this phone's session. */
    public Map<?, ?> request(String query) throws Exception {
        return call(query + auth());
    }

    private String auth() {
        return "&client_id=" + mClientId + "&session_id=" + mSessionId;
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
    }

    private static Map<?, ?> call(String query) throws Exception {
        try (InputStream in = new URL(StubServers.start().webServicesUrl() + "?" + query).openStream()) {
            Map<?, ?> answer = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
            assertEquals(query, 0.0, answer.get("message_id"));
            return answer;
        }
    }
}
