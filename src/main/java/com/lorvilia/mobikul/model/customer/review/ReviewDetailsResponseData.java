/*
 * Holds one review's details as read from JSON: the product's id, name and image with a dominant
 * colour, the review text and date, an overall rating, and a list of rating entries. All members
 * are plain getters and setters, and no value is derived here.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.ProductRatingData;

import java.util.List;

/**
 * Review details response data
 *
 */

public class ReviewDetailsResponseData extends BaseModel {

    @SerializedName("image")
    @Expose
    private String image;
    /**
     * productId is an int here, while ReviewListData keeps its productId as a String.
     */
    @SerializedName("productId")
    @Expose
    private int productId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("reviewDetail")
    @Expose
    private String reviewDetail;
    /**
     * reviewDate is kept as the raw string from the JSON, with no date parsing.
     */
    @SerializedName("reviewDate")
    @Expose
    private String reviewDate;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    /**
     * The rating is stored as delivered rather than computed from ratingData the way
     * ReviewListData.getRating does, so the two need not agree.
     */
    @SerializedName("rating")
    @Expose
    private float rating;
    /**
     * This list is null until it is set or parsed, so getRatingData can return null when the JSON
     * has no ratingData key.
     */
    @SerializedName("ratingData")
    @Expose
    private List<ProductRatingData> ratingData = null;

    public String getDominantColor() {
        return dominantColor;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getProductId() {
        return productId;
    }

    public float getRating() {
        return rating;
    }

    public List<ProductRatingData> getRatingData() {
        return ratingData;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public String getReviewDetail() {
        return reviewDetail;
    }

    public void setDominantColor(String dominantColor) {
        this.dominantColor = dominantColor;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRatingData(List<ProductRatingData> ratingData) {
        this.ratingData = ratingData;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    public void setReviewDetail(String reviewDetail) {
        this.reviewDetail = reviewDetail;
    }
}
