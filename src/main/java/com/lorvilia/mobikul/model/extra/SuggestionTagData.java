/*
 * Holds one suggested search tag with its count and label, both kept as text.
 */
package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuggestionTagData {
    private final static String TAG = "SuggestionTagData";
    @Expose
    @SerializedName("count")
    private String count;
    @Expose
    @SerializedName("label")
    private String label;

    /**
     * Null becomes "", so callers get text even when the key was absent; getLabel does the same.
     */
    public String getCount() {
        return  (count==null)?"":count;
    }


    public String getLabel() {

        return  (label==null)?"":label;
    }

}
