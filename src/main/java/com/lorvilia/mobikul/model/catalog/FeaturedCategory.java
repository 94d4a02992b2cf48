package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a featured category.
 **/
public class FeaturedCategory implements Parcelable {

    /**
     * Parceled in the order url, categoryName, categoryId, dominantColor. The constructor and
     * writeToParcel must keep that same order.
     */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    /**
     * A primitive here, unlike the String ids in DefaultCategoryData. If the JSON omits it, Gson
     * leaves it 0. It crosses the parcel with writeInt and readInt.
     */
    @SerializedName("categoryId")
    @Expose
    private int categoryId;
    /**
     * Kept as the raw string from the server; nothing in this class parses it as a color.
     */
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;

    /**
     * Each read must match writeToParcel in type and position, because the Parcel holds no field
     * names.
     */
    protected FeaturedCategory(Parcel in) {
        this.url = in.readString();
        this.categoryName = in.readString();
        this.categoryId = in.readInt();
        this.dominantColor = in.readString();
    }

    /**
     * Returns the category ID.
     *
     * @return Category ID of featured category
     */
    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Sets the category_id attribute of featured category.
     *
     * @param categoryId category ID of featured category ID
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns the name of featured category.
     *
     * @return Category Name of featured category
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Sets the featured category name.
     *
     * @param categoryName Name of featured category
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the dominant color of the featured category.
     *
     * @return Dominant color of featured category
     */
    public String getDominantColor() {
        return dominantColor;
    }

    /**
     * This method is used to change the featured category's dominant color.
     *
     * @param dominantColor dominant Color of the featured category
     */
    public void setDominantColor(String dominantColor) {
        this.dominantColor = dominantColor;
    }

    /**
     * Returns the url of the featured category.
     *
     * @return Url of the featured category
     */
    public String getUrl() {
        return url;
    }

    /**
     * Sets the featured category URL
     *
     * @param url URL of of the featured category
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.categoryName);
        dest.writeInt(this.categoryId);
        dest.writeString(this.dominantColor);
    }

    public static final Parcelable.Creator<FeaturedCategory> CREATOR = new Creator<FeaturedCategory>() {
        @Override
        public FeaturedCategory createFromParcel(Parcel source) {
            return new FeaturedCategory(source);
        }

        @Override
        public FeaturedCategory[] newArray(int size) {
            return new FeaturedCategory[size];
        }
    };
}
