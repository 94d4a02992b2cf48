package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents a product shown on the home page.
 **/
public class HomePageProductData implements Serializable {

    /**
     * Implements Serializable rather than Parcelable, so any field added must itself be
     * serializable. Today every field is a String or a primitive.
     */
    @SerializedName("linksPurchasedSeparately")
    @Expose
    private String linksPurchasedSeparately;
    @SerializedName("tierPrice")
    @Expose
    private String tierPrice;
    /**
     * hasOptions, requiredOptions, linksPurchasedSeparately and hasTierPrice are yes/no values
     * kept as Strings exactly as sent. Nothing here converts them.
     */
    @SerializedName("hasOptions")
    @Expose
    private String hasOptions;
    /**
     * A float, as in ProductData, so a price with cents is read. A missing key leaves 0.
     */
    @SerializedName("finalPrice")
    @Expose
    private float finalPrice;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    @SerializedName("typeId")
    @Expose
    private String typeId;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("requiredOptions")
    @Expose
    private String requiredOptions;
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;
    /**
     * A missing key leaves 0, which cannot be told apart from an actual rating of 0.
     */
    @SerializedName("rating")
    @Expose
    private float rating;
    /**
     * Set independently of finalPrice. Nothing in this class keeps the formatted and numeric
     * values in step.
     */
    @SerializedName("formatedFinalPrice")
    @Expose
    private String formatedFinalPrice;
    /**
     * 0 doubles as "no special price": hasSpecialPrice treats exactly 0 as absent, which is also
     * the value when the JSON omits the key.
     */
    @SerializedName("specialPrice")
    @Expose
    private double specialPrice;
    @SerializedName("formatedSpecialPrice")
    @Expose
    private String formatedSpecialPrice;
    /**
     * Held as an int rather than a boolean; an absent key gives 0.
     */
    @SerializedName("isInRange")
    @Expose
    private int isInRange;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    /**
     * Held as an int rather than a boolean; an absent key gives 0.
     */
    @SerializedName("isAvailable")
    @Expose
    private int isAvailable;
    @SerializedName("formatedPrice")
    @Expose
    private String formatedPrice;
    @SerializedName("hasTierPrice")
    @Expose
    private String hasTierPrice;

    /**
     * Returns whether the product links are purchased separately.
     *
     * @return Links purchased separately value
     */
    public String getLinksPurchasedSeparately() {
        return linksPurchasedSeparately;
    }

    /**
     * Sets whether the product links are purchased separately.
     *
     * @param linksPurchasedSeparately JSON attribute
     */
    public void setLinksPurchasedSeparately(String linksPurchasedSeparately) {
        this.linksPurchasedSeparately = linksPurchasedSeparately;
    }

    /**
     * Gets the product tier price type.
     *
     * @return String value mentioning the tier price type
     */
    public String getTierPrice() {
        return tierPrice;
    }

    /**
     * Set the tier price of the product.
     *
     * @param tierPrice Tier price type
     */
    public void setTierPrice(String tierPrice) {
        this.tierPrice = tierPrice;
    }

    /**
     * Returns whether the product has options.
     *
     * @return Has options value
     */
    public String getHasOptions() {
        return hasOptions;
    }

    /**
     * Set the product options value.
     *
     * @param hasOptions Has options value
     */
    public void setHasOptions(String hasOptions) {
        this.hasOptions = hasOptions;
    }

    /**
     * Returns the final price of the item.
     *
     * @return  Final price of the product
     */
    public float getFinalPrice() {
        return finalPrice;
    }

    /**
     * Sets final price of the product.
     *
     * @param finalPrice Final price of products
     */
    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    /**
     * Returns the product thumbnail image URL
     *
     * @return Product thumbnail URL
     */
    public String getThumbNail() {
        return thumbNail;
    }

    /**
     * Sets the product thumbnail URL value.
     *
     * @param thumbNail Product thumbnail URL
     */
    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    /**
     * Returns the product type ID.
     *
     * @return Product type ID
     */
    public String getTypeId() {
        return typeId;
    }

