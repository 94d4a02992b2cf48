/*
 * Serves the wishlist requests from an in-memory StoreState: register binds each request path to a
 * handler that reads or changes the per-customer JsonArray in state.wishlists, which add, page and
 * the lambdas share. The private wishlist helper looks a customer up by "customerToken" or
 * "customerId" and hands back a fresh, unstored array for an unknown id, so edits made to it are
 * lost. The add helper merges an entry whose product and params match by summing quantities.
 * updateWishlist checks every entry before applying any, so one bad id or non-numeric qty leaves
 * the list unchanged. page shows five items per page, priced through CheckoutEndpoints and
 * CatalogEndpoints, and addToCartFromWishlist drops the item only after the cart accepts it.
 */
package stubs.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The wishlist answers. Each signed-in customer's wishlist lives in StoreState.wishlists as
 * [{"itemId", "productId", "qty", "description", "params"}]; the wishlist requests name the
 * customer by "customerToken", which the app fills with the customer id. Prices and options are
 * computed from the catalog as the cart computes them.
 */
final class WishlistEndpoints {

    static final int PAGE_SIZE = 5;

    private WishlistEndpoints() {
    }

    static void register(StoreServer server) {
        server.on("mobikulhttp/customer/wishListData", WishlistEndpoints::page);
        server.on("mobikulhttp/customer/addToWishlist", (state, request) -> {
            int customerId = request.number("customerId");
            JsonObject p = state.product(request.number("productId"));
            if (!state.customers.containsKey(customerId)) {
                return StoreServer.error("Please sign in first.");
            }
            if (p == null) {
                return StoreServer.error("The product no longer exists.");
            }
            add(state, customerId, p.get("id").getAsInt(), 1, request.object("params"));
            return StoreServer.ok(StoreState.text(p, "name") + " has been added to your wishlist.");
        });
        server.on("mobikulhttp/customer/updateWishlist", (state, request) -> {
            JsonArray wishlist = wishlist(state, request);
            JsonArray updates = request.array("itemData");
            for (JsonElement e : updates) {
                JsonObject update = e.getAsJsonObject();
                if (item(wishlist, update.get("id").getAsInt()) == null || !StoreState.text(update, "qty").trim().matches("\\d+")) {
                    return StoreServer.error("The wishlist could not be updated.");
                }
            }
            for (JsonElement e : updates) {
                JsonObject update = e.getAsJsonObject();
                JsonObject item = item(wishlist, update.get("id").getAsInt());
                int qty = Integer.parseInt(StoreState.text(update, "qty").trim());
                if (qty == 0) {
                    wishlist.remove(item);
                } else {
                    item.addProperty("qty", qty);
                    item.addProperty("description", StoreState.text(update, "description"));
                }
            }
            return StoreServer.ok("Your wishlist has been updated.");
        });
        server.on("mobikulhttp/customer/removeItemFromWishlist", (state, request) -> {
            JsonArray wishlist = wishlist(state, request);
            JsonObject item = item(wishlist, request.number("itemId"));
            if (item == null) {
                return StoreServer.error("The item is not in your wishlist.");
            }
            wishlist.remove(item);
            return StoreServer.ok("The product has been removed from your wishlist.");
        });
        server.on("mobikulhttp/customer/addToCartFromWishlist", (state, request) -> {
            int customerId = request.number("customerToken");
            JsonArray wishlist = wishlist(state, request);
            JsonObject item = item(wishlist, request.number("itemId"));
            if (item == null) {
                return StoreServer.error("The item is not in your wishlist.");
            }
            JsonObject p = state.product(item.get("productId").getAsInt());
            JsonObject quote = state.quote(customerId, 0, true);
            String failure = p.has("grouped") ? CheckoutEndpoints.SPECIFY_OPTIONS
                    : CheckoutEndpoints.add(state, quote, p, Math.max(1, request.number("qty")), item.getAsJsonObject("params"));
            if (failure != null) {
                return StoreServer.error(failure);
            }
            wishlist.remove(item);
            JsonObject answer = StoreServer.ok("You added " + StoreState.text(p, "name") + " to your shopping cart.");
            answer.addProperty("cartCount", CheckoutEndpoints.count(quote));
            return answer;
        });
    }

