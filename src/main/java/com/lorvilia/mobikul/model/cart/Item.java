/*
 * Binds one cart line to its row. Gson fills the server fields, and setQty is the only writer: it
 * updates the quantity, raises the changed flag and tells bound views to refresh. The flag lets
 * callers tell edited lines from untouched ones.
 */
package com.lorvilia.mobikul.model.cart;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Cart line: the product, its price, subtotal, quantity, stock threshold, options and messages.
 */
public class Item extends BaseObservable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("productId")
    @Expose
    private int productId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("subTotal")
    @Expose
    private String subTotal;
    /**
     * Kept as a String, as received. setQty compares values with equals, so "2" and "02" count as
     * different.
     */
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("remainingQty")
    @Expose
    private int remainingQty;
    @SerializedName("thresholdQty")
    @Expose
    private int thresholdQty;
    @SerializedName("messages")
    @Expose
    private List<ItemMessage> messages = null;
    @SerializedName("optionItems")
    @Expose
    private List<CartOptionItem> optionItems = null;

    /**
     * Not sent by the server: set once the quantity is edited to a new value.
     */
    private boolean cartItemQtyChanged;

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getPrice() {
        return price;
    }

    public String getSubTotal() {
        return subTotal;
    }

    @Bindable
    public String getQty() {
        return qty;
    }

    /**
     * Setting the quantity already held does not mark it changed.
     */
    public void setQty(String qty) {
        // qty must not be null, because equals is called on it. The flag is never cleared here:
        // with qty "2", setQty("3") sets it, and a later setQty("2") leaves it true.
        if (!qty.equals(this.qty)) {
            cartItemQtyChanged = true;
        }
        this.qty = qty;
        // Called after the field is written, so observers that read getQty when notified see the
        // new value.
        notifyPropertyChanged(74);
    }

    public int getRemainingQty() {
        return remainingQty;
    }

    public int getThresholdQty() {
        return thresholdQty;
    }

    public List<ItemMessage> getMessages() {
        return messages;
    }

    public List<CartOptionItem> getOptionItems() {
        return optionItems;
    }

    public boolean isCartItemQtyChanged() {
        return cartItemQtyChanged;
    }
}
