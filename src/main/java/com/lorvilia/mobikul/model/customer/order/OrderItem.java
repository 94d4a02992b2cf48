/*
 * Gson-mapped order line with no setters; the subtotal is kept as a string, so no arithmetic is
 * done on it here.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Product line of an order: its name, SKU, quantities and subtotal.
 */
public class OrderItem {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sku")
    @Expose
    private String sku;
    /**
     * A nested JSON object mapped to Qty, not a plain number.
     */
    @SerializedName("qty")
    @Expose
    private Qty qty;
    @SerializedName("subTotal")
    @Expose
    private String subTotal;

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }

    public Qty getQty() {
        return qty;
    }

    public String getSubTotal() {
        return subTotal;
    }
}
