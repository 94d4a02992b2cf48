package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.AddressManager;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;

/**
 * Holds an address, its AddressManager and a prefix id for subclasses to bind. actionImage and
 * actionButton are fixed views of the layout.
 */
public abstract class BillingAddressBinding extends ViewDataBinding {
    protected BillingShippingAddress address;

    protected AddressManager handler;

    /**
     * Boxed, so it stays null until setPrefixId is called.
     */
    protected Integer prefixId;

    public final ImageView actionImage;
    public final Button actionButton;
    protected BillingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView actionImage, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionImage = actionImage;
        this.actionButton = actionButton;
    }
    public abstract void setAddress(BillingShippingAddress address);
    public abstract void setHandler(AddressManager handler);
    public abstract void setPrefixId(Integer prefixId);

}
