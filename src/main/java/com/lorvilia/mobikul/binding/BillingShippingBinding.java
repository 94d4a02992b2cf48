/*
 * Declares the abstract data-binding type for a checkout form with a billing section and a
 * shipping section. Each section has saved-address, country, state, prefix, suffix and gender
 * spinners, text inputs with their wrapping layouts, a street list, a location button and a
 * new-address panel. A shared continue button, agreement checkbox and scroll container complete
 * the form. A concrete binding hands the inflated views to the protected constructor, which passes
 * bindingComponent, root and localFieldCount to ViewDataBinding and then stores each reference.
 * Bound data arrives later through the two abstract setters, which fill the protected
 * billingShippingInfo and viewModel fields.
 */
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
public abstract class BillingShippingBinding extends ViewDataBinding {

    /**
     * These bound variables stay null until the subclass setters store them.
     */
    protected BillingShippingInfoData billingShippingInfo;
    /**
     * The declared type is CheckoutClickHandler, and setViewModel is the setter contracted to fill
     * it.
     */
    protected CheckoutClickHandler viewModel;

    /**
     * Each field is assigned once in the constructor and never reassigned, so it points at the
     * same inflated view for the life of the binding.
     */
    public final CheckBox gdprAgreeCheckBox;
    /**
     * Billing and shipping do not mirror each other exactly. Both have date-of-birth, email, tax,
     * prefix and suffix edit fields, but only shipping has a state edit field and only billing has
     * a fax field. Code that handles both sections the same way must allow for those missing
     * counterparts.
     */
    public final TextInputEditText shippingDobField;
    public final TextInputEditText billingPrefixField;
    public final TextInputEditText billingEmailField;
    public final TextInputEditText shippingStateField;
    public final TextInputEditText billingDobField;
    public final TextInputEditText billingFaxField;
    public final TextInputEditText billingSuffixField;
    public final TextInputEditText shippingEmailField;
    public final TextInputEditText billingTaxField;
    public final TextInputEditText shippingTaxField;
    public final TextInputEditText shippingPrefixField;
    public final TextInputEditText shippingSuffixField;
    public final LinearLayout billingNewAddressLayout;
    public final LinearLayout shippingNewAddressLayout;
    /**
     * TextInputLayout is the Material wrapper that can show a hint or error text for its input.
     * First name, last name, city, post code and telephone appear here only as layouts, with no
     * matching edit-field reference, so this binding reaches those inputs only through their
     * layouts.
     */
    public final TextInputLayout billingFirstNameLayout;
    public final TextInputLayout shippingDobLayout;
    public final TextInputLayout billingPostCodeLayout;
    public final TextInputLayout billingTelephoneLayout;
    public final TextInputLayout billingStateLayout;
    public final TextInputLayout billingCityLayout;
    public final TextInputLayout billingDobLayout;
    public final TextInputLayout billingSuffixLayout;
    public final TextInputLayout shippingTelephoneLayout;
    public final TextInputLayout billingLastNameLayout;
    public final TextInputLayout billingEmailLayout;
    public final TextInputLayout shippingSuffixLayout;
    public final TextInputLayout billingTaxLayout;
    public final TextInputLayout shippingCityLayout;
    public final TextInputLayout shippingLastNameLayout;
    public final TextInputLayout billingPrefixLayout;
    public final TextInputLayout shippingEmailLayout;
    public final TextInputLayout shippingFirstNameLayout;
    public final TextInputLayout shippingTaxLayout;
    public final TextInputLayout shippingPrefixLayout;
    public final TextInputLayout shippingPostCodeLayout;
    public final NestedScrollView scrollContainer;
    /**
     * Each section has its own set of spinners, including a saved-address spinner next to the
     * country, state, prefix, suffix and gender pickers. Prefix and suffix have both a spinner and
     * an edit field in each section.
     */
    public final Spinner billingCountrySpinner;
    public final Spinner shippingGenderSpinner;
    public final Spinner billingAddressSpinner;
    public final Spinner billingGenderSpinner;
    public final Spinner shippingAddressSpinner;
    public final Spinner shippingCountrySpinner;
    public final Spinner billingSuffixSpinner;
    public final Spinner billingStateSpinner;
    public final Spinner billingPrefixSpinner;
    public final Spinner shippingSuffixSpinner;
    public final Spinner shippingPrefixSpinner;
    public final Spinner shippingStateSpinner;
    /**
     * There are two location buttons, one per section, and a single continueButton shared by the
     * whole form.
     */
    public final Button shippingLocationButton;
    public final Button continueButton;
    public final Button billingLocationButton;
    /**
     * Street lines are held in a RecyclerView for each section rather than in fixed edit fields.
     */
    public final RecyclerView billingStreetList;
    public final RecyclerView shippingStreetList;

