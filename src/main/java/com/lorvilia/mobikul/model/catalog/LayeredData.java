package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the layered data object
 **/
public class LayeredData implements Parcelable {

    /**
     * Not written to the Parcel, so an instance rebuilt from one always has null options.
     */
    @SerializedName("options")
    @Expose
    private List<LayeredDataOption> options = null;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("code")
    @Expose
    private String code;

    /**
     * Reads label then code, the same order writeToParcel uses. A Parcel keeps no names, so the
     * order alone maps the values.
     */
    protected LayeredData(Parcel in) {
        this.label = in.readString();
        this.code = in.readString();
    }

    /**
     * Returns the list of options that fall under current category.
     *
     * @return Returns list of options added in the category
     */
    public List<LayeredDataOption> getOptions() {
        // May be null: after unparceling, or when the JSON has no options key.
        return options;
    }

    /**
     * Sets the list of options.
     *
     * @param options Layered category option
     */
    public void setOptions(List<LayeredDataOption> options) {
        this.options = options;
    }

    /**
     * Returns the label attribute for the option
     *
     * @return Label for the option
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the label of the option.
     *
     * @param label Label attribute
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the code attribute of the layered data option.
     *
     * @return code attribute
     */
    public String getCode() {
        return code;
    }

    /**
     * Applies data to the layered data code value.
     *
     * @param code Applies data code value
     */
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only label and code. This method and the constructor must stay in matching order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.code);
    }

    public static final Parcelable.Creator<LayeredData> CREATOR = new Creator<LayeredData>() {
        @Override
        public LayeredData createFromParcel(Parcel source) {
            return new LayeredData(source);
        }

        @Override
        public LayeredData[] newArray(int size) {
            return new LayeredData[size];
        }
    };
}
