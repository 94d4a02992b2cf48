/*
 * Gson model holding a productId, a list of OptionAttributes, a nested TaxConfig object and
 * several price and text fields, each filled from the JSON key in its annotation. The getters and
 * setters only pass those values through. Prices come both raw and preformatted, and all of them
 * are Strings.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigurableData {
    @SerializedName("attributes")
    @Expose
    private List<OptionAttributes> attributes = null;
    @SerializedName("basePrice")
    @Expose
    private String basePrice;
    @SerializedName("chooseText")
    @Expose
    private String chooseText;
    @SerializedName("formatedBasePrice")
    @Expose
    private String formatedBasePrice;
    @SerializedName("formatedOldPrice")
    @Expose
    private String formatedOldPrice;
    @SerializedName("oldPrice")
    @Expose
    private String oldPrice;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("taxConfig")
    @Expose
    private TaxConfig taxConfig;
    @SerializedName("template")
    @Expose
    private String template;

    public List<OptionAttributes> getAttributes() {
        return this.attributes;
    }

    public String getBasePrice() {
        return this.basePrice;
    }

    public String getChooseText() {
        return this.chooseText;
    }

    public String getFormatedBasePrice() {
        return this.formatedBasePrice;
    }

    public String getFormatedOldPrice() {
        return this.formatedOldPrice;
    }

    public String getOldPrice() {
        return this.oldPrice;
    }

    public String getProductId() {
        return this.productId;
    }

    public TaxConfig getTaxConfig() {
        return this.taxConfig;
    }

    public String getTemplate() {
        return template;
    }

    public void setAttributes(List<OptionAttributes> attributes) {
        this.attributes = attributes;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public void setChooseText(String chooseText) {
        this.chooseText = chooseText;
    }

    public void setFormatedBasePrice(String formatedBasePrice) {
        this.formatedBasePrice = formatedBasePrice;
    }

    public void setFormatedOldPrice(String formatedOldPrice) {
        this.formatedOldPrice = formatedOldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTaxConfig(TaxConfig taxConfig) {
        this.taxConfig = taxConfig;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
