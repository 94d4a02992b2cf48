/*
 * Reply wrapper that adds the term list to BaseModel's fields.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Reply with the popular search terms.
 */
public class SearchTermsResponseData extends BaseModel {

    /**
     * Null when "termList" is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("termList")
    @Expose
    private List<TermList> termList = null;

    public List<TermList> getTermList() {
        return termList;
    }
}
