/*
 * Stand-in API server (see ApiServer): endpoints of sections and the section player (sections, parts, comments, section and quiz purchases).
 */
package server;

class SectionApi {

    final Api api;

    SectionApi(Api api) {
        this.api = api;
    }

    void install(ApiServer server) {
    }
}
