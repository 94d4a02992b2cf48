/*
 * Registers the search handlers on the server, all reading and writing the in-memory state that
 * the server passes in. A text search records its trimmed, lowercased term in the state's
 * "searchTerms" list (only for a page number of 1 or less), keeps the products whose lowercased
 * name contains each whitespace-separated word of the query, and passes them to
 * CatalogEndpoints.list. The term list and the suggestions read that same "searchTerms" list.
 * Terms are sorted by count, and each term's text size runs from 14 up to 26 in proportion to the
 * top count: a count of 3 against a top of 6 gives 14 + 12 * 3 / 6 = 20. Suggestions give at most
 * five products whose name, or a word in it, starts with the query, and at most five terms with
 * that prefix. The advanced-search form offers five fixed fields plus one select per catalog
 * attribute. The advanced search removes the products that fail each filled criterion in turn and
 * names the applied criteria back in "criteriaData".
 */
package stubs.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The search's answers: a text search's results (each search counts for its term), the search
 * suggestions (products by name prefix, search terms by prefix), the popular search terms by how
 * often they were searched, and the advanced search's form, built from the catalog's attributes,
 * and its results.
 */
final class SearchEndpoints {

    private static final DateTimeFormatter FORM_DATE = DateTimeFormatter.ofPattern("MM/dd/yy", Locale.US);

    private SearchEndpoints() {
    }

