/*
 * Gson-mapped field of the advanced search form with no setters. inputType is a free string from
 * the reply, and nothing here links a given inputType to whether options is set.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Field of the advanced search form: its attribute code, label, input type and options.
 */
public class AdvanceSearchFieldList {

    @SerializedName("attributeCode")
    @Expose
    private String attributeCode;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("inputType")
    @Expose
    private String inputType;
    /**
     * Null when the reply has no "options" key.
     */
    @SerializedName("options")
    @Expose
    private List<AdvanceSearchFieldOption> options = null;

    public String getAttributeCode() {
        return attributeCode;
    }

    public String getLabel() {
        return label;
    }

    public String getInputType() {
        return inputType;
    }

    public List<AdvanceSearchFieldOption> getOptions() {
        return options;
    }
}
