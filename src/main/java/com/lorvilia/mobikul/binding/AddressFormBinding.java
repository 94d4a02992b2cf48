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

/**
 * Address form binding that exposes 23 views. It holds the AddressFormResponseData, region id and
 * AddressSaveHandler variables, which are set through the abstract setters.
 */
public abstract class AddressFormBinding extends ViewDataBinding {

    /**
     * Parameters are positional and many share a type (EditText, Spinner, CheckBox). A swapped
     * argument in the subclass call still compiles but binds the wrong view.
     */
    protected AddressFormBinding(Object bindingComponent, View root, int localFieldCount
            , EditText firstNameField
            , EditText lastNameField
            , NestedScrollView scrollContainer
            , Spinner countrySpinner
            , FloatingActionButton saveButton
            , CheckBox defaultBillingCheckBox
            , CheckBox defaultShippingCheckBox
            , EditText streetLine1Field
            , EditText streetLine2Field
            , Button selectButton
            , CheckBox useAsBillingCheckBox
            , EditText companyField
            , EditText phoneField
            , EditText zipField
            , Spinner regionSpinner
            , Button removeButton
            , EditText cityField
            , Spinner stateSpinner
            , RecyclerView addressList
            , EditText addressField
            , Spinner timezoneSpinner
            , EditText telephoneField
            , EditText vatField) {
        super(bindingComponent, root, localFieldCount);
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.scrollContainer = scrollContainer;
        this.countrySpinner = countrySpinner;
        this.saveButton = saveButton;
        this.defaultBillingCheckBox = defaultBillingCheckBox;
        this.defaultShippingCheckBox = defaultShippingCheckBox;
        this.streetLine1Field = streetLine1Field;
        this.streetLine2Field = streetLine2Field;
        this.selectButton = selectButton;
        this.useAsBillingCheckBox = useAsBillingCheckBox;
        this.companyField = companyField;
        this.phoneField = phoneField;
        this.zipField = zipField;
        this.regionSpinner = regionSpinner;
        this.removeButton = removeButton;
        this.cityField = cityField;
        this.stateSpinner = stateSpinner;
        this.addressList = addressList;
        this.addressField = addressField;
        this.timezoneSpinner = timezoneSpinner;
        this.telephoneField = telephoneField;
        this.vatField = vatField;
    }

    // variables
    protected AddressFormResponseData mAddressForm;


    // views
    public final EditText firstNameField;
    public final EditText lastNameField;
    public final NestedScrollView scrollContainer;
    public final Spinner countrySpinner;
    public final FloatingActionButton saveButton;
    public final CheckBox defaultBillingCheckBox;
    public final CheckBox defaultShippingCheckBox;
    public final EditText streetLine1Field;
    public final EditText streetLine2Field;
    public final Button selectButton;
    public final CheckBox useAsBillingCheckBox;
    public final EditText companyField;
    public final EditText phoneField;
    public final EditText zipField;
    public final Spinner regionSpinner;
    public final Button removeButton;
    public final EditText cityField;
    public final Spinner stateSpinner;
    public final RecyclerView addressList;
    public final EditText addressField;
    public final Spinner timezoneSpinner;
    public final EditText telephoneField;
    public final EditText vatField;
    /**
     * Boxed Integer, so null is a possible value distinct from every region id.
     */
    protected Integer mRegionId;
    protected AddressSaveHandler mListener;

    public abstract void setAddressForm(AddressFormResponseData AddressForm);

    /**
     * The region id is held separately from mAddressForm and set on its own.
     */
    public abstract void setRegionId(Integer RegionId);

    public abstract void setListener(AddressSaveHandler Listener);
}
