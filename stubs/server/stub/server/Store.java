package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server data (the server is not part of the code): the tables of
 * stubs/server/seed.json, kept in memory and changed by the requests StubServer answers.
 */
public class Store {
    static final Pattern RELATIVE_DATE = Pattern.compile("@(-?\\d+)(.*)");
    /** One array of records (JSON objects) per table, plus the objects shopConfig and pages. */
    public final JsonObject data;
    /** Uploaded files by stored name, served at /files/<name>. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Session key (the Set-Cookie value after "session=") to login name. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Phone to the SMS code sent by web_SendMessge. */
    public final Map<String, String> smsCodes = new HashMap<>();

    public Store(File seed) throws IOException {
        data = dates(JsonParser.parseString(Files.readString(seed.toPath()))).getAsJsonObject();
    }

    /** A seed string "@-2 09:30:00" is a time two days ago, "@30" the date thirty days ahead. */
    static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(dates(x.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) a.set(k, dates(a.get(k)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_DATE.matcher(e.getAsString());
            if (m.matches()) return new JsonPrimitive(LocalDate.now().plusDays(Long.parseLong(m.group(1))) + m.group(2));
        }
        return e;
    }

    public JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The records whose field key reads as value (all records when key is null), in stored order. */
    public List<JsonObject> rows(String table, String key, Object value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (key == null || StubServer.s(e.getAsJsonObject(), key).equals(String.valueOf(value))) l.add(e.getAsJsonObject());
        }
        return l;
    }

    public JsonObject find(String table, String key, Object value) {
        List<JsonObject> l = rows(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public JsonObject add(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    public void remove(String table, JsonObject row) {
        JsonArray t = table(table);
        for (int k = 0; k < t.size(); k++) {
            if (t.get(k) == row) {
                t.remove(k);
                return;
            }
        }
    }

    public int nextId(String table, String key) {
        int max = 0;
        for (JsonObject x : rows(table, null, null)) max = Math.max(max, StubServer.i(x, key));
        return max + 1;
    }
}
