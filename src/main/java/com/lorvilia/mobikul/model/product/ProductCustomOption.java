/*
 * Gson-mapped custom option filled from snake_case keys, except optionValues, with no setters.
 * Limits such as maxCharacters, fileExtension and the image sizes stay strings for callers to
 * parse, and this class does not check which of them fits a given type.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Custom option of a product: its id, title, type, price, limits and values.
 */
public class ProductCustomOption {

    @SerializedName("option_id")
    @Expose
    private String optionId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Int flag from "is_require"; an absent key gives 0.
     */
    @SerializedName("is_require")
    @Expose
    private int isRequire;
    @SerializedName("price_type")
    @Expose
    private String priceType;
    /**
     * Primitive, so an absent "default_price" reads as 0.0.
     */
    @SerializedName("default_price")
    @Expose
    private double defaultPrice;
    @SerializedName("formated_default_price")
    @Expose
    private String formatedDefaultPrice;
    /**
     * Boxed Double, unlike defaultPrice: an absent or null "unformated_default_price" leaves null,
     * and unboxing that value throws a NullPointerException.
     */
    @SerializedName("unformated_default_price")
    @Expose
    private Double unformatedDefaultPrice;
    /**
     * A string, so an empty or non-numeric value passes parsing and must be handled by whoever
     * reads it.
     */
    @SerializedName("max_characters")
    @Expose
    private String maxCharacters;
    @SerializedName("file_extension")
    @Expose
    private String fileExtension;
    @SerializedName("image_size_x")
    @Expose
    private String imageSizeX;
    @SerializedName("image_size_y")
    @Expose
    private String imageSizeY;
    /**
     * Null when the reply has no "optionValues" key.
     */
    @SerializedName("optionValues")
    @Expose
    private List<ProductCustomOptionValues> optionValues = null;

    public String getOptionId() {
        return optionId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getIsRequire() {
        return isRequire;
    }

    public String getPriceType() {
        return priceType;
    }

    public double getDefaultPrice() {
        return defaultPrice;
    }

    public String getFormatedDefaultPrice() {
        return formatedDefaultPrice;
    }

    public Double getUnformatedDefaultPrice() {
        return unformatedDefaultPrice;
    }

    public String getMaxCharacters() {
        return maxCharacters;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getImageSizeX() {
        return imageSizeX;
    }

    public String getImageSizeY() {
        return imageSizeY;
    }

    public List<ProductCustomOptionValues> getOptionValues() {
        return optionValues;
    }
}
