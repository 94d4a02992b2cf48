/*
 * Holds one saved address as an id and display text, and getValue turns each "<br>" into a newline
 * without changing the stored text.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillingShippingAddress {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("value")
    private String value = "";

    public int getId() {
        return id;
    }

    public String getValue() {
        return value.replace("<br>","\n");
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
