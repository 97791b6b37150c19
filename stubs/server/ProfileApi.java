/*
 * Stand-in API server (see ApiServer): endpoints of profile editing (cities, grades, profile update, picture upload)
 * and the profile tab's rules. Edit_profile's endpoints and the rules' are not in the app's code; these plain names
 * are the ones Edit_profile and RulesClickListener call.
 */
package server;

import org.json.JSONObject;

class ProfileApi {

    final Api api;

    ProfileApi(Api api) {
        this.api = api;
    }

    void install(ApiServer server) {
        server.route("GET /api/v2/cities", r -> Api.ok(new JSONObject().put("data", api.state.getJSONArray("cities"))));
        server.route("GET /api/v2/grades", r -> Api.ok(new JSONObject().put("data", api.state.getJSONArray("grades"))));
        server.route("POST /api/v2/update_profile", this::updateProfile);
        server.route("POST /api/v2/upload_profile_pic", this::uploadProfilePic);
        server.route("GET /api/v2/rules", r -> {
            api.user(r);
            return Api.ok(new JSONObject().put("data", api.state.getString("rules")));
        });
    }

    /** Form fields fullName, city_id, grade_id; the city and the grade must be in the lists. Answers the new profile. */
    ApiServer.Response updateProfile(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONObject city = Api.byId(api.state.getJSONArray("cities"), r.param("city_id"));
        JSONObject grade = Api.byId(api.state.getJSONArray("grades"), r.param("grade_id"));
        String name = String.valueOf(r.param("fullName")).trim();
        if (city == null || grade == null || name.length() < 3) {
            return ApiServer.message(422, "fullName, city_id and grade_id are required");
        }
        user.put("fullName", name).put("city_id", city.get("id")).put("grade_id", grade.get("id"));
        return Api.ok(new JSONObject().put("data", api.profile(user)));
    }

    /** The picture as raw bytes; the user's profile_pic becomes a new file name. */
    ApiServer.Response uploadProfilePic(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        if (r.body == null || r.body.length == 0) {
            return ApiServer.message(422, "no picture");
        }
        String file = user.getString("userName") + "-" + Long.toHexString(Api.RANDOM.nextLong()) + ".jpg";
        user.put("profile_pic", file);
        return Api.ok(new JSONObject().put("data", file));
    }
}
