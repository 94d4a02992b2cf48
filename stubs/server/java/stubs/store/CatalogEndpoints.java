package stubs.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The catalog's answers: the home page and, through it, categories, stores and products. */
final class CatalogEndpoints {

    private CatalogEndpoints() {
    }

    static void register(StoreServer server) {
        server.on("mobikulhttp/catalog/homePageData", (state, request) -> homePage(state, request));
    }

    /**
     * The home page: banners, featured categories, the product collections, the category tree,
     * stores and CMS links. A deep link (deepLinkType 1, deepLinkPath a product's or category's
     * URL key) also names the product or category that the link opens.
     */
    static JsonObject homePage(StoreState state, Request request) {
        JsonObject home = new JsonObject();
        home.addProperty("storeId", request.number("storeId") > 0 ? request.number("storeId")
                : state.data.get("defaultStoreId").getAsInt());
        home.addProperty("cartCount", 0);
        home.addProperty("isMobileLoginEnable", false);
        home.addProperty("gdprEnable", true);
        home.addProperty("minQueryLength", 2);

        JsonArray banners = new JsonArray();
        for (JsonElement e : state.array("banners")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject banner = new JsonObject();
            banner.addProperty("url", state.media("banner", b.get("id").getAsInt()));
            banner.addProperty("dominantColor", StoreState.text(b, "color"));
            String type = StoreState.text(b, "type");
            banner.addProperty("bannerType", type);
            int target = b.get("target").getAsInt();
            if ("product".equals(type)) {
                banner.addProperty("productId", target);
                banner.addProperty("productName", StoreState.text(state.product(target), "name"));
            } else {
                banner.addProperty("categoryId", target);
                banner.addProperty("categoryName", StoreState.text(state.category(target), "name"));
            }
            banners.add(banner);
        }
        home.add("bannerImages", banners);

        JsonArray featuredCategories = new JsonArray();
        for (JsonElement e : state.array("featuredCategories")) {
            JsonObject c = state.category(e.getAsInt());
            JsonObject featured = new JsonObject();
            featured.addProperty("categoryId", c.get("id").getAsInt());
            featured.addProperty("categoryName", StoreState.text(c, "name"));
            featured.addProperty("url", state.media("category", c.get("id").getAsInt()));
            featured.addProperty("dominantColor", StoreState.text(c, "color"));
            featuredCategories.add(featured);
        }
        home.add("featuredCategories", featuredCategories);

        JsonArray featured = new JsonArray();
        JsonArray fresh = new JsonArray();
        JsonArray deals = new JsonArray();
        for (JsonObject p : state.products()) {
            if (p.has("featured") && p.get("featured").getAsBoolean()) {
                featured.add(state.productData(p));
            }
            if (p.has("new") && p.get("new").getAsBoolean()) {
                fresh.add(state.productData(p));
            }
            if (StoreState.number(p, "specialPrice") > 0) {
                deals.add(state.productData(p));
            }
        }
        home.add("featuredProducts", featured);
        home.add("newProducts", fresh);
        home.add("hotDeals", deals);

        JsonArray images = new JsonArray();
        JsonArray tree = new JsonArray();
        for (JsonElement e : state.array("categories")) {
            JsonObject c = e.getAsJsonObject();
            tree.add(categoryNode(c, 2));
            for (JsonObject each : state.categoryAndChildren(c)) {
                JsonObject image = new JsonObject();
                image.addProperty("id", each.get("id").getAsInt());
                image.addProperty("banner", state.media("category", each.get("id").getAsInt()));
                image.addProperty("thumbnail", state.media("category", each.get("id").getAsInt()));
                image.addProperty("bannerDominantColor", StoreState.text(each, "color"));
                image.addProperty("icondominantColor", StoreState.text(each, "color"));
                images.add(image);
            }
        }
        JsonObject root = new JsonObject();
        root.addProperty("category_id", "2");
        root.addProperty("parent_id", "1");
        root.addProperty("name", "Default Category");
        root.addProperty("is_active", "1");
        root.addProperty("position", "1");
        root.addProperty("level", "1");
        root.add("children", tree);
        home.add("categories", root);
        home.add("categoryImages", images);

        JsonArray cms = new JsonArray();
        for (JsonElement e : state.array("cmsPages")) {
            JsonObject page = new JsonObject();
            page.addProperty("id", e.getAsJsonObject().get("id").getAsInt());
            page.addProperty("title", StoreState.text(e.getAsJsonObject(), "title"));
            cms.add(page);
        }
        home.add("cmsData", cms);
        home.add("storeData", state.array("storeGroups").deepCopy());

        if (request.number("deepLinkType") == 1) {
            String key = request.text("deepLinkPath").replaceAll("\\.html$", "");
            for (JsonObject p : state.products()) {
                if (key.equals(StoreState.text(p, "urlKey"))) {
                    home.addProperty("productId", p.get("id").getAsInt());
                    home.addProperty("productName", StoreState.text(p, "name"));
                }
            }
            for (JsonObject c : state.allCategories()) {
                if (key.equals(StoreState.text(c, "urlKey"))) {
                    home.addProperty("categoryId", c.get("id").getAsInt());
                    home.addProperty("categoryName", StoreState.text(c, "name"));
                }
            }
        }
        return home;
    }

    /** A category as the drawer's tree reads it, with its children one level down. */
    private static JsonObject categoryNode(JsonObject c, int level) {
        JsonObject node = new JsonObject();
        node.addProperty("category_id", c.get("id").getAsInt());
        node.addProperty("name", StoreState.text(c, "name"));
        node.addProperty("is_active", "1");
        node.addProperty("level", String.valueOf(level));
        JsonArray children = new JsonArray();
        if (c.has("children")) {
            for (JsonElement e : c.getAsJsonArray("children")) {
                children.add(categoryNode(e.getAsJsonObject(), level + 1));
            }
        }
        node.add("children", children);
        return node;
    }
}
