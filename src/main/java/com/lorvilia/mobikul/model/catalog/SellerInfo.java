/*
 * Holds seller details for a catalog page as deserialized by Gson: label, title, rating text, a
 * title for the average rating, per-item ratings as ProductRatingData, and a numeric id. Every
 * field starts with a non-null default, and getRating normalizes a zero rating to an empty string.
 */
package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.product.ProductRatingData;

import java.util.ArrayList;
import java.util.List;

public class SellerInfo {

    @SerializedName("label")
    @Expose
    private String label = "";
    @SerializedName("title")
    @Expose
    private String title = "";
    @SerializedName("rating")
    @Expose
    private String rating = "";
    @SerializedName("averageRatingTitle")
    @Expose
    private String averageRatingTitle = "";
    /**
     * Starts as an empty list, so callers can iterate it even when the JSON omits "averageRating".
     */
    @SerializedName("averageRating")
    @Expose
    private List<ProductRatingData> averageRating = new ArrayList<>();
    @SerializedName("id")
    @Expose
    private int id = 0;

    public List<ProductRatingData> getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(List<ProductRatingData> averageRating) {
        this.averageRating = averageRating;
    }

    public String getAverageRatingTitle() {
        return averageRatingTitle;
    }

    public void setAverageRatingTitle(String averageRatingTitle) {
        this.averageRatingTitle = averageRatingTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * A rating of "0" (compared case-insensitively) becomes "". The field itself is overwritten,
     * so every later read returns "" as well.
     */
    public String getRating() {
        if(rating.equalsIgnoreCase("0")){
            rating = "";
        }
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
