/*
 * Groups what the order review shows: the chosen addresses and methods as text, plus the
 * OrderReviewData totals and items. Gson fills it, and it is parcelled as one unit. The address
 * getters turn each <br> into a newline. The setters and the parcel keep the raw text with its
 * tags.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class OrderReviewRequestData extends BaseModel implements Parcelable {

    public static final Creator<OrderReviewRequestData> CREATOR = new Creator<OrderReviewRequestData>() {
        @Override
        public OrderReviewRequestData createFromParcel(Parcel in) {
            return new OrderReviewRequestData(in);
        }

        @Override
        public OrderReviewRequestData[] newArray(int size) {
            return new OrderReviewRequestData[size];
        }
    };

    @SerializedName("orderReviewData")
    @Expose
    private OrderReviewData orderReviewData;
    @SerializedName("shippingMethod")
    @Expose
    private String shippingMethod;
    @SerializedName("billingMethod")
    @Expose
    private String billingMethod;
    @SerializedName("billingAddress")
    @Expose
    private String billingAddress;
    @SerializedName("shippingAddress")
    @Expose
    private String shippingAddress;

    /**
     * Reads the billing address, shipping address, shipping method and billing method in the order
     * writeToParcel writes them, then the nested OrderReviewData through its CREATOR. Reordering
     * one side alone would swap the addresses or methods.
     */
    protected OrderReviewRequestData(Parcel in) {
        billingAddress = in.readString();
        shippingAddress = in.readString();
        shippingMethod = in.readString();
        billingMethod = in.readString();
        orderReviewData = in.readParcelable(OrderReviewData.class.getClassLoader());
    }

    /**
     * replaceAll takes <br> as a regular expression that matches only that literal tag. For
     * example, "1 Main St<br>Springfield" comes back as two lines, while forms such as <br/> are
     * left unchanged.
     */
    public String getBillingAddress() {
        return billingAddress.replaceAll("<br>", "\n");
    }

    public String getBillingMethod() {
        return billingMethod;
    }

    public OrderReviewData getOrderReviewData() {
        return orderReviewData;
    }

    /**
     * Same conversion as the billing address; the stored field keeps its <br> tags.
     */
    public String getShippingAddress() {
        return shippingAddress.replaceAll("<br>", "\n");
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setBillingMethod(String billingMethod) {
        this.billingMethod = billingMethod;
    }

    public void setOrderReviewData(OrderReviewData orderReviewData) {
        this.orderReviewData = orderReviewData;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(billingAddress);
        dest.writeString(shippingAddress);
        dest.writeString(shippingMethod);
        dest.writeString(billingMethod);
        // orderReviewData is written last and may be null; writeParcelable records the null, and
        // readParcelable returns it.
        dest.writeParcelable(orderReviewData, flags);
    }
}
