package com.lorvilia.mobikul.model.customer.wishlist;

import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to adding a product to the wishlist; only the common reply fields.
 */
public class CatalogProductAddToWishlistResponse extends BaseModel {
}
