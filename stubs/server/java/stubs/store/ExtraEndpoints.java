/*
 * Registers four handlers on StoreServer, each answering from the in-memory StoreState: a CMS page
 * is found by numeric pageId, notifications are filtered by the request's store id and reshaped
 * into list entries, one notification is matched by its id as text, and a non-empty device token
 * is stored per customerId (0 when absent).
 */
package stubs.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** Answers that are neither catalog, checkout nor customer: CMS pages, notifications, tokens. */
final class ExtraEndpoints {

    private ExtraEndpoints() {
    }

    static void register(StoreServer server) {
        server.on("mobikulhttp/extra/cMSPageData", (state, request) -> {
            for (JsonElement e : state.array("cmsPages")) {
                JsonObject page = e.getAsJsonObject();
                if (page.get("id").getAsInt() == request.number("pageId")) {
                    JsonObject answer = StoreServer.ok("");
                    answer.addProperty("title", StoreState.text(page, "title"));
                    answer.addProperty("content", StoreState.text(page, "content"));
                    return answer;
                }
            }
            return StoreServer.error("No such page.");
        });
        server.on("mobikulhttp/extra/notificationsList", (state, request) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : state.array("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (n.getAsJsonArray("storeIds").contains(new JsonPrimitive(state.storeId(request)))) {
                    list.add(notification(state, n));
                }
            }
            JsonObject answer = StoreServer.ok("");
            answer.add("notificationList", list);
            return answer;
        });
        server.on("mobikulhttp/extra/otherNotificationData", (state, request) -> {
            for (JsonElement e : state.array("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (StoreState.text(n, "id").equals(request.text("notificationId"))) {
                    JsonObject answer = StoreServer.ok("");
                    answer.addProperty("title", StoreState.text(n, "title"));
                    answer.addProperty("content", StoreState.text(n, "content"));
                    return answer;
                }
            }
            return StoreServer.error("No such notification.");
        });
        server.on("mobikulhttp/extra/uploadTokenData", (state, request) -> {
            if (request.text("token").isEmpty()) {
                return StoreServer.error("No token.");
            }
            state.deviceTokens.put(request.number("customerId"), request.text("token"));
            return StoreServer.ok("Token saved.");
        });
    }

    /** A notification as the list reads it (NotificationList's keys). */
    private static JsonObject notification(StoreState state, JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", StoreState.text(n, "id"));
        o.addProperty("notificationType", StoreState.text(n, "type"));
        o.addProperty("title", StoreState.text(n, "title"));
        o.addProperty("content", StoreState.text(n, "content"));
        o.addProperty("banner", state.media("notification", Integer.parseInt(StoreState.text(n, "id"))));
        o.addProperty("dominantColor", StoreState.text(n, "color"));
        int productId = (int) StoreState.number(n, "productId");
        int categoryId = (int) StoreState.number(n, "categoryId");
        o.addProperty("productId", productId);
        o.addProperty("productName", productId == 0 ? "" : StoreState.text(state.product(productId), "name"));
        o.addProperty("categoryId", categoryId);
        o.addProperty("categoryName", categoryId == 0 ? "" : StoreState.text(state.category(categoryId), "name"));
        return o;
    }
}
