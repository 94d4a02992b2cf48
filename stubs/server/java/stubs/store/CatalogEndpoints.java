package stubs.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The catalog's answers: the home page and, through it, categories, stores and products; the
 * product lists (a category, the collections, a notification's collection) a page at a time,
 * sorted and filtered by the layered attributes; a product's page with its options; reviews.
 */
final class CatalogEndpoints {

    /** Products on one page of a list. */
    static final int PAGE_SIZE = 6;

    private CatalogEndpoints() {
    }

    static void register(StoreServer server) {
        server.on("mobikulhttp/catalog/homePageData", (state, request) -> homePage(state, request));
        server.on("mobikulhttp/catalog/categoryProductList", (state, request) -> {
            JsonObject category = state.category(request.number("categoryId"));
            if (category == null) {
                return StoreServer.error("No such category.");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : state.products()) {
                if (inCategory(p, category.get("id").getAsInt())) {
                    found.add(p);
                }
            }
            JsonObject answer = list(state, request, found, true);
            answer.addProperty("bannerImage", state.media("category", category.get("id").getAsInt()));
            answer.addProperty("bannerDominantColor", StoreState.text(category, "color"));
            return answer;
        });
        server.on("mobikulhttp/catalog/featuredProductData", (state, request) -> collection(state, request, "featured"));
        server.on("mobikulhttp/catalog/newProductData", (state, request) -> collection(state, request, "new"));
        server.on("mobikulhttp/catalog/hotDealsProductData", (state, request) -> collection(state, request, "deals"));
        server.on("mobikulhttp/catalog/customCollectionData", (state, request) -> {
            if (state.data.has("notifications")) {
                for (JsonElement e : state.array("notifications")) {
                    JsonObject n = e.getAsJsonObject();
                    if (request.text("notificationId").equals(StoreState.text(n, "id")) && n.has("productIds")) {
                        List<JsonObject> found = new ArrayList<>();
                        for (JsonElement id : n.getAsJsonArray("productIds")) {
                            found.add(state.product(id.getAsInt()));
                        }
                        return list(state, request, found, true);
                    }
                }
            }
            return StoreServer.error("No such collection.");
        });
        server.on("mobikulhttp/catalog/productPageData", (state, request) -> {
            JsonObject p = state.product(request.number("productId"));
            return p == null ? StoreServer.error("No such product.") : productPage(state, request, p);
        });
        server.on("mobikulhttp/customer/saveReview", CatalogEndpoints::saveReview);
        server.onFile("media/sample/", (state, request) -> StoreState.text(sample(state, request), "mimeType"), CatalogEndpoints::sampleFile);
    }

    /** A sample's file: the start of an MP3's ID3 tag, then the sample's title, like the customer's downloads. */
    static byte[] sampleFile(StoreState state, Request request) {
        JsonObject sample = sample(state, request);
        return sample == null ? null : ("ID3 " + StoreState.text(sample, "title")).getBytes(StandardCharsets.UTF_8);
    }

    /** The product sample at the address that the request names ("media/sample/<fileName>"), or null. */
    static JsonObject sample(StoreState state, Request request) {
        for (JsonObject p : state.products()) {
            for (JsonElement e : p.has("samples") ? p.getAsJsonObject("samples").getAsJsonArray("items") : new JsonArray()) {
                if (request.path.equals("media/sample/" + StoreState.text(e.getAsJsonObject(), "fileName"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * The home page: banners, featured categories, the product collections, the category tree,
     * stores and CMS links. A deep link (deepLinkType 1, deepLinkPath a product's or category's
     * URL key) also names the product or category that the link opens.
     */
    static JsonObject homePage(StoreState state, Request request) {
        JsonObject home = new JsonObject();
        home.addProperty("storeId", state.storeId(request));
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
                featured.add(listItem(state, p, 0));
            }
            if (p.has("new") && p.get("new").getAsBoolean()) {
                fresh.add(listItem(state, p, 0));
            }
            if (StoreState.number(p, "specialPrice") > 0) {
                deals.add(listItem(state, p, 0));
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

    /** The featured, new or hot-deal products, picked as the home page picks them. */
    private static JsonObject collection(StoreState state, Request request, String kind) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : state.products()) {
            if ("featured".equals(kind) ? p.has("featured") && p.get("featured").getAsBoolean()
                    : "new".equals(kind) ? p.has("new") && p.get("new").getAsBoolean()
                    : StoreState.number(p, "specialPrice") > 0) {
                found.add(p);
            }
        }
        return list(state, request, found, true);
    }

    static boolean inCategory(JsonObject p, int categoryId) {
        for (JsonElement c : p.getAsJsonArray("categories")) {
            if (c.getAsInt() == categoryId) {
                return true;
            }
        }
        return false;
    }

    /**
     * One page of a product list: filtered by the request's filterData ([[values], [codes]]),
     * sorted by its sortData ([code, 0 ascending or 1 descending]; "position" is the catalog's
     * order), with the sort choices and, when layered, the layered navigation of what is left.
     */
    static JsonObject list(StoreState state, Request request, List<JsonObject> products, boolean layered) {
        Map<String, String> filters = new LinkedHashMap<>();
        JsonArray filterData = request.array("filterData");
        if (filterData.size() == 2) {
            JsonArray values = filterData.get(0).getAsJsonArray();
            JsonArray codes = filterData.get(1).getAsJsonArray();
            for (int i = 0; i < codes.size() && i < values.size(); i++) {
                filters.put(codes.get(i).getAsString(), values.get(i).getAsString());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products) {
            if (matches(state, p, filters)) {
                found.add(p);
            }
        }
        JsonArray sortData = request.array("sortData");
        String sortCode = sortData.size() > 0 ? sortData.get(0).getAsString() : "position";
        Comparator<JsonObject> order;
        if ("name".equals(sortCode)) {
            order = Comparator.comparing(p -> StoreState.text(p, "name").toLowerCase(Locale.US));
        } else if ("price".equals(sortCode)) {
            order = Comparator.comparingDouble(p -> lowestPrice(state, p));
        } else {
            order = Comparator.comparingInt(products::indexOf);
        }
        if (sortData.size() > 1 && sortData.get(1).getAsInt() == 1) {
            order = order.reversed();
        }
        found.sort(order);

        int page = Math.max(1, request.number("page"));
        int customerId = request.number("customerId");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < found.size() && i < page * PAGE_SIZE; i++) {
            items.add(listItem(state, found.get(i), customerId));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalCount", found.size());
        answer.add("catalogProductCollection", items);
        JsonArray sorting = new JsonArray();
        sorting.add(label("position", "Position"));
        sorting.add(label("name", "Product Name"));
        sorting.add(label("price", "Price"));
        answer.add("sortingData", sorting);
        if (layered) {
            answer.add("layeredData", layers(state, found, filters));
        }
        answer.addProperty("cartCount", cartCount(state, customerId));
        return answer;
    }

    private static JsonObject label(String code, String label) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("label", label);
        return o;
    }

    /** A layered filter: "price" takes a range "from-to" (either end may be empty), else an option id. */
    private static boolean matches(StoreState state, JsonObject p, Map<String, String> filters) {
        for (Map.Entry<String, String> f : filters.entrySet()) {
            if ("price".equals(f.getKey())) {
                String[] range = f.getValue().split("-", -1);
                double price = lowestPrice(state, p);
                if (!range[0].isEmpty() && price < Double.parseDouble(range[0])) {
                    return false;
                }
                if (range.length > 1 && !range[1].isEmpty() && price >= Double.parseDouble(range[1])) {
                    return false;
                }
            } else if (!attributeValues(p, f.getKey()).contains(f.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** The option ids a product has for an attribute; a configurable one has its variants'. */
    static List<String> attributeValues(JsonObject p, String code) {
        List<String> values = new ArrayList<>();
        if (p.has("attributes") && p.getAsJsonObject("attributes").has(code)) {
            values.add(p.getAsJsonObject("attributes").get(code).getAsString());
        }
        if (p.has("configurable")) {
            for (JsonElement v : p.getAsJsonObject("configurable").getAsJsonArray("variants")) {
                if (v.getAsJsonObject().has(code) && !values.contains(v.getAsJsonObject().get(code).getAsString())) {
                    values.add(v.getAsJsonObject().get(code).getAsString());
                }
            }
        }
        return values;
    }

    /**
     * The layered navigation of a list: price ranges of 50 and each attribute's options, with how
     * many of the products have them; a layer already filtered on is left out.
     */
    private static JsonArray layers(StoreState state, List<JsonObject> found, Map<String, String> filters) {
        JsonArray layers = new JsonArray();
        if (!filters.containsKey("price") && !found.isEmpty()) {
            Map<Integer, Integer> buckets = new java.util.TreeMap<>();
            for (JsonObject p : found) {
                buckets.merge((int) (lowestPrice(state, p) / 50), 1, Integer::sum);
            }
            JsonArray options = new JsonArray();
            for (Map.Entry<Integer, Integer> b : buckets.entrySet()) {
                int from = b.getKey() * 50;
                options.add(layerOption(from + "-" + (from + 50), state.money(from) + " - " + state.money(from + 49.99), b.getValue()));
            }
            layers.add(layer("price", "Price", options));
        }
        for (JsonElement e : state.array("attributes")) {
            JsonObject attribute = e.getAsJsonObject();
            String code = attribute.get("code").getAsString();
            if (filters.containsKey(code)) {
                continue;
            }
            JsonArray options = new JsonArray();
            for (JsonElement o : attribute.getAsJsonArray("options")) {
                String id = o.getAsJsonObject().get("id").getAsString();
                int count = 0;
                for (JsonObject p : found) {
                    if (attributeValues(p, code).contains(id)) {
                        count++;
                    }
                }
                if (count > 0) {
                    options.add(layerOption(id, StoreState.text(o.getAsJsonObject(), "label"), count));
                }
            }
            if (options.size() > 0) {
                layers.add(layer(code, StoreState.text(attribute, "label"), options));
            }
        }
        return layers;
    }

    private static JsonObject layer(String code, String label, JsonArray options) {
        JsonObject layer = label(code, label);
        layer.add("options", options);
        return layer;
    }

    private static JsonObject layerOption(String id, String label, int count) {
        JsonObject option = new JsonObject();
        option.addProperty("id", id);
        option.addProperty("label", label);
        option.addProperty("count", count);
        return option;
    }

    /**
     * The least a product can cost: its final price; a bundle's cheapest choice of each required
     * option; a grouped product's cheapest item.
     */
    static double lowestPrice(StoreState state, JsonObject p) {
        if (p.has("bundle")) {
            double sum = 0;
            for (JsonElement e : p.getAsJsonArray("bundle")) {
                JsonObject option = e.getAsJsonObject();
                if (option.get("required").getAsInt() == 1) {
                    double least = Double.MAX_VALUE;
                    for (JsonElement v : option.getAsJsonArray("values")) {
                        least = Math.min(least, StoreState.number(v.getAsJsonObject(), "price") * StoreState.number(v.getAsJsonObject(), "qty"));
                    }
                    sum += least;
                }
            }
            return sum;
        }
        if (p.has("grouped")) {
            double least = Double.MAX_VALUE;
            for (JsonElement id : p.getAsJsonArray("grouped")) {
                least = Math.min(least, finalPrice(state.product(id.getAsInt())));
            }
            return least;
        }
        return finalPrice(p);
    }

    /** The most a bundle can cost: the dearest choice of each single-choice option and every checkbox. */
    private static double highestPrice(JsonObject p) {
        double sum = 0;
        for (JsonElement e : p.getAsJsonArray("bundle")) {
            JsonObject option = e.getAsJsonObject();
            double most = 0;
            for (JsonElement v : option.getAsJsonArray("values")) {
                double each = StoreState.number(v.getAsJsonObject(), "price") * StoreState.number(v.getAsJsonObject(), "qty");
                most = "checkbox".equals(StoreState.text(option, "type")) ? most + each : Math.max(most, each);
            }
            sum += most;
        }
        return sum;
    }

    static double finalPrice(JsonObject p) {
        double price = StoreState.number(p, "price");
        double special = StoreState.number(p, "specialPrice");
        return special > 0 && special < price ? special : price;
    }

    /** Whether a product must be opened to choose something before it goes into the cart. */
    static boolean hasOptions(JsonObject p) {
        return p.has("options") || p.has("configurable") || p.has("bundle") || p.has("grouped") || p.has("links");
    }

    /** A product as the lists read it, for this customer: options, bundle and grouped prices, wishlist. */
    static JsonObject listItem(StoreState state, JsonObject p, int customerId) {
        JsonObject o = state.productData(p);
        o.addProperty("hasOptions", hasOptions(p) ? 1 : 0);
        o.addProperty("requiredOptions", hasOptions(p) ? 1 : 0);
        o.addProperty("isInWishlist", inWishlist(state, customerId, p.get("id").getAsInt()));
        if (p.has("bundle")) {
            o.addProperty("priceType", "0");
            o.addProperty("priceView", "0");
            o.addProperty("minPrice", String.valueOf(lowestPrice(state, p)));
            o.addProperty("formatedMinPrice", state.money(lowestPrice(state, p)));
            o.addProperty("maxPrice", String.valueOf(highestPrice(p)));
            o.addProperty("formatedMaxPrice", state.money(highestPrice(p)));
        }
        if (p.has("grouped")) {
            o.addProperty("groupedPrice", state.money(lowestPrice(state, p)));
        }
        return o;
    }

    static boolean inWishlist(StoreState state, int customerId, int productId) {
        JsonArray wishlist = state.wishlists.get(customerId);
        if (customerId != 0 && wishlist != null) {
            for (JsonElement e : wishlist) {
                if (e.getAsJsonObject().get("productId").getAsInt() == productId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** How many items a signed-in customer's cart holds (a guest's cart is not named here). */
    static int cartCount(StoreState state, int customerId) {
        JsonObject quote = customerId == 0 ? null : state.quote(customerId, 0, false);
        int count = 0;
        if (quote != null) {
            for (JsonElement e : quote.getAsJsonArray("items")) {
                count += (int) StoreState.number(e.getAsJsonObject(), "qty");
            }
        }
        return count;
    }

    /** A product's page: prices, gallery, details, reviews, related products and its options. */
    static JsonObject productPage(StoreState state, Request request, JsonObject p) {
        int id = p.get("id").getAsInt();
        double price = StoreState.number(p, "price");
        double special = StoreState.number(p, "specialPrice");
        boolean available = StoreState.number(p, "qty") > 0;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", StoreState.text(p, "name"));
        o.addProperty("typeId", StoreState.text(p, "type"));
        o.addProperty("shortDescription", StoreState.text(p, "shortDescription"));
        o.addProperty("description", StoreState.text(p, "description"));
        o.addProperty("price", price);
        o.addProperty("formatedPrice", state.money(price));
        if (special > 0 && special < price) {
            o.addProperty("specialPrice", special);
            o.addProperty("formatedSpecialPrice", state.money(special));
            o.addProperty("isInRange", true);
        }
        o.addProperty("finalPrice", finalPrice(p));
        o.addProperty("formatedFinalPrice", state.money(finalPrice(p)));
        if (p.has("bundle")) {
            o.addProperty("priceType", "0");
            o.addProperty("priceView", "0");
            o.addProperty("minPrice", lowestPrice(state, p));
            o.addProperty("formatedMinPrice", state.money(lowestPrice(state, p)));
            o.addProperty("maxPrice", highestPrice(p));
            o.addProperty("formatedMaxPrice", state.money(highestPrice(p)));
        }
        if (p.has("grouped")) {
            o.addProperty("minPrice", lowestPrice(state, p));
            o.addProperty("formatedMinPrice", state.money(lowestPrice(state, p)));
        }
        o.addProperty("productUrl", state.url + StoreState.text(p, "urlKey") + ".html");
        o.addProperty("isAvailable", available);
        o.addProperty("availability", available ? "In stock" : "Out of stock");
        o.addProperty("isInWishlist", inWishlist(state, request.number("customerId"), id));

        JsonArray gallery = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject image = new JsonObject();
            image.addProperty("smallImage", state.media("product", id) + "?view=" + (i + 1));
            image.addProperty("largeImage", state.media("product", id) + "?view=" + (i + 1));
            image.addProperty("dominantColor", StoreState.text(p, "color"));
            gallery.add(image);
        }
        o.add("imageGallery", gallery);

        JsonArray information = new JsonArray();
        information.add(information("SKU", StoreState.text(p, "sku")));
        for (JsonElement e : state.array("attributes")) {
            JsonObject attribute = e.getAsJsonObject();
            List<String> labels = new ArrayList<>();
            for (String value : attributeValues(p, attribute.get("code").getAsString())) {
                labels.add(optionLabel(attribute, value));
            }
            if (!labels.isEmpty()) {
                information.add(information(StoreState.text(attribute, "label"), String.join(", ", labels)));
            }
        }
        o.add("additionalInformation", information);

        JsonObject format = new JsonObject();
        format.addProperty("pattern", state.data.get("currencySymbol").getAsString() + "%s");
        format.addProperty("precision", 2);
        format.addProperty("requiredPrecision", 2);
        format.addProperty("groupSymbol", ",");
        format.addProperty("groupLength", 3);
        format.addProperty("decimalSymbol", ".");
        format.addProperty("integerRequired", 1);
        o.add("priceFormat", format);

        reviews(state, p, o);

        JsonArray related = new JsonArray();
        JsonArray categories = p.getAsJsonArray("categories");
        for (JsonObject other : state.products()) {
            if (other != p && related.size() < 4 && inCategory(other, categories.get(categories.size() - 1).getAsInt())) {
                related.add(listItem(state, other, request.number("customerId")));
            }
        }
        o.add("relatedProductList", related);
        o.add("tierPrices", new JsonArray());
        options(state, p, o);
        o.addProperty("gdprEnable", true);
        o.addProperty("gdprDisplayOnReviewPages", true);
        o.addProperty("gdprReviewInformationData", "<p>We keep your nickname and review to show them with the product.</p>");
        o.addProperty("guestCanReview", true);
        return o;
    }

    private static JsonObject information(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    private static String optionLabel(JsonObject attribute, String id) {
        for (JsonElement o : attribute.getAsJsonArray("options")) {
            if (id.equals(o.getAsJsonObject().get("id").getAsString())) {
                return StoreState.text(o.getAsJsonObject(), "label");
            }
        }
        return id;
    }

    /** The product's reviews, the average of each rating over them, and the rating form. */
    private static void reviews(StoreState state, JsonObject p, JsonObject o) {
        JsonObject reviews = state.data.getAsJsonObject("reviews");
        JsonArray ratings = reviews.getAsJsonArray("ratings");
        JsonArray list = new JsonArray();
        double[] sums = new double[ratings.size()];
        for (JsonElement e : reviews.getAsJsonArray("list")) {
            JsonObject review = e.getAsJsonObject();
            if (review.get("productId").getAsInt() != p.get("id").getAsInt()) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("title", StoreState.text(review, "title"));
            item.addProperty("details", StoreState.text(review, "detail"));
            item.addProperty("reviewBy", StoreState.text(review, "nickname"));
            item.addProperty("reviewOn", StoreState.text(review, "date"));
            JsonArray given = new JsonArray();
            for (int i = 0; i < ratings.size(); i++) {
                JsonObject rating = ratings.get(i).getAsJsonObject();
                double value = StoreState.number(review.getAsJsonObject("ratings"), rating.get("id").getAsString());
                sums[i] += value;
                given.add(rating(StoreState.text(rating, "name"), value));
            }
            item.add("ratings", given);
            list.add(item);
        }
        JsonArray averages = new JsonArray();
        for (int i = 0; i < ratings.size() && list.size() > 0; i++) {
            averages.add(rating(StoreState.text(ratings.get(i).getAsJsonObject(), "name"), sums[i] / list.size()));
        }
        o.add("reviewList", list);
        o.add("ratingData", averages);
        o.add("ratingFormData", ratings.deepCopy());
    }

    private static JsonObject rating(String code, double value) {
        JsonObject o = new JsonObject();
        o.addProperty("ratingCode", code);
        o.addProperty("ratingValue", value);
        o.addProperty("rating", value);
        return o;
    }

    /**
     * What the product page lets the buyer choose: custom options, configurable attributes with
     * the variants behind each value, bundle options, grouped items, downloadable links and
     * samples. Every list is present (empty when the product has none).
     */
    private static void options(StoreState state, JsonObject p, JsonObject o) {
        JsonArray custom = new JsonArray();
        if (p.has("options")) {
            for (JsonElement e : p.getAsJsonArray("options")) {
                JsonObject option = e.getAsJsonObject();
                String optionId = option.get("id").getAsString();
                JsonObject out = new JsonObject();
                out.addProperty("option_id", optionId);
                out.addProperty("title", StoreState.text(option, "title"));
                out.addProperty("type", StoreState.text(option, "type"));
                out.addProperty("is_require", option.get("required").getAsInt());
                out.addProperty("price_type", option.has("priceType") ? StoreState.text(option, "priceType") : "fixed");
                out.addProperty("default_price", StoreState.number(option, "price"));
                out.addProperty("formated_default_price", state.money(StoreState.number(option, "price")));
                out.addProperty("unformated_default_price", StoreState.number(option, "price"));
                out.addProperty("max_characters", String.valueOf((int) StoreState.number(option, "maxCharacters")));
                out.addProperty("file_extension", option.has("fileExtension") ? StoreState.text(option, "fileExtension") : "null");
                out.addProperty("image_size_x", String.valueOf((int) StoreState.number(option, "imageSizeX")));
                out.addProperty("image_size_y", String.valueOf((int) StoreState.number(option, "imageSizeY")));
                JsonArray values = new JsonArray();
                if (option.has("values")) {
                    int order = 1;
                    for (JsonElement v : option.getAsJsonArray("values")) {
                        JsonObject value = v.getAsJsonObject();
                        JsonObject outValue = new JsonObject();
                        outValue.addProperty("option_id", optionId);
                        outValue.addProperty("option_type_id", value.get("id").getAsString());
                        outValue.addProperty("title", StoreState.text(value, "title"));
                        outValue.addProperty("default_title", StoreState.text(value, "title"));
                        outValue.addProperty("store_title", StoreState.text(value, "title"));
                        outValue.addProperty("default_price", StoreState.number(value, "price"));
                        outValue.addProperty("store_price", StoreState.number(value, "price"));
                        outValue.addProperty("price", String.format(Locale.US, "%.2f", StoreState.number(value, "price")));
                        outValue.addProperty("default_price_type", StoreState.text(value, "priceType"));
                        outValue.addProperty("store_price_type", StoreState.text(value, "priceType"));
                        outValue.addProperty("price_type", StoreState.text(value, "priceType"));
                        outValue.addProperty("formated_default_price", state.money(StoreState.number(value, "price")));
                        outValue.addProperty("formated_price", state.money(StoreState.number(value, "price")));
                        outValue.addProperty("sort_order", String.valueOf(order++));
                        outValue.addProperty("sku", "");
                        values.add(outValue);
                    }
                }
                out.add("optionValues", values);
                custom.add(out);
            }
        }
        o.add("customOptions", custom);

        JsonObject configurable = new JsonObject();
        if (p.has("configurable")) {
            JsonObject data = p.getAsJsonObject("configurable");
            JsonArray attributes = new JsonArray();
            for (JsonElement code : data.getAsJsonArray("attributes")) {
                JsonObject attribute = null;
                for (JsonElement e : state.array("attributes")) {
                    if (code.getAsString().equals(e.getAsJsonObject().get("code").getAsString())) {
                        attribute = e.getAsJsonObject();
                    }
                }
                JsonArray options = new JsonArray();
                for (String value : attributeValues(p, code.getAsString())) {
                    double extra = data.getAsJsonObject("prices").has(value) ? data.getAsJsonObject("prices").get(value).getAsDouble() : 0;
                    JsonArray variants = new JsonArray();
                    for (JsonElement v : data.getAsJsonArray("variants")) {
                        if (value.equals(StoreState.text(v.getAsJsonObject(), code.getAsString()))) {
                            variants.add(v.getAsJsonObject().get("id").getAsString());
                        }
                    }
                    JsonObject option = new JsonObject();
                    option.addProperty("id", value);
                    option.addProperty("label", optionLabel(attribute, value));
                    option.addProperty("price", extra);
                    option.addProperty("formatedPrice", state.money(extra));
                    option.addProperty("oldPrice", String.valueOf(extra));
                    option.addProperty("formatedOldPrice", state.money(extra));
                    option.add("products", variants);
                    options.add(option);
                }
                JsonObject out = new JsonObject();
                out.addProperty("id", code.getAsString());
                out.addProperty("label", StoreState.text(attribute, "label"));
                out.add("options", options);
                attributes.add(out);
            }
            configurable.add("attributes", attributes);
            configurable.addProperty("chooseText", "Choose an Option...");
            configurable.addProperty("basePrice", String.valueOf(finalPrice(p)));
            configurable.addProperty("formatedBasePrice", state.money(finalPrice(p)));
            configurable.addProperty("productId", String.valueOf(p.get("id").getAsInt()));
        }
        o.add("configurableData", configurable);

        JsonArray bundle = new JsonArray();
        if (p.has("bundle")) {
            int position = 1;
            for (JsonElement e : p.getAsJsonArray("bundle")) {
                JsonObject option = e.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("option_id", option.get("id").getAsString());
                out.addProperty("parent_id", String.valueOf(p.get("id").getAsInt()));
                out.addProperty("position", String.valueOf(position++));
                out.addProperty("title", StoreState.text(option, "title"));
                out.addProperty("default_title", StoreState.text(option, "title"));
                out.addProperty("type", StoreState.text(option, "type"));
                out.addProperty("required", option.get("required").getAsInt());
                JsonArray values = new JsonArray();
                for (JsonElement v : option.getAsJsonArray("values")) {
                    JsonObject value = v.getAsJsonObject();
                    JsonObject outValue = new JsonObject();
                    outValue.addProperty("optionId", option.get("id").getAsString());
                    outValue.addProperty("optionValueId", value.get("id").getAsString());
                    outValue.addProperty("title", StoreState.text(value, "title") + " +" + state.money(StoreState.number(value, "price")));
                    outValue.addProperty("price", StoreState.number(value, "price"));
                    outValue.addProperty("defaultQty", (int) StoreState.number(value, "qty"));
                    outValue.addProperty("isDefault", value.get("default").getAsBoolean() ? "1" : "0");
                    outValue.addProperty("isQtyUserDefined", 1);
                    values.add(outValue);
                }
                out.add("optionValues", values);
                bundle.add(out);
            }
        }
        o.add("bundleOptions", bundle);

        JsonArray grouped = new JsonArray();
        if (p.has("grouped")) {
            for (JsonElement e : p.getAsJsonArray("grouped")) {
                JsonObject item = state.product(e.getAsInt());
                JsonObject out = new JsonObject();
                out.addProperty("id", String.valueOf(item.get("id").getAsInt()));
                out.addProperty("name", StoreState.text(item, "name"));
                out.addProperty("price", StoreState.number(item, "price"));
                out.addProperty("formatedPrice", state.money(StoreState.number(item, "price")));
                out.addProperty("specialPrice", StoreState.number(item, "specialPrice"));
                out.addProperty("formatedSpecialPrice", state.money(StoreState.number(item, "specialPrice")));
                out.addProperty("defaultQty", 0);
                out.addProperty("isAvailable", StoreState.number(item, "qty") > 0);
                out.addProperty("thumbNail", state.media("product", item.get("id").getAsInt()));
                out.addProperty("dominantColor", StoreState.text(item, "color"));
                grouped.add(out);
            }
        }
        o.add("groupedData", grouped);

        JsonObject links = new JsonObject();
        JsonObject samples = new JsonObject();
        if (p.has("links")) {
            JsonObject data = p.getAsJsonObject("links");
            links.addProperty("title", StoreState.text(data, "title"));
            links.addProperty("linksPurchasedSeparately", data.get("purchasedSeparately").getAsInt());
            JsonArray items = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("items")) {
                JsonObject link = e.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("id", link.get("id").getAsString());
                out.addProperty("linkTitle", StoreState.text(link, "title"));
                out.addProperty("price", StoreState.number(link, "price"));
                out.addProperty("formatedPrice", state.money(StoreState.number(link, "price")));
                items.add(out);
            }
            links.add("linkData", items);
        }
        if (p.has("samples")) {
            JsonObject data = p.getAsJsonObject("samples");
            samples.addProperty("title", StoreState.text(data, "title"));
            samples.addProperty("hasSample", true);
            JsonArray items = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("items")) {
                JsonObject sample = e.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("sampleTitle", StoreState.text(sample, "title"));
                out.addProperty("url", state.url + "media/sample/" + StoreState.text(sample, "fileName"));
                out.addProperty("fileName", StoreState.text(sample, "fileName"));
                out.addProperty("mimeType", StoreState.text(sample, "mimeType"));
                items.add(out);
            }
            samples.add("linkSampleData", items);
        }
        o.add("links", links);
        o.add("samples", samples);
    }

    /**
     * Saves a review of a product with a value from 1 to 5 for every rating of the form; it shows
     * on the product's page from then on.
     */
    static JsonObject saveReview(StoreState state, Request request) {
        JsonObject p = state.product(request.number("productId"));
        if (p == null) {
            return StoreServer.error("No such product.");
        }
        if (request.text("nickname").trim().isEmpty() || request.text("title").trim().isEmpty() || request.text("detail").trim().isEmpty()) {
            return StoreServer.error("Please give a nickname, a summary and a review.");
        }
        JsonObject reviews = state.data.getAsJsonObject("reviews");
        JsonObject ratings = request.object("ratings");
        JsonObject given = new JsonObject();
        for (JsonElement e : reviews.getAsJsonArray("ratings")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            int value = ratings.has(id) ? ratings.get(id).getAsInt() : 0;
            if (value < 1 || value > 5) {
                return StoreServer.error("Please rate the " + StoreState.text(e.getAsJsonObject(), "name") + ".");
            }
            given.addProperty(id, value);
        }
        JsonObject review = new JsonObject();
        review.addProperty("productId", p.get("id").getAsInt());
        review.addProperty("customerId", request.number("customerId"));
        review.addProperty("title", request.text("title").trim());
        review.addProperty("detail", request.text("detail").trim());
        review.addProperty("nickname", request.text("nickname").trim());
        review.addProperty("date", java.time.LocalDate.now().toString());
        review.add("ratings", given);
        reviews.getAsJsonArray("list").add(review);
        return StoreServer.ok("Thank you, your review of " + StoreState.text(p, "name") + " has been saved.");
    }
}
