/*
 * Holds the order totals, line items and currency code for the checkout review and lets them
 * travel as one Parcelable. Gson fills the fields from the JSON keys named in each
 * @SerializedName. The parcel constructor and writeToParcel copy the same seven values in one
 * fixed order. Each totals object and each item is parcelled through its own class's CREATOR, so
 * those classes must stay Parcelable for this one to work.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.cart.Discount;
import com.lorvilia.mobikul.model.cart.GrandTotal;
import com.lorvilia.mobikul.model.cart.Shipping;
import com.lorvilia.mobikul.model.cart.Subtotal;
import com.lorvilia.mobikul.model.cart.Tax;

import java.util.List;

public class OrderReviewData implements Parcelable {

    /**
     * Rebuilds instances through the protected parcel constructor; OrderReviewRequestData reaches
     * it when it calls readParcelable on its nested review data.
     */
    public static final Creator<OrderReviewData> CREATOR = new Creator<OrderReviewData>() {
        @Override
        public OrderReviewData createFromParcel(Parcel in) {
            return new OrderReviewData(in);
        }

        @Override
        public OrderReviewData[] newArray(int size) {
            return new OrderReviewData[size];
        }
    };

    @SerializedName("grandtotal")
    @Expose
    private GrandTotal grandTotal;
    @SerializedName("discount")
    @Expose
    private Discount discount;
    @SerializedName("tax")
    @Expose
    private Tax tax;
    /**
     * Stays null when the JSON has no items key. writeTypedList writes a null list and
     * createTypedArrayList reads it back as null, so callers must allow for both null and empty.
     */
    @SerializedName("items")
    @Expose
    private List<OrderReviewItemProduct> items = null;
    @SerializedName("subtotal")
    @Expose
    private Subtotal subtotal;
    @SerializedName("shipping")
    @Expose
    private Shipping shipping;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;

    /**
     * Reads in the order writeToParcel writes: items, subtotal, shipping, grand total, discount,
     * tax, currency code. This differs from the field declaration order, and moving one read
     * without its matching write would mix up the fields.
     */
    protected OrderReviewData(Parcel in) {
        items = in.createTypedArrayList(OrderReviewItemProduct.CREATOR);
        // The class loader lets readParcelable find the class named in the parcel. A null written
        // by writeParcelable comes back as null.
        subtotal = in.readParcelable(Subtotal.class.getClassLoader());
        shipping = in.readParcelable(Shipping.class.getClassLoader());
        grandTotal = in.readParcelable(GrandTotal.class.getClassLoader());
        discount = in.readParcelable(Discount.class.getClassLoader());
        tax = in.readParcelable(Tax.class.getClassLoader());
        currencyCode = in.readString();
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Discount getDiscount() {
        return discount;
    }

    public GrandTotal getGrandTotal() {
        return grandTotal;
    }

    public List<OrderReviewItemProduct> getItems() {
        return items;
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

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public void setGrandTotal(GrandTotal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setItems(List<OrderReviewItemProduct> items) {
        this.items = items;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the parcel constructor relies on, so any new field
     * needs a write and a read at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeParcelable(subtotal, flags);
        dest.writeParcelable(shipping, flags);
        dest.writeParcelable(grandTotal, flags);
        dest.writeParcelable(discount, flags);
        dest.writeParcelable(tax, flags);
        dest.writeString(currencyCode);
    }
}
