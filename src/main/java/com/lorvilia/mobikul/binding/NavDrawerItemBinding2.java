/*
 * Abstract binding base with no view fields that only holds a nav drawer item for a concrete
 * subclass to bind through setItem.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.catalog.NavDrawerCustmerItem;

public abstract class NavDrawerItemBinding2 extends ViewDataBinding {

    // variables
    protected NavDrawerCustmerItem item;

    protected NavDrawerItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(NavDrawerCustmerItem item);
}
