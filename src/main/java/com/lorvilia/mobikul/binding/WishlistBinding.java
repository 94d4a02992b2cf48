/*
 * Abstract binding for the wishlist screen. It exposes the item RecyclerView and keeps a click
 * handler and the WishListResponseData, which subclasses set through the abstract setters.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.handler.WishlistClickHandler;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;

public abstract class WishlistBinding extends ViewDataBinding {

    protected WishlistClickHandler handler;
    protected WishListResponseData wishlistData;
    public final RecyclerView wishlistView;

    protected WishlistBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView wishlistView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wishlistView = wishlistView;
    }

    public abstract void setHandler(WishlistClickHandler handler);

    public abstract void setWishlistData(WishListResponseData wishlistData);

    /**
     * Returns the wishlistData field, which stays null until a subclass assigns it.
     */
    public WishListResponseData getWishlistData() {
        return wishlistData;
    }
}
