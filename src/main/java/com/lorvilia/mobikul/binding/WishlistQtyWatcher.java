/*
 * Copies the owner's qtyInput text into mWishlistItem as its quantity whenever data binding
 * reports a change; the value stays a string and is not parsed here.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

class WishlistQtyWatcher implements InverseBindingListener {
    final WishlistItemBindingImpl owner;

    WishlistQtyWatcher(WishlistItemBindingImpl wishlistitembinding2) {
        owner = wishlistitembinding2;
    }

    @Override
    public void onChange() {
        String s = TextViewBindingAdapter.getTextString(owner.qtyInput);
        WishlistItemData wishlistitemdata = owner.mWishlistItem;
        // A null item means the edit is dropped.
        if(wishlistitemdata != null)
            wishlistitemdata.setQty(s);
    }
}
