/*
 * Stand-in API server (see ApiServer): endpoints of sections and the section player (sections, parts, comments, section and quiz purchases).
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

class SectionApi {

    final Api api;

    SectionApi(Api api) {
        this.api = api;
    }

    void install(ApiServer server) {
        server.route("POST /api/v2/user_search_section", this::sections);
        server.route("POST /api/v2/buy_section", this::buySection);
        server.route("POST /api/v2/user_part/*", this::parts);
        server.route("POST /api/v2/end_section", this::endSection);
        server.route("GET /api/v2/comment/*", this::comments);
        server.route("POST /api/v2/comment", this::postComment);
        try {
            // Sections the seeded users already own (sections.json "section_purchases").
            JSONArray owned = api.state.optJSONArray("section_purchases");
            for (int i = 0; owned != null && i < owned.length(); i++) {
                JSONObject user = api.userByPhone(owned.getJSONObject(i).getString("phone"));
                if (user != null) api.bought(user, "sections").put(owned.getJSONObject(i).get("section_id"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    JSONArray all() throws Exception {
        return api.state.getJSONArray("sections");
    }

    /** The sections of one subject by one teacher, has_paid for the caller; prices as strings. */
    ApiServer.Response sections(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONArray rows = new JSONArray();
        for (JSONObject s : Api.where(all(), "subject_id", r.param("subject_id"), "teacher_id", r.param("teacher_id"))) {
            rows.put(new JSONObject().put("id", s.get("id")).put("title", s.getString("title"))
                    .put("shamsi_opening_date", s.getString("shamsi_opening_date"))
                    .put("has_paid", api.hasBought(user, "sections", s.get("id"))).put("is_locked", s.getBoolean("is_locked"))
                    .put("early_price", String.valueOf(s.get("early_price"))).put("price", String.valueOf(s.get("price")))
                    .put("gift_price", String.valueOf(s.get("gift_price"))));
        }
        return Api.ok(new JSONObject().put("data", rows));
    }

    /** Buys a section: a locked one at its early price, others at price + gift price. res "1" bought, "0" wallet short. */
    ApiServer.Response buySection(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONObject s = Api.byId(all(), r.param("section_id"));
        if (s == null) return ApiServer.message(404, "section not found");
        if (!api.hasBought(user, "sections", s.get("id"))) {
            JSONObject cost = s.getBoolean("is_locked")
                    ? new JSONObject().put("price", s.get("early_price")).put("gift_price", 0) : s;
            if (!api.charge(user, cost)) return Api.ok(new JSONObject().put("res", "0"));
            api.bought(user, "sections").put(s.get("id"));
        }
        return Api.ok(new JSONObject().put("res", "1"));
    }

    /** A bought section's parts (the last one ends it) and its quiz; 403 for a section not bought. */
    ApiServer.Response parts(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONObject s = Api.byId(all(), r.lastSegment());
        if (s == null) return ApiServer.message(404, "section not found");
        if (!api.hasBought(user, "sections", s.get("id"))) return ApiServer.message(403, "section not bought");
        JSONArray template = api.state.getJSONObject("section_parts").getJSONArray(s.getString("parts"));
        JSONArray parts = new JSONArray();
        for (int i = 0; i < template.length(); i++) {
            JSONObject p = template.getJSONObject(i);
            parts.put(new JSONObject().put("id", s.getInt("id") * 100 + i + 1).put("is_video", p.getBoolean("is_video"))
                    .put("video_url", p.opt("video_url") == null ? JSONObject.NULL : p.get("video_url"))
                    .put("has_ended", i == template.length() - 1)
                    .put("question", p.opt("question") == null ? JSONObject.NULL : p.get("question")));
        }
        JSONObject quiz = Api.byId(api.state.getJSONArray("quizzes"), s.get("quiz_id"));
        return Api.ok(new JSONObject().put("section_name", s.getString("section_name"))
                .put("lesson_name", s.getString("lesson_name")).put("subject_name", s.getString("subject_name"))
                .put("data", parts)
                .put("quiz", new JSONObject().put("id", quiz.get("id")).put("title", quiz.getString("title"))
                        .put("price", String.valueOf(quiz.get("price"))).put("gift_price", String.valueOf(quiz.get("gift_price")))
                        .put("early_price", String.valueOf(quiz.get("early_price")))
                        .put("has_paid", api.hasBought(user, "quizzes", quiz.get("id")))));
    }

    /** Records the caller's percent (darsad) for a bought section; a percent that is no number is refused. */
    ApiServer.Response endSection(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONObject s = Api.byId(all(), r.param("section_id"));
        if (s == null || !api.hasBought(user, "sections", s.get("id"))) return ApiServer.message(403, "section not bought");
        double percent;
        try {
            percent = Double.parseDouble(r.param("darsad"));
        } catch (RuntimeException e) {
            percent = Double.NaN;
        }
        if (Double.isNaN(percent) || Double.isInfinite(percent)) return ApiServer.message(422, "darsad is not a number");
        if (!user.has("section_results")) user.put("section_results", new JSONObject());
        user.getJSONObject("section_results").put(String.valueOf(s.get("id")), percent);
        return Api.ok(new JSONObject().put("data",
                "دوره «" + s.getString("section_name") + "» با درصد " + Math.round(percent) + " به پایان رسید"));
    }

    /** Approved comments of a section, each with its reply or null. */
    ApiServer.Response comments(ApiServer.Request r) throws Exception {
        api.user(r);
        JSONArray rows = new JSONArray();
        for (JSONObject c : Api.where(api.state.getJSONArray("comments"), "section_id", r.lastSegment(), "approved", true)) {
            JSONObject reply = c.optJSONObject("reply");
            rows.put(new JSONObject().put("user", new JSONObject().put("fullName", c.getString("author")))
                    .put("text", c.getString("text"))
                    .put("reply", reply == null ? JSONObject.NULL : new JSONObject().put("text", reply.getString("text"))
                            .put("user", new JSONObject().put("fullName", reply.getString("author")))));
        }
        return Api.ok(new JSONObject().put("data", rows));
    }

    /** Keeps a new comment unapproved until an admin approves it. */
    ApiServer.Response postComment(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        String text = r.param("text");
        if (text == null || text.trim().length() < 2) return ApiServer.message(422, "text too short");
        JSONArray all = api.state.getJSONArray("comments");
        all.put(new JSONObject().put("id", Api.nextId(all)).put("section_id", r.param("section_id"))
                .put("author", user.getString("fullName")).put("text", text).put("approved", false).put("reply", JSONObject.NULL));
        return Api.ok(new JSONObject().put("success", "comment saved, waiting for approval"));
    }
}
