/*
 * Base binding for an address-book layout that holds the address RecyclerView and the billing and
 * shipping buttons. It also keeps two variables, the address book data and a navigation handler.
 * Subclasses implement setAddressBook and setListener to fill mData and mListener. The views are
 * stored once by the constructor and do not change afterwards.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.handler.AddressNavigationHandler;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;

public abstract class AddressBookBinding extends ViewDataBinding {

    protected AddressBookBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView addressList
            , Button btnBillingAddress
            , Button btnShippingAddress) {
        super(bindingComponent, root, localFieldCount);
        this.addressList = addressList;
        this.btnBillingAddress = btnBillingAddress;
        this.btnShippingAddress = btnShippingAddress;
    }

    // variables
    protected AddressBookResponseData mData;


    // views
    public final RecyclerView addressList;
    protected AddressNavigationHandler mListener;
    public final Button btnBillingAddress;
    public final Button btnShippingAddress;

    public abstract void setListener(AddressNavigationHandler Listener);

    public abstract void setAddressBook(AddressBookResponseData AddressBook);
}
