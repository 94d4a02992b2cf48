/*
 * Binds the address book screen to an observable AddressBookResponseData and an
 * AddressNavigationHandler. setAddressBook registers the data object as local field 0, so both the
 * setter and a whole-object change notification set the 0x1 bit. executeBindings then reads the
 * billing and shipping addresses, shows their text, and labels each button add-new or edit
 * depending on whether that address id is 0. Three click adapters route the billing button, the
 * shipping button and the add-new-address view to onItemClick, which reads the listener and data
 * at click time.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.AddressNavigationHandler;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;

public class AddressBookBindingImpl extends AddressBookBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding expression, so it is located by its id and placed in
        // slot 6 of the bindings array.
        sViewsWithIds.put(R.id.additional_address_rv, 6);
    }
    private final NestedScrollView mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    // 0x1: addressBook, 0x2: listener, 0x4: rebind all, 0x8-0x40: chosen button labels
    private  long mDirtyFlags = -1L;

    public AddressBookBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven views are mapped: slots 0 to 5 hold the bound views and slot 6 holds the recycler
        // view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddressBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is reserved here, and setAddressBook uses it as index 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[6]
            , (Button) bindings[2]
            , (Button) bindings[4]
            );
        this.btnBillingAddress.setTag(null);
        this.btnShippingAddress.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Source ids are 1 for the billing button, 2 for the shipping button and 3 for
        // mboundView5. onItemClick switches on these numbers, so they must match the listeners
        // attached in executeBindings.
        this.mCallback3 = new ClickListenerAdapter(this, 3);
        this.mCallback1 = new ClickListenerAdapter(this, 1);
        this.mCallback2 = new ClickListenerAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setAddressBook(AddressBookResponseData addressBook) {
        // Registering the object as local field 0 makes its change notifications arrive at
        // onFieldChange with that id, which passes them on to onChangeData.
        updateRegistration(0, addressBook);
        this.mData = addressBook;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setListener(AddressNavigationHandler listener) {
        this.mListener = listener;
        synchronized(this) {
            // Nothing in executeBindings tests 0x2, so a new listener updates no view. onItemClick
            // reads mListener at the moment of the click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((AddressBookResponseData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(AddressBookResponseData Data, int fieldId) {
        // Only field id 0, the notification for the whole object, marks the data dirty and returns
        // true. A notification for any single property returns false and changes nothing on
        // screen.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter or data notification that
        // arrives during this pass sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressBookResponseData data = mData;
        AddressNavigationHandler listener = mListener;
        String dataShippingAddressValue = null;
        int dataBillingAddressId = 0;
        BillingShippingAddress dataBillingAddress = null;
        String dataBillingAddressValue = null;
        int dataShippingAddressId = 0;
        BillingShippingAddress dataShippingAddress = null;
        String btnShippingAddressAndroidStringDashboardAddressBtnAddNewAddressBtnShippingAddressAndroidStringEdit = null;
        String btnBillingAddressAndroidStringDashboardAddressBtnAddNewAddressBtnBillingAddressAndroidStringEdit = null;
        boolean dataShippingAddressIdIntValue0AddressIdInt0 = false;
        boolean dataBillingAddressIdIntValue0AddressIdInt0 = false;

        // Mask 0x5 covers a data change or a full rebind. If data is null or an address is
        // missing, that id stays 0 and its text stays null, so that side shows no text and offers
        // add new address.
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.shippingAddress
                    dataShippingAddress = data.getShippingAddress();
                    // read data.billingAddress
                    dataBillingAddress = data.getBillingAddress();
                }

                if (dataShippingAddress != null) {
                    // read data.shippingAddress.value
                    dataShippingAddressValue = dataShippingAddress.getValue();
                    // read data.shippingAddress.id
                    dataShippingAddressId = dataShippingAddress.getId();
                }
                if (dataBillingAddress != null) {
                    // read data.billingAddress.value
                    dataBillingAddressValue = dataBillingAddress.getValue();
                    // read data.billingAddress.id
                    dataBillingAddressId = dataBillingAddress.getId();
                }

                // an id of 0 means no address has been saved yet
                dataShippingAddressIdIntValue0AddressIdInt0 = (dataShippingAddressId) == (0);
                // Example: a billing id of 12 and an absent shipping address give false for
                // billing and true for shipping. The billing button then reads edit and the
                // shipping button reads add new address.
                dataBillingAddressIdIntValue0AddressIdInt0 = (dataBillingAddressId) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(dataShippingAddressIdIntValue0AddressIdInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataBillingAddressIdIntValue0AddressIdInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Each label is looked up from that button's own resources at bind time.
            btnShippingAddressAndroidStringDashboardAddressBtnAddNewAddressBtnShippingAddressAndroidStringEdit = ((dataShippingAddressIdIntValue0AddressIdInt0) ? (btnShippingAddress.getResources().getString(R.string.dashboard_address_btn_add_new_address)) : (btnShippingAddress.getResources().getString(R.string.edit)));
            btnBillingAddressAndroidStringDashboardAddressBtnAddNewAddressBtnBillingAddressAndroidStringEdit = ((dataBillingAddressIdIntValue0AddressIdInt0) ? (btnBillingAddress.getResources().getString(R.string.dashboard_address_btn_add_new_address)) : (btnBillingAddress.getResources().getString(R.string.edit)));
        }
        // Listeners are attached only on a full rebind. Their adapters are fixed, so they need no
        // refresh when the data or the listener changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnBillingAddress.setOnClickListener(mCallback1);
            this.btnShippingAddress.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.btnBillingAddress, btnBillingAddressAndroidStringDashboardAddressBtnAddNewAddressBtnBillingAddressAndroidStringEdit);
            TextViewBindingAdapter.setText(this.btnShippingAddress, btnShippingAddressAndroidStringDashboardAddressBtnAddNewAddressBtnShippingAddressAndroidStringEdit);
            TextViewBindingAdapter.setText(this.mboundView1, dataBillingAddressValue);
            TextViewBindingAdapter.setText(this.mboundView3, dataShippingAddressValue);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Source ids match the adapters created in the constructor; an id with no case does
        // nothing.
        switch(sourceId) {
            case 2: {
                AddressNavigationHandler listener = mListener;
                AddressBookResponseData data = mData;
                // Passes the address id read at click time. An address whose id is 0, the case
                // labelled add new address, passes 0.
                if (listener != null && data != null) {
                    BillingShippingAddress dataShippingAddress = data.getShippingAddress();
                    if (dataShippingAddress != null) {
                        listener.openShippingAddress(callbackArg_0, dataShippingAddress.getId());
                    }
                }
                break;
            }
            case 1: {
                AddressNavigationHandler listener = mListener;
                AddressBookResponseData data = mData;
                if (listener != null && data != null) {
                    BillingShippingAddress dataBillingAddress = data.getBillingAddress();
                    if (dataBillingAddress != null) {
                        listener.openBillingAddress(callbackArg_0, dataBillingAddress.getId());
                    }
                }
                break;
            }
            case 3: {
                // The add-new view needs only a listener and does not read the data.
                AddressNavigationHandler listener = mListener;
                if (listener != null) {
                    listener.openNewAddress(callbackArg_0);
                }
                break;
            }
        }
    }
}
