/*
 * Imitates the store's customer answers and LinkedIn's sign-in from the in-memory StoreState, so
 * accounts, addresses, pictures, orders and tokens exist only in that state and no mail is ever
 * sent.
 */
package stubs.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The customer answers: accounts, sign-in, addresses, orders, reviews and downloads. Customers are
 * StoreState.customers (seeded from the data file's "customers"); the account and address forms'
 * settings are the data file's "customerForm", their terms texts its "gdpr". LinkedIn's two
 * answers stand in for LinkedIn itself: an authorization code of "linkedinMembers" buys a token,
 * and the token reads that member's profile. Orders are the ones the checkout placed
 * (StoreState.orders), reviews the product reviews with the customer's id, downloads the links of
 * ordered downloadable products. Some answers are files, not JSON: the uploaded pictures, a
 * download's bytes, and the personal-data PDFs, each made from the customer's data when asked.
 */
final class CustomerEndpoints {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private CustomerEndpoints() {
    }

    static void register(StoreServer server) {
        registerDashboard(server);
        server.on("mobikulhttp/customer/signInData", CustomerEndpoints::signIn);
        server.on("mobikulhttp/customer/createAccountFormData", (state, request) -> accountForm(state, "createAccount"));
        server.on("mobikulhttp/customer/signUpData", CustomerEndpoints::signUp);
        server.on("mobikulhttp/customer/forgotSignInPassword", (state, request) -> {
            JsonObject c = byEmail(state, request.text("email"));
            if (c == null) {
                return StoreServer.error("There is no account with the email " + request.text("email") + ".");
            }
            // Unlike a real store, no reset mail is sent here; only the confirming message is
            // returned.
            return StoreServer.ok("We have sent a link to reset your password to " + StoreState.text(c, "email") + ".");
        });
        // Unlike LinkedIn, which also checks grant_type, client_id, client_secret and redirect_uri
        // and accepts an authorization code only once, only the code is compared here. A code may
        // be used again, and each use gives a fresh token that replaces the member's earlier one.
        server.on("linkedin/oauth/v2/accessToken", (state, request) -> {
            for (JsonElement e : state.array("linkedinMembers")) {
                JsonObject member = e.getAsJsonObject();
                if (StoreState.text(member, "code").equals(request.text("code"))) {
                    String token = "li-token-" + state.newId();
                    member.addProperty("token", token);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("access_token", token);
                    // expires_in is only reported. The token stays valid here until the member's
                    // code buys a new one, while a LinkedIn token lapses after that time.
                    answer.addProperty("expires_in", 5184000);
                    return answer;
                }
            }
            return StoreServer.error("The authorization code is not valid.");
        });
        server.onPrefix("linkedin/v1/people/", (state, request) -> {
            for (JsonElement e : state.array("linkedinMembers")) {
                JsonObject member = e.getAsJsonObject();
                if (member.has("token") && StoreState.text(member, "token").equals(request.text("oauth2_access_token"))) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("firstName", StoreState.text(member, "firstName"));
                    answer.addProperty("lastName", StoreState.text(member, "lastName"));
                    answer.addProperty("emailAddress", StoreState.text(member, "emailAddress"));
                    answer.addProperty("pictureUrl", "");
                    return answer;
                }
            }
            return StoreServer.error("The access token is not valid.");
        });
    }

    /** The dashboard, address, account, order, review and download answers, and their files. */
    static void registerDashboard(StoreServer server) {
        server.on("mobikulhttp/customer/addressBookData", CustomerEndpoints::addressBook);
        server.on("mobikulhttp/customer/addressFormData", CustomerEndpoints::addressForm);
        server.on("mobikulhttp/customer/saveAddress", CustomerEndpoints::saveAddress);
        server.on("mobikulhttp/customer/deleteAddress", (state, request) -> {
            for (JsonObject c : state.customers.values()) {
                JsonObject a = address(c, request.number("addressId"));
                if (a != null) {
                    c.getAsJsonArray("addresses").remove(a);
                    for (String key : new String[]{"defaultBilling", "defaultShipping"}) {
                        if (c.get(key).getAsInt() == request.number("addressId")) {
                            c.addProperty(key, 0);
                        }
                    }
                    return StoreServer.ok("You deleted the address.");
                }
            }
            return StoreServer.error("The address does not exist.");
        });
        server.on("mobikulhttp/customer/accountInfo", CustomerEndpoints::accountInfo);
        server.on("mobikulhttp/customer/saveAccountInfo", CustomerEndpoints::saveAccountInfo);
        server.on("mobikulhttp/customer/orderListData", CustomerEndpoints::orderList);
        server.on("mobikulhttp/customer/orderDetailsData", CustomerEndpoints::orderDetails);
        server.on("mobikulhttp/customer/reorder", CustomerEndpoints::reorder);
        server.on("mobikulhttp/customer/reviewListData", CustomerEndpoints::reviewList);
        server.on("mobikulhttp/customer/reviewDetails", CustomerEndpoints::reviewDetails);
        server.on("mobikulhttp/customer/myDownloadsList", CustomerEndpoints::downloadsList);
        server.on("mobikulhttp/customer/downloadProduct", CustomerEndpoints::downloadProduct);
        server.onPrefix("apphttp/index/uploadprofilepic/customerId/", (state, request) -> upload(state, request, "profileImage"));
        server.onPrefix("apphttp/index/uploadbannerpic/customerId/", (state, request) -> upload(state, request, "bannerImage"));
        server.onFile("media/customer/", "image/jpeg", (state, request) -> state.files.get(request.path));
        server.onFile("media/downloads/", "audio/mpeg", CustomerEndpoints::downloadFile);
        for (String area : new String[]{"gdprhttp/gdpr/", "appgdprhttp/gdpr/"}) {
            server.onFile(area + "customerInfo", "application/pdf", CustomerEndpoints::customerPdf);
            server.onFile(area + "addressInfo", "application/pdf", CustomerEndpoints::addressPdf);
            server.onFile(area + "orderInfo", "application/pdf", CustomerEndpoints::orderPdf);
        }
    }

    /* addresses */

    static JsonObject address(JsonObject customer, int id) {
        for (JsonElement e : customer.getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject addressValue(StoreState state, JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a == null ? 0 : a.get("id").getAsInt());
        o.addProperty("value", a == null ? "" : CheckoutEndpoints.addressLine(state, a));
        return o;
    }

    /** The default billing and shipping addresses, the others, and the customer's pictures. */
    static JsonObject addressBook(StoreState state, Request request) {
        JsonObject c = state.customers.get(request.number("customerId"));
        if (c == null) {
            return StoreServer.error("Please sign in.");
        }
        JsonObject answer = StoreServer.ok("");
        answer.add("billingAddress", addressValue(state, address(c, c.get("defaultBilling").getAsInt())));
        answer.add("shippingAddress", addressValue(state, address(c, c.get("defaultShipping").getAsInt())));
        JsonArray others = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("addresses")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            if (id != c.get("defaultBilling").getAsInt() && id != c.get("defaultShipping").getAsInt()) {
                others.add(addressValue(state, e.getAsJsonObject()));
            }
        }
        answer.add("additionalAddress", others);
        answer.addProperty("customerProfileImage", StoreState.text(c, "profileImage"));
        answer.addProperty("customerBannerImage", StoreState.text(c, "bannerImage"));
        return answer;
    }

    /** The address form: its settings, the countries, and the address (an empty one for a new address). */
    static JsonObject addressForm(StoreState state, Request request) {
        JsonObject c = state.customers.get(request.number("customerId"));
        if (c == null) {
            return StoreServer.error("Please sign in.");
        }
        JsonObject form = state.data.getAsJsonObject("customerForm");
        JsonObject answer = accountForm(state, "address");
        JsonObject gdpr = state.data.getAsJsonObject("gdpr");
        answer.addProperty("gdprDisplayOnAddressPage", true);
        answer.addProperty("gdprAddressInformationData", StoreState.text(gdpr, "address"));
        answer.addProperty("firstName", StoreState.text(c, "firstname"));
        answer.addProperty("middleName", StoreState.text(c, "middlename"));
        answer.addProperty("lastName", StoreState.text(c, "lastname"));
        JsonObject a = address(c, request.number("addressId"));
        JsonObject data = new JsonObject();
        for (String key : new String[]{"prefix", "firstname", "middlename", "lastname", "suffix", "company", "telephone", "fax",
                "city", "region", "regionId", "postcode", "countryId"}) {
            data.addProperty(key, a == null ? "" : StoreState.text(a, key));
        }
        if (a == null) {
            data.addProperty("regionId", "0");
            data.addProperty("countryId", StoreState.text(state.array("countries").get(0).getAsJsonObject(), "countryId"));
        }
        JsonArray street = new JsonArray();
        for (int i = 0; i < form.get("streetLineCount").getAsInt(); i++) {
            JsonArray lines = a == null ? new JsonArray() : a.getAsJsonArray("street");
            street.add(i < lines.size() ? lines.get(i).getAsString() : "");
        }
        data.add("street", street);
        data.addProperty("isDefaultBilling", a != null && c.get("defaultBilling").getAsInt() == a.get("id").getAsInt());
        data.addProperty("isDefaultShipping", a != null && c.get("defaultShipping").getAsInt() == a.get("id").getAsInt());
        answer.add("addressData", data);
        answer.addProperty("prefixValue", a == null ? StoreState.text(c, "prefix") : StoreState.text(a, "prefix"));
        answer.addProperty("suffixValue", a == null ? StoreState.text(c, "suffix") : StoreState.text(a, "suffix"));
        JsonArray countries = new JsonArray();
        for (JsonElement e : state.array("countries")) {
            JsonObject country = e.getAsJsonObject().deepCopy();
            if (country.getAsJsonArray("states").size() == 0) {
                country.remove("states");
            }
            countries.add(country);
        }
        answer.add("countryData", countries);
        return answer;
    }

    /** Saves a new (addressId 0) or changed address of the customer, checked for its required fields. */
    static JsonObject saveAddress(StoreState state, Request request) {
        JsonObject c = state.customers.get(request.number("customerId"));
        if (c == null) {
            return StoreServer.error("Please sign in.");
        }
        JsonObject in = request.object("addressData");
        JsonObject a = request.number("addressId") == 0 ? new JsonObject() : address(c, request.number("addressId"));
        if (a == null) {
            return StoreServer.error("The address does not exist.");
        }
        JsonArray street = new JsonArray();
        for (JsonElement e : in.has("street") ? in.getAsJsonArray("street") : new JsonArray()) {
            street.add(e.isJsonNull() ? "" : e.getAsString().trim());
        }
        List<String> missing = new ArrayList<>();
        for (String key : new String[]{"firstname", "lastname", "telephone", "city", "postcode", "country_id"}) {
            if (StoreState.text(in, key).trim().isEmpty()) {
                missing.add(key);
            }
        }
        if (street.size() == 0 || street.get(0).getAsString().isEmpty()) {
            missing.add("street");
        }
        if (!missing.isEmpty()) {
            return StoreServer.error("Please fill in the address: " + String.join(", ", missing) + ".");
        }
        for (String key : new String[]{"prefix", "firstname", "middlename", "lastname", "suffix", "company", "telephone", "fax", "city", "postcode"}) {
            a.addProperty(key, StoreState.text(in, key).trim());
        }
        a.add("street", street);
        a.addProperty("countryId", StoreState.text(in, "country_id"));
        String regionId = StoreState.text(in, "region_id");
        String region = StoreState.text(in, "region").trim();
        for (JsonElement e : state.array("countries")) {
            for (JsonElement r : e.getAsJsonObject().getAsJsonArray("states")) {
                if (StoreState.text(r.getAsJsonObject(), "regionId").equals(regionId)) {
                    region = StoreState.text(r.getAsJsonObject(), "name");
                }
            }
        }
        a.addProperty("region", region);
        a.addProperty("regionId", regionId.isEmpty() ? "0" : regionId);
        if (!a.has("id")) {
            a.addProperty("id", state.newId());
            c.getAsJsonArray("addresses").add(a);
        }
        if ("1".equals(StoreState.text(in, "default_billing"))) {
            c.addProperty("defaultBilling", a.get("id").getAsInt());
        }
        if ("1".equals(StoreState.text(in, "default_shipping"))) {
            c.addProperty("defaultShipping", a.get("id").getAsInt());
        }
        return StoreServer.ok("You saved the address.");
    }

    /* account */

    /** The account form's settings with the customer's details filled in. */
    static JsonObject accountInfo(StoreState state, Request request) {
        JsonObject c = state.customers.get(request.number("customerId"));
        if (c == null) {
            return StoreServer.error("Please sign in.");
        }
        JsonObject answer = accountForm(state, "accountInformation");
        JsonObject gdpr = state.data.getAsJsonObject("gdpr");
        answer.addProperty("gdprDisplayOnAccountInformationPage", true);
        answer.addProperty("gdprAccountInformationData", StoreState.text(gdpr, "accountInformation"));
        answer.addProperty("prefixValue", StoreState.text(c, "prefix"));
        answer.addProperty("firstName", StoreState.text(c, "firstname"));
        answer.addProperty("middleName", StoreState.text(c, "middlename"));
        answer.addProperty("lastName", StoreState.text(c, "lastname"));
        answer.addProperty("suffixValue", StoreState.text(c, "suffix"));
        answer.addProperty("email", StoreState.text(c, "email"));
        answer.addProperty("DOBValue", StoreState.text(c, "dob"));
        answer.addProperty("taxValue", StoreState.text(c, "taxvat"));
        answer.addProperty("genderValue", (int) StoreState.number(c, "gender"));
        answer.addProperty("mobile", StoreState.text(c, "mobile"));
        return answer;
    }

    /** Saves the account details and, with changePassword 1, the new password after the current one. */
    static JsonObject saveAccountInfo(StoreState state, Request request) {
        JsonObject c = state.customers.get(request.number("customerId"));
        if (c == null) {
            return StoreServer.error("Please sign in.");
        }
        String email = request.text("email").trim();
        if (request.text("firstName").trim().isEmpty() || request.text("lastName").trim().isEmpty()) {
            return StoreServer.error("First and last name are required.");
        }
        if (!EMAIL.matcher(email).matches()) {
            return StoreServer.error("Please enter a valid email address.");
        }
        JsonObject other = byEmail(state, email);
        if (other != null && other != c) {
            return StoreServer.error("There is already an account with this email address.");
        }
        if (request.number("changePassword") == 1) {
            if (!StoreState.text(c, "password").equals(request.text("currentPassword"))) {
                return StoreServer.error("The current password is not correct.");
            }
            if (request.text("newPassword").trim().length() < 6 || !request.text("newPassword").equals(request.text("confirmPassword"))) {
                return StoreServer.error("The new password needs 6 or more characters and the same confirmation.");
            }
            c.addProperty("password", request.text("newPassword").trim());
        }
        String[][] keys = {{"prefix", "prefix"}, {"firstName", "firstname"}, {"middleName", "middlename"}, {"lastName", "lastname"},
                {"suffix", "suffix"}, {"dob", "dob"}, {"taxVat", "taxvat"}, {"mobile", "mobile"}};
        for (String[] key : keys) {
            c.addProperty(key[1], request.text(key[0]).trim());
        }
        c.addProperty("email", email);
        c.addProperty("gender", request.number("gender"));
        JsonObject answer = StoreServer.ok("You saved the account information.");
        answer.addProperty("customerName", name(c));
        return answer;
    }

    /** Stores an uploaded picture (the part "image") and makes it the customer's profile or banner picture. */
    static JsonObject upload(StoreState state, Request request, String kind) {
        JsonObject c = state.customers.get(Integer.parseInt(request.path.substring(request.path.lastIndexOf('/') + 1)));
        byte[] image = request.files.get("image");
        if (c == null || image == null || image.length == 0) {
            return StoreServer.error("The picture could not be saved.");
        }
        String path = "media/customer/" + c.get("id").getAsInt() + "/" + kind + "-" + state.newId() + ".jpg";
        state.files.put(path, image);
        c.addProperty(kind, state.url + path);
        JsonObject answer = StoreServer.ok("Your picture has been saved.");
        answer.addProperty("url", state.url + path);
        return answer;
    }

    /* orders */

    static JsonObject order(StoreState state, String incrementId) {
        for (JsonObject o : state.orders) {
            if (!incrementId.trim().isEmpty() && Integer.parseInt(StoreState.text(o, "incrementId")) == (int) Double.parseDouble(incrementId.trim())) {
                return o;
            }
        }
        return null;
    }

    private static String status(JsonObject order) {
        String status = StoreState.text(order, "status");
        return status.isEmpty() ? "" : Character.toUpperCase(status.charAt(0)) + status.substring(1);
    }

    /** One page (10 a page) of the customer's orders, the newest first. */
    static JsonObject orderList(StoreState state, Request request) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : state.orders) {
            if (o.get("customerId").getAsInt() == request.number("customerId") && request.number("customerId") != 0) {
                mine.add(0, o);
            }
        }
        JsonArray list = new JsonArray();
        int page = Math.max(1, request.number("page"));
        for (JsonObject o : mine.subList(Math.min(mine.size(), (page - 1) * 10), Math.min(mine.size(), page * 10))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", o.get("orderId").getAsInt());
            row.addProperty("order_id", StoreState.text(o, "incrementId"));
            row.addProperty("date", StoreState.text(o, "date"));
            JsonObject ship = o.has("shippingAddress") && o.getAsJsonObject("shippingAddress").has("firstname") ? o.getAsJsonObject("shippingAddress")
                    : o.getAsJsonObject("billingAddress");
            row.addProperty("ship_to", ship == null ? "" : name(ship));
            row.addProperty("order_total", state.money(o.getAsJsonObject("totals").get("grandTotal").getAsDouble()));
            row.addProperty("status", status(o));
            row.addProperty("state", StoreState.text(o, "status"));
            row.addProperty("canReorder", true);
            list.add(row);
        }
        JsonObject answer = StoreServer.ok("");
        answer.add("orderList", list);
        answer.addProperty("totalCount", mine.size());
        return answer;
    }

    private static JsonObject total(StoreState state, String title, double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", state.money(amount));
        o.addProperty("unformatedValue", amount);
        return o;
    }

    /** An order's items, totals, addresses and methods. */
    static JsonObject orderDetails(StoreState state, Request request) {
        JsonObject o = order(state, request.text("incrementId"));
        if (o == null) {
            return StoreServer.error("This order does not exist.");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("name", StoreState.text(item, "name"));
            row.addProperty("sku", StoreState.text(item, "sku"));
            JsonObject qty = new JsonObject();
            qty.addProperty("Ordered", item.get("qty").getAsInt());
            // Shipped, Canceled and Refunded are fixed at 0, where a real order reports the
            // quantities actually shipped, canceled and refunded.
            qty.addProperty("Shipped", 0);
            qty.addProperty("Canceled", 0);
            qty.addProperty("Refunded", 0);
            row.add("qty", qty);
            row.addProperty("subTotal", state.money(item.get("price").getAsDouble() * item.get("qty").getAsInt()));
            items.add(row);
        }
        JsonObject sums = o.getAsJsonObject("totals");
        JsonObject totals = new JsonObject();
        totals.add("subtotal", total(state, "Subtotal", sums.get("subtotal").getAsDouble()));
        totals.add("shipping", total(state, "Shipping & Handling", sums.get("shipping").getAsDouble()));
        totals.add("discount", total(state, "Discount", sums.get("discount").getAsDouble()));
        totals.add("tax", total(state, "Tax", sums.get("tax").getAsDouble()));
        totals.add("grandTotal", total(state, "Grand Total", sums.get("grandTotal").getAsDouble()));
        JsonObject answer = StoreServer.ok("");
        answer.add("items", items);
        answer.add("totals", totals);
        answer.addProperty("incrementId", Integer.parseInt(StoreState.text(o, "incrementId")));
        answer.addProperty("statusLabel", status(o));
        answer.addProperty("state", StoreState.text(o, "status"));
        answer.addProperty("orderDate", StoreState.text(o, "date"));
        JsonObject ship = o.getAsJsonObject("shippingAddress");
        answer.addProperty("shippingAddress", ship == null || !ship.has("street") ? "" : CheckoutEndpoints.addressLine(state, ship));
        answer.addProperty("shippingMethod", StoreState.text(o, "shippingMethod"));
        answer.addProperty("billingAddress", CheckoutEndpoints.addressLine(state, o.getAsJsonObject("billingAddress")));
        answer.addProperty("billingMethod", StoreState.text(o, "paymentMethod"));
        answer.addProperty("canReorder", o.get("customerId").getAsInt() != 0);
        answer.addProperty("gdprShowDownloadButton", state.data.getAsJsonObject("gdpr").get("showDownloadButton").getAsBoolean());
        return answer;
    }

    /** Puts an order's items, with their options, into the customer's cart again. */
    static JsonObject reorder(StoreState state, Request request) {
        JsonObject o = order(state, request.text("incrementId"));
        if (o == null || o.get("customerId").getAsInt() != request.number("customerId") || request.number("customerId") == 0) {
            return StoreServer.error("This order can't be reordered.");
        }
        JsonObject quote = state.quote(request.number("customerId"), 0, true);
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (StoreState.number(state.product(item.get("productId").getAsInt()), "qty") < item.get("qty").getAsInt()) {
                return StoreServer.error("\"" + StoreState.text(item, "name") + "\" is not available in the quantity ordered.");
            }
        }
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject again = new JsonObject();
            again.addProperty("itemId", state.newId());
            again.addProperty("productId", item.get("productId").getAsInt());
            again.addProperty("qty", item.get("qty").getAsInt());
            again.add("params", item.has("params") ? item.getAsJsonObject("params").deepCopy() : new JsonObject());
            quote.getAsJsonArray("items").add(again);
        }
        JsonObject answer = StoreServer.ok("The order's items have been added to your cart.");
        answer.addProperty("cartCount", cartCount(state, request.number("customerId")));
        return answer;
    }

    /* reviews: the product reviews of the data file's "reviews" list that the customer wrote; a review's id is its place in the list */

    private static JsonArray ratings(StoreState state, JsonObject review) {
        JsonArray given = new JsonArray();
        for (JsonElement e : state.data.getAsJsonObject("reviews").getAsJsonArray("ratings")) {
            JsonObject rating = e.getAsJsonObject();
            double value = StoreState.number(review.getAsJsonObject("ratings"), rating.get("id").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("ratingCode", StoreState.text(rating, "name"));
            o.addProperty("ratingValue", value);
            o.addProperty("rating", value);
            given.add(o);
        }
        return given;
    }

    static JsonObject reviewList(StoreState state, Request request) {
        JsonArray all = state.data.getAsJsonObject("reviews").getAsJsonArray("list");
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject review = all.get(i).getAsJsonObject();
            if (request.number("customerId") == 0 || (int) StoreState.number(review, "customerId") != request.number("customerId")) {
                continue;
            }
            JsonObject p = state.product(review.get("productId").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("id", i + 1);
            row.addProperty("proName", StoreState.text(p, "name"));
            row.addProperty("productId", String.valueOf(p.get("id").getAsInt()));
            row.addProperty("typeId", StoreState.text(p, "type"));
            row.addProperty("thumbNail", state.media("product", p.get("id").getAsInt()));
            row.addProperty("dominantColor", StoreState.text(p, "color"));
            row.addProperty("date", StoreState.text(review, "date"));
            row.addProperty("details", StoreState.text(review, "detail"));
            row.add("ratingData", ratings(state, review));
            list.add(row);
        }
        JsonObject answer = StoreServer.ok("");
        answer.add("reviewList", list);
        answer.addProperty("totalCount", list.size());
        return answer;
    }

    static JsonObject reviewDetails(StoreState state, Request request) {
        JsonArray all = state.data.getAsJsonObject("reviews").getAsJsonArray("list");
        int index = request.number("reviewId") - 1;
        if (index < 0 || index >= all.size()) {
            return StoreServer.error("This review does not exist.");
        }
        JsonObject review = all.get(index).getAsJsonObject();
        JsonObject p = state.product(review.get("productId").getAsInt());
        JsonObject answer = StoreServer.ok("");
        answer.addProperty("productId", p.get("id").getAsInt());
        answer.addProperty("name", StoreState.text(p, "name"));
        answer.addProperty("image", state.media("product", p.get("id").getAsInt()));
        answer.addProperty("dominantColor", StoreState.text(p, "color"));
        answer.addProperty("reviewDetail", StoreState.text(review, "detail"));
        answer.addProperty("reviewDate", StoreState.text(review, "date"));
        answer.addProperty("rating", StoreState.number(p, "rating"));
        answer.add("ratingData", ratings(state, review));
        return answer;
    }

    /* downloads: one row for each link (those chosen, else all) of a downloadable product the customer ordered; its hash is "<orderId>-<linkId>" */

    private static List<JsonObject> downloads(StoreState state, int customerId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : state.orders) {
            if (customerId == 0 || o.get("customerId").getAsInt() != customerId) {
                continue;
            }
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = state.product(item.get("productId").getAsInt());
                if (!"downloadable".equals(StoreState.text(p, "type")) || !p.has("links")) {
                    continue;
                }
                JsonArray chosen = item.has("linkTitles") ? item.getAsJsonArray("linkTitles") : new JsonArray();
                for (JsonElement l : p.getAsJsonObject("links").getAsJsonArray("items")) {
                    JsonObject link = l.getAsJsonObject();
                    if (chosen.size() > 0 && !chosen.contains(link.get("title"))) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("incrementId", StoreState.text(o, "incrementId"));
                    row.addProperty("date", StoreState.text(o, "date"));
                    row.addProperty("proName", StoreState.text(p, "name") + " - " + StoreState.text(link, "title"));
                    // Every link is reported available with unlimited downloads, whatever the
                    // order's state. A real store can hold links back until the order is paid and
                    // counts down a link's download limit.
                    row.addProperty("state", "available");
                    row.addProperty("status", "Available");
                    row.addProperty("remainingDownloads", "Unlimited");
                    row.addProperty("hash", o.get("orderId").getAsInt() + "-" + StoreState.text(link, "id"));
                    row.addProperty("canReorder", true);
                    row.addProperty("fileName", (StoreState.text(p, "urlKey") + "-" + StoreState.text(link, "title")).toLowerCase().replaceAll("[^a-z0-9]+", "-") + ".mp3");
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    static JsonObject downloadsList(StoreState state, Request request) {
        List<JsonObject> rows = downloads(state, request.number("customerId"));
        JsonArray list = new JsonArray();
        int page = Math.max(1, request.number("page"));
        for (JsonObject row : rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10))) {
            JsonObject copy = row.deepCopy();
            copy.remove("fileName");
            list.add(copy);
        }
        JsonObject answer = StoreServer.ok("");
        answer.add("downloadsList", list);
        answer.addProperty("totalCount", rows.size());
        return answer;
    }

    /** The address of one download of the customer (customerToken is the customer's id). */
    static JsonObject downloadProduct(StoreState state, Request request) {
        int customerId = request.text("customerToken").matches("\\d+") ? Integer.parseInt(request.text("customerToken")) : 0;
        for (JsonObject row : downloads(state, customerId)) {
            if (StoreState.text(row, "hash").equals(request.text("hash"))) {
                JsonObject answer = StoreServer.ok("");
                answer.addProperty("url", state.url + "media/downloads/" + StoreState.text(row, "hash") + "/" + StoreState.text(row, "fileName"));
                answer.addProperty("fileName", StoreState.text(row, "fileName"));
                answer.addProperty("mimeType", "audio/mpeg");
                return answer;
            }
        }
        return StoreServer.error("This download is not available to you.");
    }

    /** A download's file: a few bytes that name what was bought. */
    static byte[] downloadFile(StoreState state, Request request) {
        String[] parts = request.path.split("/");
        for (JsonObject c : state.customers.values()) {
            for (JsonObject row : downloads(state, c.get("id").getAsInt())) {
                if (parts.length == 4 && StoreState.text(row, "hash").equals(parts[2]) && StoreState.text(row, "fileName").equals(parts[3])) {
                    return ("ID3 " + StoreState.text(row, "proName")).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /* personal data as PDF */

    static byte[] customerPdf(StoreState state, Request request) {
        JsonObject c = state.customers.get(request.number("customerId"));
        if (c == null) {
            return null;
        }
        List<String> lines = new ArrayList<>();
        lines.add("Customer information");
        lines.add("Name: " + (StoreState.text(c, "prefix") + " " + name(c)).trim());
        lines.add("Email: " + StoreState.text(c, "email"));
        lines.add("Mobile: " + StoreState.text(c, "mobile"));
        lines.add("Date of birth: " + StoreState.text(c, "dob"));
        lines.add("Addresses: " + c.getAsJsonArray("addresses").size());
        return pdf(lines);
    }

    static byte[] addressPdf(StoreState state, Request request) {
        for (JsonObject c : state.customers.values()) {
            JsonObject a = address(c, request.number("addressId"));
            if (a != null) {
                List<String> lines = new ArrayList<>();
                lines.add("Address information");
                lines.add("Customer: " + name(c));
                lines.add(CheckoutEndpoints.addressLine(state, a));
                lines.add("Telephone: " + StoreState.text(a, "telephone"));
                return pdf(lines);
            }
        }
        return null;
    }

    static byte[] orderPdf(StoreState state, Request request) {
        JsonObject o = order(state, request.text("orderId"));
        if (o == null) {
            return null;
        }
        List<String> lines = new ArrayList<>();
        lines.add("Order #" + StoreState.text(o, "incrementId") + " of " + StoreState.text(o, "date"));
        lines.add("Billing address: " + CheckoutEndpoints.addressLine(state, o.getAsJsonObject("billingAddress")));
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            lines.add(item.get("qty").getAsInt() + " x " + StoreState.text(item, "name") + "  " + state.money(item.get("price").getAsDouble()));
        }
        lines.add("Grand total: " + state.money(o.getAsJsonObject("totals").get("grandTotal").getAsDouble()));
        return pdf(lines);
    }

    /** A one-page PDF that shows the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Signs in by email (or mobile): the customer's session, with a guest cart merged into theirs. */
    static JsonObject signIn(StoreState state, Request request) {
        JsonObject c = request.text("mobile").isEmpty() ? byEmail(state, request.text("username")) : null;
        if (!request.text("mobile").isEmpty()) {
            for (JsonObject each : state.customers.values()) {
                if (StoreState.text(each, "mobile").equals(request.text("mobile"))) {
                    c = each;
                }
            }
        }
        if (c == null || !StoreState.text(c, "password").equals(request.text("password"))) {
            return StoreServer.error("Invalid login or password.");
        }
        int id = c.get("id").getAsInt();
        mergeGuestCart(state, request, id);
        JsonObject answer = StoreServer.ok("");
        answer.addProperty("customerId", id);
        answer.addProperty("customerName", name(c));
        answer.addProperty("customerEmail", StoreState.text(c, "email"));
        answer.addProperty("profileImage", StoreState.text(c, "profileImage"));
        answer.addProperty("bannerImage", StoreState.text(c, "bannerImage"));
        answer.addProperty("isAdmin", false);
        answer.addProperty("isPending", false);
        answer.addProperty("isSeller", false);
        answer.addProperty("cartCount", cartCount(state, id));
        return answer;
    }

    /**
     * Creates an account from the sign-up form, checked by the form's own rules (the fields
     * "customerForm" requires, the email's pattern and uniqueness, a password of 6 or more).
     */
    static JsonObject signUp(StoreState state, Request request) {
        JsonObject form = state.data.getAsJsonObject("customerForm");
        String email = request.text("email").trim();
        if (request.text("firstName").trim().isEmpty() || request.text("lastName").trim().isEmpty()) {
            return StoreServer.error("First and last name are required.");
        }
        if (!EMAIL.matcher(email).matches()) {
            return StoreServer.error("Please enter a valid email address.");
        }
        if (request.text("password").trim().length() < 6) {
            return StoreServer.error("The password needs at least 6 characters.");
        }
        if (request.number("mode") != 1 && required(form, "Mobile") && request.text("mobile").trim().isEmpty()) {
            return StoreServer.error("The mobile number is required.");
        }
        if (byEmail(state, email) != null) {
            return StoreServer.error("There is already an account with this email address.");
        }
        JsonObject c = new JsonObject();
        int id = state.newId();
        c.addProperty("id", id);
        c.addProperty("email", email);
        c.addProperty("password", request.text("password").trim());
        c.addProperty("prefix", request.text("prefix"));
        c.addProperty("firstname", request.text("firstName").trim());
        c.addProperty("middlename", request.text("middleName"));
        c.addProperty("lastname", request.text("lastName").trim());
        c.addProperty("suffix", request.text("suffix"));
        c.addProperty("dob", request.text("dob"));
        c.addProperty("taxvat", request.text("taxVat"));
        c.addProperty("gender", request.number("gender"));
        c.addProperty("mobile", request.text("mobile"));
        c.addProperty("profileImage", "");
        c.addProperty("bannerImage", "");
        c.addProperty("defaultBilling", 0);
        c.addProperty("defaultShipping", 0);
        c.add("addresses", new JsonArray());
        state.customers.put(id, c);
        mergeGuestCart(state, request, id);
        JsonObject answer = StoreServer.ok("Thank you for registering with the store.");
        answer.addProperty("customerId", id);
        answer.addProperty("customerName", name(c));
        answer.addProperty("customerEmail", email);
        answer.addProperty("isPending", false);
        answer.addProperty("isSeller", false);
        return answer;
    }

    /** Moves the items of the guest cart that the request names ("quoteId") into the customer's cart. */
    static void mergeGuestCart(StoreState state, Request request, int customerId) {
        JsonObject guest = request.number("quoteId") == 0 ? null : state.quote(0, request.number("quoteId"), false);
        if (guest != null) {
            state.quote(customerId, 0, true).getAsJsonArray("items").addAll(guest.getAsJsonArray("items"));
            state.quotes.remove(guest.get("id").getAsInt());
        }
    }

    /** The account form's settings (CreateAccountFormData's and AccountInfoResponseData's keys). */
    static JsonObject accountForm(StoreState state, String page) {
        JsonObject form = state.data.getAsJsonObject("customerForm");
        JsonObject answer = StoreServer.ok("");
        for (Map.Entry<String, JsonElement> e : form.entrySet()) {
            answer.add(e.getKey(), e.getValue());
        }
        answer.addProperty("prefixHasOptions", form.getAsJsonArray("prefixOptions").size() > 0);
        answer.addProperty("suffixHasOptions", form.getAsJsonArray("suffixOptions").size() > 0);
        JsonObject gdpr = state.data.getAsJsonObject("gdpr");
        answer.addProperty("gdprEnable", gdpr.get("enable").getAsBoolean());
        answer.addProperty("gdprShowDownloadButton", gdpr.get("showDownloadButton").getAsBoolean());
        if (page.equals("createAccount")) {
            answer.addProperty("gdprDisplayOnCreateAccount", true);
            answer.addProperty("gdprCreateAccountInfoData", StoreState.text(gdpr, "createAccount"));
        }
        return answer;
    }

    static boolean required(JsonObject form, String field) {
        return form.get("is" + field + "Visible").getAsBoolean() && form.get("is" + field + "Required").getAsBoolean();
    }

    static JsonObject byEmail(StoreState state, String email) {
        for (JsonObject c : state.customers.values()) {
            if (StoreState.text(c, "email").equalsIgnoreCase(email.trim())) {
                return c;
            }
        }
        return null;
    }

    static String name(JsonObject c) {
        return (StoreState.text(c, "firstname") + " " + StoreState.text(c, "lastname")).trim();
    }

    /** The number of pieces in the customer's cart. */
    static int cartCount(StoreState state, int customerId) {
        JsonObject q = state.quote(customerId, 0, false);
        int count = 0;
        if (q != null) {
            for (JsonElement e : q.getAsJsonArray("items")) {
                count += e.getAsJsonObject().get("qty").getAsInt();
            }
        }
        return count;
    }
}
