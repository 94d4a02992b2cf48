/*
 * Carries a category's image data, which Gson fills from JSON: an id, banner and thumbnail
 * strings, and a dominant-colour string for each. The class is Parcelable, so it can be written to
 * a Parcel and rebuilt from one. writeToParcel and the Parcel constructor handle the fields in the
 * same fixed order, and CREATOR rebuilds instances through that constructor.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoriesImageData implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("banner")
    private String banner;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("bannerDominantColor")
    private String bannerDominantColor;
    /**
     * The JSON key is icondominantColor, not thumbnailDominantColor, so parsing depends on the
     * annotation rather than the field name.
     */
    @Expose
    @SerializedName("icondominantColor")
    private String thumbnailDominantColor;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding or reordering a field means changing both methods together.
     */
    protected CategoriesImageData(Parcel in) {
        id = in.readInt();
        banner = in.readString();
        thumbnail = in.readString();
        bannerDominantColor = in.readString();
        thumbnailDominantColor = in.readString();
    }

    public String getBanner() {
        return banner;
    }

    public String getBannerDominantColor() {
        return bannerDominantColor;
    }

    public int getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailDominantColor() {
        return thumbnailDominantColor;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBannerDominantColor(String bannerDominantColor) {
        this.bannerDominantColor = bannerDominantColor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailDominantColor(String thumbnailDominantColor) {
        this.thumbnailDominantColor = thumbnailDominantColor;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor needing the CONTENTS_FILE_DESCRIPTOR
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(banner);
        dest.writeString(thumbnail);
        dest.writeString(bannerDominantColor);
        dest.writeString(thumbnailDominantColor);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances.
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<CategoriesImageData> CREATOR = new Creator<CategoriesImageData>() {
        @Override
        public CategoriesImageData createFromParcel(Parcel in) {
            return new CategoriesImageData(in);
        }

        @Override
        public CategoriesImageData[] newArray(int size) {
            return new CategoriesImageData[size];
        }
    };
}
