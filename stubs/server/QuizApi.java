/*
 * Stand-in API server (see ApiServer): endpoints of the quiz tab, quizzes, results and PDF requests.
 */
package server;

class QuizApi {

    final Api api;

    QuizApi(Api api) {
        this.api = api;
    }

    void install(ApiServer server) {
    }
}
