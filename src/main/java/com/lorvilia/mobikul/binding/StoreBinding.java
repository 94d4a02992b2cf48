/*
 * Abstract binding base for a layout with one store name text view, holding the StoreData variable
 * that subclasses set through setStore.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.catalog.StoreData;

public abstract class StoreBinding extends ViewDataBinding {
    public final TextView storeName;
    protected StoreData store;

    protected StoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView storeName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeName = storeName;
    }
    public abstract void setStore(StoreData Store);
}
