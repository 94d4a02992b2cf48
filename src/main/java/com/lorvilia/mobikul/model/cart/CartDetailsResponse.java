/*
 * Holds the parsed cart. Gson fills the fields from the reply keys, and the screen reads the
 * items, the five total lines and the checkout flags through the getters. getItemIds and getQtys
 * turn the same item list into two parallel JSON arrays for an update request, so index i in both
 * refers to the same item. couponCode is the only field that can be changed after parsing.
 */
package com.lorvilia.mobikul.model.cart;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import org.json.JSONArray;

import java.util.List;

/**
 * Cart reply: the items, the totals, the coupon and the checkout flags.
 */
public class CartDetailsResponse extends BaseModel {

    @SerializedName("items")
    @Expose
    private List<Item> items = null;
    @SerializedName("subtotal")
    @Expose
    private Subtotal subtotal;
    @SerializedName("discount")
    @Expose
    private Discount discount;
    @SerializedName("shipping")
    @Expose
    private Shipping shipping;
    @SerializedName("tax")
    @Expose
    private Tax tax;
    @SerializedName("grandTotal")
    @Expose
    private GrandTotal grandTotal;
    @SerializedName("couponCode")
    @Expose
    private String couponCode;
    @SerializedName("applyButtonStatus")
    @Expose
    private int applyButtonStatus;
    /**
     * Boxed, so it stays null when the key is absent, and callers must check for null before
     * unboxing. The same holds for allowedGuestCheckout.
     */
    @SerializedName("isVirtual")
    @Expose
    private Boolean isVirtual;
    @SerializedName("allowedGuestCheckout")
    @Expose
    private Boolean allowedGuestCheckout;
    @SerializedName("checkoutEnabled")
    @Expose
    private boolean checkoutEnabled;
    @SerializedName("proceedToCheckout")
    @Expose
    private boolean proceedToCheckout;

    public List<Item> getItems() {
        return items;
    }

    /**
     * The ids of the items, in item order, as sent by an update-cart request.
     */
    public JSONArray getItemIds() {
        JSONArray itemIds = new JSONArray();
        // Walks items in list order, so items with ids 5 and 9 give [5, 9].
        for (Item item : items) {
            itemIds.put(item.getId());
        }
        return itemIds;
    }

    /**
     * The quantities of the items, in the same order as getItemIds.
     */
    public JSONArray getQtys() {
        JSONArray qtys = new JSONArray();
        for (Item item : items) {
            // Item.getQty returns a String, so this array holds strings. Items with qty "1" and
            // "3" give ["1","3"], which line up with the ids at the same positions.
            qtys.put(item.getQty());
        }
        return qtys;
    }

    public Subtotal getSubtotal() {
        return subtotal;
    }

    public Discount getDiscount() {
        return discount;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public Tax getTax() {
        return tax;
    }

    public GrandTotal getGrandTotal() {
        return grandTotal;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    @Bindable
    public int getApplyButtonStatus() {
        return applyButtonStatus;
    }

    public Boolean getIsVirtual() {
        return isVirtual;
    }

    public Boolean getAllowedGuestCheckout() {
        return allowedGuestCheckout;
    }

    public boolean isCheckoutEnabled() {
        return checkoutEnabled;
    }

    public boolean isProceedToCheckout() {
        return proceedToCheckout;
    }
}
