/*
 * Gson-mapped attribute that carries its AttributeOption entries; it has no setters.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Attribute of a configurable product: its id, label and options.
 */
public class OptionAttributes {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Null, not empty, when the reply has no "options" key; check it before iterating.
     */
    @SerializedName("options")
    @Expose
    private List<AttributeOption> options = null;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<AttributeOption> getOptions() {
        return options;
    }
}
