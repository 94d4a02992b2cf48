package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rating asked for in the review form: its id and name, and the stars the user chose.
 */
public class RatingFormData implements Parcelable {

    public static final Creator<RatingFormData> CREATOR = new Creator<RatingFormData>() {
        @Override
        public RatingFormData createFromParcel(Parcel in) {
            return new RatingFormData(in);
        }

        @Override
        public RatingFormData[] newArray(int size) {
            return new RatingFormData[size];
        }
    };

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Not sent by the server: the rating bar's value, 0 until the user picks one.
     */
    private float ratingValue;

    protected RatingFormData(Parcel in) {
        id = in.readInt();
        name = in.readString();
        ratingValue = in.readFloat();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(float ratingValue) {
        this.ratingValue = ratingValue;
    }

    /**
     * The chosen number of stars, as sent with the review.
     */
    public int getSelectedRatingValue() {
        return (int) ratingValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeFloat(ratingValue);
    }
}
