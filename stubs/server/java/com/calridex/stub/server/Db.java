/*
 * STAND-IN of the app's backend, which can't be had here (see StubServer): the in-memory data.
 * Seeded from stubs/server/data.json (system property stub.server.data, the file, or data.json on the class path);
 * every change is kept in memory until the server stops or reset() reloads the seed.
 */
package com.calridex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

final class Db {
    static final class StoredFile {
        final String contentType;
        final byte[] data;
        StoredFile(String contentType, byte[] data) { this.contentType = contentType; this.data = data; }
    }

    final Random random = new Random();
    final Set<String> revoked = new HashSet<>();
    final Map<String, StoredFile> files = new HashMap<>();
    private final String seedText;
    JsonObject root;
    private int seq = 1000;

    Db() {
        seedText = readSeed();
        reset();
    }

    void reset() {
        root = JsonParser.parseString(seedText).getAsJsonObject();
        relativeDates(root, System.currentTimeMillis());
        files.clear();
        seq = 1000;
    }

    /** "@now", "@now-3d", "@now-2h", "@now-10m" → a date relative to now. */
    private static void relativeDates(JsonElement e, long now) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (isNow(a.get(i))) a.set(i, new com.google.gson.JsonPrimitive(relative(a.get(i).getAsString(), now)));
                else relativeDates(a.get(i), now);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (isNow(en.getValue())) en.setValue(new com.google.gson.JsonPrimitive(relative(en.getValue().getAsString(), now)));
                else relativeDates(en.getValue(), now);
            }
        }
    }

    private static boolean isNow(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@now");
    }

    private static String relative(String s, long now) {
        long back = 0;
        if (s.length() > 5) {
            long n = Long.parseLong(s.substring(5, s.length() - 1));
            char unit = s.charAt(s.length() - 1);
            back = n * (unit == 'd' ? 86400000L : unit == 'h' ? 3600000L : 60000L);
        }
        return fmt(new Date(now - back));
    }

    private static String readSeed() {
        try {
            String prop = System.getProperty("stub.server.data");
            for (String name : new String[]{prop, "stubs/server/data.json", "../stubs/server/data.json"}) {
                if (name != null && new File(name).isFile())
                    return new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8);
            }
            InputStream in = Db.class.getResourceAsStream("/data.json");
            if (in == null) in = Db.class.getResourceAsStream("data.json");
            if (in == null) throw new IllegalStateException("stubs/server/data.json not found (run from the project root)");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                StringBuilder sb = new StringBuilder();
                char[] buf = new char[8192];
                for (int n; (n = r.read(buf)) > 0; ) sb.append(buf, 0, n);
                return sb.toString();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String secret() { return root.has("jwtSecret") ? str(root, "jwtSecret") : "stand-in-secret"; }

    String seedHint() {
        JsonObject u = first(users(), x -> "Store".equals(str(x, "userType")));
        return u == null ? "-" : str(u, "accountName") + " / " + str(u, "password");
    }

    // ------------------------------------------------------------------ collections

    JsonArray list(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    JsonArray users() { return list("users"); }

    JsonObject byId(JsonArray arr, String id) {
        return id == null ? null : first(arr, o -> id.equals(str(o, "id")));
    }

    JsonObject need(String listName, String id, String what) {
        JsonObject o = byId(list(listName), id);
        if (o == null) throw new StubServer.ApiError(1, what + "不存在");
        return o;
    }

    static JsonObject first(JsonArray arr, Predicate<JsonObject> p) {
        for (JsonElement e : arr) if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    static List<JsonObject> filter(JsonArray arr, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static void removeIf(JsonArray arr, Predicate<JsonObject> p) {
        for (java.util.Iterator<JsonElement> it = arr.iterator(); it.hasNext(); ) if (p.test(it.next().getAsJsonObject())) it.remove();
    }

    JsonObject userByAccount(String account) {
        if (account == null) return null;
        return first(users(), u -> account.equals(str(u, "accountName")) || account.equals(str(u, "cellphone")));
    }

    String nextId(String prefix) { return prefix + (++seq); }

    // ------------------------------------------------------------------ paging: request page/size → {items,totalCount}

    static JsonObject page(JsonObject request, List<? extends JsonElement> all) {
        int page = Math.max(1, (int) num(request, "page", 1));
        int size = (int) num(request, "size", 10);
        if (size <= 0) size = 10;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.add(all.get(i));
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.addProperty("totalCount", all.size());
        return out;
    }

    // ------------------------------------------------------------------ regions and the version file

    JsonObject region(String id) { return byId(list("regions"), id); }

    String regionName(String id) {
        JsonObject r = region(id);
        return r == null ? "" : str(r, "name");
    }

    byte[] versionFile(String name, String tag) {
        JsonObject v = first(list("versions"), o -> str(o, "name").equals(name) && str(o, "tag").equals(tag));
        return v == null ? null : str(v, "fileText").getBytes(StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ JSON helpers

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String k, String def) {
        String s = str(o, k);
        return s == null ? def : s;
    }

    static double num(JsonObject o, String k, double def) {
        String s = str(o, k);
        if (s == null || s.trim().isEmpty()) return def;
        try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static boolean bool(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(k)) if (!e.isJsonNull()) out.add(e.getAsString());
        return out;
    }

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    static String now() { return fmt(new Date()); }

    static String fmt(Date d) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d); }

    static Date parse(String s) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s); } catch (Exception e) { return null; }
    }

    static JsonObject copy(JsonObject o) { return o.deepCopy(); }
}
