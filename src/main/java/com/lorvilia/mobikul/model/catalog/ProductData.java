/*
 * Holds one catalog product as sent in JSON, mapped field by field through Gson annotations. It
 * can be passed between Android components either as a Parcel or through Serializable. Most
 * accessors return fields unchanged, but getFormatedSpecialPrice, hasSpecialPrice, hasPrice,
 * hasMinPrice and getHasOptions derive their answers from typeId. For the type "bundle", they also
 * look at priceType and priceView, and for "grouped" only typeId matters. The Parcel constructor
 * and writeToParcel must list fields in the same order.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductData implements Serializable, Parcelable {

    @SerializedName("entityId")
    @Expose
    private int entityId;
    @SerializedName("hasTierPrice")
    @Expose
    private boolean hasTierPrice;
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("isAvailable")
    @Expose
    private boolean isAvailable;
    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("formatedPrice")
    @Expose
    private String formatedPrice;
    @SerializedName("formatedFinalPrice")
    @Expose
    private String formatedFinalPrice;
    @SerializedName("finalPrice")
    @Expose
    private float finalPrice;
    @SerializedName("formatedSpecialPrice")
    @Expose
    private String formatedSpecialPrice;
    /**
     * This is a numeric string, not a float like price. hasSpecialPrice parses it with
     * Double.parseDouble, so a non-null value that is not a number throws NumberFormatException
     * there.
     */
    @SerializedName("specialPrice")
    @Expose
    private String specialPrice;
    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("typeId")
    @Expose
    private String typeId;
    @SerializedName("hasOptions")
    @Expose
    private int hasOptions;
    @SerializedName("requiredOptions")
    @Expose
    private int requiredOptions;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("isInRange")
    @Expose
    private boolean isInRange;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    @SerializedName("groupedPrice")
    @Expose
    private String groupedPrice;
    @SerializedName("priceView")
    @Expose
    private String priceView;
    @SerializedName("formatedMinPrice")
    @Expose
    private String formatedMinPrice;
    @SerializedName("minPrice")
    @Expose
    private String minPrice;
    @SerializedName("formatedMaxPrice")
    @Expose
    private String formatedMaxPrice;
    @SerializedName("maxPrice")
    @Expose
    private String maxPrice;
    /**
     * This field is typed as Object, so Gson fills it with whatever JSON structure arrives. It is
     * not written to or read from the Parcel, so a parcelled copy has it as null.
     */
    @SerializedName("linksPurchasedSeparately")
    @Expose
    private Object linksPurchasedSeparately;
    /**
     * Has no Gson annotations. The shown code sets it only through setProductPosition, and it also
     * survives parcelling.
     */
    private int productPosition;
    @SerializedName("isInWishlist")
    @Expose
    private boolean isInWishlist;
    /**
     * Defaults to "" but Gson can overwrite it with null from the JSON. For that reason
     * getPriceType maps null back to "", and the bundle checks test for null before comparing.
     */
    @SerializedName("priceType")
    @Expose
    private String priceType = "";
    /**
     * The JSON key "dominantColor" maps to this differently named field.
     */
    @SerializedName("dominantColor")
    @Expose
    private String thumbNailDominantColor;


    /**
     * Reads fields in exactly the order writeToParcel wrote them. Booleans travel as bytes, where
     * any non-zero byte means true. Changing one side without the other shifts every later field.
     */
    protected ProductData(Parcel in) {
        entityId = in.readInt();
        hasTierPrice = in.readByte() != 0;
        shortDescription = in.readString();
        isAvailable = in.readByte() != 0;
        rating = in.readFloat();
        formatedPrice = in.readString();
        formatedFinalPrice = in.readString();
        finalPrice = in.readFloat();
        formatedSpecialPrice = in.readString();
        specialPrice = in.readString();
        price = in.readFloat();
        typeId = in.readString();
        hasOptions = in.readInt();
        requiredOptions = in.readInt();
        name = in.readString();
        isInRange = in.readByte() != 0;
        thumbNail = in.readString();
        groupedPrice = in.readString();
        priceView = in.readString();
        formatedMinPrice = in.readString();
        minPrice = in.readString();
        formatedMaxPrice = in.readString();
        maxPrice = in.readString();
        productPosition = in.readInt();
        isInWishlist = in.readByte() != 0;
        priceType = in.readString();
        thumbNailDominantColor = in.readString();
    }

    /**
     * Parcelable factory that rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<ProductData> CREATOR = new Creator<ProductData>() {
        @Override
        public ProductData createFromParcel(Parcel in) {
            return new ProductData(in);
        }

        @Override
        public ProductData[] newArray(int size) {
            return new ProductData[size];
        }
    };

    public int getEntityId() {
        return entityId;
    }

    public boolean getHasTierPrice() {
        return hasTierPrice;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    public float getRating() {
        return rating;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    public String getFormatedFinalPrice() {
        return formatedFinalPrice;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    /**
     * For non-bundles, returns the stored special price text. For a bundle, it returns
     * formatedFinalPrice when priceType is "1" or priceView is "1", and otherwise returns "". For
     * example, a bundle with priceType "0" and priceView "1" gets formatedFinalPrice, while one
     * with both set to "0" gets an empty string.
     */
    public String getFormatedSpecialPrice() {
        if (typeId != null && typeId.equals("bundle")) {
            if (priceType != null && priceType.equals("1")) {
                return formatedFinalPrice;
            }
            if (priceView != null && priceView.equals("1")) {
                return formatedFinalPrice;
            }
            return "";
        } else {
            return formatedSpecialPrice;
        }
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public float getPrice() {
        return price;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * Case-insensitive "grouped" (so "Grouped" also matches) always reports 1, whatever the JSON
     * sent. Every other type returns the stored value.
     */
    public int getHasOptions() {
        if (typeId != null && typeId.equalsIgnoreCase("grouped")) {
            return 1;
        }
        return hasOptions;
    }

    public int getRequiredOptions() {
        return requiredOptions;
    }

    public String getName() {
        return name;
    }

    public boolean getIsInRange() {
        return isInRange;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getThumbNailDominantColor() {
        return thumbNailDominantColor;
    }

    /**
     * A special price counts only when specialPrice is non-null, parses below price, and isInRange
     * is true. For example, specialPrice "80" with price 100 and isInRange true gives true, while
     * "120" or isInRange false gives false. A bundle is checked this way only when priceType is
     * "1" or priceView is "1", and otherwise it returns false.
     */
    public boolean hasSpecialPrice() {
        if (typeId != null && typeId.equals("bundle")) {
            if (priceType != null && priceType.equals("1")) {
                if (specialPrice == null) {
                    return false;
                }
                // priceType "1" takes this branch and returns from it, so priceView is never
                // consulted for such bundles.
                if (Double.parseDouble(specialPrice) < price && isInRange) {
                    return true;
                }
                return false;
            }
            // The constant is placed first in this comparison, which keeps a null priceView from
            // throwing and treats it as not "1".
            if ("1".equals(priceView)) {
                if (specialPrice != null && Double.parseDouble(specialPrice) < price && isInRange) {
                    return true;
                }
            }
            return false;
        } else {
            if (specialPrice == null) {
                return false;
            }
            if (Double.parseDouble(specialPrice) < price && isInRange) {
                return true;
            }
            return false;
        }
    }

    /**
     * A product has a price when finalPrice is not exactly 0. For a bundle, this holds only when
     * priceType is "1" or priceView is "1". A bundle with neither set to "1" is reported as having
     * no price even if finalPrice is 25.
     */
    public boolean hasPrice() {
        if(typeId != null && typeId.equals("bundle")){
            if(priceType != null && priceType.equals("1")){
                if ((finalPrice == 0)) {
                    return false;
                } else {
                    return true;
                }
            }
            if (!"1".equals(priceView)) {
                return false;
            }
            if ((finalPrice == 0)) {
                return false;
            } else {
                return true;
            }
        }
        if ((finalPrice == 0)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Depends on minPrice being non-null. A bundle with both priceType and priceView non-null
     * proceeds only when both are "0". For example, priceType "0" with priceView "1" returns
     * false. If either value is null, the bundle check is skipped and only minPrice decides.
     */
    public boolean hasMinPrice(){
        if(this.typeId != null && typeId.equals("bundle")){
            if(priceType != null && priceView != null){
                if(!priceType.equals("0") || !priceView.equals("0")){
                    return false;
                }
            }
        }
        return minPrice != null;
    }

    public boolean hasGroupedPrice() {
        return groupedPrice != null;
    }

    public String getGroupedPrice() {
        return groupedPrice;
    }

    public String getPriceView() {
        return priceView;
    }

    public String getFormatedMinPrice() {
        return formatedMinPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getFormatedMaxPrice() {
        return formatedMaxPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public int getProductPosition() {
        return productPosition;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setHasTierPrice(boolean hasTierPrice) {
        this.hasTierPrice = hasTierPrice;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setFormatedPrice(String formatedPrice) {
        this.formatedPrice = formatedPrice;
    }

    public void setFormatedFinalPrice(String formatedFinalPrice) {
        this.formatedFinalPrice = formatedFinalPrice;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFormatedSpecialPrice(String formatedSpecialPrice) {
        this.formatedSpecialPrice = formatedSpecialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setHasOptions(int hasOptions) {
        this.hasOptions = hasOptions;
    }

    public void setRequiredOptions(int requiredOptions) {
        this.requiredOptions = requiredOptions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsInRange(boolean isInRange) {
        this.isInRange = isInRange;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public void setThumbNailDominantColor(String thumbNailDominantColor) {
        this.thumbNailDominantColor = thumbNailDominantColor;
    }

    public void setGroupedPrice(String groupedPrice) {
        this.groupedPrice = groupedPrice;
    }

    public void setPriceView(String priceView) {
        this.priceView = priceView;
    }

    public void setFormatedMinPrice(String formatedMinPrice) {
        this.formatedMinPrice = formatedMinPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setFormatedMaxPrice(String formatedMaxPrice) {
        this.formatedMaxPrice = formatedMaxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Object getLinksPurchasedSeparately() {
        return linksPurchasedSeparately;
    }

    public void setLinksPurchasedSeparately(Object linksPurchasedSeparately) {
        this.linksPurchasedSeparately = linksPurchasedSeparately;
    }

    public void setProductPosition(int productPosition) {
        this.productPosition = productPosition;
    }

    public boolean isInWishlist() {
        return isInWishlist;
    }

    public void setInWishlist(boolean inWishlist) {
        isInWishlist = inWishlist;
    }

    /**
     * Never returns null: a null from JSON or from setPriceType comes back as "".
     */
    public String getPriceType() {
        return priceType == null ? "" : priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format read by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(entityId);
        dest.writeByte((byte) (hasTierPrice ? 1 : 0));
        dest.writeString(shortDescription);
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeFloat(rating);
        dest.writeString(formatedPrice);
        dest.writeString(formatedFinalPrice);
        dest.writeFloat(finalPrice);
        dest.writeString(formatedSpecialPrice);
        dest.writeString(specialPrice);
        dest.writeFloat(price);
        dest.writeString(typeId);
        dest.writeInt(hasOptions);
        dest.writeInt(requiredOptions);
        dest.writeString(name);
        dest.writeByte((byte) (isInRange ? 1 : 0));
        dest.writeString(thumbNail);
        dest.writeString(groupedPrice);
        dest.writeString(priceView);
        dest.writeString(formatedMinPrice);
        dest.writeString(minPrice);
        dest.writeString(formatedMaxPrice);
        dest.writeString(maxPrice);
        dest.writeInt(productPosition);
        dest.writeByte((byte) (isInWishlist ? 1 : 0));
        dest.writeString(priceType);
        dest.writeString(thumbNailDominantColor);
    }
}
