/*
 * Holds one entry of a customer's review list as read from JSON. It carries the product name, id
 * and type, the review text and date, a thumbnail with its dominant colour, and a list of rating
 * entries. Every getter returns its field as stored except getRating, which derives a five-star
 * value from the rating entries instead of reading a stored rating.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.product.ProductRatingData;

import java.util.ArrayList;
import java.util.List;

public class ReviewListData {

    private static final String TAG = ReviewListData.class.getClass().getSimpleName();
    @SerializedName("proName")
    @Expose
    private String proName;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Starts empty rather than null, so an absent key gives an empty list and a zero rating.
     */
    @SerializedName("ratingData")
    @Expose
    private List<ProductRatingData> ratingData = new ArrayList<ProductRatingData>();
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("typeId")
    @Expose
    private String typeId;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    /**
     * This field is mapped from the JSON key dominantColor, although the field and its accessors
     * are named for the thumbnail.
     */
    @SerializedName("dominantColor")
    @Expose
    private String thumbNailDominantColor;

    public String getDate() {
        return date;
    }

    public String getDetails() {
        return details;
    }

    public int getId() {
        return id;
    }

    public String getProName() {
        return proName;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Average of the rating values, scaled from percent to a five-star value.
     */
    public float getRating() {
        if (ratingData == null || ratingData.isEmpty()) {
            return 0F;
        }
        double sum = 0;
        for (int i = 0; i < ratingData.size(); i++) {
            // Summing into a double keeps the fractional part of the average.
            sum += ratingData.get(i).getRatingValue();
        }
        // The list is not empty here, so the division is defined.
        sum = sum / (double) ratingData.size();
        // For example, rating values 80 and 100 average to 90, and 90 / 20 gives 4.5. A single
        // value of 100 gives 5.0.
        return (float) sum / 20.0F;
    }

    public List<ProductRatingData> getRatingData() {
        return ratingData;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getThumbNailDominantColor() {
        return thumbNailDominantColor;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Passing null is tolerated by getRating, which then returns 0, but getRatingData would then
     * return null instead of the initial empty list.
     */
    public void setRatingData(List<ProductRatingData> ratingData) {
        this.ratingData = ratingData;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public void setThumbNailDominantColor(String thumbNailDominantColor) {
        this.thumbNailDominantColor = thumbNailDominantColor;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
