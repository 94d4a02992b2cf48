/*
 * Gson-mapped member of a grouped product with no setters. Each price arrives twice, as a double
 * and as a separate string, and the two are not cross-checked here; defaultQty and isAvailable are
 * primitives, so missing keys read as 0 and false.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Product of a grouped product: its id, name, prices, default quantity, stock and thumbnail.
 */
public class GroupedData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("formatedPrice")
    @Expose
    private String foramtedPrice;
    /**
     * 0 when the key is absent, which a caller cannot tell apart from a special price of 0.
     */
    @SerializedName("specialPrice")
    @Expose
    private double specialPrice;
    @SerializedName("formatedSpecialPrice")
    @Expose
    private String formattedSpecialPrice;
    @SerializedName("defaultQty")
    @Expose
    private int defaultQty;
    @SerializedName("isAvailable")
    @Expose
    private boolean isAvailable;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    @SerializedName("dominantColor")
    @Expose
    private String thumbNailDominantColor;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getForamtedPrice() {
        return foramtedPrice;
    }

    public double getSpecialPrice() {
        return specialPrice;
    }

    public String getFormattedSpecialPrice() {
        return formattedSpecialPrice;
    }

    public int getDefaultQty() {
        return defaultQty;
    }

    public boolean isIsAvailable() {
        return isAvailable;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getThumbNailDominantColor() {
        return thumbNailDominantColor;
    }
}
