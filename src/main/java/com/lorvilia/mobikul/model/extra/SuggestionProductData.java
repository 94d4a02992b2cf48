/*
 * Gson-mapped search suggestion with no setters. Prices arrive as strings, and hasSpecialPrice is
 * sent separately from specialPrice; the thumbnail colour is read from the "dominantColor" key
 * into a field with a different name.
 */
package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Product suggested while typing a search: its id, name, prices and thumbnail.
 */
public class SuggestionProductData {

    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("specialPrice")
    @Expose
    private String specialPrice;
    /**
     * Primitive, so an absent key reads as false even when specialPrice holds a value.
     */
    @SerializedName("hasSpecialPrice")
    @Expose
    private boolean hasSpecialPrice;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    @SerializedName("dominantColor")
    @Expose
    private String thumbNailDominantColor;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public boolean isHasSpecialPrice() {
        return hasSpecialPrice;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getThumbNailDominantColor() {
        return thumbNailDominantColor;
    }
}
