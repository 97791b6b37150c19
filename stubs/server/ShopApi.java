/*
 * Stand-in API server (see ApiServer): endpoints of the shop (products and their files) and the wallet top-up gateway and adverts.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

class ShopApi {

    final Api api;
    /** Wallet top-ups started, by gateway id: {amount}. The gateway never marks one paid. */
    final JSONObject payments = new JSONObject();

    ShopApi(Api api) {
        this.api = api;
    }

    void install(ApiServer server) {
        server.route("GET /api/v2/u_products", this::products);
        server.route("POST /api/v2/buy_product", this::buyProduct);
        server.route("GET /files/products/*", this::productFile);
        server.route("POST /api/v2/increase_wallet", this::increaseWallet);
        server.route("GET /gateway/*", this::gateway);
        server.route("POST /api/v2/get_random_advertise", this::randomAdvert);
        server.route("POST /api/v2/end_advertise/*", this::endAdvert);
    }

    /** A product is the user's when bought here or listed in the seed's "owners". */
    boolean owns(JSONObject user, JSONObject product) throws Exception {
        JSONArray owners = product.optJSONArray("owners");
        return (owners != null && Api.contains(owners, user.getString("phone"))) || api.hasBought(user, "products", product.get("id"));
    }

    ApiServer.Response products(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONArray products = api.state.getJSONArray("products"), data = new JSONArray();
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.getJSONObject(i);
            data.put(new JSONObject().put("id", p.get("id")).put("title", p.get("title")).put("price", p.get("price"))
                    .put("gift_price", p.get("gift_price")).put("download_able", p.get("download_able"))
                    .put("image_url", p.get("image_url")).put("has_paid", owns(user, p)));
        }
        return Api.ok(new JSONObject().put("data", data));
    }

    /** res "0" no such product, "1" bought now, "2" not bought (message in data), "3" already the user's: download again. */
    ApiServer.Response buyProduct(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONObject product = Api.byId(api.state.getJSONArray("products"), r.param("product_id"));
        if (product == null) return Api.ok(new JSONObject().put("res", "0").put("data", "محصول پیدا نشد"));
        String file = api.base() + "/files/products/" + product.get("id") + ".txt";
        if (owns(user, product)) return Api.ok(new JSONObject().put("res", "3").put("file_path", file));
        if (!api.charge(user, product)) return Api.ok(new JSONObject().put("res", "2").put("data", "موجودی کیف پول کافی نیست"));
        api.bought(user, "products").put(product.get("id"));
        return Api.ok(new JSONObject().put("res", "1").put("file_path", file));
    }

    /** The product's file, a small text the server makes from the product (no login: the link is the key). */
    ApiServer.Response productFile(ApiServer.Request r) throws Exception {
        String id = r.lastSegment().replace(".txt", "");
        JSONObject product = Api.byId(api.state.getJSONArray("products"), id);
        if (product == null) return ApiServer.message(404, "not found");
        return new ApiServer.Response(200, product.getString("title") + "\n");
    }

    /** Starts a top-up: the gateway's page for it; the wallet is not credited. */
    ApiServer.Response increaseWallet(ApiServer.Request r) throws Exception {
        api.user(r);
        String id = Long.toHexString(Api.RANDOM.nextLong() & Long.MAX_VALUE);
        payments.put(id, new JSONObject().put("amount", r.param("amount")));
        return Api.ok(new JSONObject().put("url", api.base() + "/gateway/" + id));
    }

    /** The payment gateway stand-in: every payment stays unpaid and credits nothing. */
    ApiServer.Response gateway(ApiServer.Request r) throws Exception {
        JSONObject payment = payments.optJSONObject(r.lastSegment());
        if (payment == null) return ApiServer.message(404, "not found");
        return Api.ok(new JSONObject().put("status", "unpaid").put("amount", payment.get("amount")));
    }

    /** Picks an advert and opens a view of it for the user; its end credits the gift once. No advert: data null. */
    ApiServer.Response randomAdvert(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONArray adverts = api.state.getJSONArray("adverts");
        if (adverts.length() == 0) return Api.ok(new JSONObject().put("data", JSONObject.NULL));
        JSONObject ad = adverts.getJSONObject(Api.RANDOM.nextInt(adverts.length()));
        Api.list(user, "advert_views").put(ad.get("id"));
        return Api.ok(new JSONObject().put("data", new JSONObject().put("id", ad.get("id")).put("gift", ad.get("gift"))
                .put("price", ad.get("price")).put("video_url", api.base() + "/files/adverts/" + ad.get("id") + ".mp4")));
    }

    /** Ends an open view of the advert: its gift goes to the gift wallet; without an open view nothing is credited. */
    ApiServer.Response endAdvert(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONObject ad = Api.byId(api.state.getJSONArray("adverts"), r.lastSegment());
        JSONArray views = Api.list(user, "advert_views");
        int view = ad == null ? -1 : Api.indexOf(views, ad.get("id"));
        if (view < 0) return ApiServer.message(404, "no open view of this advert");
        views.remove(view);
        user.put("gift_wallet", user.getLong("gift_wallet") + ad.getLong("gift"));
        return Api.ok(new JSONObject().put("success", true).put("gift", ad.get("gift")));
    }
}
