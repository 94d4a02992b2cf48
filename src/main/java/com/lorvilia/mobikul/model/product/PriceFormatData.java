/*
 * Holds number-formatting settings that Gson reads from JSON: a pattern string, two precision
 * counts, a grouping symbol and length, a decimal symbol and an integer-required value stored as
 * an int. Each field maps one JSON key through @SerializedName. The class does no formatting
 * itself; it only carries these values to the code that does.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceFormatData {
    @SerializedName("pattern")
    @Expose
    private String pattern;
    /**
     * When a key is absent, precision, requiredPrecision, groupLength and integerRequired all stay
     * at 0, so a caller cannot tell a missing setting from an explicit zero.
     */
    @SerializedName("precision")
    @Expose
    private int precision;
    @SerializedName("requiredPrecision")
    @Expose
    private int requiredPrecision;
    @SerializedName("groupSymbol")
    @Expose
    private String groupSymbol;
    @SerializedName("groupLength")
    @Expose
    private int groupLength;
    @SerializedName("decimalSymbol")
    @Expose
    private String decimalSymbol;
    /**
     * This is an int, not a boolean, so the JSON must send a number here; a true or false value
     * makes Gson parsing fail.
     */
    @SerializedName("integerRequired")
    @Expose
    private int integerRequired;

    public String getDecimalSymbol() {
        return decimalSymbol;
    }

    public void setDecimalSymbol(String decimalSymbol) {
        this.decimalSymbol = decimalSymbol;
    }

    public int getGroupLength() {
        return groupLength;
    }

    public void setGroupLength(int groupLength) {
        this.groupLength = groupLength;
    }

    public String getGroupSymbol() {
        return groupSymbol;
    }

    public void setGroupSymbol(String groupSymbol) {
        this.groupSymbol = groupSymbol;
    }

    public int getIntegerRequired() {
        return integerRequired;
    }

    public void setIntegerRequired(int integerRequired) {
        this.integerRequired = integerRequired;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public int getRequiredPrecision() {
        return requiredPrecision;
    }

    public void setRequiredPrecision(int requiredPrecision) {
        this.requiredPrecision = requiredPrecision;
    }
}
