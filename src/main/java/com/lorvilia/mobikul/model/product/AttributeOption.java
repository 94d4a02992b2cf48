/*
 * Gson model for one attribute option. Each field is filled from the JSON key in its annotation,
 * and the getters and setters only read and write those fields. Prices arrive both as raw values
 * and as preformatted text.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttributeOption {
    @SerializedName("formatedOldPrice")
    @Expose
    private String formatedOldPrice;
    @SerializedName("formatedPrice")
    @Expose
    private String formatedPrice;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("oldPrice")
    @Expose
    private String oldPrice;
    /**
     * A primitive double, so a missing "price" key leaves 0.0 rather than null, while oldPrice,
     * being a String, stays null when absent.
     */
    @SerializedName("price")
    @Expose
    private double price;
    /**
     * Starts null and is replaced only when the JSON carries a "products" key, so getProducts()
     * can return null and callers must check before iterating.
     */
    @SerializedName("products")
    @Expose
    private List<String> products = null;

    public String getFormatedOldPrice() {
        return this.formatedOldPrice;
    }

    public String getFormatedPrice() {
        return this.formatedPrice;
    }

    public String getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public String getOldPrice() {
        return this.oldPrice;
    }

    public double getPrice() {
        return this.price;
    }

    public List<String> getProducts() {
        return this.products;
    }

    public void setFormatedOldPrice(String formatedOldPrice) {
        this.formatedOldPrice = formatedOldPrice;
    }

    public void setFormatedPrice(String formatedPrice) {
        this.formatedPrice = formatedPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }
}
