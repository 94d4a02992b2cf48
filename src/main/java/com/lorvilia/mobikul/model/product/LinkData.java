/*
 * Gson-mapped link of a downloadable product with no setters. price is the raw number, which is 0
 * when absent, while formatedPrice holds the "formatedPrice" string as sent.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Link of a downloadable product: its id, title and price.
 */
public class LinkData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("linkTitle")
    @Expose
    private String linkTitle;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("formatedPrice")
    @Expose
    private String formatedPrice;

    public String getId() {
        return id;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public double getPrice() {
        return price;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }
}
