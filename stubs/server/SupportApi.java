/*
 * Stand-in API server (see ApiServer): endpoints of notifications, tickets and contact rows.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class SupportApi {

    /** Status ids of support.json's "ticket_statuses": waiting for support (open), closed. */
    static final int WAITING = 1;

    final Api api;

    SupportApi(Api api) {
        this.api = api;
    }

    void install(ApiServer server) {
        server.route("GET /api/v2/user/notifications", this::notifications);
        server.route("GET /api/v2/contactus", r -> Api.ok(api.state.getJSONArray("contactus")));
        server.route("GET /api/v3/user/ticket-subject", r -> {
            api.user(r);
            return Api.ok(api.state.getJSONArray("ticket_subjects"));
        });
        server.route("GET /api/v3/user/ticket", this::tickets);
        server.route("GET /api/v3/user/ticket/*", this::ticket);
        server.route("POST /api/v3/user/ticket/store", this::newTicket);
        server.route("POST /api/v3/user/ticket-answer/*", this::answer);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * The caller's notifications, newest first, as NotificationsResponseListener reads them:
     * data.data[] and in each item data.date and data.data {title, message, icon}. Reading them
     * clears the caller's unread count.
     */
    ApiServer.Response notifications(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        List<JSONObject> mine = Api.where(api.state.getJSONArray("notifications"), "phone", user.getString("phone"));
        JSONArray list = new JSONArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JSONObject n = mine.get(i);
            JSONObject content = new JSONObject().put("title", n.getString("title"))
                    .put("message", n.getString("message")).put("icon", n.getString("icon"));
            list.put(new JSONObject().put("id", n.get("id"))
                    .put("data", new JSONObject().put("date", n.getString("date")).put("data", content)));
        }
        user.put("unread_notif", 0);
        return Api.ok(new JSONObject().put("data", new JSONObject().put("data", list)));
    }

    /** The caller's ticket by the id at the end of the path, or null. */
    JSONObject ownTicket(JSONObject user, String id) throws Exception {
        JSONObject ticket = Api.byId(api.state.getJSONArray("tickets"), id);
        return ticket != null && ticket.getString("phone").equals(user.getString("phone")) ? ticket : null;
    }

    JSONObject status(JSONObject ticket) throws Exception {
        JSONObject s = Api.byId(api.state.getJSONArray("ticket_statuses"), ticket.get("status_id"));
        return new JSONObject().put("name", s.getString("name")).put("color", s.getString("color")).put("open", s.getInt("open"));
    }

    String subject(JSONObject ticket) throws Exception {
        return Api.byId(api.state.getJSONArray("ticket_subjects"), ticket.get("subject_id")).getString("name");
    }

    /** The caller's tickets, newest first: a bare array (TicketsResponseListener). */
    ApiServer.Response tickets(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        List<JSONObject> mine = Api.where(api.state.getJSONArray("tickets"), "phone", user.getString("phone"));
        JSONArray list = new JSONArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JSONObject t = mine.get(i);
            list.put(new JSONObject().put("id", t.getInt("id")).put("title", t.getString("title"))
                    .put("subject", subject(t)).put("last_update", t.getString("last_update_at")).put("status", status(t)));
        }
        return Api.ok(list);
    }

    /** One of the caller's tickets with its answers (TicketDetailResponseListener). */
    ApiServer.Response ticket(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONObject t = ownTicket(user, r.lastSegment());
        if (t == null) return ApiServer.message(404, "تیکت پیدا نشد");
        JSONArray answers = new JSONArray();
        for (int i = 0; i < t.getJSONArray("answers").length(); i++) {
            JSONObject a = t.getJSONArray("answers").getJSONObject(i);
            answers.put(new JSONObject().put("is_admin", a.getInt("is_admin"))
                    .put("user", a.getInt("is_admin") == 1 ? "پشتیبان" : user.getString("fullName"))
                    .put("text", a.getString("text")).put("created_at", a.getString("created_at")));
        }
        return Api.ok(new JSONObject().put("id", t.getInt("id")).put("title", t.getString("title"))
                .put("text", t.getString("text")).put("subject", subject(t))
                .put("last_update_at", t.getString("last_update_at")).put("status", status(t))
                .put("ticket_answers", answers));
    }

    static ApiServer.Response stored(String success) throws Exception {
        return Api.ok(new JSONObject().put("responseCode", 200).put("success", success));
    }

    static ApiServer.Response invalid(String error) throws Exception {
        return new ApiServer.Response(422, new JSONObject().put("responseCode", 422).put("error", error));
    }

    /** Opens a ticket for the caller: text, title, ticket_subject_id; it waits for support. */
    ApiServer.Response newTicket(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        String text = r.param("text"), title = r.param("title");
        if (Api.byId(api.state.getJSONArray("ticket_subjects"), r.param("ticket_subject_id")) == null) return invalid("موضوع نامعتبر است");
        if (title == null || title.length() < 2 || text == null || text.length() < 2) return invalid("عنوان و متن تیکت لازم است");
        JSONArray all = api.state.getJSONArray("tickets");
        all.put(new JSONObject().put("id", Api.nextId(all)).put("phone", user.getString("phone"))
                .put("subject_id", Integer.parseInt(r.param("ticket_subject_id"))).put("status_id", WAITING)
                .put("title", title).put("text", text).put("last_update_at", now()).put("answers", new JSONArray()));
        return stored("تیکت شما با موفقیت ثبت شد");
    }

    /** The caller's answer to an open ticket of theirs (path ticket-answer/{id}/store): appended. */
    ApiServer.Response answer(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        String[] path = r.path.split("/");
        JSONObject t = ownTicket(user, path[path.length - 2]);
        if (t == null || !path[path.length - 1].equals("store")) return ApiServer.message(404, "تیکت پیدا نشد");
        if (status(t).getInt("open") != 1) return invalid("این تیکت بسته شده است");
        String text = r.param("text");
        if (text == null || text.length() < 3) return invalid("متن پاسخ لازم است");
        String at = now();
        t.getJSONArray("answers").put(new JSONObject().put("is_admin", 0).put("text", text).put("created_at", at));
        t.put("status_id", WAITING).put("last_update_at", at);
        return stored("پاسخ شما ثبت شد");
    }
}
