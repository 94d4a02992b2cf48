/*
 * Copies the text of the owner's descriptionInput into its mWishlistItem model whenever data
 * binding reports a change; this is the view-to-model half of the description's two-way binding.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

class WishlistDescriptionWatcher implements InverseBindingListener {
    final WishlistItemBindingImpl owner;

    WishlistDescriptionWatcher(WishlistItemBindingImpl wishlistitembinding2) {
        owner = wishlistitembinding2;
    }

    @Override
    public void onChange() {
        String s = TextViewBindingAdapter.getTextString(owner.descriptionInput);
        WishlistItemData wishlistitemdata = owner.mWishlistItem;
        // Nothing is stored while no wishlist item is bound.
        if(wishlistitemdata != null)
            wishlistitemdata.setDescription(s);
    }
}
