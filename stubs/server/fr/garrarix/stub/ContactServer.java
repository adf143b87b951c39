// Stand-in for the thermostat maker's contact mailer (ContactApi: POST mailer.php with the JSON of
// ContactData). It keeps every message received (StubState.contactMessages) instead of mailing it,
// answers 200 when the message is usable and 400 when it is not, which the app's Completable
// turns into success or an error.
package fr.garrarix.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class ContactServer implements HttpHandler {

    static final String[] FIELDS = {"firstname", "lastname", "email", "client_id", "message", "object",
            "app_version", "os_version", "smartphone_id", "smartphone_model", "smartphone_name"};

    private final StubState st;

    ContactServer(StubState state) { st = state; }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            if (!ex.getRequestURI().getPath().equals("/mailer.php")) { WebServicesServer.send(ex, 404, "{\"error\":\"not found\"}"); return; }
            if (!ex.getRequestMethod().equals("POST")) { WebServicesServer.send(ex, 405, "{\"error\":\"method not allowed\"}"); return; }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject json;
            try {
                JsonElement e = JsonParser.parseString(body);
                if (!e.isJsonObject()) throw new IllegalStateException("not an object");
                json = e.getAsJsonObject();
            } catch (RuntimeException e) {
                WebServicesServer.send(ex, 400, "{\"success\":false,\"error\":\"body is not a JSON object\"}");
                return;
            }
            Map<String, String> fields = new LinkedHashMap<>();
            for (String f : FIELDS) {
                JsonElement v = json.get(f);
                fields.put(f, v == null || v.isJsonNull() ? null : v.getAsString());
            }
            String message = fields.get("message"), email = fields.get("email");
            String error = null;
            if (message == null || message.trim().isEmpty()) error = "empty message";
            else if (message.length() > 200_000) error = "message too long";
            else if (email == null || !email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) error = "no valid reply address";
            if (error != null) {
                WebServicesServer.send(ex, 400, "{\"success\":false,\"error\":\"" + error + "\"}");
                return;
            }
            synchronized (st) { st.contactMessages.add(new StubState.ContactMessage(fields, System.currentTimeMillis())); }
            WebServicesServer.send(ex, 200, "{\"success\":true}");
        } finally {
            ex.close();
        }
    }
}
