/*
 * Stand-in API server's endpoints (see ApiServer): each answer is computed from the request and
 * the in-memory state seeded from seed.json.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Api {

    static final SecureRandom RANDOM = new SecureRandom();

    final ApiServer server;
    public final JSONObject state;
    /** Last SMS code sent to each phone, and the phone behind each bearer token. */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();

    Api(ApiServer server) {
        this.server = server;
        this.state = server.state;
    }

    /** Starts the stand-in server with every endpoint the app calls. */
    public static Api start(int port) throws Exception {
        Api api = new Api(ApiServer.start(port));
        api.install();
        return api;
    }

    void install() {
        server.route("POST /api/v2/login", this::login);
        server.route("POST /api/v2/verify_sms", this::verifySms);
        server.route("POST /api/v2/profile", this::profile);
        new HomeApi(this).install(server);
        new SectionApi(this).install(server);
        new QuizApi(this).install(server);
        new ShopApi(this).install(server);
        new ProfileApi(this).install(server);
        new SupportApi(this).install(server);
    }

    /** Logs a user in directly (tests and tries): a fresh bearer token for a seeded phone. */
    public String tokenFor(String phone) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        tokens.put(token, phone);
        return token;
    }

    /**
     * Charges a purchase: the item's "price" from the wallet and its "gift_price" from the gift
     * wallet. Returns false, and charges nothing, when either balance is short.
     */
    public boolean charge(JSONObject user, JSONObject item) throws JSONException {
        long price = item.optLong("price"), gift = item.optLong("gift_price");
        if (user.getLong("wallet") < price || user.getLong("gift_wallet") < gift) return false;
        user.put("wallet", user.getLong("wallet") - price).put("gift_wallet", user.getLong("gift_wallet") - gift);
        return true;
    }

    /** The ids a user bought, per kind ("sections", "quizzes", "products"), kept in the user's state. */
    public JSONArray bought(JSONObject user, String kind) throws JSONException {
        return list(user, "bought_" + kind);
    }

    public boolean hasBought(JSONObject user, String kind, Object id) throws JSONException {
        return contains(bought(user, kind), id);
    }

    public String base() {
        return server.base();
    }

    public void stop() {
        server.stop();
    }

    // --- helpers -------------------------------------------------------------------------------

    static ApiServer.Response ok(Object body) {
        return new ApiServer.Response(200, body);
    }

    /** Thrown for a missing or unknown bearer token: answered 401. */
    static class Unauthorized extends Exception {}

    public JSONObject userByPhone(String phone) throws JSONException {
        JSONArray users = state.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("phone").equals(phone)) return users.getJSONObject(i);
        }
        return null;
    }

    JSONObject user(ApiServer.Request r) throws Unauthorized, JSONException {
        String phone = tokens.get(String.valueOf(r.token()));
        if (phone == null) throw new Unauthorized();
        return userByPhone(phone);
    }

    /** The array kept under key in a user's (or the server's) state, created empty when missing. */
    public static JSONArray list(JSONObject owner, String key) throws JSONException {
        if (!owner.has(key)) owner.put(key, new JSONArray());
        return owner.getJSONArray(key);
    }

    /** Where the array holds the value (an id or a phone), compared as text; -1 when it does not. */
    static int indexOf(JSONArray values, Object value) throws JSONException {
        for (int i = 0; i < values.length(); i++) if (String.valueOf(values.get(i)).equals(String.valueOf(value))) return i;
        return -1;
    }

    static boolean contains(JSONArray values, Object value) throws JSONException {
        return indexOf(values, value) >= 0;
    }

    /** The rows whose field equals value, compared as text; a row without the field never matches. */
    static List<JSONObject> where(JSONArray rows, String field, Object value) throws JSONException {
        return where(rows, field, value, null, null);
    }

    /** The rows whose field equals value and, when field2 is given, field2 equals value2. */
    static List<JSONObject> where(JSONArray rows, String field, Object value, String field2, Object value2) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (matches(row, field, value) && (field2 == null || matches(row, field2, value2))) found.add(row);
        }
        return found;
    }

    static boolean matches(JSONObject row, String field, Object value) {
        return row.has(field) && String.valueOf(row.opt(field)).equals(String.valueOf(value));
    }

    /** A new row's id: one more than the highest id of the rows (1 for none). */
    static int nextId(JSONArray rows) throws JSONException {
        int id = 1;
        for (int i = 0; i < rows.length(); i++) id = Math.max(id, rows.getJSONObject(i).getInt("id") + 1);
        return id;
    }

    public static JSONObject byId(JSONArray items, Object id) throws JSONException {
        for (int i = 0; id != null && i < items.length(); i++) {
            if (String.valueOf(items.getJSONObject(i).get("id")).equals(String.valueOf(id))) return items.getJSONObject(i);
        }
        return null;
    }

    // --- login and profile ----------------------------------------------------------------------

    ApiServer.Response login(ApiServer.Request r) throws JSONException {
        String phone = r.param("phone");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes.put(phone, code);
        ApiServer.log("SMS code for " + phone + ": " + code);
        return ok(new JSONObject().put("is_register", userByPhone(phone) == null ? 0 : 1));
    }

    ApiServer.Response verifySms(ApiServer.Request r) throws JSONException {
        String phone = r.param("phone");
        if (phone == null || !String.valueOf(r.param("code")).equals(codes.get(phone))) {
            return ApiServer.message(401, "wrong code");
        }
        codes.remove(phone);
        if (userByPhone(phone) == null) {
            state.getJSONArray("users").put(new JSONObject().put("phone", phone).put("fullName", phone)
                    .put("userName", "u" + phone).put("wallet", 0).put("gift_wallet", 0).put("grade_id", JSONObject.NULL)
                    .put("city_id", JSONObject.NULL).put("is_admin", 0).put("profile_pic", JSONObject.NULL).put("unread_notif", 0));
        }
        return ok(new JSONObject().put("token", tokenFor(phone)));
    }

    /** The caller's profile; the Firebase header (its messaging token, "-" when it has none) is kept on the user. */
    ApiServer.Response profile(ApiServer.Request r) throws Exception {
        JSONObject user = user(r);
        String firebase = r.headers.get("firebase");
        if (firebase != null && !firebase.equals("-")) user.put("firebase", firebase);
        return ok(new JSONObject().put("data", profile(user)));
    }

    JSONObject profile(JSONObject user) throws JSONException {
        JSONObject app = state.getJSONObject("app");
        JSONObject city = byId(state.getJSONArray("cities"), user.opt("city_id"));
        JSONObject grade = byId(state.getJSONArray("grades"), user.opt("grade_id"));
        return new JSONObject().put("fullName", user.getString("fullName")).put("userName", user.getString("userName"))
                .put("wallet", user.get("wallet")).put("gift_wallet", user.get("gift_wallet"))
                .put("grade_id", user.get("grade_id")).put("city_id", user.get("city_id"))
                .put("unread_notif", user.get("unread_notif")).put("is_admin", user.get("is_admin"))
                .put("profile_pic", user.get("profile_pic"))
                .put("city", city == null ? JSONObject.NULL : new JSONObject().put("name", city.getString("name")))
                .put("grade", grade == null ? JSONObject.NULL : new JSONObject().put("title", grade.getString("title")))
                .put("Last_version", app.getInt("last_version")).put("Description", app.getString("description"))
                .put("Force ", app.getInt("force")).put("Market_url ", app.getString("market_url"));
    }
}
