/*
 * Stand-in API server (see ApiServer): endpoints of the home tab and a lesson's subjects (intro, sliders, user lessons, subjects, teachers).
 */
package server;

class HomeApi {

    final Api api;

    HomeApi(Api api) {
        this.api = api;
    }

    void install(ApiServer server) {
    }
}
