package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Option of a select field of the advanced search form: its value.
 */
public class AdvanceSearchFieldOption {

    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }
}
