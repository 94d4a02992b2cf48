package stubs.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** The stub server's state: the catalog from store-data.json, and what requests have changed. */
public final class StoreState {
    final JsonObject data;
    /** This server's own address, set when it starts; pictures it names are under it. */
    String url = "";
    private final Set<String> sessions = new HashSet<>();
    private int nextKey = 1;
    private int nextId = 100;

    /**
     * Customers by id, seeded from the data file's "customers": what sign-up stored ("email",
     * "password", "firstname", "lastname" ...), their "addresses" (a JsonArray of addresses, each
     * with its own "id" and AddressData's keys) and the ids "defaultBilling" and "defaultShipping".
     */
    final Map<Integer, JsonObject> customers = new LinkedHashMap<>();
    /**
     * Carts by quote id: {"id", "customerId" (0 for a guest), "items": [{"itemId", "productId",
     * "qty", "params"}], "couponCode"}.
     */
    final Map<Integer, JsonObject> quotes = new LinkedHashMap<>();
    /** Wishlists by customer id: [{"itemId", "productId", "qty", "description", "params"}]. */
    final Map<Integer, JsonArray> wishlists = new HashMap<>();
    /** The push token each customer's device uploaded, by customer id (0 for a guest). */
    final Map<Integer, String> deviceTokens = new HashMap<>();
    /** Placed orders, oldest first, each with its "incrementId" and "customerId". */
    final List<JsonObject> orders = new ArrayList<>();
    /** The pictures customers uploaded, by the path this server serves them at. */
    final Map<String, byte[]> files = new HashMap<>();

    StoreState(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.has("customers") ? data.getAsJsonArray("customers") : new JsonArray()) {
            customers.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
    }

    /** A fresh state seeded from the store-data.json resource beside this class. */
    public static StoreState load() {
        return new StoreState(new JsonParser().parse(StoreServer.resource("store-data.json")).getAsJsonObject());
    }

    /** Gives the answer its session key: the caller's if this server issued it, else a new one. */
    void session(Request request, JsonObject answer) {
        String key = request.authKey;
        int code = 1;
        if (!sessions.contains(key)) {
            key = "key-" + nextKey++;
            sessions.add(key);
            code = 2;
        }
        answer.addProperty("authKey", key);
        answer.addProperty("responseCode", code);
        if (!answer.has("success")) {
            answer.addProperty("success", true);
        }
    }

    /** A new id for anything this server creates (customers, quotes, items, addresses ...). */
    int newId() {
        return nextId++;
    }

    /**
     * The cart a request names: a signed-in customer's own cart, else the guest quote with this
     * id. With create, a missing cart is made (and a guest gets a new quote id).
     */
    JsonObject quote(int customerId, int quoteId, boolean create) {
        for (JsonObject q : quotes.values()) {
            if (customerId != 0 ? q.get("customerId").getAsInt() == customerId
                    : q.get("customerId").getAsInt() == 0 && q.get("id").getAsInt() == quoteId) {
                return q;
            }
        }
        if (!create) {
            return null;
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", newId());
        q.addProperty("customerId", customerId);
        q.add("items", new JsonArray());
        q.addProperty("couponCode", "");
        quotes.put(q.get("id").getAsInt(), q);
        return q;
    }

    /** The store a request is for: its storeId, or the default store where it sends none (0). */
    int storeId(Request request) {
        int id = request.number("storeId");
        return id > 0 ? id : data.get("defaultStoreId").getAsInt();
    }

    JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    List<JsonObject> products() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array("products")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    JsonObject product(int id) {
        for (JsonObject p : products()) {
            if (p.get("id").getAsInt() == id) {
                return p;
            }
        }
        return null;
    }

    /** The category with this id anywhere in the tree, or null. */
    JsonObject category(int id) {
        return find(array("categories"), id);
    }

    private static JsonObject find(JsonArray list, int id) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == id) {
                return c;
            }
            if (c.has("children")) {
                JsonObject found = find(c.getAsJsonArray("children"), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every category of the tree, depth first. */
    List<JsonObject> allCategories() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array("categories")) {
            list.addAll(categoryAndChildren(e.getAsJsonObject()));
        }
        return list;
    }

    /** A category followed by all the categories below it. */
    List<JsonObject> categoryAndChildren(JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        list.add(c);
        if (c.has("children")) {
            for (JsonElement e : c.getAsJsonArray("children")) {
                list.addAll(categoryAndChildren(e.getAsJsonObject()));
            }
        }
        return list;
    }

    /** The address of a picture this server names; StoreServer answers it with a PNG of the item's colour. */
    String media(String kind, int id) {
        return url + "media/" + kind + "/" + id + ".png";
    }

    /** A product as the lists read it (ProductData's keys). */
    JsonObject productData(JsonObject p) {
        double price = number(p, "price");
        double special = number(p, "specialPrice");
        boolean hasSpecial = special > 0 && special < price;
        double fin = hasSpecial ? special : price;
        JsonObject o = new JsonObject();
        o.addProperty("entityId", p.get("id").getAsInt());
        o.addProperty("name", text(p, "name"));
        o.addProperty("typeId", text(p, "type"));
        o.addProperty("shortDescription", text(p, "shortDescription"));
        o.addProperty("isAvailable", number(p, "qty") > 0);
        o.addProperty("rating", number(p, "rating"));
        o.addProperty("price", price);
        o.addProperty("formatedPrice", money(price));
        o.addProperty("finalPrice", fin);
        o.addProperty("formatedFinalPrice", money(fin));
        if (hasSpecial) {
            o.addProperty("specialPrice", String.valueOf(special));
            o.addProperty("formatedSpecialPrice", money(special));
            o.addProperty("isInRange", true);
        }
        o.addProperty("hasOptions", p.has("options") ? 1 : 0);
        o.addProperty("requiredOptions", p.has("options") ? 1 : 0);
        o.addProperty("thumbNail", media("product", p.get("id").getAsInt()));
        o.addProperty("dominantColor", text(p, "color"));
        o.addProperty("isInWishlist", false);
        return o;
    }

    /** A price as the store shows it, e.g. "$19.99". */
    String money(double amount) {
        return data.get("currencySymbol").getAsString() + String.format(Locale.US, "%.2f", amount);
    }

    static double number(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsDouble() : 0;
    }

    static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
