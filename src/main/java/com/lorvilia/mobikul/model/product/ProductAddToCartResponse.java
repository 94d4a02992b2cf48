package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to adding a product to the cart: the quote id of the cart.
 */
public class ProductAddToCartResponse extends BaseModel {

    @SerializedName("quoteId")
    @Expose
    private int quoteId;

    public int getQuoteId() {
        return quoteId;
    }
}
