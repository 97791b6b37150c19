/*
 * Stand-in API server (see ApiServer): endpoints of profile editing (cities, grades, profile update, picture upload).
 */
package server;

class ProfileApi {

    final Api api;

    ProfileApi(Api api) {
        this.api = api;
    }

    void install(ApiServer server) {
    }
}
