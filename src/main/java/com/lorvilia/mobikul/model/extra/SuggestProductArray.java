/*
 * Holds the tag and product lists of a search suggestion reply, with each getter substituting an
 * empty list when its field is null.
 */
package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SuggestProductArray {
    private static final String TAG = "SuggestProductArray";
    @Expose
    @SerializedName("tags")
    private List<SuggestionTagData> tags = null;
    @Expose
    @SerializedName("products")
    private List<SuggestionProductData> products = null;

    public List<SuggestionProductData> getProducts() {
        // The empty list is new on each call and is not stored, so adding to it leaves this object
        // unchanged.
        return (products==null)?new ArrayList<SuggestionProductData>():products;
    }

    public List<SuggestionTagData> getTags() {
        return (tags==null)?new ArrayList<SuggestionTagData>():tags;

    }


}
