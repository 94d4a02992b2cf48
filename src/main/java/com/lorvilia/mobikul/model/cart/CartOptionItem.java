package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Option chosen for a cart item: its label and the selected values.
 */
public class CartOptionItem {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("value")
    @Expose
    private List<String> value = null;

    public String getLabel() {
        return label;
    }

    public List<String> getValue() {
        return value;
    }
}
