package com.lorvilia.mobikul.model.customer.wishlist;

import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to moving a wishlist item to the cart; only the common reply fields.
 */
public class AddToCartFromWishListResponse extends BaseModel {
}
