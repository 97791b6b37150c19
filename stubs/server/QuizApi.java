/*
 * Stand-in API server (see ApiServer): endpoints of the quiz tab, quizzes, results and PDF requests.
 */
package server;

import org.json.JSONObject;

class QuizApi {

    /** The sentence the app compares with to tell a bought quiz (BuyQuizResponseHandler). */
    static final String BOUGHT = "عملیات خرید با موفقیت انجام شد!";

    final Api api;

    QuizApi(Api api) {
        this.api = api;
    }

    void install(ApiServer server) {
        server.route("POST /api/v2/buy_quiz", this::buyQuiz);
    }

    /** Buys a quiz of the "quizzes" list (quiz tab and section quizzes alike): res "1" bought, "0" not. */
    ApiServer.Response buyQuiz(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONObject quiz = Api.byId(api.state.getJSONArray("quizzes"), r.param("quiz_id"));
        if (quiz == null) return Api.ok(new JSONObject().put("res", "0").put("data", "آزمون پیدا نشد"));
        if (!api.hasBought(user, "quizzes", quiz.get("id"))) {
            if (!api.charge(user, quiz)) return Api.ok(new JSONObject().put("res", "0").put("data", "موجودی کیف پول کافی نیست"));
            api.bought(user, "quizzes").put(quiz.get("id"));
        }
        return Api.ok(new JSONObject().put("res", "1").put("data", BOUGHT));
    }
}
