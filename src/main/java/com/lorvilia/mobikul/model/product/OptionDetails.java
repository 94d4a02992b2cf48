/*
 * Gson-mapped bundle selection with no setters. Types follow the JSON: isDefault is a string and
 * isQtyUserDefined an int, so callers compare them by value rather than as booleans.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Selection of a bundle option: its ids, title, price, default quantity and flags.
 */
public class OptionDetails {

    @SerializedName("optionId")
    @Expose
    private String optionId;
    @SerializedName("optionValueId")
    @Expose
    private String optionValueId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("defaultQty")
    @Expose
    private int defaultQty;
    /**
     * Kept as the raw string from the reply; nothing here turns it into a boolean.
     */
    @SerializedName("isDefault")
    @Expose
    private String isDefault;
    /**
     * An int flag; a missing key reads as 0.
     */
    @SerializedName("isQtyUserDefined")
    @Expose
    private int isQtyUserDefined;

    public String getOptionId() {
        return optionId;
    }

    public String getOptionValueId() {
        return optionValueId;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public int getDefaultQty() {
        return defaultQty;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public int getIsQtyUserDefined() {
        return isQtyUserDefined;
    }
}
