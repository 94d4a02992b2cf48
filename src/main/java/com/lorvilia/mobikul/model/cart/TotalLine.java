package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a cart or order total (subtotal, discount, shipping, tax, grand total): its title,
 * formatted value and raw amount. Each kind is its own subclass with its own CREATOR.
 */
public abstract class TotalLine implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("unformatedValue")
    @Expose
    private float unformatedValue;

    protected TotalLine(Parcel in) {
        title = in.readString();
        value = in.readString();
        unformatedValue = in.readFloat();
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public float getUnformatedValue() {
        return unformatedValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeFloat(unformatedValue);
    }
}
