package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Message attached to a cart item: its type ("error" or another) and its text.
 */
public class ItemMessage {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("text")
    @Expose
    private String text;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
