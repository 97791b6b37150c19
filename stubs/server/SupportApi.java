/*
 * Stand-in API server (see ApiServer): endpoints of notifications, tickets and contact rows.
 */
package server;

class SupportApi {

    final Api api;

    SupportApi(Api api) {
        this.api = api;
    }

    void install(ApiServer server) {
    }
}
