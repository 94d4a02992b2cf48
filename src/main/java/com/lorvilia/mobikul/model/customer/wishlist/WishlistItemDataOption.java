/*
 * Holds one option attached to a wishlist entry, each field filled from the JSON key named in its
 * annotation; several keys use underscores, such as option_id and print_value, unlike the field
 * names.
 */
package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WishlistItemDataOption {

    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Kept as a String, so ids compare as text, not as numbers.
     */
    @SerializedName("option_id")
    @Expose
    private String optionId;
    @SerializedName("option_type")
    @Expose
    private String optionType;
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * A primitive boolean, so it reads as false when the key is missing.
     */
    @SerializedName("custom_view")
    @Expose
    private boolean customView;
    /**
     * Stored separately from value; getPrintValue returns it as read, with no fallback to value
     * when it is null.
     */
    @SerializedName("print_value")
    @Expose
    private String printValue;

    public String getPrintValue() {
        return printValue;
    }

    public void setPrintValue(String printValue) {
        this.printValue = printValue;
    }

    public String getLabel() {
        return label;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getValue() {
        return value;
    }

    public boolean isCustomView() {
        return customView;
    }

    public void setCustomView(boolean customView) {
        this.customView = customView;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
