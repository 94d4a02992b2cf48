/*
 * Holds one entry read by Gson: a title, a details text, reviewBy and reviewOn strings, and a list
 * of ProductRatingData. It has no product reference among its fields, and its values are only
 * stored and returned.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedProductListdata {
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
     * Stays null when the JSON lacks the key, so callers must null-check it before iterating. The
     * getter returns this same list, so changes made through it are seen by this object.
     */
    @SerializedName("ratings")
    @Expose
    private List<ProductRatingData> ratings = null;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public List<ProductRatingData> getRatings() {
        return ratings;
    }

    public void setRatings(List<ProductRatingData> ratings) {
        this.ratings = ratings;
    }

    public String getReviewBy() {
        return reviewBy;
    }

    public void setReviewBy(String reviewBy) {
        this.reviewBy = reviewBy;
    }

    public String getReviewOn() {
        return reviewOn;
    }

    public void setReviewOn(String reviewOn) {
        this.reviewOn = reviewOn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
