package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Discount line of a cart or order total: its title, formatted value and raw amount.
 */
public class Discount implements Parcelable {

    public static final Creator<Discount> CREATOR = new Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel in) {
            return new Discount(in);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("unformatedValue")
    @Expose
    private float unformatedValue;

    protected Discount(Parcel in) {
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
