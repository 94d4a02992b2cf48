/*
 * Groups an order's money totals (shipping, tax, discount, subtotal and grand total), each as its
 * own object from the cart model. The values are read from JSON and exposed through plain getters
 * and setters.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.cart.GrandTotal;
import com.lorvilia.mobikul.model.cart.Shipping;
import com.lorvilia.mobikul.model.cart.Subtotal;
import com.lorvilia.mobikul.model.cart.Tax;

/**
 * Total details
 *
 */

public class Totals {

    /**
     * Each part stays null when its key is absent from the JSON, so a caller reading from one must
     * check it first.
     */
    @SerializedName("shipping")
    @Expose
    private Shipping shipping;
    @SerializedName("tax")
    @Expose
    private Tax tax;
    /**
     * discount reuses the Tax type, so it is read with the same fields as tax even though it comes
     * from the separate JSON key discount.
     */
    @SerializedName("discount")
    @Expose
    private Tax discount;
    @SerializedName("subtotal")
    @Expose
    private Subtotal subtotal;
    @SerializedName("grandTotal")
    @Expose
    private GrandTotal grandTotal;

    public Tax getDiscount() {
        return discount;
    }

    public GrandTotal getGrandTotal() {
        return grandTotal;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public Subtotal getSubtotal() {
        return subtotal;
    }

    public Tax getTax() {
        return tax;
    }

    public void setDiscount(Tax discount) {
        this.discount = discount;
    }

    public void setGrandTotal(GrandTotal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public void setSubtotal(Subtotal subtotal) {
        this.subtotal = subtotal;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

}
