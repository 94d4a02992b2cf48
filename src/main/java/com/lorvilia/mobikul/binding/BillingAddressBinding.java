package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.AddressManager;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;

/**
 * Holds an address, its AddressManager and a prefix id for subclasses to bind. imageView and
 * button are fixed views of the layout.
 */
public abstract class BillingAddressBinding extends ViewDataBinding {
    protected BillingShippingAddress mAddress;

    protected AddressManager mHandler;

    /**
     * Boxed, so it stays null until setPrefixId is called.
     */
    protected Integer mPrefixId;

    public final ImageView imageView;
    public final Button button;
    protected BillingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.button = button;
    }
    public abstract void setAddress(BillingShippingAddress address);
    public abstract void setHandler(AddressManager handler);
    public abstract void setPrefixId(Integer prefixId);

}
