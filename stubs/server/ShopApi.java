/*
 * Stand-in API server (see ApiServer): endpoints of the shop (products and their files) and the wallet top-up gateway and adverts.
 */
package server;

class ShopApi {

    final Api api;

    ShopApi(Api api) {
        this.api = api;
    }

    void install(ApiServer server) {
    }
}