    /** The wishlist of the customer a request names ("customerToken" or "customerId"); empty for a guest. */
    private static JsonArray wishlist(StoreState state, Request request) {
        int customerId = request.params.containsKey("customerToken") ? request.number("customerToken") : request.number("customerId");
        if (!state.customers.containsKey(customerId)) {
            return new JsonArray();
        }
        return state.wishlists.computeIfAbsent(customerId, id -> new JsonArray());
    }

    private static JsonObject item(JsonArray wishlist, int itemId) {
        for (JsonElement e : wishlist) {
            if (e.getAsJsonObject().get("itemId").getAsInt() == itemId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Puts a product with its options into a customer's wishlist; the same product with the same options adds up. */
    static void add(StoreState state, int customerId, int productId, int qty, JsonObject params) {
        JsonArray wishlist = state.wishlists.computeIfAbsent(customerId, id -> new JsonArray());
        for (JsonElement e : wishlist) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("productId").getAsInt() == productId && item.get("params").equals(params)) {
                item.addProperty("qty", item.get("qty").getAsInt() + qty);
                return;
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("itemId", state.newId());
        item.addProperty("productId", productId);
        item.addProperty("qty", qty);
        item.addProperty("description", "");
        item.add("params", params);
        wishlist.add(item);
    }

    /** One page of the wishlist (WishListResponseData's keys), each item with its options and link titles. */
    static JsonObject page(StoreState state, Request request) {
        if (!state.customers.containsKey(request.number("customerId"))) {
            return StoreServer.error("Please sign in first.");
        }
        JsonArray wishlist = wishlist(state, request);
        int page = Math.max(1, request.number("page"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(wishlist.size(), page * PAGE_SIZE); i++) {
            JsonObject item = wishlist.get(i).getAsJsonObject();
            JsonObject p = state.product(item.get("productId").getAsInt());
            JsonObject priced = CheckoutEndpoints.priced(state, p, item.getAsJsonObject("params"));
            JsonObject listed = CatalogEndpoints.listItem(state, p, 0);
            double regular = StoreState.number(p, "price") + priced.get("price").getAsDouble() - CatalogEndpoints.finalPrice(p);
            JsonObject o = new JsonObject();
            o.addProperty("id", item.get("itemId").getAsInt());
            o.addProperty("productId", p.get("id").getAsInt());
            o.addProperty("name", StoreState.text(p, "name"));
            o.addProperty("sku", StoreState.text(p, "sku"));
            o.addProperty("typeId", StoreState.text(p, "type"));
            o.addProperty("qty", String.valueOf(item.get("qty").getAsInt()));
            o.addProperty("description", StoreState.text(item, "description"));
            o.addProperty("rating", StoreState.number(p, "rating"));
            o.addProperty("thumbNail", state.media("product", p.get("id").getAsInt()));
            o.addProperty("dominantColor", StoreState.text(p, "color"));
            o.addProperty("price", state.money(priced.get("price").getAsDouble()));
            o.addProperty("formatedPrice", state.money(regular));
            o.addProperty("unformatedPrice", String.valueOf(regular));
            if (listed.has("specialPrice")) {
                o.addProperty("specialPrice", state.money(priced.get("price").getAsDouble()));
                o.addProperty("unformatedSpecialPrice", String.valueOf(priced.get("price").getAsDouble()));
            }
            o.addProperty("isInRange", listed.has("isInRange"));
            for (String key : new String[]{"minPrice", "formatedMinPrice", "maxPrice", "formatedMaxPrice", "groupedPrice"}) {
                if (listed.has(key) && (item.getAsJsonObject("params").size() == 0 || key.equals("groupedPrice"))) {
                    o.add(key, listed.get(key));
                }
            }
            JsonArray options = new JsonArray();
            for (JsonElement e : priced.getAsJsonArray("options")) {
                JsonObject shown = e.getAsJsonObject();
                JsonObject option = new JsonObject();
                option.addProperty("label", StoreState.text(shown, "label"));
                option.addProperty("value", shown.getAsJsonArray("value").get(0).getAsString());
                option.addProperty("print_value", shown.getAsJsonArray("value").get(0).getAsString());
                options.add(option);
            }
            o.add("option", options);
            o.add("linkTitles", priced.getAsJsonArray("linkTitles"));
            items.add(o);
        }
        JsonObject answer = StoreServer.ok("");
        answer.addProperty("totalCount", wishlist.size());
        answer.add("wishList", items);
        return answer;
    }
}
