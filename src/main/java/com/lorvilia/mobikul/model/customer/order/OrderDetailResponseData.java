/*
 * Holds the details of one order as read from JSON: its items, totals, status, date, addresses and
 * methods, order number, and flags for reorder and a download button. Apart from the two address
 * getters, every getter returns the stored value unchanged. Those two turn HTML line breaks into
 * newlines so the addresses can be shown as plain text.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Order detail response data
 *
 */

public class OrderDetailResponseData extends BaseModel {

    @SerializedName("items")
    @Expose
    private List<OrderItem> items = null;
    @SerializedName("totals")
    @Expose
    private Totals totals;
    /**
     * The empty-string initial values give these text fields a non-null starting point.
     * billingMethod and state have none and start as null.
     */
    @SerializedName("statusLabel")
    @Expose
    private String statusLabel = "";
    @SerializedName("orderDate")
    @Expose
    private String orderDate="";
    @SerializedName("shippingAddress")
    @Expose
    private String shippingAddress="";
    @SerializedName("shippingMethod")
    @Expose
    private String shippingMethod="";
    @SerializedName("billingAddress")
    @Expose
    private String billingAddress="";
    @SerializedName("billingMethod")
    @Expose
    private String billingMethod;
    @SerializedName("incrementId")
    @Expose
    private int incrementId;
    @SerializedName("state")
    private String state;
    @SerializedName("canReorder")
    private boolean canReorder;
    @SerializedName("gdprShowDownloadButton")
    private boolean gdprShowDownloadButton;

    public boolean isCanReorder() {
        return canReorder;
    }

    public boolean isGdprShowDownloadButton() {
        return gdprShowDownloadButton;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public Totals getTotals() {
        return totals;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getOrderDate() {
        return orderDate;
    }

    /**
     * Each "<br>" becomes a newline, so "line one<br>line two" comes back as two lines. The stored
     * value is left unchanged, and a null value would throw NullPointerException.
     */
    public String getShippingAddress() {
        return shippingAddress.replace("<br>","\n");
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    /**
     * Applies the same "<br>"-to-newline conversion as getShippingAddress, this time to the
     * billing address.
     */
    public String getBillingAddress() {
        return billingAddress.replace("<br>","\n");
    }

    public String getBillingMethod() {
        return billingMethod;
    }

    public int getIncrementId() {
        return incrementId;
    }

    public String getState() {
        return state;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    public void setTotals(Totals totals) {
        this.totals = totals;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setBillingMethod(String billingMethod) {
        this.billingMethod = billingMethod;
    }

    public void setCanReorder(boolean canReorder) {
        this.canReorder = canReorder;
    }

    public void setGdprShowDownloadButton(boolean gdprShowDownloadButton) {
        this.gdprShowDownloadButton = gdprShowDownloadButton;
    }

    public void setIncrementId(int incrementId) {
        this.incrementId = incrementId;
    }
}
