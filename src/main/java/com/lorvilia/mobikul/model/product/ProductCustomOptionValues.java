/*
 * Carries one selectable value of a product's custom option as Gson reads it from JSON. It pairs
 * default, store-level and effective versions of the title, the price type and the price. The
 * option_id and option_type_id strings tie the value to its option. The formated_* strings hold
 * display text beside the numeric prices, and nothing here computes or converts a price.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCustomOptionValues {
    /**
     * The three title fields sit side by side with no fallback between them. A caller choosing
     * which one to show must check each for null itself, since absent keys stay null.
     */
    @SerializedName("default_title")
    @Expose
    private String defaultTitle;
    @SerializedName("store_title")
    @Expose
    private String storeTitle;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("default_price_type")
    @Expose
    private String defaultPriceType;
    @SerializedName("store_price_type")
    @Expose
    private String storePriceType;
    @SerializedName("price_type")
    @Expose
    private String priceType;
    /**
     * Kept as text, so sorting on it directly compares characters: "10" orders before "2" unless
     * the value is first parsed to a number.
     */
    @SerializedName("sort_order")
    @Expose
    private String sortOrder;
    /**
     * These are primitive doubles, so a missing key leaves 0.0, and a value that cannot be read as
     * a number makes Gson parsing fail.
     */
    @SerializedName("default_price")
    @Expose
    private double defaultPrice;
    @SerializedName("formated_default_price")
    @Expose
    private String formatedDefaultPrice;
    @SerializedName("store_price")
    @Expose
    private double storePrice;
    /**
     * Unlike defaultPrice and storePrice, this is a String, so Gson keeps whatever text or number
     * arrives. Doing arithmetic needs an explicit parse such as Double.parseDouble, which throws
     * on non-numeric text or null.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("formated_price")
    @Expose
    private String formatedPrice;
    @SerializedName("option_id")
    @Expose
    private String optionId;
    @SerializedName("option_type_id")
    @Expose
    private String optionTypeId;
    @SerializedName("sku")
    @Expose
    private String sku;

    public double getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(double defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public String getDefaultPriceType() {
        return defaultPriceType;
    }

    public void setDefaultPriceType(String defaultPriceType) {
        this.defaultPriceType = defaultPriceType;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public String getFormatedDefaultPrice() {
        return formatedDefaultPrice;
    }

    public void setFormatedDefaultPrice(String formatedDefaultPrice) {
        this.formatedDefaultPrice = formatedDefaultPrice;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    public void setFormatedPrice(String formatedPrice) {
        this.formatedPrice = formatedPrice;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionTypeId() {
        return optionTypeId;
    }

    public void setOptionTypeId(String optionTypeId) {
        this.optionTypeId = optionTypeId;
    }

    /**
     * Returns the raw text, which is null when the key was absent.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public double getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(double storePrice) {
        this.storePrice = storePrice;
    }

    public String getStorePriceType() {
        return storePriceType;
    }

    public void setStorePriceType(String storePriceType) {
        this.storePriceType = storePriceType;
    }

    public String getStoreTitle() {
        return storeTitle;
    }

    public void setStoreTitle(String storeTitle) {
        this.storeTitle = storeTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
