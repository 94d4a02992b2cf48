/*
 * Holds one shipping option: its code, label, price text and an error string. Gson fills it, and
 * it is parcelled as four strings in a fixed order. The error field starts as empty text, and
 * getError turns null back into empty text, so callers can test it with isEmpty without checking
 * for null.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShippingMethodDetailData implements Parcelable{

    public static final Creator<ShippingMethodDetailData> CREATOR = new Creator<ShippingMethodDetailData>() {
        @Override
        public ShippingMethodDetailData createFromParcel(Parcel in) {
            return new ShippingMethodDetailData(in);
        }

        @Override
        public ShippingMethodDetailData[] newArray(int size) {
            return new ShippingMethodDetailData[size];
        }
    };
    
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * The initialiser runs on every construction, but the parcel constructor then overwrites it
     * with whatever was written, which may be null.
     */
    @Expose
    @SerializedName("error")
    private String error = "";

    public String getCode() {
        return code;
    }

    /**
     * Stores "" back into the field before returning. After the first call, the stored value is
     * repaired, and a later writeToParcel writes "" instead of null.
     */
    public String getError() {
        if (error == null) {
            setError("");
        }
        return error;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
        dest.writeString(price);
        dest.writeString(error);
    }

    /**
     * Reads code, label, price and error in the same order writeToParcel writes them; a swap on
     * one side only would put the price text into the label.
     */
    private ShippingMethodDetailData(Parcel in) {
        code = in.readString();
        label = in.readString();
        price = in.readString();
        error = in.readString();
    }
}