    static void register(StoreServer server) {
        server.on("mobikulhttp/catalog/catalogSearchResult", (state, request) -> {
            String query = request.text("searchQuery").trim().toLowerCase(Locale.US);
            if (query.isEmpty()) {
                return StoreServer.error("Please enter a search term.");
            }
            if (request.number("page") <= 1) {
                count(state, query);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : state.products()) {
                if (nameHas(p, query)) {
                    found.add(p);
                }
            }
            return CatalogEndpoints.list(state, request, found, true);
        });
        server.on("mobikulhttp/catalog/advanceSearchResult", SearchEndpoints::advancedSearch);
        server.on("mobikulhttp/catalog/advanceSearchFormData", (state, request) -> {
            JsonArray fields = new JsonArray();
            fields.add(field("name", "Product Name", "string"));
            fields.add(field("sku", "SKU", "string"));
            fields.add(field("description", "Description", "string"));
            fields.add(field("price", "Price", "price"));
            fields.add(field("created_at", "Added Between", "date"));
            for (JsonElement e : state.array("attributes")) {
                JsonObject attribute = e.getAsJsonObject();
                JsonObject field = field(attribute.get("code").getAsString(), StoreState.text(attribute, "label"), "select");
                JsonArray options = new JsonArray();
                for (JsonElement o : attribute.getAsJsonArray("options")) {
                    JsonObject option = new JsonObject();
                    option.addProperty("label", StoreState.text(o.getAsJsonObject(), "label"));
                    option.addProperty("value", o.getAsJsonObject().get("id").getAsString());
                    options.add(option);
                }
                field.add("options", options);
                fields.add(field);
            }
            JsonObject answer = new JsonObject();
            answer.add("fieldList", fields);
            return answer;
        });
        server.on("mobikulhttp/catalog/searchTermsList", (state, request) -> {
            List<JsonObject> terms = terms(state);
            terms.sort((a, b) -> Integer.compare(b.get("count").getAsInt(), a.get("count").getAsInt()));
            int most = terms.isEmpty() ? 1 : terms.get(0).get("count").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonObject t : terms) {
                JsonObject term = new JsonObject();
                term.addProperty("term", t.get("term").getAsString());
                term.addProperty("textSize", 14 + 12f * t.get("count").getAsInt() / most);
                list.add(term);
            }
            JsonObject answer = new JsonObject();
            answer.add("termList", list);
            return answer;
        });
        server.on("mobikulhttp/extra/searchSuggestion", (state, request) -> {
            String query = request.text("searchQuery").trim().toLowerCase(Locale.US);
            JsonArray products = new JsonArray();
            for (JsonObject p : state.products()) {
                if (!query.isEmpty() && products.size() < 5 && wordStarts(StoreState.text(p, "name"), query)) {
                    double price = p.has("bundle") || p.has("grouped") ? CatalogEndpoints.lowestPrice(state, p) : StoreState.number(p, "price");
                    double fin = p.has("bundle") || p.has("grouped") ? price : CatalogEndpoints.finalPrice(p);
                    JsonObject product = new JsonObject();
                    product.addProperty("productId", String.valueOf(p.get("id").getAsInt()));
                    product.addProperty("productName", StoreState.text(p, "name"));
                    product.addProperty("price", state.money(price));
                    product.addProperty("specialPrice", state.money(fin));
                    product.addProperty("hasSpecialPrice", fin < price);
                    product.addProperty("thumbNail", state.media("product", p.get("id").getAsInt()));
                    product.addProperty("dominantColor", StoreState.text(p, "color"));
                    products.add(product);
                }
            }
            JsonArray tags = new JsonArray();
            for (JsonObject t : terms(state)) {
                if (!query.isEmpty() && tags.size() < 5 && t.get("term").getAsString().startsWith(query)) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("label", t.get("term").getAsString());
                    tag.addProperty("count", String.valueOf(t.get("count").getAsInt()));
                    tags.add(tag);
                }
            }
            JsonObject suggestions = new JsonObject();
            suggestions.add("tags", tags);
            suggestions.add("products", products);
            JsonObject answer = new JsonObject();
            answer.add("suggestProductArray", suggestions);
            return answer;
        });
    }

    private static JsonObject field(String code, String label, String inputType) {
        JsonObject field = new JsonObject();
        field.addProperty("attributeCode", code);
        field.addProperty("label", label);
        field.addProperty("inputType", inputType);
        return field;
    }

    /** The search terms with how often each was searched, most searched first. */
    private static List<JsonObject> terms(StoreState state) {
        List<JsonObject> terms = new ArrayList<>();
        for (JsonElement e : state.array("searchTerms")) {
            terms.add(e.getAsJsonObject());
        }
        terms.sort((a, b) -> Integer.compare(b.get("count").getAsInt(), a.get("count").getAsInt()));
        return terms;
    }

    /** Counts one more search for the term. */
    private static void count(StoreState state, String query) {
        for (JsonElement e : state.array("searchTerms")) {
            JsonObject term = e.getAsJsonObject();
            if (query.equals(term.get("term").getAsString())) {
                term.addProperty("count", term.get("count").getAsInt() + 1);
                return;
            }
        }
        JsonObject term = new JsonObject();
        term.addProperty("term", query);
        term.addProperty("count", 1);
        state.array("searchTerms").add(term);
    }

    /** Whether the product's name has every word of the query in it. */
    private static boolean nameHas(JsonObject p, String query) {
        String name = StoreState.text(p, "name").toLowerCase(Locale.US);
        for (String word : query.split("\\s+")) {
            if (!name.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Whether a word of the name starts with the query (or the name itself does). */
    private static boolean wordStarts(String name, String query) {
        String lower = name.toLowerCase(Locale.US);
        if (lower.startsWith(query)) {
            return true;
        }
        for (String word : lower.split("\\s+")) {
            if (word.startsWith(query)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The products that meet every filled criterion of the advanced search's query ({"index":
     * {"code", "inputType", "value"}}): text in the name, SKU or description; a price range; a date
     * range of when the product was added; any of the checked options of an attribute. The
     * criteria are named back in criteriaData.
     */
    static JsonObject advancedSearch(StoreState state, Request request) {
        JsonObject query = request.object("queryString");
        List<JsonObject> found = new ArrayList<>(state.products());
        JsonArray criteria = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : query.entrySet()) {
            JsonObject criterion = entry.getValue().getAsJsonObject();
            String code = StoreState.text(criterion, "code");
            String label = label(state, code);
            switch (StoreState.text(criterion, "inputType")) {
                case "string": {
                    String text = StoreState.text(criterion, "value").trim().toLowerCase(Locale.US);
                    if (!text.isEmpty()) {
                        found.removeIf(p -> !StoreState.text(p, code).toLowerCase(Locale.US).contains(text));
                        criteria.add(label + ": " + StoreState.text(criterion, "value").trim());
                    }
                    break;
                }
                case "price": {
                    JsonObject range = criterion.getAsJsonObject("value");
                    String from = StoreState.text(range, "from");
                    String to = StoreState.text(range, "to");
                    if (!from.isEmpty() || !to.isEmpty()) {
                        double low = from.isEmpty() ? 0 : Double.parseDouble(from);
                        double high = to.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(to);
                        found.removeIf(p -> CatalogEndpoints.lowestPrice(state, p) < low || CatalogEndpoints.lowestPrice(state, p) > high);
                        criteria.add(label + ": " + (from.isEmpty() ? "" : state.money(low)) + " - " + (to.isEmpty() ? "" : state.money(high)));
                    }
                    break;
                }
                case "date": {
                    JsonObject range = criterion.getAsJsonObject("value");
                    String from = StoreState.text(range, "from");
                    String to = StoreState.text(range, "to");
                    if (!from.isEmpty() || !to.isEmpty()) {
                        LocalDate low = from.isEmpty() ? LocalDate.MIN : LocalDate.parse(from, FORM_DATE);
                        LocalDate high = to.isEmpty() ? LocalDate.MAX : LocalDate.parse(to, FORM_DATE);
                        found.removeIf(p -> !p.has("createdAt") || LocalDate.parse(StoreState.text(p, "createdAt")).isBefore(low)
                                || LocalDate.parse(StoreState.text(p, "createdAt")).isAfter(high));
                        criteria.add(label + ": " + from + " - " + to);
                    }
                    break;
                }
                case "select": {
                    List<String> chosen = new ArrayList<>();
                    for (Map.Entry<String, JsonElement> option : criterion.getAsJsonObject("value").entrySet()) {
                        if ("true".equals(option.getValue().getAsString())) {
                            chosen.add(option.getKey());
                        }
                    }
                    if (!chosen.isEmpty()) {
                        found.removeIf(p -> {
                            for (String value : CatalogEndpoints.attributeValues(p, code)) {
                                if (chosen.contains(value)) {
                                    return false;
                                }
                            }
                            return true;
                        });
                        List<String> labels = new ArrayList<>();
                        for (String value : chosen) {
                            labels.add(optionLabel(state, code, value));
                        }
                        criteria.add(label + ": " + String.join(", ", labels));
                    }
                    break;
                }
                default:
                    break;
            }
        }
        JsonObject answer = CatalogEndpoints.list(state, request, found, false);
        answer.add("criteriaData", criteria);
        return answer;
    }

    /** An advanced-search field's label, as the form names it. */
    private static String label(StoreState state, String code) {
        switch (code) {
            case "name":
                return "Product Name";
            case "sku":
                return "SKU";
            case "description":
                return "Description";
            case "price":
                return "Price";
            case "created_at":
                return "Added Between";
            default:
                for (JsonElement e : state.array("attributes")) {
                    if (code.equals(e.getAsJsonObject().get("code").getAsString())) {
                        return StoreState.text(e.getAsJsonObject(), "label");
                    }
                }
                return code;
        }
    }

    private static String optionLabel(StoreState state, String code, String value) {
        for (JsonElement e : state.array("attributes")) {
            if (code.equals(e.getAsJsonObject().get("code").getAsString())) {
                for (JsonElement o : e.getAsJsonObject().getAsJsonArray("options")) {
                    if (value.equals(o.getAsJsonObject().get("id").getAsString())) {
                        return StoreState.text(o.getAsJsonObject(), "label");
                    }
                }
            }
        }
        return value;
    }
}
