/*
 * Abstract binding for one offline cart item row: it holds a delete handler and an
 * OfflineCartItem, and exposes the product ImageView; subclasses implement setHandler and setItem
 * to store these values.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.OfflineCartDeleteHandler;
import com.lorvilia.mobikul.model.offlineCart.OfflineCartItem;

public abstract class OfflineCartItemBinding2 extends ViewDataBinding {

    protected OfflineCartDeleteHandler mHandler;
    protected OfflineCartItem mItem;

    public final ImageView productImageView;

    protected OfflineCartItemBinding2(Object component, View root,
         int localFieldCount, ImageView productImageView) {
        super(component, root, localFieldCount);
        this.productImageView = productImageView;
    }

    public abstract void setHandler(OfflineCartDeleteHandler handler);

    public abstract void setItem(OfflineCartItem item);
}
