package stubs.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * The customer answers: accounts, sign-in, addresses, orders, reviews and downloads. Customers are
 * StoreState.customers (seeded from the data file's "customers"); the account and address forms'
 * settings are the data file's "customerForm", their terms texts its "gdpr". LinkedIn's two
 * answers stand in for LinkedIn itself: an authorization code of "linkedinMembers" buys a token,
 * and the token reads that member's profile.
 */
final class CustomerEndpoints {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private CustomerEndpoints() {
    }

    static void register(StoreServer server) {
        server.on("mobikulhttp/customer/signInData", CustomerEndpoints::signIn);
        server.on("mobikulhttp/customer/createAccountFormData", (state, request) -> accountForm(state, "createAccount"));
        server.on("mobikulhttp/customer/signUpData", CustomerEndpoints::signUp);
        server.on("mobikulhttp/customer/forgotSignInPassword", (state, request) -> {
            JsonObject c = byEmail(state, request.text("email"));
            if (c == null) {
                return StoreServer.error("There is no account with the email " + request.text("email") + ".");
            }
            return StoreServer.ok("We have sent a link to reset your password to " + StoreState.text(c, "email") + ".");
        });
        server.on("linkedin/oauth/v2/accessToken", (state, request) -> {
            for (JsonElement e : state.array("linkedinMembers")) {
                JsonObject member = e.getAsJsonObject();
                if (StoreState.text(member, "code").equals(request.text("code"))) {
                    String token = "li-token-" + state.newId();
                    member.addProperty("token", token);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("access_token", token);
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
        JsonObject guest = request.number("quoteId") == 0 ? null : state.quote(0, request.number("quoteId"), false);
        if (guest != null) {
            state.quote(id, 0, true).getAsJsonArray("items").addAll(guest.getAsJsonArray("items"));
            state.quotes.remove(guest.get("id").getAsInt());
        }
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
        JsonObject answer = StoreServer.ok("Thank you for registering with the store.");
        answer.addProperty("customerId", id);
        answer.addProperty("customerName", name(c));
        answer.addProperty("customerEmail", email);
        answer.addProperty("isPending", false);
        answer.addProperty("isSeller", false);
        return answer;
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
