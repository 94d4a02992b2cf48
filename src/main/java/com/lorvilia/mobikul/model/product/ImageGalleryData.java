/*
 * Gson model for one gallery image holding dominantColor, largeImage and smallImage strings. Each
 * is filled from the JSON key in its annotation and passed through plain getters and setters, and
 * any field whose key is absent stays null.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageGalleryData {
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    @SerializedName("largeImage")
    @Expose
    private String largeImage;
    @SerializedName("smallImage")
    @Expose
    private String smallImage;

    public String getDominantColor() {
        return this.dominantColor;
    }

    public String getLargeImage() {
        return this.largeImage;
    }

    public String getSmallImage() {
        return this.smallImage;
    }

    public void setDominantColor(String dominantColor) {
        this.dominantColor = dominantColor;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }
}