    /**
     * The parameters are not in the same order as the field declarations, and callers must pass
     * them exactly as listed. Many neighbouring parameters share a type (Spinner, TextInputLayout,
     * TextInputEditText), so swapping two of them still compiles but wires a field to the wrong
     * view.
     */
    protected BillingShippingBinding(final Object bindingComponent, final View root, final int localFieldCount, final Spinner shippingGenderSpinner, final Spinner billingAddressSpinner, final TextInputLayout billingCityLayout, final Spinner billingCountrySpinner, final TextInputEditText billingDobField, final TextInputLayout billingDobLayout, final TextInputEditText billingFaxField, final TextInputLayout billingFirstNameLayout, final Button billingLocationButton, final TextInputLayout billingLastNameLayout, final LinearLayout billingNewAddressLayout, final TextInputLayout billingPostCodeLayout, final Spinner billingPrefixSpinner, final TextInputEditText billingPrefixField, final TextInputLayout billingPrefixLayout, final Spinner billingStateSpinner, final TextInputLayout billingStateLayout, final RecyclerView billingStreetList, final Spinner billingSuffixSpinner, final TextInputEditText billingSuffixField, final TextInputLayout billingSuffixLayout, final TextInputEditText billingTaxField, final TextInputLayout billingTaxLayout, final TextInputLayout billingTelephoneLayout, final Button continueButton, final TextInputEditText billingEmailField, final TextInputLayout billingEmailLayout, final CheckBox gdprAgreeCheckBox, final NestedScrollView scrollContainer, final Spinner shippingAddressSpinner, final TextInputLayout shippingCityLayout, final Spinner shippingCountrySpinner, final TextInputEditText shippingDobField, final TextInputLayout shippingDobLayout, final TextInputEditText shippingEmailField, final TextInputLayout shippingEmailLayout, final TextInputLayout shippingFirstNameLayout, final Button shippingLocationButton, final Spinner billingGenderSpinner, final TextInputLayout shippingLastNameLayout, final LinearLayout shippingNewAddressLayout, final TextInputLayout shippingPostCodeLayout, final Spinner shippingPrefixSpinner, final TextInputEditText shippingPrefixField, final TextInputLayout shippingPrefixLayout, final Spinner shippingStateSpinner, final TextInputEditText shippingStateField, final RecyclerView shippingStreetList, final Spinner shippingSuffixSpinner, final TextInputEditText shippingSuffixField, final TextInputLayout shippingSuffixLayout, final TextInputEditText shippingTaxField, final TextInputLayout shippingTaxLayout, final TextInputLayout shippingTelephoneLayout) {
        // Base ViewDataBinding state is set up first. The assignments below only copy references.
        super(bindingComponent, root, localFieldCount);
        // Assignments follow the parameter order, not the field order. The first view parameter is
        // shippingGenderSpinner, and the rest of the run up to continueButton belongs to billing.
        this.shippingGenderSpinner = shippingGenderSpinner;
        this.billingAddressSpinner = billingAddressSpinner;
        this.billingCityLayout = billingCityLayout;
        this.billingCountrySpinner = billingCountrySpinner;
        this.billingDobField = billingDobField;
        this.billingDobLayout = billingDobLayout;
        this.billingFaxField = billingFaxField;
        this.billingFirstNameLayout = billingFirstNameLayout;
        this.billingLocationButton = billingLocationButton;
        this.billingLastNameLayout = billingLastNameLayout;
        this.billingNewAddressLayout = billingNewAddressLayout;
        this.billingPostCodeLayout = billingPostCodeLayout;
        this.billingPrefixSpinner = billingPrefixSpinner;
        this.billingPrefixField = billingPrefixField;
        this.billingPrefixLayout = billingPrefixLayout;
        this.billingStateSpinner = billingStateSpinner;
        this.billingStateLayout = billingStateLayout;
        this.billingStreetList = billingStreetList;
        this.billingSuffixSpinner = billingSuffixSpinner;
        this.billingSuffixField = billingSuffixField;
        this.billingSuffixLayout = billingSuffixLayout;
        this.billingTaxField = billingTaxField;
        this.billingTaxLayout = billingTaxLayout;
        this.billingTelephoneLayout = billingTelephoneLayout;
        // continueButton, billing email, the agreement checkbox and the scroll container sit
        // between the billing and shipping runs of parameters.
        this.continueButton = continueButton;
        this.billingEmailField = billingEmailField;
        this.billingEmailLayout = billingEmailLayout;
        this.gdprAgreeCheckBox = gdprAgreeCheckBox;
        this.scrollContainer = scrollContainer;
        this.shippingAddressSpinner = shippingAddressSpinner;
        this.shippingCityLayout = shippingCityLayout;
        this.shippingCountrySpinner = shippingCountrySpinner;
        this.shippingDobField = shippingDobField;
        this.shippingDobLayout = shippingDobLayout;
        this.shippingEmailField = shippingEmailField;
        this.shippingEmailLayout = shippingEmailLayout;
        this.shippingFirstNameLayout = shippingFirstNameLayout;
        this.shippingLocationButton = shippingLocationButton;
        // billingGenderSpinner sits among the shipping parameters, right after
        // shippingLocationButton. A caller that groups arguments by section would pass the wrong
        // spinner here without any compile error.
        this.billingGenderSpinner = billingGenderSpinner;
        this.shippingLastNameLayout = shippingLastNameLayout;
        this.shippingNewAddressLayout = shippingNewAddressLayout;
        this.shippingPostCodeLayout = shippingPostCodeLayout;
        this.shippingPrefixSpinner = shippingPrefixSpinner;
        this.shippingPrefixField = shippingPrefixField;
        this.shippingPrefixLayout = shippingPrefixLayout;
        this.shippingStateSpinner = shippingStateSpinner;
        this.shippingStateField = shippingStateField;
        this.shippingStreetList = shippingStreetList;
        this.shippingSuffixSpinner = shippingSuffixSpinner;
        this.shippingSuffixField = shippingSuffixField;
        this.shippingSuffixLayout = shippingSuffixLayout;
        this.shippingTaxField = shippingTaxField;
        this.shippingTaxLayout = shippingTaxLayout;
        // Java requires every final view field to be assigned in this constructor. Adding a view
        // therefore needs a new parameter, an assignment here and a matching argument in the
        // subclass call.
        this.shippingTelephoneLayout = shippingTelephoneLayout;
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
