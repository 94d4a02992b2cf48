/*
 * Wraps the search suggestion reply; its getter never returns null and hands back a fresh empty
 * SuggestProductArray when the key was absent.
 */
package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class SearchSuggestionResponse extends BaseModel {
    @Expose
    @SerializedName("suggestProductArray")
    private SuggestProductArray suggestProductArray;

    public SuggestProductArray getSuggestProductArray() {
        return (suggestProductArray == null)?new SuggestProductArray():suggestProductArray;
    }

}
