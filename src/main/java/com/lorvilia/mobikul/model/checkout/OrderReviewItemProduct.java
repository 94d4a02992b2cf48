/*
 * Describes one product line of the order review, with its display text and numbers.
 * OrderReviewData keeps these items in a list. Gson maps the JSON keys onto the fields. The parcel
 * constructor and writeToParcel move all eight values in matching order, so the list can be
 * parcelled with writeTypedList and rebuilt with createTypedArrayList.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderReviewItemProduct implements Parcelable {

    /**
     * OrderReviewData uses this creator through createTypedArrayList to rebuild each entry of its
     * item list.
     */
    public static final Creator<OrderReviewItemProduct> CREATOR = new Creator<OrderReviewItemProduct>() {
        @Override
        public OrderReviewItemProduct createFromParcel(Parcel in) {
            return new OrderReviewItemProduct(in);
        }

        @Override
        public OrderReviewItemProduct[] newArray(int size) {
            return new OrderReviewItemProduct[size];
        }
    };

    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * price is kept as text and unformatedPrice as a float. They are set independently, and
     * nothing here keeps the two in step.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("unformatedPrice")
    @Expose
    private float unformatedPrice;
    /**
     * A primitive, so it reads as 0 when the JSON omits qty, and it can never be null.
     */
    @SerializedName("qty")
    @Expose
    private int qty;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("subTotal")
    @Expose
    private String subTotal;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    /**
     * Gson reads the JSON key dominantColor into this field, so the key string, not the field
     * name, must match the incoming data.
     */
    @SerializedName("dominantColor")
    @Expose
    private String thumbNailDominantColor;

    /**
     * Read order must mirror writeToParcel: name, price, unformatted price, quantity, sku,
     * subtotal, thumbnail, then dominant colour.
     */
    protected OrderReviewItemProduct(Parcel in) {
        productName = in.readString();
        price = in.readString();
        // The float and int carry no null marker in the parcel, so they must be read with
        // readFloat and readInt at exactly these positions.
        unformatedPrice = in.readFloat();
        qty = in.readInt();
        sku = in.readString();
        subTotal = in.readString();
        thumbNail = in.readString();
        thumbNailDominantColor = in.readString();
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public int getQty() {
        return qty;
    }

    public String getSku() {
        return sku;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getThumbNailDominantColor() {
        return thumbNailDominantColor;
    }

    public float getUnformatedPrice() {
        return unformatedPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public void setThumbNailDominantColor(String thumbNailDominantColor) {
        this.thumbNailDominantColor = thumbNailDominantColor;
    }

    public void setUnformatedPrice(float unformatedPrice) {
        this.unformatedPrice = unformatedPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any of the strings may be null: writeString records the null, and the constructor's
     * readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeString(price);
        dest.writeFloat(unformatedPrice);
        dest.writeInt(qty);
        dest.writeString(sku);
        dest.writeString(subTotal);
        dest.writeString(thumbNail);
        dest.writeString(thumbNailDominantColor);
    }
}
