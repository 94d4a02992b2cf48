/*
 * Base binding for a single street-address line. It holds the text field and its surrounding
 * TextInputLayout, plus the StreetAddressData and index variables that a subclass sets through the
 * abstract setters. Only streetAddress has a getter here, returning whatever a subclass last
 * stored.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

public abstract class StreetAddressFormBinding extends ViewDataBinding {
    // views
    public final TextInputEditText streetEditText;
    public final TextInputLayout streetLayout;
    // variables
    protected StreetAddressData streetAddress;
    /**
     * A boxed Integer, so a subclass may be handed null as the index.
     */
    protected Integer index;

    protected StreetAddressFormBinding(Object bindingComponent,
        View root,
        int localFieldCount,
         TextInputEditText streetEditText,
         TextInputLayout streetLayout) {
        super(bindingComponent, root, localFieldCount);
        this.streetEditText = streetEditText;
        this.streetLayout = streetLayout;
    }
    public abstract void setIndex(Integer Index);

    public abstract void setStreetAddress(StreetAddressData StreetAddress);

    public StreetAddressData getStreetAddress() {
        return streetAddress;
    }
}
