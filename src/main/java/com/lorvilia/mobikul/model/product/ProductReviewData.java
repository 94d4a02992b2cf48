/*
 * Review that Gson fills from JSON and that can be sent in a Parcel with its ratings.
 * writeToParcel writes the four strings and then the rating list, and the Parcel constructor reads
 * them in that same order, so the two must change together.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Review of a product: its title, text, author, date and ratings.
 */
public class ProductReviewData implements Parcelable {

    public static final Creator<ProductReviewData> CREATOR = new Creator<ProductReviewData>() {
        @Override
        public ProductReviewData createFromParcel(Parcel in) {
            return new ProductReviewData(in);
        }

        @Override
        public ProductReviewData[] newArray(int size) {
            return new ProductReviewData[size];
        }
    };

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("reviewBy")
    @Expose
    private String reviewBy;
    @SerializedName("reviewOn")
    @Expose
    private String reviewOn;
    /**
     * Null when the reply has no "ratings" key, and that null survives a Parcel round trip,
     * because writeTypedList marks a null list and createTypedArrayList returns null for it.
     */
    @SerializedName("ratings")
    @Expose
    private List<ProductRatingData> ratings = null;

    protected ProductReviewData(Parcel in) {
        title = in.readString();
        details = in.readString();
        reviewBy = in.readString();
        reviewOn = in.readString();
        // Rebuilds each rating through ProductRatingData.CREATOR, matching the writeTypedList call
        // below.
        ratings = in.createTypedArrayList(ProductRatingData.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getReviewBy() {
        return reviewBy;
    }

    public String getReviewOn() {
        return reviewOn;
    }

    public List<ProductRatingData> getRatings() {
        return ratings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(details);
        dest.writeString(reviewBy);
        dest.writeString(reviewOn);
        // Each rating writes itself through its own writeToParcel, so its field order must stay in
        // step with ProductRatingData's constructor.
        dest.writeTypedList(ratings);
    }
}
