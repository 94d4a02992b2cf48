package stubs.store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
    }
}
