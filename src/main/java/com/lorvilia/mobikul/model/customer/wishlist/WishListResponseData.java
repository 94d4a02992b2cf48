/*
 * Holds a wishlist response: the totalCount value and the item list read from the wishList key,
 * added to what BaseModel carries.
 */
package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class WishListResponseData extends BaseModel {

    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    @SerializedName("wishList")
    @Expose
    private List<WishlistItemData> mWishlistItemData = new ArrayList<>();

    public int getTotalCount() {
        return totalCount;
    }

    public List<WishlistItemData> getWishlistItemData() {
        return mWishlistItemData;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setWishlistItemData(List<WishlistItemData> wishlistItemData) {
        mWishlistItemData = wishlistItemData;
    }
}
