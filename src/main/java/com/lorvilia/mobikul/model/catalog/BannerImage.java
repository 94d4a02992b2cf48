/*
 * Carries a banner from the parsed home reply to the screens that open it, as a Parcelable. Gson
 * fills the fields by key. The parcel constructor and writeToParcel move the same seven fields in
 * one fixed order.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Home page banner: its image, dominant color and the product or category it opens.
 */
public class BannerImage implements Parcelable {

    /**
     * Parcelable requires this public static creator. It rebuilds a banner from a parcel written
     * by writeToParcel.
     */
    public static final Creator<BannerImage> CREATOR = new Creator<BannerImage>() {
        @Override
        public BannerImage createFromParcel(Parcel in) {
            return new BannerImage(in);
        }

        @Override
        public BannerImage[] newArray(int size) {
            return new BannerImage[size];
        }
    };

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    @SerializedName("bannerType")
    @Expose
    private String bannerType;
    /**
     * Both a product and a category target are held, whatever the bannerType. An absent id parses
     * as 0.
     */
    @SerializedName("productId")
    @Expose
    private int productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("categoryId")
    @Expose
    private int categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    /**
     * Reads in exactly the order writeToParcel writes: url, dominantColor, bannerType, productId,
     * productName, categoryId, categoryName. Adding or reordering a field on one side only
     * misaligns every later read.
     */
    protected BannerImage(Parcel in) {
        url = in.readString();
        dominantColor = in.readString();
        bannerType = in.readString();
        productId = in.readInt();
        productName = in.readString();
        categoryId = in.readInt();
        categoryName = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getBannerType() {
        return bannerType;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the parcel constructor's.
        dest.writeString(url);
        dest.writeString(dominantColor);
        dest.writeString(bannerType);
        dest.writeInt(productId);
        dest.writeString(productName);
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
    }
}