    /**
     * Sets the product type ID value.
     *
     * @param typeId Product type id
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Returns the product price value.
     *
     * @return Product actual price
     */
    public String getPrice() {
        return price;
    }

    /**
     * Sets the product price
     *
     * @param price Product price
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns options that are required by user before purchasing the product.
     *
     * @return Required options
     */
    public String getRequiredOptions() {
        return requiredOptions;
    }

    /**
     * Sets the required options by the user.
     *
     * @param requiredOptions Required options to proceed purchasing
     */
    public void setRequiredOptions(String requiredOptions) {
        this.requiredOptions = requiredOptions;
    }

    /**
     * Gets the short description of the produt.
     *
     * @return  Short description of the product
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Sets the short description of the product.
     *
     * @param shortDescription Short description of the product
     */
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * Returns the product ratings.
     *
     * @return Product ratings
     */
    public float getRating() {
        return rating;
    }

    /**
     * Sets the product rating.
     *
     * @param rating Product rating
     */
    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * Returns the formated final price of the product.
     *
     * @return Formatted final price
     */
    public String getFormatedFinalPrice() {
        return formatedFinalPrice;
    }

    /**
     * Sets the final formatted price of the product.
     *
     * @param formatedFinalPrice Formatted Final price
     */
    public void setFormatedFinalPrice(String formatedFinalPrice) {
        this.formatedFinalPrice = formatedFinalPrice;
    }

    /**
     * Returns the special price for the product, if available.
     *
     * @return Special price of the product
     */
    public double getSpecialPrice() {
        return specialPrice;
    }

    /**
     * Sets the special price for the product.
     *
     * @param specialPrice Special price of the products
     */
    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    /**
     * Returns 'true' if special price is available.
     *
     * @return True if the product has special price else False
     */
    public boolean hasSpecialPrice() {
        // Only an exact 0 counts as absent. For example, 0.0 gives false, while 12.5 or even -1.0
        // gives true. NaN also counts as present, since NaN != 0 is true.
        if (specialPrice != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns formatted special price.
     *
     * @return Formatted special price
     */
    public String getFormatedSpecialPrice() {
        return formatedSpecialPrice;
    }

    /**
     * Sets the formatted special price for the product.
     *
     * @param formatedSpecialPrice Special price for the product
     */
    public void setFormatedSpecialPrice(String formatedSpecialPrice) {
        this.formatedSpecialPrice = formatedSpecialPrice;
    }

    /**
     * Returns whether the special price is in range.
     *
     * @return Is in range value
     */
    public int getIsInRange() {
        return isInRange;
    }

    /**
     * Sets whether the special price is in range.
     *
     * @param isInRange Is in range value
     */
    public void setIsInRange(int isInRange) {
        this.isInRange = isInRange;
    }

    /**
     * Returns the product name.
     *
     * @return Product name
     */
    public String getName() {
        return name;
    }

    /**
     * Set the name of the product.
     *
     * @param name Product name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns entity id of the product
     *
     * @return Entity id of the product
     */
    public String getEntityId() {
        return entityId;
    }

    /**
     * Set the entity id of the product.
     *
     * @param entityId Entity id of the product
     */
    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Gets the product availability value.
     *
     * @return Product availability value
     */
    public int getIsAvailable() {
        return isAvailable;
    }

    /**
     * Set the product availability value.
     *
     * @param isAvailable Product availability value
     */
    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * Gets the formatted price of the product
     *
     * @return Fromatted price of the product
     */
    public String getFormatedPrice() {
        return formatedPrice;
    }

    /**
     * Set the formatted price of the product.
     *
     * @param formatedPrice Formatted product price
     */
    public void setFormatedPrice(String formatedPrice) {
        this.formatedPrice = formatedPrice;
    }

    /**
     * Returns whether the product has a tier price.
     *
     * @return  Has tier price value
     */
    public String getHasTierPrice() {
        return hasTierPrice;
    }

    /**
     * Sets whether the product has a tier price.
     *
     * @param hasTierPrice Has tier price value
     */
    public void setHasTierPrice(String hasTierPrice) {
        this.hasTierPrice = hasTierPrice;
    }
}
