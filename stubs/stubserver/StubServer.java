/*
 * Stand-in for the ticketing REST API, which can't be had here: a small working replacement on the
 * JDK's HTTP server, with in-memory state seeded from seed.json beside this file. It checks the
 * login's proof-of-work and password, runs the second factor (codes go to the outbox, where a test
 * reads them), issues and revokes bearer tokens (a missing or dead one gets 401), and serves
 * workspaces, members, lookups, MSP settings, tickets (filters, search, paging, create, update,
 * messages, watchers, attachments), notifications, the SSO link, push tokens and the mobile config.
 * Start it with StubServer.start(port) (0 picks a free port) or from main.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubServer {
    /** Bits of leading zeros the login's proof-of-work must have. */
    public static final int DIFFICULTY = 8;

    private final HttpServer http;
    private JSONObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> mfaTokens = new ConcurrentHashMap<>();
    private final Map<String, String> challenges = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** What the server sent: sign-in codes and reset links, by email. */
    public final Map<String, String> outbox = new ConcurrentHashMap<>();
    /** Registered push tokens and the device names they came with. */
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    private int nextId = 1000;

    private StubServer(int port) throws JSONException, IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        http.start();
    }

    /** Back to the seeded data: no sessions, codes, push tokens or changes. */
    public synchronized void reset() throws JSONException, IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (Map<?, ?> m : List.of(tokens, mfaTokens, challenges, files, outbox, pushTokens)) m.clear();
        for (JSONObject a : each(seed.getJSONArray("files"))) {
            files.put(a.getString("id"), Base64.getDecoder().decode(a.getString("data")));
        }
    }

    public static StubServer start(int port) throws JSONException, IOException {
        return new StubServer(port);
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws JSONException, IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub API at " + s.base());
    }

    /** An error answered with its status and a detail, as the app reads it. */
    private static final class Fail extends RuntimeException {
        final int status;
        final Object detail;

        Fail(int status, Object detail) {
            super(String.valueOf(detail));
            this.status = status;
            this.detail = detail;
        }
    }

    private static final class Req {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        byte[] raw;
        String contentType;
        int user;
        Matcher m;

        JSONObject body() throws JSONException {
            try {
                return raw.length == 0 ? new JSONObject() : new JSONObject(new String(raw, StandardCharsets.UTF_8));
            } catch (JSONException e) {
                throw new Fail(400, "Malformed JSON");
            }
        }

        String q(String key) {
            return query.get(key);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().substring("/api".length());
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String kv : rawQuery.split("&")) {
                String[] p = kv.split("=", 2);
                r.query.put(dec(p[0]), p.length > 1 ? dec(p[1]) : "");
            }
        }
        r.raw = ex.getRequestBody().readAllBytes();
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        int status = 200;
        byte[] out;
        String type = "application/json";
        try {
            Object res = route(r, bearer);
            if (res instanceof byte[]) {
                out = (byte[]) res;
                type = attachment(r.m.group(2)).getString("content_type");
            } else {
                out = res.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = detail(f.detail);
        } catch (JSONException e) {
            status = 422;
            out = detail(e.getMessage());
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static byte[] detail(Object detail) {
        return ("{\"detail\":" + (detail instanceof JSONArray ? detail.toString() : JSONObject.quote(String.valueOf(detail))) + "}")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private boolean at(Req r, String method, String regex) {
        if (!r.method.equals(method)) return false;
        Matcher m = Pattern.compile(regex).matcher(r.path);
        if (!m.matches()) return false;
        r.m = m;
        return true;
    }

    private int signedIn(String bearer, Map<String, Integer> from) {
        Integer user = bearer == null ? null : from.get(bearer);
        if (user == null) throw new Fail(401, "Your session has ended. Sign in again.");
        return user;
    }

    private Object route(Req r, String bearer) throws JSONException {
        // Open to anyone.
        if (at(r, "GET", "/auth/challenge")) return challenge();
        if (at(r, "POST", "/auth/login")) return login(r.body());
        if (at(r, "POST", "/auth/forgot-password")) {
            String email = r.body().optString("email");
            if (user(email) != null) outbox.put(email, "reset-link");
            return new JSONObject().put("ok", true);
        }
        if (at(r, "GET", "/mobile/config")) return seed.getJSONObject("mobile_config");
        // A second-factor token.
        if (at(r, "GET", "/auth/mfa/status")) {
            return new JSONObject().put("methods", userById(signedIn(bearer, mfaTokens)).getJSONArray("mfa"));
        }
        if (at(r, "POST", "/auth/mfa/([a-z]+)/send")) return sendCode(userById(signedIn(bearer, mfaTokens)), r.m.group(1));
        if (at(r, "POST", "/auth/mfa/verify")) {
            JSONObject u = userById(signedIn(bearer, mfaTokens));
            JSONObject b = r.body();
            String code = outbox.get(u.getString("email"));
            if (code == null || !code.equals(b.optString("method") + ":" + b.optString("code"))) {
                throw new Fail(400, "That code isn't right. Check it, or send a new one.");
            }
            outbox.remove(u.getString("email"));
            mfaTokens.remove(bearer);
            return session(u);
        }
        // A session token.
        r.user = signedIn(bearer, tokens);
        if (at(r, "GET", "/auth/me")) return publicUser(userById(r.user));
        if (at(r, "POST", "/auth/logout")) {
            tokens.remove(bearer);
            return new JSONObject().put("ok", true);
        }
        if (at(r, "GET", "/user-workspaces/mine")) {
            JSONArray mine = new JSONArray();
            for (JSONObject w : each(seed.getJSONArray("workspaces"))) {
                if (isMember(w, r.user)) mine.put(new JSONObject().put("id", w.getInt("id")).put("name", w.getString("name")).put("slug", w.getString("slug")));
            }
            return new JSONObject().put("workspaces", mine);
        }
        if (at(r, "GET", "/user-workspaces/(\\d+)/members")) {
            JSONArray members = new JSONArray();
            for (int id : ints(workspace(Integer.parseInt(r.m.group(1)), r.user).getJSONArray("members"))) {
                members.put(publicUser(userById(id)));
            }
            return new JSONObject().put("members", members);
        }
        if (at(r, "POST", "/auth/sso/mint")) {
            JSONObject b = r.body();
            JSONObject w = workspace(b.getInt("workspace_id"), r.user);
            return new JSONObject().put("redirect_url", w.getString("web") + "/sso?code=" + token() + "&next=" + b.optString("next_path"));
        }
        if (at(r, "POST", "/mobile/push-token")) {
            JSONObject b = r.body();
            pushTokens.put(b.getString("token"), b.optString("device_name"));
            return new JSONObject().put("ok", true);
        }
        if (at(r, "POST", "/mobile/push-token/remove")) {
            pushTokens.remove(r.body().optString("token"));
            return new JSONObject().put("ok", true);
        }
        if (r.path.startsWith("/tickets/")) return tickets(r);
        throw new Fail(404, "Not found");
    }

    // ───────────── sign-in ─────────────

    private JSONObject challenge() throws JSONException {
        String id = token(), nonce = token();
        challenges.put(id, nonce);
        return new JSONObject().put("challenge_id", id).put("nonce", nonce).put("difficulty", DIFFICULTY)
                .put("sig", sign(id + ":" + nonce)).put("require_captcha", true);
    }

    private JSONObject login(JSONObject b) throws JSONException {
        String id = b.optString("challenge_id");
        String nonce = challenges.remove(id);
        if (nonce == null || !nonce.equals(b.optString("challenge_nonce")) || !sign(id + ":" + nonce).equals(b.optString("challenge_sig"))
                || zeroBits(sha256(nonce + ":" + b.optLong("challenge_counter", -1))) < DIFFICULTY) {
            throw new Fail(400, "The security check failed. Try again.");
        }
        JSONObject u = user(b.optString("email"));
        if (u == null || !u.getString("password").equals(b.optString("password"))) {
            throw new Fail(401, "Wrong email or password.");
        }
        if (u.getJSONArray("mfa").length() > 0) {
            String t = token();
            mfaTokens.put(t, u.getInt("id"));
            return new JSONObject().put("mfa_required", true).put("mfa_token", t);
        }
        return session(u);
    }

    private JSONObject sendCode(JSONObject u, String method) throws JSONException {
        for (JSONObject m : each(u.getJSONArray("mfa"))) {
            if (m.getString("id").equals(method)) {
                String code = String.format("%06d", random.nextInt(1_000_000));
                outbox.put(u.getString("email"), method + ":" + code);
                return new JSONObject().put("sent", true).put("destination", m.getString("destination"));
            }
        }
        throw new Fail(400, "That method isn't set up for this account.");
    }

    private JSONObject session(JSONObject u) throws JSONException {
        String t = token();
        tokens.put(t, u.getInt("id"));
        return new JSONObject().put("access_token", t).put("user", publicUser(u));
    }

    /** The code a test reads from the outbox, for the given email. */
    public String codeFor(String email) throws JSONException {
        String sent = outbox.get(email);
        return sent == null ? null : sent.substring(sent.indexOf(':') + 1);
    }

    // ───────────── tickets ─────────────

    private Object tickets(Req r) throws JSONException {
        Matcher m = Pattern.compile("/tickets/(\\d+)/workspace(/.*)?").matcher(r.path);
        if (!m.matches()) throw new Fail(404, "Not found");
        JSONObject w = workspace(Integer.parseInt(m.group(1)), r.user);
        String rest = m.group(2) == null ? "" : m.group(2);
        r.path = rest;
        if (at(r, "GET", "")) return list(w, r);
        if (at(r, "POST", "")) return new JSONObject().put("ticket", view(w, create(w, r.user, r.body())));
        if (at(r, "GET", "/lookups")) return w.getJSONObject("lookups");
        if (at(r, "GET", "/msp-settings")) return new JSONObject().put("time_tracking", w.getBoolean("time_tracking"));
        if (at(r, "GET", "/notifications")) {
            JSONArray out = new JSONArray();
            for (JSONObject n : each(w.getJSONArray("notifications"))) {
                if (n.getInt("user_id") == r.user && !("1".equals(r.q("unread_only")) && n.has("read_at"))) out.put(n);
            }
            return new JSONObject().put("notifications", out);
        }
        if (at(r, "POST", "/notifications/clear")) {
            JSONArray keep = new JSONArray();
            for (JSONObject n : each(w.getJSONArray("notifications"))) if (n.getInt("user_id") != r.user) keep.put(n);
            w.put("notifications", keep);
            return new JSONObject().put("ok", true);
        }
        if (at(r, "POST", "/notifications/([^/]+)/read")) {
            for (JSONObject n : each(w.getJSONArray("notifications"))) {
                if (n.getString("id").equals(r.m.group(1)) && n.getInt("user_id") == r.user) {
                    n.put("read_at", Instant.now().toString());
                    return n;
                }
            }
            throw new Fail(404, "No such notification");
        }
        if (at(r, "GET", "/([^/]+)")) return view(w, ticket(w, r.m.group(1)));
        if (at(r, "PATCH", "/([^/]+)")) return view(w, update(w, ticket(w, r.m.group(1)), r.body()));
        if (at(r, "POST", "/([^/]+)/messages")) return message(ticket(w, r.m.group(1)), r.user, r.body());
        if (at(r, "POST", "/([^/]+)/watchers")) {
            JSONObject t = ticket(w, r.m.group(1));
            JSONArray watchers = new JSONArray();
            for (int id : ints(t.getJSONArray("watchers"))) if (id != r.user) watchers.put(id);
            if (r.body().optBoolean("watch")) watchers.put(r.user);
            t.put("watchers", watchers);
            return new JSONObject().put("watchers", watchers);
        }
        if (at(r, "POST", "/([^/]+)/attachments")) return upload(ticket(w, r.m.group(1)), r);
        if (at(r, "GET", "/([^/]+)/attachments/([^/]+)")) {
            JSONObject t = ticket(w, r.m.group(1));
            for (JSONObject a : each(t.getJSONArray("attachments"))) {
                if (a.getString("id").equals(r.m.group(2))) return files.get(a.getString("id"));
            }
            throw new Fail(404, "No such file");
        }
        throw new Fail(404, "Not found");
    }

    private JSONObject list(JSONObject w, Req r) throws JSONException {
        String q = r.q("q") == null ? "" : r.q("q").toLowerCase();
        List<String> statuses = r.q("status") == null ? null : List.of(r.q("status").split(","));
        Integer assigned = r.q("assigned_user_id") == null ? null : Integer.valueOf(r.q("assigned_user_id"));
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject t : each(w.getJSONArray("tickets"))) {
            String text = (t.optString("subject") + " " + t.optString("ticket_number") + " " + t.optString("requester_name")
                    + " " + t.optString("requester_email")).toLowerCase();
            if (!q.isEmpty() && !text.contains(q)) continue;
            if (statuses != null && !statuses.contains(t.getString("status"))) continue;
            if (assigned != null && t.optInt("assigned_user_id", 0) != assigned) continue;
            hits.add(t);
        }
        hits.sort((a, b) -> b.optString("updated_at").compareTo(a.optString("updated_at")));
        int offset = Integer.parseInt(r.query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(r.query.getOrDefault("limit", "100"));
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(hits.size(), offset + limit); i++) {
            JSONObject v = view(w, hits.get(i));
            v.remove("messages");
            page.put(v);
        }
        return new JSONObject().put("tickets", page).put("total", hits.size());
    }

    private JSONObject ticket(JSONObject w, String id) throws JSONException {
        for (JSONObject t : each(w.getJSONArray("tickets"))) if (t.getString("id").equals(id)) return t;
        throw new Fail(404, "No such ticket");
    }

    /** The ticket as the app reads it: labels and the assignee's name added, time totals summed. */
    private JSONObject view(JSONObject w, JSONObject t) throws JSONException {
        JSONObject v = new JSONObject(t.toString());
        v.put("status_label", name(w, "statuses", "slug", t.getString("status")));
        v.put("priority_label", name(w, "priorities", "slug", t.getString("priority")));
        if (t.optInt("assigned_user_id", 0) != 0) v.put("assigned_name", userById(t.getInt("assigned_user_id")).getString("name"));
        double hours = 0;
        for (JSONObject msg : each(t.getJSONArray("messages"))) {
            JSONObject time = msg.optJSONObject("time");
            if (time != null) hours += Double.parseDouble(time.getString("hours"));
        }
        if (w.getBoolean("time_tracking")) v.put("time_totals", new JSONObject().put("hours", hours));
        return v;
    }

    private JSONObject create(JSONObject w, int user, JSONObject b) throws JSONException {
        if (b.optString("subject").isBlank()) throw new Fail(422, new JSONArray().put(new JSONObject().put("msg", "A subject is required.")));
        JSONObject u = userById(user);
        String now = Instant.now().toString();
        int number = w.getInt("next_number");
        w.put("next_number", number + 1);
        JSONObject t = new JSONObject().put("id", "t" + nextId++).put("ticket_number", String.valueOf(number))
                .put("subject", b.getString("subject")).put("description", b.optString("description"))
                .put("status", "new").put("priority", "normal")
                .put("requester_name", b.optString("requester_name", u.getString("name")))
                .put("requester_email", b.optString("requester_email", u.getString("email")))
                .put("created_at", now).put("updated_at", now).put("watchers", new JSONArray().put(user))
                .put("messages", new JSONArray()).put("attachments", new JSONArray());
        w.getJSONArray("tickets").put(t);
        return t;
    }

    private JSONObject update(JSONObject w, JSONObject t, JSONObject b) throws JSONException {
        if (b.has("status")) {
            if (name(w, "statuses", "slug", b.getString("status")) == null) throw new Fail(422, "Unknown status " + b.getString("status"));
            t.put("status", b.getString("status"));
        }
        if (b.has("priority")) {
            if (name(w, "priorities", "slug", b.getString("priority")) == null) throw new Fail(422, "Unknown priority " + b.getString("priority"));
            t.put("priority", b.getString("priority"));
        }
        if (b.has("assigned_user_id")) {
            int id = b.optInt("assigned_user_id", 0);
            if (id != 0 && !ints(w.getJSONArray("members")).contains(id)) throw new Fail(422, "That person isn't in this workspace.");
            if (id == 0) t.remove("assigned_user_id"); else t.put("assigned_user_id", id);
        }
        for (String[] k : new String[][]{{"assigned_team_id", "teams"}, {"category_id", "categories"}}) {
            if (!b.has(k[0])) continue;
            if (name(w, k[1], "id", b.getString(k[0])) == null) throw new Fail(422, "Unknown " + k[0]);
            t.put(k[0], b.getString(k[0]));
        }
        t.put("updated_at", Instant.now().toString());
        return t;
    }

    private JSONObject message(JSONObject t, int user, JSONObject b) throws JSONException {
        if (b.optString("body").isBlank()) throw new Fail(422, "A message needs some text.");
        if (b.optJSONObject("time") != null && !b.getJSONObject("time").optString("hours").trim().matches("\\d+(\\.\\d+)?|\\.\\d+")) {
            throw new Fail(422, "Hours must be a number, such as 1.5.");
        }
        JSONObject u = userById(user);
        JSONObject msg = new JSONObject().put("id", "m" + nextId++).put("body", b.getString("body"))
                .put("is_internal", b.optBoolean("is_internal")).put("author_user_id", user)
                .put("author_name", u.getString("name")).put("created_at", Instant.now().toString())
                .put("attachments", new JSONArray());
        if (b.optJSONObject("time") != null) msg.put("time", b.getJSONObject("time"));
        t.getJSONArray("messages").put(msg);
        t.put("updated_at", Instant.now().toString());
        return msg;
    }

    private JSONObject upload(JSONObject t, Req r) throws JSONException {
        String name = r.q("name");
        if (name == null || name.isBlank()) throw new Fail(422, "A file needs a name.");
        JSONObject a = new JSONObject().put("id", "a" + nextId++).put("filename", name).put("size", r.raw.length)
                .put("content_type", r.contentType != null ? r.contentType : guessType(name));
        files.put(a.getString("id"), r.raw);
        String messageId = r.q("message_id");
        if (messageId != null) {
            JSONObject msg = null;
            for (JSONObject x : each(t.getJSONArray("messages"))) if (x.getString("id").equals(messageId)) msg = x;
            if (msg == null) throw new Fail(404, "No such message");
            a.put("message_id", messageId);
            msg.getJSONArray("attachments").put(a);
        }
        t.getJSONArray("attachments").put(a);
        return a;
    }

    private JSONObject attachment(String id) throws JSONException {
        for (JSONObject w : each(seed.getJSONArray("workspaces"))) {
            for (JSONObject t : each(w.getJSONArray("tickets"))) {
                for (JSONObject a : each(t.getJSONArray("attachments"))) if (a.getString("id").equals(id)) return a;
            }
        }
        throw new Fail(404, "No such file");
    }

    private static String guessType(String name) {
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        return type != null ? type : "application/octet-stream";
    }

    // ───────────── helpers ─────────────

    private JSONObject workspace(int id, int user) throws JSONException {
        for (JSONObject w : each(seed.getJSONArray("workspaces"))) {
            if (w.getInt("id") == id) {
                if (!isMember(w, user)) throw new Fail(403, "You aren't a member of this workspace.");
                return w;
            }
        }
        throw new Fail(404, "No such workspace");
    }

    private static boolean isMember(JSONObject w, int user) throws JSONException {
        return ints(w.getJSONArray("members")).contains(user);
    }

    private static String name(JSONObject w, String list, String key, String value) throws JSONException {
        for (JSONObject o : each(w.getJSONObject("lookups").getJSONArray(list))) if (o.getString(key).equals(value)) return o.getString("name");
        return null;
    }

    private JSONObject user(String email) throws JSONException {
        for (JSONObject u : each(seed.getJSONArray("users"))) if (u.getString("email").equalsIgnoreCase(email)) return u;
        return null;
    }

    private JSONObject userById(int id) throws JSONException {
        for (JSONObject u : each(seed.getJSONArray("users"))) if (u.getInt("id") == id) return u;
        throw new Fail(404, "No such user");
    }

    private static JSONObject publicUser(JSONObject u) throws JSONException {
        return new JSONObject().put("id", u.getInt("id")).put("email", u.getString("email")).put("name", u.getString("name"));
    }

    private static List<JSONObject> each(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.optJSONObject(i));
        return out;
    }

    private static List<Integer> ints(JSONArray a) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.optInt(i));
        return out;
    }

    private String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private String sign(String text) throws JSONException {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(sha256(seed.getString("secret") + ":" + text));
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int zeroBits(byte[] hash) {
        int zeros = 0;
        for (byte b : hash) {
            if (b == 0) {
                zeros += 8;
            } else {
                zeros += Integer.numberOfLeadingZeros(b & 255) - 24;
                break;
            }
        }
        return zeros;
    }
}
