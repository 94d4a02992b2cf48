/*
 * Gson model for one bundle option. Gson fills each field from the JSON key in its annotation,
 * including the nested optionValues list of OptionDetails, and the getters and setters only read
 * and write those fields. The JSON keys for defaultTitle, optionId and parentId use underscores,
 * while the Java names use camel case.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BundleOption {
    @SerializedName("default_title")
    @Expose
    private String defaultTitle;
    @SerializedName("option_id")
    @Expose
    private String optionId;
    /**
     * Not initialised, so it stays null when the key is absent; getOptionValues() returns the list
     * as deserialised, and setOptionValues() stores the caller's list object itself.
     */
    @SerializedName("optionValues")
    @Expose
    private List<OptionDetails> optionValues;
    @SerializedName("parent_id")
    @Expose
    private String parentId;
    /**
     * Kept as text, so any numeric comparison needs a parse first: compared as strings, "10" sorts
     * before "9".
     */
    @SerializedName("position")
    @Expose
    private String position;
    /**
     * A primitive int, so a missing "required" key reads as 0.
     */
    @SerializedName("required")
    @Expose
    private int required;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;

    public String getDefaultTitle() {
        return this.defaultTitle;
    }

    public String getOptionId() {
        return this.optionId;
    }

    public List<OptionDetails> getOptionValues() {
        return this.optionValues;
    }

    public String getParentId() {
        return this.parentId;
    }

    public String getPosition() {
        return this.position;
    }

    public int getRequired() {
        return this.required;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionValues(List<OptionDetails> optionValues) {
        this.optionValues = optionValues;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
