/*
 * Carries tax display settings that Gson reads from JSON: three boolean switches, a title string
 * and two tax values. It only stores what the JSON supplies.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxConfig {
    /**
     * Primitive booleans default to false when the key is missing, so a missing setting reads the
     * same as an explicit false.
     */
    @SerializedName("includeTax")
    @Expose
    private boolean includeTax;
    @SerializedName("showBothPrices")
    @Expose
    private boolean showBothPrices;
    @SerializedName("inclTaxTitle")
    @Expose
    private String inclTaxTitle;
    @SerializedName("showIncludeTax")
    @Expose
    private boolean showIncludeTax;
    /**
     * These are boxed Doubles rather than double, so an absent or null key leaves the field null.
     * Unboxing it in arithmetic, as in getDefaultTax() * price, then throws NullPointerException.
     */
    @SerializedName("defaultTax")
    @Expose
    private Double defaultTax;
    @SerializedName("currentTax")
    @Expose
    private Double currentTax;

    public Double getCurrentTax() {
        return currentTax;
    }

    public void setCurrentTax(Double currentTax) {
        this.currentTax = currentTax;
    }

    public Double getDefaultTax() {
        return defaultTax;
    }

    public void setDefaultTax(Double defaultTax) {
        this.defaultTax = defaultTax;
    }

    public String getInclTaxTitle() {
        return inclTaxTitle;
    }

    public void setInclTaxTitle(String inclTaxTitle) {
        this.inclTaxTitle = inclTaxTitle;
    }

    public boolean isIncludeTax() {
        return includeTax;
    }

    public void setIncludeTax(boolean includeTax) {
        this.includeTax = includeTax;
    }

    public boolean isShowBothPrices() {
        return showBothPrices;
    }

    public void setShowBothPrices(boolean showBothPrices) {
        this.showBothPrices = showBothPrices;
    }

    public boolean isShowIncludeTax() {
        return showIncludeTax;
    }

    public void setShowIncludeTax(boolean showIncludeTax) {
        this.showIncludeTax = showIncludeTax;
    }
}
