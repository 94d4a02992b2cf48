package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.handler.CheckoutClickHandler;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

/**
 * Base binding for the billing and shipping form. Every view it holds is a public final field, and
 * the concrete subclass supplies the views and implements the two setters.
 */
public abstract class BillingShippingBinding2 extends ViewDataBinding {

    /**
     * These bound variables stay null until the subclass setters store them.
     */
    protected BillingShippingInfoData billingShippingInfo;
    protected CheckoutClickHandler viewModel;

    /**
     * Each field is assigned once in the constructor and never reassigned, so it points at the
     * same inflated view for the life of the binding.
     */
    public final CheckBox checkBoxSameAsShipping;
    public final TextInputEditText inputAddressLine2;
    public final TextInputEditText inputCompany;
    public final TextInputEditText inputEmail;
    public final TextInputEditText inputFax;
    public final TextInputEditText inputFirstName;
    public final TextInputEditText inputLastName;
    public final TextInputEditText inputMiddleName;
    public final TextInputEditText inputPostcode;
    public final TextInputEditText inputTelephone;
    public final TextInputEditText inputAlias;
    public final TextInputEditText inputVat;
    public final TextInputEditText inputMobile;
    public final LinearLayout layoutContainer;
    public final LinearLayout layoutFooter;
    public final TextInputLayout layoutAddress;
    public final TextInputLayout layoutAddressLine2;
    public final TextInputLayout layoutCompany;
    public final TextInputLayout layoutEmail;
    public final TextInputLayout layoutFax;
    public final TextInputLayout layoutFirstName;
    public final TextInputLayout layoutLastName;
    public final TextInputLayout layoutMiddleName;
    public final TextInputLayout layoutNotes;
    public final TextInputLayout layoutPhone;
    public final TextInputLayout layoutPostcode;
    public final TextInputLayout layoutMobile;
    public final TextInputLayout layoutTelephone;
    public final TextInputLayout layoutPrefix;
    public final TextInputLayout layoutSuffix;
    public final TextInputLayout layoutStreet;
    public final TextInputLayout layoutDob;
    public final TextInputLayout layoutGender;
    public final TextInputLayout layoutAlias;
    public final TextInputLayout layoutVatNumber;
    public final TextInputLayout layoutVat;
    public final NestedScrollView scrollContainer;
    public final Spinner spinnerTitle;
    public final Spinner spinnerCountry;
    public final Spinner spinnerRegion;
    public final Spinner spinnerGender;
    public final Spinner spinnerPrefix;
    public final Spinner spinnerSuffix;
    public final Spinner spinnerCountryCode;
    public final Spinner spinnerCity;
    public final Spinner spinnerZone;
    public final Spinner spinnerTaxClass;
    public final Spinner spinnerVatType;
    public final Spinner spinnerRegionAlt;
    public final Button buttonContinue;
    public final Button buttonNext;
    public final Button buttonSave;
    public final RecyclerView recyclerAddresses;
    public final RecyclerView recyclerShipping;

