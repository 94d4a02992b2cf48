/*
 * Holds one entry of a placed-order list as read from JSON, exposing getters but no setters.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Placed order list
 *
 */

public class OrderList {

    /**
     * This is a boxed Boolean rather than a boolean. getCanReorder therefore returns null when the
     * value was never set, and unboxing that result into a boolean throws NullPointerException.
     */
    @SerializedName("canReorder")
    @Expose
    private Boolean canReorder;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * id is a number, while orderId is kept as a String and read from the separate JSON key
     * order_id.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("order_total")
    @Expose
    private String orderTotal;
    @SerializedName("ship_to")
    @Expose
    private String shipTo;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("status")
    @Expose
    private String status;

    public Boolean getCanReorder() {
        return canReorder;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getShipTo() {
        return shipTo;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }
}
