package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Popular search term and the text size to show it with.
 */
public class TermList {

    @SerializedName("term")
    @Expose
    private String term;
    @SerializedName("textSize")
    @Expose
    private float textSize;

    public String getTerm() {
        return term;
    }

    public float getTextSize() {
        return textSize;
    }
}
