/*
 * Reply wrapper that adds the field list to BaseModel's fields.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Advanced search form reply: the fields to show.
 */
public class AdvanceSearchFormData extends BaseModel {

    /**
     * Null, not empty, when "fieldList" is missing; check it before iterating.
     */
    @SerializedName("fieldList")
    @Expose
    private List<AdvanceSearchFieldList> fieldList = null;

    public List<AdvanceSearchFieldList> getFieldList() {
        return fieldList;
    }
}
