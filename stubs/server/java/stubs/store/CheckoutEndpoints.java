/*
 * Serves the app's cart and checkout requests from in-memory store state: items are kept with
 * their chosen options, and prices, coupon discounts and shipping are recomputed from the catalog
 * data on each request. Checkout runs from the address step to the choice of shipping and payment
 * to order placement. Each step stores its results on the cart, and saveOrder refuses until the
 * earlier steps are stored.
 */
package stubs.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The cart and checkout answers. Carts live in StoreState.quotes, one per signed-in customer or
 * guest quote; each item holds its product, quantity and chosen options ("params", as the app
 * sends them), and every price and total is computed from the catalog when asked. The coupon
 * rules ("coupons"), shipping methods ("shippingMethods"), payment methods ("paymentMethods") and
 * checkout settings ("checkout") come from store-data.json. Placing an order saves it into
 * StoreState.orders and empties the cart.
 */
final class CheckoutEndpoints {

    static final String SPECIFY_OPTIONS = "Please specify the product's required option(s).";

    private CheckoutEndpoints() {
    }

    static void register(StoreServer server) {
        server.on("mobikulhttp/checkout/addToCart", CheckoutEndpoints::addToCart);
        server.on("mobikulhttp/checkout/cartDetails", CheckoutEndpoints::cartDetails);
        server.on("mobikulhttp/checkout/updateCart", CheckoutEndpoints::updateCart);
        server.on("mobikulhttp/checkout/removeCartItem", (state, request) -> {
            JsonObject quote = cart(state, request);
            JsonObject item = quote == null ? null : item(quote, request.number("itemId"));
            if (item == null) {
                return StoreServer.error("The item is not in your cart.");
            }
            quote.getAsJsonArray("items").remove(item);
            return counted(state, quote, "The product has been removed from your cart.");
        });
        server.on("mobikulhttp/checkout/emptyCart", (state, request) -> {
            JsonObject quote = cart(state, request);
            if (quote != null) {
                quote.add("items", new JsonArray());
                quote.addProperty("couponCode", "");
            }
            return counted(state, quote, "Your cart is empty now.");
        });
        server.on("mobikulhttp/checkout/applyOrCancelCoupon", CheckoutEndpoints::coupon);
        server.on("mobikulhttp/checkout/moveToWishlist", CheckoutEndpoints::moveToWishlist);
        server.on("mobikulhttp/checkout/billingShippingInfoData", CheckoutEndpoints::billingShippingInfo);
        server.on("mobikulhttp/checkout/shippingMethodInfoData", CheckoutEndpoints::shippingMethodInfo);
        server.on("mobikulhttp/checkout/orderReviewData", CheckoutEndpoints::orderReview);
        server.on("mobikulhttp/checkout/saveOrder", CheckoutEndpoints::saveOrder);
    }

    /* the cart */

    /** The request's cart: the customer's own, else the guest quote it names; null when there is none. */
    static JsonObject cart(StoreState state, Request request) {
        return state.quote(request.number("customerId"), request.number("quoteId"), false);
    }

