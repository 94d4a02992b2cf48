/*
 * Declares the views and state of a store row in a selection list: an image and a name TextView
 * handed in by the subclass constructor. It also holds the drawer handler, the store and a
 * selected flag, which subclasses set through the three abstract setters.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.HomeDrawerHandler;
import com.lorvilia.mobikul.model.catalog.Store;

public abstract class StoreSelectionBinding extends ViewDataBinding {
    public final android.widget.ImageView storeImage;
    public final android.widget.TextView storeName;
    protected HomeDrawerHandler mHandler;
    protected Store mStore;
    protected boolean mSelected;

    protected StoreSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView storeImage
        , android.widget.TextView storeName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeImage = storeImage;
        this.storeName = storeName;
    }
    public abstract void setHandler(HomeDrawerHandler handler);
    public abstract void setStore(Store store);
    public abstract void setSelected(boolean selected);

}
