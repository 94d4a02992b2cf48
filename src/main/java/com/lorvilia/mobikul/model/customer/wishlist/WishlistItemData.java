/*
 * Describes one wishlist entry as read from the response JSON, keeping prices both as formatted
 * strings and as plain numeric strings. Several yes/no helpers branch on typeId to decide whether
 * a price, a quantity and a grouped-price prefix apply, and one compares the two numeric price
 * strings to detect a discount. The two list getters create and keep an empty list when none was
 * read, so callers get a list they can add to.
 */
package com.lorvilia.mobikul.model.customer.wishlist;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WishlistItemData {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("formatedMaxPrice")
    @Expose
    private String formatedMaxPrice;
    @SerializedName("formatedMinPrice")
    @Expose
    private String formatedMinPrice;
    @SerializedName("formatedPrice")
    @Expose
    private String formatedPrice;
    @SerializedName("groupedPrice")
    @Expose
    private String groupedPrice;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * A Boolean object, so an absent key stays null; hasSpecialPrice treats null as false.
     */
    @SerializedName("isInRange")
    @Expose
    private Boolean isInRange;
    @SerializedName("linkTitles")
    @Expose
    private List<String> linkTitles = null;
    @SerializedName("maxPrice")
    @Expose
    private String maxPrice;
    @SerializedName("minPrice")
    @Expose
    private String minPrice;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("option")
    @Expose
    private List<WishlistItemDataOption> option = null;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("productId")
    @Expose
    private int productId;
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("specialPrice")
    @Expose
    private String specialPrice;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    /**
     * Read from the dominantColor key, not from a key matching the field name.
     */
    @SerializedName("dominantColor")
    @Expose
    private String thumbNailDominantColor;
    @SerializedName("typeId")
    @Expose
    private String typeId;
    /**
     * The two unformated price strings are the ones hasSpecialPrice parses as doubles.
     */
    @SerializedName("unformatedPrice")
    @Expose
    private String unformatedPrice;
    @SerializedName("unformatedSpecialPrice")
    @Expose
    private String unformatedSpecialPrice;

    /**
     * True only for a grouped entry with at least one option: "grouped" with two options gives
     * true, "grouped" with none gives false. It calls equals on typeId, so typeId must be set, and
     * getOption may create the option list as a side effect.
     */
    public boolean addGroupedPricePrefix() {
        return typeId.equals("grouped") && getOption().size() != 0;
    }

    public String getDescription() {
        return description;
    }

    public String getFormatedMaxPrice() {
        return formatedMaxPrice;
    }

    public String getFormatedMinPrice() {
        return formatedMinPrice;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    public String getGroupedPrice() {
        return groupedPrice;
    }

    public int getId() {
        return id;
    }

    public Boolean getInRange() {
        return isInRange;
    }

    /**
     * A null list is replaced by a new empty list that is stored in the field, so items added to
     * the result stay on this entry.
     */
    public List<String> getLinkTitles() {
        if (linkTitles == null) {
            return linkTitles = new ArrayList<>();
        }
        return linkTitles;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    /**
     * Same lazy creation as getLinkTitles: a null option list is replaced by a stored empty list.
     */
    public List<WishlistItemDataOption> getOption() {
        if (option == null) {
            return option = new ArrayList<>();
        }
        return option;
    }

    public String getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getQty() {
        return qty;
    }

    public float getRating() {
        return rating;
    }

    public String getSku() {
        return sku;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getThumbNailDominantColor() {
        return thumbNailDominantColor;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getUnformatedPrice() {
        return unformatedPrice;
    }

    public String getUnformatedSpecialPrice() {
        return unformatedSpecialPrice;
    }

    /**
     * Null and "" both give false; any other text gives true, even if it is not numeric.
     */
    public boolean hasMaxPrice() {
        return !(maxPrice == null || maxPrice.isEmpty());
    }

    /**
     * Same test as hasMaxPrice, applied to minPrice.
     */
    public boolean hasMinPrice() {
        return !(minPrice == null || minPrice.isEmpty());
    }

    public boolean hasSpecialPrice() {
        // TextUtils.isEmpty treats null and "" alike, so a missing value in either numeric price
        // string gives false before any parsing happens.
        boolean isValid = !(TextUtils.isEmpty(unformatedSpecialPrice) || TextUtils.isEmpty(unformatedPrice));
        // Both strings must parse as doubles, or NumberFormatException is thrown; a discount
        // counts only when the regular price is strictly higher and isInRange is TRUE. Example:
        // "100" and "80" with isInRange true give true, equal prices give false, and a null
        // isInRange gives false because Boolean.TRUE.equals accepts null.
        return isValid && (Double.parseDouble(unformatedPrice) > Double.parseDouble(unformatedSpecialPrice)) && Boolean.TRUE.equals(isInRange);
    }

    /**
     * Quantity is shown for every typeId except "grouped".
     */
    public boolean isQtyVisible() {
        return !typeId.equals("grouped");
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormatedMaxPrice(String formatedMaxPrice) {
        this.formatedMaxPrice = formatedMaxPrice;
    }

    public void setFormatedMinPrice(String formatedMinPrice) {
        this.formatedMinPrice = formatedMinPrice;
    }

    public void setFormatedPrice(String formatedPrice) {
        this.formatedPrice = formatedPrice;
    }

    public void setGroupedPrice(String groupedPrice) {
        this.groupedPrice = groupedPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInRange(Boolean inRange) {
        isInRange = inRange;
    }

    public void setLinkTitles(List<String> linkTitles) {
        this.linkTitles = linkTitles;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOption(List<WishlistItemDataOption> option) {
        this.option = option;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Keeps the stored quantity at zero or above: "" and "-3" both store "0", "5" stores "5", and
     * text that is not an integer throws NumberFormatException from Integer.parseInt. Gson writes
     * fields directly, so values parsed from the response skip these checks.
     */
    public void setQty(String qty) {
        if (qty.isEmpty()) {
            // Rewrites the argument rather than the field; the assignment at the end of the method
            // then stores it.
            qty = "0";
        } else if (Integer.parseInt(qty) < 0) {
            this.qty = "0";
            return;
        } else if (Integer.parseInt(qty) > Integer.MAX_VALUE) {
            this.qty = String.valueOf(Integer.MAX_VALUE);
            return;
        }
        this.qty = qty;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public void setThumbNailDominantColor(String thumbNailDominantColor) {
        this.thumbNailDominantColor = thumbNailDominantColor;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUnformatedPrice(String unformatedPrice) {
        this.unformatedPrice = unformatedPrice;
    }

    public void setUnformatedSpecialPrice(String unformatedSpecialPrice) {
        this.unformatedSpecialPrice = unformatedSpecialPrice;
    }

    /**
     * Price is shown unless typeId is "grouped" or "bundle"; like the other typeId checks, it
     * needs typeId to be set.
     */
    public boolean showPrice() {
        return (!typeId.equals("grouped") && !typeId.equals("bundle"));
    }
}
