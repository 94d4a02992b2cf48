/*
 * Declares the base binding for an address form. It keeps final references to the name, company,
 * telephone, fax, city, region and postcode text fields, the country, state, prefix and suffix
 * spinners, and the default billing, default shipping and GDPR check boxes. It also holds the save
 * and download buttons, a location button, a RecyclerView and the scroll container. Three
 * variables, the form data, a region id and a save handler, are set only through abstract setters
 * that a concrete subclass supplies.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvilia.mobikul.handler.AddressSaveHandler;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

public abstract class AddressFormBinding extends ViewDataBinding {

    /**
     * The view parameters are positional and many share a type. A subclass that swaps two EditText
     * or Spinner arguments still compiles but binds the wrong field, so call sites must keep
     * exactly this order.
     */
    protected AddressFormBinding(Object bindingComponent, View root, int localFieldCount
            , EditText cityField
            , EditText companyField
            , NestedScrollView scrollContainer
            , Spinner countrySpinner
            , FloatingActionButton locationButton
            , CheckBox defaultBillingCheckBox
            , CheckBox defaultShippingCheckBox
            , EditText faxField
            , EditText firstNameField
            , Button downloadButton
            , CheckBox gdprAgreeCheckBox
            , EditText lastNameField
            , EditText middleNameField
            , EditText prefixField
            , Spinner prefixSpinner
            , Button saveButton
            , EditText regionField
            , Spinner stateSpinner
            , RecyclerView addressList
            , EditText suffixField
            , Spinner suffixSpinner
            , EditText telephoneField
            , EditText postcodeField) {
        // localFieldCount goes to ViewDataBinding, which uses it to size its list of observed
        // local fields.
        super(bindingComponent, root, localFieldCount);
        this.cityField = cityField;
        this.companyField = companyField;
        this.scrollContainer = scrollContainer;
        this.countrySpinner = countrySpinner;
        this.locationButton = locationButton;
        this.defaultBillingCheckBox = defaultBillingCheckBox;
        this.defaultShippingCheckBox = defaultShippingCheckBox;
        this.faxField = faxField;
        this.firstNameField = firstNameField;
        this.downloadButton = downloadButton;
        this.gdprAgreeCheckBox = gdprAgreeCheckBox;
        this.lastNameField = lastNameField;
        this.middleNameField = middleNameField;
        this.prefixField = prefixField;
        this.prefixSpinner = prefixSpinner;
        this.saveButton = saveButton;
        this.regionField = regionField;
        this.stateSpinner = stateSpinner;
        this.addressList = addressList;
        this.suffixField = suffixField;
        this.suffixSpinner = suffixSpinner;
        this.telephoneField = telephoneField;
        this.postcodeField = postcodeField;
    }

    // variables
    protected AddressFormResponseData mAddressForm;


    // views
    public final EditText cityField;
    public final EditText companyField;
    public final NestedScrollView scrollContainer;
    public final Spinner countrySpinner;
    public final FloatingActionButton locationButton;
    public final CheckBox defaultBillingCheckBox;
    public final CheckBox defaultShippingCheckBox;
    public final EditText faxField;
    public final EditText firstNameField;
    public final Button downloadButton;
    public final CheckBox gdprAgreeCheckBox;
    public final EditText lastNameField;
    public final EditText middleNameField;
    public final EditText prefixField;
    public final Spinner prefixSpinner;
    public final Button saveButton;
    public final EditText regionField;
    public final Spinner stateSpinner;
    public final RecyclerView addressList;
    public final EditText suffixField;
    public final Spinner suffixSpinner;
    public final EditText telephoneField;
    public final EditText postcodeField;
    /**
     * A boxed Integer, so it can be null as well as holding a region number.
     */
    protected Integer mRegionId;
    /**
     * Assigned only by an implementation of setListener.
     */
    protected AddressSaveHandler mListener;

    /**
     * Abstract, like setRegionId and setListener below, so the concrete subclass decides how
     * setting each variable marks the binding dirty and refreshes the views.
     */
    public abstract void setAddressForm(AddressFormResponseData AddressForm);

    public abstract void setRegionId(Integer RegionId);

    public abstract void setListener(AddressSaveHandler Listener);
}