    /**
     * The parameters are not in the same order as the field declarations, and callers must pass
     * them exactly as listed. Many neighbouring parameters share a type (Spinner, TextInputLayout,
     * TextInputEditText), so swapping two of them still compiles but wires a field to the wrong
     * view.
     */
    protected BillingShippingBinding2(final Object bindingComponent, final View root, final int localFieldCount, final Spinner spinnerCountry, final Spinner spinnerRegion, final TextInputLayout layoutFirstName, final Spinner spinnerTitle, final TextInputEditText inputFirstName, final TextInputLayout layoutLastName, final TextInputEditText inputLastName, final TextInputLayout layoutAddress, final Button buttonSave, final TextInputLayout layoutPhone, final LinearLayout layoutContainer, final TextInputLayout layoutCompany, final Spinner spinnerZone, final TextInputEditText inputCompany, final TextInputLayout layoutStreet, final Spinner spinnerCity, final TextInputLayout layoutFax, final RecyclerView recyclerAddresses, final Spinner spinnerCountryCode, final TextInputEditText inputMiddleName, final TextInputLayout layoutMiddleName, final TextInputEditText inputTelephone, final TextInputLayout layoutTelephone, final TextInputLayout layoutEmail, final Button buttonNext, final TextInputEditText inputEmail, final TextInputLayout layoutPostcode, final CheckBox checkBoxSameAsShipping, final NestedScrollView scrollContainer, final Spinner spinnerPrefix, final TextInputLayout layoutPrefix, final Spinner spinnerSuffix, final TextInputEditText inputAddressLine2, final TextInputLayout layoutAddressLine2, final TextInputEditText inputPostcode, final TextInputLayout layoutDob, final TextInputLayout layoutGender, final Button buttonContinue, final Spinner spinnerGender, final TextInputLayout layoutSuffix, final LinearLayout layoutFooter, final TextInputLayout layoutVat, final Spinner spinnerVatType, final TextInputEditText inputVat, final TextInputLayout layoutVatNumber, final Spinner spinnerRegionAlt, final TextInputEditText inputFax, final RecyclerView recyclerShipping, final Spinner spinnerTaxClass, final TextInputEditText inputMobile, final TextInputLayout layoutMobile, final TextInputEditText inputAlias, final TextInputLayout layoutAlias, final TextInputLayout layoutNotes) {
        // Base ViewDataBinding state is set up first. The assignments below only copy references.
        super(bindingComponent, root, localFieldCount);
        this.spinnerCountry = spinnerCountry;
        this.spinnerRegion = spinnerRegion;
        this.layoutFirstName = layoutFirstName;
        this.spinnerTitle = spinnerTitle;
        this.inputFirstName = inputFirstName;
        this.layoutLastName = layoutLastName;
        this.inputLastName = inputLastName;
        this.layoutAddress = layoutAddress;
        this.buttonSave = buttonSave;
        this.layoutPhone = layoutPhone;
        this.layoutContainer = layoutContainer;
        this.layoutCompany = layoutCompany;
        this.spinnerZone = spinnerZone;
        this.inputCompany = inputCompany;
        this.layoutStreet = layoutStreet;
        this.spinnerCity = spinnerCity;
        this.layoutFax = layoutFax;
        this.recyclerAddresses = recyclerAddresses;
        this.spinnerCountryCode = spinnerCountryCode;
        this.inputMiddleName = inputMiddleName;
        this.layoutMiddleName = layoutMiddleName;
        this.inputTelephone = inputTelephone;
        this.layoutTelephone = layoutTelephone;
        this.layoutEmail = layoutEmail;
        this.buttonNext = buttonNext;
        this.inputEmail = inputEmail;
        this.layoutPostcode = layoutPostcode;
        this.checkBoxSameAsShipping = checkBoxSameAsShipping;
        this.scrollContainer = scrollContainer;
        this.spinnerPrefix = spinnerPrefix;
        this.layoutPrefix = layoutPrefix;
        this.spinnerSuffix = spinnerSuffix;
        this.inputAddressLine2 = inputAddressLine2;
        this.layoutAddressLine2 = layoutAddressLine2;
        this.inputPostcode = inputPostcode;
        this.layoutDob = layoutDob;
        this.layoutGender = layoutGender;
        this.buttonContinue = buttonContinue;
        this.spinnerGender = spinnerGender;
        this.layoutSuffix = layoutSuffix;
        this.layoutFooter = layoutFooter;
        this.layoutVat = layoutVat;
        this.spinnerVatType = spinnerVatType;
        this.inputVat = inputVat;
        this.layoutVatNumber = layoutVatNumber;
        this.spinnerRegionAlt = spinnerRegionAlt;
        this.inputFax = inputFax;
        this.recyclerShipping = recyclerShipping;
        this.spinnerTaxClass = spinnerTaxClass;
        this.inputMobile = inputMobile;
        this.layoutMobile = layoutMobile;
        this.inputAlias = inputAlias;
        this.layoutAlias = layoutAlias;
        this.layoutNotes = layoutNotes;
    }

    /**
     * Implementations keep the value in billingShippingInfo and mark it dirty so the next binding
     * pass uses it.
     */
    public abstract void setBillingShippingInfo(BillingShippingInfoData billingShippingInfo);

    /**
     * This follows the same contract for the click handler kept in viewModel.
     */
    public abstract void setViewModel(CheckoutClickHandler viewModel);
}
