/*
 * Base binding for a cart item message layout. It holds an ItemMessage and a Boolean show flag,
 * which subclasses receive through the abstract setters and render; it keeps no views of its own.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.cart.ItemMessage;

public abstract class ItemMessageBinding extends ViewDataBinding {

    protected ItemMessage itemMessage;

    protected Boolean showMessage;

    public abstract void setItemMessage(ItemMessage itemMessage);

    public abstract void setShowMessage(Boolean showMessage);

    protected ItemMessageBinding(Object bindingComponent, View view, int i) {
        super(bindingComponent, view, i);
    }
}
