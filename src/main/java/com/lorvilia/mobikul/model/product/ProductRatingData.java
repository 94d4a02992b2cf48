/*
 * Rating entry that Gson fills from JSON and that can be sent in a Parcel between Android
 * components. writeToParcel writes ratingCode, ratingValue and rating in that order, and the
 * Parcel constructor reads them back in the same order. A new field must go into both at the same
 * place in that sequence.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rating given for one rating code: the code, its value and the rating shown in stars.
 */
public class ProductRatingData implements Parcelable {

    /**
     * Used by Parcel, and by ProductReviewData, to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<ProductRatingData> CREATOR = new Creator<ProductRatingData>() {
        @Override
        public ProductRatingData createFromParcel(Parcel in) {
            return new ProductRatingData(in);
        }

        @Override
        public ProductRatingData[] newArray(int size) {
            return new ProductRatingData[size];
        }
    };

    @SerializedName("ratingCode")
    @Expose
    private String ratingCode;
    @SerializedName("ratingValue")
    @Expose
    private double ratingValue;
    @SerializedName("rating")
    @Expose
    private float rating;

    protected ProductRatingData(Parcel in) {
        ratingCode = in.readString();
        ratingValue = in.readDouble();
        rating = in.readFloat();
    }

    public String getRatingCode() {
        return ratingCode;
    }

    public double getRatingValue() {
        return ratingValue;
    }

    public float getRating() {
        return rating;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ratingCode);
        dest.writeDouble(ratingValue);
        dest.writeFloat(rating);
    }
}