    static JsonObject item(JsonObject quote, int itemId) {
        for (JsonElement e : quote.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("itemId").getAsInt() == itemId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The number of pieces in a cart (0 for none). */
    static int count(JsonObject quote) {
        int count = 0;
        if (quote != null) {
            for (JsonElement e : quote.getAsJsonArray("items")) {
                count += e.getAsJsonObject().get("qty").getAsInt();
            }
        }
        return count;
    }

    private static JsonObject counted(StoreState state, JsonObject quote, String message) {
        JsonObject answer = StoreServer.ok(message);
        answer.addProperty("cartCount", count(quote));
        return answer;
    }

    /**
     * Adds a product with its options to the customer's cart, or to the guest quote (a new one when
     * the app has none yet, whose id the answer gives back). The options must name every required
     * choice, and the cart may not hold more than the stock.
     */
    static JsonObject addToCart(StoreState state, Request request) {
        JsonObject p = state.product(request.number("productId"));
        if (p == null) {
            return StoreServer.error("The product no longer exists.");
        }
        JsonObject params = request.object("params");
        int customerId = request.number("customerId");
        JsonObject quote = state.quote(customerId, request.number("quoteId"), false);
        if (quote == null) {
            quote = state.quote(customerId, 0, true);
        }
        String failure;
        if (p.has("grouped")) {
            JsonObject group = params.has("super_group") ? params.getAsJsonObject("super_group") : new JsonObject();
            failure = group.size() == 0 ? "Please specify the quantity of product(s)." : null;
            for (Map.Entry<String, JsonElement> e : group.entrySet()) {
                int qty = (int) Double.parseDouble(e.getValue().getAsString());
                if (failure == null && qty > 0) {
                    failure = add(state, quote, state.product(Integer.parseInt(e.getKey())), qty, new JsonObject());
                }
            }
        } else {
            failure = add(state, quote, p, Math.max(1, request.number("qty")), params);
        }
        if (failure != null) {
            return StoreServer.error(failure);
        }
        JsonObject answer = counted(state, quote, "You added " + StoreState.text(p, "name") + " to your shopping cart.");
        answer.addProperty("quoteId", customerId == 0 ? quote.get("id").getAsInt() : 0);
        return answer;
    }

    /** Puts a product into a cart (the same product with the same options adds up); the failure message, or null. */
    static String add(StoreState state, JsonObject quote, JsonObject p, int qty, JsonObject params) {
        String name = StoreState.text(p, "name");
        if (StoreState.number(p, "qty") <= 0) {
            return "The product " + name + " is out of stock.";
        }
        if (!chosen(p, params)) {
            return SPECIFY_OPTIONS;
        }
        JsonObject same = null;
        for (JsonElement e : quote.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("productId").getAsInt() == p.get("id").getAsInt() && item.get("params").equals(params)) {
                same = item;
            }
        }
        int total = qty + (same == null ? 0 : same.get("qty").getAsInt());
        if (total > StoreState.number(p, "qty")) {
            return "The requested quantity for \"" + name + "\" is not available.";
        }
        if (same == null) {
            same = new JsonObject();
            same.addProperty("itemId", state.newId());
            same.addProperty("productId", p.get("id").getAsInt());
            same.add("params", params);
            quote.getAsJsonArray("items").add(same);
        }
        same.addProperty("qty", total);
        return null;
    }

    /** Whether the options name every choice the product requires. */
    static boolean chosen(JsonObject p, JsonObject params) {
        if (p.has("options")) {
            JsonObject options = object(params, "options");
            for (JsonElement e : p.getAsJsonArray("options")) {
                JsonObject option = e.getAsJsonObject();
                if (option.get("required").getAsInt() == 1 && blank(options.get(option.get("id").getAsString()))) {
                    return false;
                }
            }
        }
        if (p.has("configurable")) {
            JsonObject chosen = object(params, "super_attribute");
            for (JsonElement code : p.getAsJsonObject("configurable").getAsJsonArray("attributes")) {
                if (blank(chosen.get(code.getAsString()))) {
                    return false;
                }
            }
        }
        if (p.has("bundle")) {
            JsonObject chosen = object(params, "bundle_option");
            for (JsonElement e : p.getAsJsonArray("bundle")) {
                JsonObject option = e.getAsJsonObject();
                if (option.get("required").getAsInt() == 1 && blank(chosen.get(option.get("id").getAsString()))) {
                    return false;
                }
            }
        }
        if (p.has("links") && p.getAsJsonObject("links").get("purchasedSeparately").getAsInt() == 1) {
            return object(params, "links").size() > 0;
        }
        return true;
    }

    private static boolean blank(JsonElement e) {
        return e == null || e.isJsonNull() || (e.isJsonPrimitive() && e.getAsString().trim().isEmpty())
                || (e.isJsonArray() && e.getAsJsonArray().size() == 0) || (e.isJsonObject() && e.getAsJsonObject().size() == 0);
    }

    private static JsonObject object(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonObject() ? o.getAsJsonObject(name) : new JsonObject();
    }

    /** The values an option element names: one id or text, or a list of them. */
    private static List<String> values(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) {
                list.add(v.getAsString());
            }
        } else if (e != null && e.isJsonPrimitive()) {
            list.add(e.getAsString());
        }
        return list;
    }

    /**
     * One product with its chosen options: {"price" (each), "options": [{"label", "value"}] and the
     * chosen downloadable "linkTitles"}. A
     * bundle costs its chosen values times their quantities; custom options, configurable values
     * and downloadable links add their prices (a percent price is of the product's price).
     */
    static JsonObject priced(StoreState state, JsonObject p, JsonObject params) {
        double base = CatalogEndpoints.finalPrice(p);
        double price = p.has("bundle") ? 0 : base;
        JsonArray shown = new JsonArray();
        JsonArray linkTitles = new JsonArray();
        if (p.has("configurable")) {
            JsonObject chosen = object(params, "super_attribute");
            JsonObject prices = p.getAsJsonObject("configurable").getAsJsonObject("prices");
            for (JsonElement code : p.getAsJsonObject("configurable").getAsJsonArray("attributes")) {
                String value = chosen.has(code.getAsString()) ? chosen.get(code.getAsString()).getAsString() : "";
                for (JsonElement a : state.array("attributes")) {
                    if (a.getAsJsonObject().get("code").getAsString().equals(code.getAsString())) {
                        for (JsonElement o : a.getAsJsonObject().getAsJsonArray("options")) {
                            if (o.getAsJsonObject().get("id").getAsString().equals(value)) {
                                shown.add(shown(StoreState.text(a.getAsJsonObject(), "label"), StoreState.text(o.getAsJsonObject(), "label")));
                                price += prices.has(value) ? prices.get(value).getAsDouble() : 0;
                            }
                        }
                    }
                }
            }
        }
        if (p.has("bundle")) {
            JsonObject chosen = object(params, "bundle_option");
            JsonObject qtys = object(params, "bundle_option_qty");
            for (JsonElement e : p.getAsJsonArray("bundle")) {
                JsonObject option = e.getAsJsonObject();
                String id = option.get("id").getAsString();
                for (JsonElement v : option.getAsJsonArray("values")) {
                    JsonObject value = v.getAsJsonObject();
                    if (values(chosen.get(id)).contains(value.get("id").getAsString())) {
                        int qty = qtys.has(id) && !"checkbox".equals(StoreState.text(option, "type"))
                                ? (int) Double.parseDouble(qtys.get(id).getAsString()) : (int) StoreState.number(value, "qty");
                        price += StoreState.number(value, "price") * qty;
                        shown.add(shown(StoreState.text(option, "title"), qty + " x " + StoreState.text(value, "title")));
                    }
                }
            }
        }
        if (p.has("links")) {
            List<String> chosen = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : object(params, "links").entrySet()) {
                chosen.addAll(values(e.getValue()));
            }
            for (JsonElement e : p.getAsJsonObject("links").getAsJsonArray("items")) {
                JsonObject link = e.getAsJsonObject();
                if (chosen.contains(link.get("id").getAsString())) {
                    price += StoreState.number(link, "price");
                    linkTitles.add(StoreState.text(link, "title"));
                }
            }
        }
        if (p.has("options")) {
            JsonObject chosen = object(params, "options");
            for (JsonElement e : p.getAsJsonArray("options")) {
                JsonObject option = e.getAsJsonObject();
                JsonElement value = chosen.get(option.get("id").getAsString());
                if (blank(value)) {
                    continue;
                }
                if (option.has("values")) {
                    List<String> titles = new ArrayList<>();
                    for (JsonElement v : option.getAsJsonArray("values")) {
                        if (values(value).contains(v.getAsJsonObject().get("id").getAsString())) {
                            price += surcharge(v.getAsJsonObject(), base);
                            titles.add(StoreState.text(v.getAsJsonObject(), "title"));
                        }
                    }
                    shown.add(shown(StoreState.text(option, "title"), String.join(", ", titles)));
                } else {
                    price += surcharge(option, base);
                    shown.add(shown(StoreState.text(option, "title"), value.isJsonObject() ? moment(value.getAsJsonObject()) : value.getAsString()));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("price", price);
        o.add("options", shown);
        o.add("linkTitles", linkTitles);
        return o;
    }

    private static double surcharge(JsonObject o, double base) {
        double price = StoreState.number(o, "price");
        return "percent".equals(StoreState.text(o, "priceType")) ? base * price / 100 : price;
    }

    /** A date or time option as the app sends it ({month, day, year} and/or {hour, minute, day_part}). */
    private static String moment(JsonObject o) {
        String date = o.has("month") ? StoreState.text(o, "month") + "/" + StoreState.text(o, "day") + "/" + StoreState.text(o, "year") : "";
        String time = o.has("hour") ? StoreState.text(o, "hour") + ":" + StoreState.text(o, "minute") + " " + StoreState.text(o, "day_part") : "";
        return (date + " " + time).trim();
    }

    private static JsonObject shown(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        JsonArray values = new JsonArray();
        values.add(value);
        o.add("value", values);
        return o;
    }

    /** The cart's sums: subtotal, the coupon's discount, the chosen shipping and the grand total. */
    static final class Totals {
        double subtotal;
        double discount;
        double shipping;
        String couponTitle = "";

        double grandTotal() {
            return subtotal - discount + shipping;
        }
    }

    static Totals totals(StoreState state, JsonObject quote) {
        Totals totals = new Totals();
        for (JsonElement e : quote.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = state.product(item.get("productId").getAsInt());
            totals.subtotal += priced(state, p, item.getAsJsonObject("params")).get("price").getAsDouble() * item.get("qty").getAsInt();
        }
        JsonObject coupon = coupon(state, StoreState.text(quote, "couponCode"));
        if (coupon != null && totals.subtotal >= StoreState.number(coupon, "minSubtotal")) {
            double amount = StoreState.number(coupon, "amount");
            totals.discount = Math.min(totals.subtotal, "percent".equals(StoreState.text(coupon, "type")) ? totals.subtotal * amount / 100 : amount);
            totals.couponTitle = StoreState.text(coupon, "code");
        }
        JsonObject method = quote.has("shippingMethod") ? shippingMethod(state, quote, StoreState.text(quote, "shippingMethod")) : null;
        if (method != null && !virtual(state, quote)) {
            totals.shipping = method.get("amount").getAsDouble();
        }
        return totals;
    }

    private static JsonObject coupon(StoreState state, String code) {
        for (JsonElement e : state.array("coupons")) {
            if (StoreState.text(e.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A total as the app reads it: {title, value, unformatedValue}. */
    private static JsonObject total(StoreState state, String title, double amount) {
        amount = amount == 0 ? 0 : amount;
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", amount < 0 ? "-" + state.money(-amount) : state.money(amount));
        o.addProperty("unformatedValue", amount);
        return o;
    }

    /** Whether nothing in the cart is shipped (downloadable products only). */
    static boolean virtual(StoreState state, JsonObject quote) {
        for (JsonElement e : quote.getAsJsonArray("items")) {
            if (!"downloadable".equals(StoreState.text(state.product(e.getAsJsonObject().get("productId").getAsInt()), "type"))) {
                return false;
            }
        }
        return true;
    }

    /** The cart screen: rows with their options and stock messages, the totals and the coupon. */
    static JsonObject cartDetails(StoreState state, Request request) {
        JsonObject quote = cart(state, request);
        if (quote == null) {
            quote = new JsonObject();
            quote.add("items", new JsonArray());
            quote.addProperty("couponCode", "");
        }
        JsonObject settings = state.data.getAsJsonObject("checkout");
        JsonArray items = new JsonArray();
        boolean canOrder = true;
        for (JsonElement e : quote.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = state.product(item.get("productId").getAsInt());
            JsonObject priced = priced(state, p, item.getAsJsonObject("params"));
            double price = priced.get("price").getAsDouble();
            int qty = item.get("qty").getAsInt();
            int stock = (int) StoreState.number(p, "qty");
            JsonArray messages = new JsonArray();
            if (qty > stock) {
                JsonObject message = new JsonObject();
                message.addProperty("type", "error");
                message.addProperty("text", "The requested quantity for \"" + StoreState.text(p, "name") + "\" is not available.");
                messages.add(message);
                canOrder = false;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", item.get("itemId").getAsInt());
            o.addProperty("productId", p.get("id").getAsInt());
            o.addProperty("name", StoreState.text(p, "name"));
            o.addProperty("image", state.media("product", p.get("id").getAsInt()));
            o.addProperty("dominantColor", StoreState.text(p, "color"));
            o.addProperty("price", state.money(price));
            o.addProperty("subTotal", state.money(price * qty));
            o.addProperty("qty", String.valueOf(qty));
            o.addProperty("remainingQty", stock - qty);
            o.addProperty("thresholdQty", settings.get("lowStockThreshold").getAsInt());
            o.add("messages", messages);
            JsonArray options = priced.getAsJsonArray("options");
            if (priced.getAsJsonArray("linkTitles").size() > 0) {
                List<String> titles = new ArrayList<>();
                priced.getAsJsonArray("linkTitles").forEach(t -> titles.add(t.getAsString()));
                options.add(shown(StoreState.text(p.getAsJsonObject("links"), "title"), String.join(", ", titles)));
            }
            o.add("optionItems", options);
            items.add(o);
        }
        Totals totals = totals(state, quote);
        JsonObject answer = StoreServer.ok(canOrder ? "" : "Some of the products cannot be ordered in the requested quantity.");
        answer.add("items", items);
        answer.add("subtotal", total(state, "Subtotal", totals.subtotal));
        answer.add("discount", total(state, "Discount (" + totals.couponTitle + ")", -totals.discount));
        answer.add("shipping", total(state, "Shipping", totals.shipping));
        answer.add("grandTotal", total(state, "Grand Total", totals.grandTotal()));
        answer.addProperty("couponCode", StoreState.text(quote, "couponCode"));
        answer.addProperty("applyButtonStatus", 1);
        answer.addProperty("isVirtual", items.size() > 0 && virtual(state, quote));
        answer.addProperty("allowedGuestCheckout", settings.get("allowedGuestCheckout").getAsBoolean());
        answer.addProperty("checkoutEnabled", items.size() > 0);
        answer.addProperty("proceedToCheckout", canOrder);
        answer.addProperty("cartCount", count(quote));
        return answer;
    }

    /** Sets the quantities of the items the request names (parallel JSON arrays); 0 removes an item. */
    static JsonObject updateCart(StoreState state, Request request) {
        JsonObject quote = cart(state, request);
        JsonArray ids = request.array("itemIds");
        JsonArray qtys = request.array("itemQtys");
        if (quote == null || ids.size() != qtys.size()) {
            return StoreServer.error("The cart could not be updated.");
        }
        for (int i = 0; i < ids.size(); i++) {
            JsonObject item = item(quote, ids.get(i).getAsInt());
            String qty = qtys.get(i).getAsString().trim();
            if (item == null || !qty.matches("\\d+")) {
                return StoreServer.error("The cart could not be updated.");
            }
        }
        for (int i = 0; i < ids.size(); i++) {
            JsonObject item = item(quote, ids.get(i).getAsInt());
            int qty = Integer.parseInt(qtys.get(i).getAsString().trim());
            if (qty == 0) {
                quote.getAsJsonArray("items").remove(item);
            } else {
                item.addProperty("qty", qty);
            }
        }
        return counted(state, quote, "Your cart has been updated.");
    }

    /** Applies a coupon code from the data file's rules (removeCoupon 0), or takes it off (1). */
    static JsonObject coupon(StoreState state, Request request) {
        JsonObject quote = cart(state, request);
        if (quote == null || quote.getAsJsonArray("items").size() == 0) {
            return StoreServer.error("Your cart is empty.");
        }
        if (request.number("removeCoupon") == 1) {
            quote.addProperty("couponCode", "");
            return counted(state, quote, "The coupon code was cancelled.");
        }
        String code = request.text("couponCode").trim();
        JsonObject coupon = coupon(state, code);
        if (coupon == null) {
            return StoreServer.error("The coupon code \"" + code + "\" is not valid.");
        }
        if (totals(state, quote).subtotal < StoreState.number(coupon, "minSubtotal")) {
            return StoreServer.error("The coupon code \"" + code + "\" needs a subtotal of " + state.money(StoreState.number(coupon, "minSubtotal")) + ".");
        }
        quote.addProperty("couponCode", StoreState.text(coupon, "code"));
        return counted(state, quote, "You used coupon code \"" + StoreState.text(coupon, "code") + "\".");
    }

    /** Moves a signed-in customer's cart item, with its options, into their wishlist. */
    static JsonObject moveToWishlist(StoreState state, Request request) {
        int customerId = request.number("customerId");
        JsonObject quote = customerId == 0 ? null : state.quote(customerId, 0, false);
        JsonObject item = quote == null ? null : item(quote, request.number("itemId"));
        if (item == null) {
            return StoreServer.error("The item is not in your cart.");
        }
        quote.getAsJsonArray("items").remove(item);
        WishlistEndpoints.add(state, customerId, item.get("productId").getAsInt(), item.get("qty").getAsInt(), item.getAsJsonObject("params"));
        return counted(state, quote, "The product has been moved to your wishlist.");
    }

    /* checkout */

    /** The address step: the customer's saved addresses, the form's settings and the countries. */
    static JsonObject billingShippingInfo(StoreState state, Request request) {
        JsonObject quote = cart(state, request);
        if (quote == null || quote.getAsJsonArray("items").size() == 0) {
            return StoreServer.error("Your cart is empty.");
        }
        JsonObject form = state.data.getAsJsonObject("customerForm");
        JsonObject answer = StoreServer.ok("");
        answer.addProperty("isVirtual", virtual(state, quote));
        for (String key : new String[]{"isPrefixVisible", "isPrefixRequired", "prefixOptions", "isSuffixVisible", "isSuffixRequired",
                "suffixOptions", "isMiddlenameVisible", "isDOBVisible", "isDOBRequired", "isTaxVisible", "isTaxRequired",
                "isGenderVisible", "isGenderRequired", "dateFormat", "streetLineCount"}) {
            answer.add(key, form.get(key));
        }
        answer.addProperty("prefixHasOptions", form.getAsJsonArray("prefixOptions").size() > 0);
        answer.addProperty("suffixHasOptions", form.getAsJsonArray("suffixOptions").size() > 0);
        JsonObject gdpr = state.data.getAsJsonObject("gdpr");
        answer.addProperty("gdprEnable", gdpr.get("enable").getAsBoolean());
        answer.addProperty("gdprDisplayOnAddressPage", true);
        answer.addProperty("gdprAddressInformationData", StoreState.text(gdpr, "address"));
        JsonArray addresses = new JsonArray();
        JsonObject c = state.customers.get(request.number("customerId"));
        if (c != null) {
            answer.addProperty("prefixValue", StoreState.text(c, "prefix"));
            answer.addProperty("firstName", StoreState.text(c, "firstname"));
            answer.addProperty("middleName", StoreState.text(c, "middlename"));
            answer.addProperty("lastName", StoreState.text(c, "lastname"));
            answer.addProperty("suffixValue", StoreState.text(c, "suffix"));
            for (JsonElement e : c.getAsJsonArray("addresses")) {
                JsonObject a = new JsonObject();
                a.addProperty("id", e.getAsJsonObject().get("id").getAsInt());
                a.addProperty("value", addressLine(state, e.getAsJsonObject()));
                addresses.add(a);
            }
        }
        answer.add("address", addresses);
        JsonArray countries = new JsonArray();
        for (JsonElement e : state.array("countries")) {
            JsonObject country = e.getAsJsonObject().deepCopy();
            if (country.has("states") && country.getAsJsonArray("states").size() == 0) {
                country.remove("states");
            }
            countries.add(country);
        }
        answer.add("countryData", countries);
        return answer;
    }

    /** An address on one line: "Jane Doe, 12 Main Street, Los Angeles, California 90001, United States". */
    static String addressLine(StoreState state, JsonObject a) {
        List<String> parts = new ArrayList<>();
        parts.add((StoreState.text(a, "firstname") + " " + StoreState.text(a, "lastname")).trim());
        for (JsonElement street : a.getAsJsonArray("street")) {
            if (!street.getAsString().trim().isEmpty()) {
                parts.add(street.getAsString().trim());
            }
        }
        parts.add(StoreState.text(a, "city"));
        parts.add((StoreState.text(a, "region") + " " + StoreState.text(a, "postcode")).trim());
        parts.add(countryName(state, StoreState.text(a, "countryId")));
        parts.removeIf(String::isEmpty);
        return String.join(", ", parts);
    }

    private static String countryName(StoreState state, String countryId) {
        for (JsonElement e : state.array("countries")) {
            if (StoreState.text(e.getAsJsonObject(), "countryId").equals(countryId)) {
                return StoreState.text(e.getAsJsonObject(), "name");
            }
        }
        return countryId;
    }

    /**
     * An address of the request: a saved one of the customer's by "addressId", else "newAddress"
     * (the app's keys) turned into the address book's keys, checked for its required fields. An
     * error message in "error" when it is not whole.
     */
    private static JsonObject address(StoreState state, JsonObject customer, JsonObject data, boolean guest) {
        JsonObject error = new JsonObject();
        int id = data.has("addressId") ? data.get("addressId").getAsInt() : 0;
        if (id != 0) {
            for (JsonElement e : customer == null ? new JsonArray() : customer.getAsJsonArray("addresses")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    a.addProperty("email", StoreState.text(customer, "email"));
                    return a;
                }
            }
            error.addProperty("error", "The address is not in your address book.");
            return error;
        }
        JsonObject in = object(data, "newAddress");
        JsonArray street = new JsonArray();
        for (JsonElement e : in.has("street") ? in.getAsJsonArray("street") : new JsonArray()) {
            street.add(e.isJsonNull() ? "" : e.getAsString().trim());
        }
        JsonObject a = new JsonObject();
        String[][] keys = {{"prefix", "prefix"}, {"firstName", "firstname"}, {"middleName", "middlename"}, {"lastName", "lastname"},
                {"suffix", "suffix"}, {"company", "company"}, {"telephone", "telephone"}, {"fax", "fax"}, {"city", "city"},
                {"postcode", "postcode"}, {"country_id", "countryId"}, {"email", "email"}};
        for (String[] key : keys) {
            a.addProperty(key[1], StoreState.text(in, key[0]).trim());
        }
        a.add("street", street);
        String regionId = StoreState.text(in, "region_id");
        String region = StoreState.text(in, "region").trim();
        for (JsonElement e : state.array("countries")) {
            for (JsonElement s : e.getAsJsonObject().has("states") ? e.getAsJsonObject().getAsJsonArray("states") : new JsonArray()) {
                if (StoreState.text(s.getAsJsonObject(), "regionId").equals(regionId)) {
                    region = StoreState.text(s.getAsJsonObject(), "name");
                }
            }
        }
        a.addProperty("region", region);
        a.addProperty("regionId", regionId.isEmpty() ? "0" : regionId);
        if (customer != null) {
            a.addProperty("email", StoreState.text(customer, "email"));
        }
        List<String> missing = new ArrayList<>();
        for (String key : new String[]{"firstname", "lastname", "telephone", "city", "postcode", "countryId"}) {
            if (StoreState.text(a, key).isEmpty()) {
                missing.add(key);
            }
        }
        if (street.size() == 0 || street.get(0).getAsString().isEmpty()) {
            missing.add("street");
        }
        if (guest && !StoreState.text(a, "email").matches("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$")) {
            missing.add("email");
        }
        if (!missing.isEmpty()) {
            error.addProperty("error", "Please fill in the address: " + String.join(", ", missing) + ".");
            return error;
        }
        if (customer != null && StoreState.number(in, "saveInAddressBook") == 1) {
            JsonObject saved = a.deepCopy();
            saved.remove("email");
            saved.addProperty("id", state.newId());
            customer.getAsJsonArray("addresses").add(saved);
        }
        return a;
    }

    /**
     * Takes the billing and shipping addresses ("useForShipping" 1 ships to the billing address)
     * into the cart and answers the shipping methods that suit it and the payment methods.
     */
    static JsonObject shippingMethodInfo(StoreState state, Request request) {
        JsonObject quote = cart(state, request);
        if (quote == null || quote.getAsJsonArray("items").size() == 0) {
            return StoreServer.error("Your cart is empty.");
        }
        JsonObject customer = state.customers.get(request.number("customerId"));
        boolean guest = !"customer".equals(request.text("checkoutMethod")) || customer == null;
        JsonObject billingData = request.object("billingData");
        JsonObject billing = address(state, customer, billingData, guest);
        if (billing.has("error")) {
            return StoreServer.error("Billing address: " + billing.get("error").getAsString());
        }
        JsonObject shippingData = request.object("shippingData");
        JsonObject shipping = billing;
        boolean virtual = virtual(state, quote);
        if (!virtual && billingData.has("useForShipping") && billingData.get("useForShipping").getAsInt() == 0
                && !(shippingData.has("sameAsBilling") && shippingData.get("sameAsBilling").getAsInt() == 1)) {
            shipping = address(state, customer, shippingData, false);
            if (shipping.has("error")) {
                return StoreServer.error("Shipping address: " + shipping.get("error").getAsString());
            }
        }
        quote.add("billingAddress", billing);
        quote.add("shippingAddress", virtual ? new JsonObject() : shipping);
        quote.addProperty("email", StoreState.text(billing, "email"));
        quote.addProperty("checkoutMethod", guest ? "guest" : "customer");
        quote.remove("shippingMethod");
        quote.remove("paymentMethod");
        JsonObject answer = StoreServer.ok("");
        JsonArray carriers = new JsonArray();
        if (!virtual) {
            for (JsonElement e : state.array("shippingMethods")) {
                JsonObject carrier = e.getAsJsonObject();
                JsonArray methods = new JsonArray();
                for (JsonElement m : carrier.getAsJsonArray("methods")) {
                    JsonObject method = shippingMethod(state, quote, StoreState.text(m.getAsJsonObject(), "code"));
                    if (method != null) {
                        JsonObject out = new JsonObject();
                        out.addProperty("code", StoreState.text(method, "code"));
                        out.addProperty("label", StoreState.text(method, "label"));
                        out.addProperty("price", state.money(method.get("amount").getAsDouble()));
                        methods.add(out);
                    }
                }
                if (methods.size() > 0) {
                    JsonObject out = new JsonObject();
                    out.addProperty("title", StoreState.text(carrier, "title"));
                    out.add("method", methods);
                    carriers.add(out);
                }
            }
        }
        answer.add("shippingMethods", carriers);
        answer.add("paymentMethods", state.array("paymentMethods").deepCopy());
        JsonObject settings = state.data.getAsJsonObject("checkout");
        answer.addProperty("gdprEnable", state.data.getAsJsonObject("gdpr").get("enable").getAsBoolean());
        answer.addProperty("gdprDisplayOnShippingPage", settings.get("gdprOnShippingPage").getAsBoolean());
        answer.addProperty("gdprDisplayOnPaymentPage", settings.get("gdprOnPaymentPage").getAsBoolean());
        answer.addProperty("gdprShippingInformationData", StoreState.text(settings, "gdprShipping"));
        answer.addProperty("gdprPaymentInformationData", StoreState.text(settings, "gdprPayment"));
        return answer;
    }

    /**
     * A shipping method that suits this cart, with its "title" (carrier), "label" and "amount";
     * null when there is no such method or the cart is below its "minSubtotal". A per-item price
     * is counted for every piece.
     */
    static JsonObject shippingMethod(StoreState state, JsonObject quote, String code) {
        for (JsonElement e : state.array("shippingMethods")) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("methods")) {
                JsonObject method = m.getAsJsonObject();
                if (!StoreState.text(method, "code").equals(code)) {
                    continue;
                }
                double subtotal = 0;
                for (JsonElement i : quote.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject();
                    subtotal += priced(state, state.product(item.get("productId").getAsInt()), item.getAsJsonObject("params")).get("price").getAsDouble() * item.get("qty").getAsInt();
                }
                if (subtotal < StoreState.number(method, "minSubtotal")) {
                    return null;
                }
                JsonObject out = method.deepCopy();
                out.addProperty("title", StoreState.text(e.getAsJsonObject(), "title"));
                out.addProperty("amount", StoreState.number(method, "price") * (method.get("perItem").getAsBoolean() ? count(quote) : 1));
                return out;
            }
        }
        return null;
    }

    private static JsonObject paymentMethod(StoreState state, String code) {
        for (JsonElement e : state.array("paymentMethods")) {
            if (StoreState.text(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Takes the chosen shipping and payment methods into the cart and answers the order's summary. */
    static JsonObject orderReview(StoreState state, Request request) {
        JsonObject quote = cart(state, request);
        if (quote == null || quote.getAsJsonArray("items").size() == 0 || !quote.has("billingAddress")) {
            return StoreServer.error("Your cart is empty.");
        }
        boolean virtual = virtual(state, quote);
        JsonObject shipping = shippingMethod(state, quote, request.text("shippingMethod"));
        if (!virtual && shipping == null) {
            return StoreServer.error("Please choose a shipping method.");
        }
        JsonObject payment = paymentMethod(state, request.text("paymentMethod"));
        if (payment == null) {
            return StoreServer.error("Please choose a payment method.");
        }
        if (!virtual) {
            quote.addProperty("shippingMethod", StoreState.text(shipping, "code"));
        }
        quote.addProperty("paymentMethod", StoreState.text(payment, "code"));
        JsonArray items = new JsonArray();
        for (JsonElement e : quote.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = state.product(item.get("productId").getAsInt());
            double price = priced(state, p, item.getAsJsonObject("params")).get("price").getAsDouble();
            JsonObject o = new JsonObject();
            o.addProperty("productName", StoreState.text(p, "name"));
            o.addProperty("price", state.money(price));
            o.addProperty("unformatedPrice", price);
            o.addProperty("qty", item.get("qty").getAsInt());
            o.addProperty("sku", StoreState.text(p, "sku"));
            o.addProperty("subTotal", state.money(price * item.get("qty").getAsInt()));
            o.addProperty("thumbNail", state.media("product", p.get("id").getAsInt()));
            o.addProperty("dominantColor", StoreState.text(p, "color"));
            items.add(o);
        }
        Totals totals = totals(state, quote);
        JsonObject review = new JsonObject();
        review.add("items", items);
        review.add("subtotal", total(state, "Subtotal", totals.subtotal));
        review.add("discount", total(state, "Discount (" + totals.couponTitle + ")", -totals.discount));
        review.add("shipping", total(state, "Shipping & Handling", totals.shipping));
        review.add("tax", total(state, "Tax", 0));
        review.add("grandtotal", total(state, "Grand Total", totals.grandTotal()));
        review.addProperty("currencyCode", state.data.get("currencyCode").getAsString());
        JsonObject answer = StoreServer.ok("");
        answer.add("orderReviewData", review);
        answer.addProperty("shippingMethod", virtual ? "" : StoreState.text(shipping, "title") + " - " + StoreState.text(shipping, "label"));
        answer.addProperty("billingMethod", StoreState.text(payment, "title"));
        answer.addProperty("billingAddress", addressLine(state, quote.getAsJsonObject("billingAddress")));
        answer.addProperty("shippingAddress", virtual ? "" : addressLine(state, quote.getAsJsonObject("shippingAddress")));
        return answer;
    }

    /**
     * Places the order from the cart: its items, totals, addresses and methods are saved into
     * StoreState.orders under the next increment id, the stock goes down, and the cart empties.
     */
    static JsonObject saveOrder(StoreState state, Request request) {
        JsonObject quote = cart(state, request);
        if (quote == null || quote.getAsJsonArray("items").size() == 0) {
            return StoreServer.error("Your cart is empty.");
        }
        boolean virtual = virtual(state, quote);
        if (!quote.has("billingAddress") || !quote.has("paymentMethod") || (!virtual && !quote.has("shippingMethod"))) {
            return StoreServer.error("Please complete the checkout steps first.");
        }
        for (JsonElement e : quote.getAsJsonArray("items")) {
            JsonObject p = state.product(e.getAsJsonObject().get("productId").getAsInt());
            if (e.getAsJsonObject().get("qty").getAsInt() > StoreState.number(p, "qty")) {
                return StoreServer.error("The requested quantity for \"" + StoreState.text(p, "name") + "\" is not available.");
            }
        }
        int last = 0;
        for (JsonObject o : state.orders) {
            last = Math.max(last, Integer.parseInt(StoreState.text(o, "incrementId")));
        }
        String incrementId = String.format("%09d", last + 1);
        JsonArray items = new JsonArray();
        for (JsonElement e : quote.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = state.product(item.get("productId").getAsInt());
            JsonObject priced = priced(state, p, item.getAsJsonObject("params"));
            JsonObject o = new JsonObject();
            o.addProperty("productId", p.get("id").getAsInt());
            o.addProperty("name", StoreState.text(p, "name"));
            o.addProperty("sku", StoreState.text(p, "sku"));
            o.addProperty("qty", item.get("qty").getAsInt());
            o.addProperty("price", priced.get("price").getAsDouble());
            o.add("options", priced.getAsJsonArray("options"));
            o.add("linkTitles", priced.getAsJsonArray("linkTitles"));
            o.add("params", item.getAsJsonObject("params").deepCopy());
            items.add(o);
            p.addProperty("qty", StoreState.number(p, "qty") - item.get("qty").getAsInt());
        }
        Totals sums = totals(state, quote);
        JsonObject totals = new JsonObject();
        totals.addProperty("subtotal", sums.subtotal);
        totals.addProperty("discount", sums.discount);
        totals.addProperty("shipping", sums.shipping);
        totals.addProperty("tax", 0);
        totals.addProperty("grandTotal", sums.grandTotal());
        JsonObject shipping = virtual ? null : shippingMethod(state, quote, StoreState.text(quote, "shippingMethod"));
        JsonObject order = new JsonObject();
        int orderId = state.newId();
        order.addProperty("orderId", orderId);
        order.addProperty("incrementId", incrementId);
        order.addProperty("customerId", quote.get("customerId").getAsInt());
        order.addProperty("email", StoreState.text(quote, "email"));
        order.addProperty("status", "pending");
        order.addProperty("date", LocalDate.now().toString());
        order.add("items", items);
        order.add("totals", totals);
        order.addProperty("couponCode", StoreState.text(quote, "couponCode"));
        order.add("billingAddress", quote.getAsJsonObject("billingAddress"));
        order.add("shippingAddress", quote.getAsJsonObject("shippingAddress"));
        order.addProperty("shippingMethod", shipping == null ? "" : StoreState.text(shipping, "title") + " - " + StoreState.text(shipping, "label"));
        order.addProperty("paymentMethod", StoreState.text(paymentMethod(state, StoreState.text(quote, "paymentMethod")), "title"));
        state.orders.add(order);
        for (String key : new String[]{"billingAddress", "shippingAddress", "shippingMethod", "paymentMethod", "email", "checkoutMethod"}) {
            quote.remove(key);
        }
        quote.add("items", new JsonArray());
        quote.addProperty("couponCode", "");
        JsonObject answer = StoreServer.ok("Your order has been received.");
        answer.addProperty("incrementId", incrementId);
        answer.addProperty("orderId", orderId);
        answer.addProperty("canReorder", quote.get("customerId").getAsInt() != 0);
        answer.addProperty("cartCount", 0);
        return answer;
    }
}
