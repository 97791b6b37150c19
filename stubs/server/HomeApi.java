/*
 * Stand-in API server (see ApiServer): endpoints of the home tab and a lesson's subjects (intro, sliders, user lessons, subjects, teachers).
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

class HomeApi {

    final Api api;

    HomeApi(Api api) {
        this.api = api;
    }

    void install(ApiServer server) {
        server.route("GET /api/v2/get/intro", this::intro);
        server.route("GET /api/v2/sliders", this::sliders);
        server.route("POST /api/v2/user_lessons", this::userLessons);
        server.route("POST /api/v2/subjects_of_lesson_of_user", this::subjects);
        server.route("POST /api/v2/user_search_teacher_with_sub", this::teachers);
    }

    /** The intro slides: a top-level array of {title, description} (IntroResponseListener). */
    ApiServer.Response intro(ApiServer.Request r) throws Exception {
        api.user(r);
        JSONArray slides = new JSONArray();
        JSONArray intro = api.state.getJSONArray("intro");
        for (int i = 0; i < intro.length(); i++) {
            slides.put(new JSONObject().put("title", intro.getJSONObject(i).getString("title"))
                    .put("description", intro.getJSONObject(i).getString("description")));
        }
        return Api.ok(slides);
    }

    /** The slider: data[] {id, url, action} (SliderResponseHandler, Tab_home.SliderAdapter). */
    ApiServer.Response sliders(ApiServer.Request r) throws Exception {
        api.user(r);
        return Api.ok(new JSONObject().put("data", api.state.getJSONArray("sliders")));
    }

    /** The lessons of the caller's grade: data[] {id, title, url} (LessonsResponseListener). */
    ApiServer.Response userLessons(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONArray mine = new JSONArray();
        for (JSONObject lesson : Api.where(api.state.getJSONArray("lessons"), "grade_id", user.get("grade_id"))) {
            mine.put(new JSONObject().put("id", lesson.get("id")).put("title", lesson.getString("title"))
                    .put("url", lesson.getString("url")));
        }
        return Api.ok(new JSONObject().put("data", mine));
    }

    /** The subjects of a lesson: data[] {id, title} and data_count (SubjectsResponseHandler). */
    ApiServer.Response subjects(ApiServer.Request r) throws Exception {
        api.user(r);
        JSONArray found = new JSONArray();
        for (JSONObject subject : Api.where(api.state.getJSONArray("subjects"), "lesson_id", r.param("lesson_id"))) {
            found.put(new JSONObject().put("id", subject.get("id")).put("title", subject.getString("title")));
        }
        return Api.ok(new JSONObject().put("data", found).put("data_count", found.length()));
    }

    /**
     * The teachers of a subject: national ones (is_global 1) and those of the caller's city:
     * data[] {fullName, teacher_id, is_global} (SubjectsResponseListener).
     */
    ApiServer.Response teachers(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONArray teachers = api.state.getJSONArray("teachers"), found = new JSONArray();
        for (int i = 0; i < teachers.length(); i++) {
            JSONObject teacher = teachers.getJSONObject(i);
            boolean global = teacher.getInt("is_global") == 1;
            boolean local = Api.matches(teacher, "city_id", user.get("city_id"));
            if (Api.contains(teacher.getJSONArray("subjects"), r.param("subject_id")) && (global || local)) {
                found.put(new JSONObject().put("fullName", teacher.getString("fullName"))
                        .put("teacher_id", teacher.get("id")).put("is_global", teacher.get("is_global")));
            }
        }
        return Api.ok(new JSONObject().put("data", found));
    }
}
