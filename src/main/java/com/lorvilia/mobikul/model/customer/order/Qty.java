/*
 * Holds four quantity counts for an order line (canceled, ordered, refunded and shipped), read
 * from JSON keys that begin with a capital letter, as the serialized names show.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Quantity details
 *
 */

public class Qty {

    /**
     * Each count is a primitive int, so a count the JSON leaves out reads as 0 rather than null.
     */
    @SerializedName("Canceled")
    @Expose
    private int canceled;
    @SerializedName("Ordered")
    @Expose
    private int ordered;
    @SerializedName("Refunded")
    @Expose
    private int refunded;
    @SerializedName("Shipped")
    @Expose
    private int shipped;

    public int getCanceled() {
        return canceled;
    }

    public int getOrdered() {
        return ordered;
    }

    public int getRefunded() {
        return refunded;
    }

    public int getShipped() {
        return shipped;
    }

    public void setCanceled(int canceled) {
        this.canceled = canceled;
    }

    public void setOrdered(int ordered) {
        this.ordered = ordered;
    }

    public void setRefunded(int refunded) {
        this.refunded = refunded;
    }

    public void setShipped(int shipped) {
        this.shipped = shipped;
    }
}
