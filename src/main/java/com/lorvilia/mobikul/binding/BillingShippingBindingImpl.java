/*
 * Binds one BillingShippingInfoData object to a checkout form that has a billing half and a
 * shipping half, and routes the form's clicks to a CheckoutClickHandler. The constructor maps 79
 * views, creates one click adapter per clickable control and requests a full pass. After that,
 * each setter and each property callback only ORs bits into mDirtyFlags and asks for a rebind.
 * executeBindings then takes those bits and redraws just the view groups they name: errors,
 * visibility, checkboxes, spinner positions, billing text and shipping text. Edits travel the
 * other way through inverse listeners, which are attached only on the full pass, and clicks reach
 * onItemClick with an id that picks the handler call.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.CheckoutClickHandler;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

/**
 * Binding implementation for the checkout billing and shipping form (fragment_billing_shipping).
 * Values of billingShippingInfo fill the fields and decide which controls show, edits flow back
 * through the inverse listeners, and the buttons and date fields call the CheckoutClickHandler.
 * Dirty bits: 0x1 billingShippingInfo replaced or all its properties changed, 0x2 viewModel, 0x4
 * error state, 0x8 form visibility, 0x10 checkbox states, 0x20 address positions, 0x40 billing
 * values, 0x80 shipping values, 0x100 full invalidation.
 */
public class BillingShippingBindingImpl extends BillingShippingBinding implements ClickListenerAdapter.ItemClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null here and finds every view
     * inside this single layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are the two gender labels, found by their binding tags. Every other view is
     * found by id; some ids name the view by its role while the field keeps the base name.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its index in the bindings array. Indexes 3 to 56 feed the
        // base class constructor in that exact order, and indexes 57 to 78 feed fields of this
        // class. A new view therefore needs a free index here, a matching cast in the constructor
        // and a larger slot count in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shippingGenderSpinner, 3);
        sViewsWithIds.put(R.id.spinnerRegion, 4);
        sViewsWithIds.put(R.id.layoutFirstName, 5);
        sViewsWithIds.put(R.id.spinnerTitle, 6);
        sViewsWithIds.put(R.id.inputFirstName, 7);
        sViewsWithIds.put(R.id.layoutLastName, 8);
        sViewsWithIds.put(R.id.faxField, 9);
        sViewsWithIds.put(R.id.layoutAddress, 10);
        sViewsWithIds.put(R.id.buttonSave, 11);
        sViewsWithIds.put(R.id.layoutPhone, 12);
        sViewsWithIds.put(R.id.layoutContainer, 13);
        sViewsWithIds.put(R.id.layoutCompany, 14);
        sViewsWithIds.put(R.id.spinnerZone, 15);
        sViewsWithIds.put(R.id.prefixField, 16);
        sViewsWithIds.put(R.id.layoutStreet, 17);
        sViewsWithIds.put(R.id.spinnerCity, 18);
        sViewsWithIds.put(R.id.layoutFax, 19);
        sViewsWithIds.put(R.id.recyclerAddresses, 20);
        sViewsWithIds.put(R.id.spinnerCountryCode, 21);
        sViewsWithIds.put(R.id.suffixField, 22);
        sViewsWithIds.put(R.id.layoutMiddleName, 23);
        sViewsWithIds.put(R.id.taxField, 24);
        sViewsWithIds.put(R.id.layoutTelephone, 25);
        sViewsWithIds.put(R.id.layoutEmail, 26);
        sViewsWithIds.put(R.id.buttonNext, 27);
        sViewsWithIds.put(R.id.emailField, 28);
        sViewsWithIds.put(R.id.layoutPostcode, 29);
        sViewsWithIds.put(R.id.checkBoxSameAsShipping, 30);
        sViewsWithIds.put(R.id.scrollContainer, 31);
        sViewsWithIds.put(R.id.spinnerPrefix, 32);
        sViewsWithIds.put(R.id.layoutPrefix, 33);
        sViewsWithIds.put(R.id.spinnerSuffix, 34);
        sViewsWithIds.put(R.id.inputAddressLine2, 35);
        sViewsWithIds.put(R.id.layoutAddressLine2, 36);
        sViewsWithIds.put(R.id.shippingEmailField, 37);
        sViewsWithIds.put(R.id.layoutDob, 38);
        sViewsWithIds.put(R.id.layoutGender, 39);
        sViewsWithIds.put(R.id.buttonContinue, 40);
        sViewsWithIds.put(R.id.spinnerGender, 41);
        sViewsWithIds.put(R.id.layoutSuffix, 42);
        sViewsWithIds.put(R.id.layoutFooter, 43);
        sViewsWithIds.put(R.id.layoutVat, 44);
        sViewsWithIds.put(R.id.spinnerVatType, 45);
        sViewsWithIds.put(R.id.shippingPrefix, 46);
        sViewsWithIds.put(R.id.layoutVatNumber, 47);
        sViewsWithIds.put(R.id.spinnerRegionAlt, 48);
        sViewsWithIds.put(R.id.inputFax, 49);
        sViewsWithIds.put(R.id.recyclerShipping, 50);
        sViewsWithIds.put(R.id.spinnerTaxClass, 51);
        sViewsWithIds.put(R.id.shippingSuffix, 52);
        sViewsWithIds.put(R.id.layoutMobile, 53);
        sViewsWithIds.put(R.id.shippingTaxField, 54);
        sViewsWithIds.put(R.id.layoutAlias, 55);
        sViewsWithIds.put(R.id.layoutNotes, 56);
        // From this index on, the views are held by this class rather than by the base class.
        sViewsWithIds.put(R.id.firstNameField, 57);
        sViewsWithIds.put(R.id.billingMiddleNameInput, 58);
        sViewsWithIds.put(R.id.billingLastNameInput, 59);
        sViewsWithIds.put(R.id.billingCompanyInput, 60);
        sViewsWithIds.put(R.id.billingTelephoneInput, 61);
        sViewsWithIds.put(R.id.cityField, 62);
        sViewsWithIds.put(R.id.stateField, 63);
        sViewsWithIds.put(R.id.billingPostCodeField, 64);
        sViewsWithIds.put(R.id.saveBillingAddressBox, 65);
        sViewsWithIds.put(R.id.shipToDifferentAddressBox, 66);
        sViewsWithIds.put(R.id.useBillingCheckBox, 67);
        sViewsWithIds.put(R.id.shippingFirstNameField, 68);
        sViewsWithIds.put(R.id.shippingMiddleNameField, 69);
        sViewsWithIds.put(R.id.shippingLastNameField, 70);
        sViewsWithIds.put(R.id.shippingTelephoneField, 71);
        sViewsWithIds.put(R.id.shippingCityField, 72);
        sViewsWithIds.put(R.id.shippingPostCodeField, 73);
        sViewsWithIds.put(R.id.saveAddressCheckBox, 74);
        // Indexes 75 to 78 are two middle-name layouts, the shipping state layout and the shipping
        // container; the only binding any of them gets is its visibility.
        sViewsWithIds.put(R.id.billingMiddleNameLayout, 75);
        sViewsWithIds.put(R.id.shippingMiddleNameLayout, 76);
        sViewsWithIds.put(R.id.shippingStateLayout, 77);
        sViewsWithIds.put(R.id.shippingAddressContainer, 78);
    }

    /**
     * Views the base class does not hold. The inverse listeners of this package read them.
     */
    @NonNull
    final TextInputEditText firstNameField;
    @NonNull
    final TextInputEditText billingMiddleNameInput;
    @NonNull
    final TextInputEditText billingLastNameInput;
    @NonNull
    final TextInputEditText billingCompanyInput;
    @NonNull
    final TextInputEditText billingTelephoneInput;
    /**
     * The state input's layout is hidden while hasBillingStateData is true, and the billing state
     * spinner shows in its place.
     */
    @NonNull
    final TextInputEditText cityField;
    @NonNull
    final TextInputEditText stateField;
    @NonNull
    final TextInputEditText billingPostCodeField;
    /**
     * Shown only for a signed-in checkout; its checked state follows
     * isSaveBillingAddressInAddressBook.
     */
    @NonNull
    final CheckBox saveBillingAddressBox;
    /**
     * Hidden for a virtual order; its checked state follows isShipToDifferentAddress.
     */
    @NonNull
    final CheckBox shipToDifferentAddressBox;
    @NonNull
    final CheckBox useBillingCheckBox;
    /**
     * The shipping inputs below are written by the 0x80 text group and report edits through the
     * matching shipping listeners.
     */
    @NonNull
    final TextInputEditText shippingFirstNameField;
    @NonNull
    final TextInputEditText shippingMiddleNameField;
    @NonNull
    final TextInputEditText shippingLastNameField;
    @NonNull
    final TextInputEditText shippingTelephoneField;
    @NonNull
    final TextInputEditText shippingCityField;
    @NonNull
    final TextInputEditText shippingPostCodeField;
    @NonNull
    final CheckBox saveAddressCheckBox;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each gender label shares its visibility with its gender spinner, both driven by
     * isGenderVisible.
     */
    @NonNull
    private final TextView billingGenderLabel;
    @NonNull
    private final TextView shippingGenderLabel;
    /**
     * Both middle-name layouts use the one visibility computed from isIsMiddlenameVisible.
     */
    @NonNull
    private final TextInputLayout billingMiddleNameLayout;
    @NonNull
    private final TextInputLayout shippingMiddleNameLayout;
    /**
     * Visible only while hasShippingStateData is false; otherwise the shipping state spinner takes
     * its place.
     */
    @NonNull
    private final TextInputLayout shippingStateLayout;
    /**
     * Shown only when shipToDifferentAddress is true on an order that is not virtual.
     */
    @NonNull
    private final LinearLayout shippingAddressContainer;

    // click callbacks
    @Nullable
    private final View.OnClickListener continueClickListener;
    /**
     * All five click callbacks are final and built once in the constructor, each with its own id.
     * They can therefore be attached once and stay valid for the whole life of this binding.
     */
    @Nullable
    private final View.OnClickListener billingDobClickListener;
    @Nullable
    private final View.OnClickListener shippingDobClickListener;
    @Nullable
    private final View.OnClickListener billingLocationClickListener;
    @Nullable
    private final View.OnClickListener shippingLocationClickListener;

    // Inverse Binding Event Handlers
    private InverseBindingListener billingAddressPositionListener = new BillingAddressPageListener(this);
    /**
     * Field initializers run after the super constructor returns and before the constructor body.
     * All these listeners therefore exist by the time invalidateAll schedules the first pass,
     * which is the pass that attaches them.
     */
    private InverseBindingListener billingPrefixListener = new BillingPrefixListener(this);
    private InverseBindingListener billingFirstNameListener = new BillingFirstNameListener(this);
    private InverseBindingListener billingMiddleNameListener = new BillingMiddleNameListener(this);
    private InverseBindingListener billingLastNameListener = new BillingLastNameListener(this);
    private InverseBindingListener billingSuffixListener = new BillingSuffixListener(this);
    private InverseBindingListener billingEmailListener = new BillingEmailListener(this);
    private InverseBindingListener billingCompanyListener = new BillingCompanyListener(this);
    private InverseBindingListener billingTelephoneListener = new BillingTelephoneWatcher(this);
    private InverseBindingListener billingFaxListener = new BillingFaxInverseListener(this);
    private InverseBindingListener billingDobListener = new BillingDobInverseListener(this);
    private InverseBindingListener billingGenderListener = new BillingGenderListener(this);
    private InverseBindingListener billingCityListener = new BillingCityInverseListener(this);
    private InverseBindingListener billingStateListener = new BillingStateInverseListener(this);
    private InverseBindingListener billingPostCodeListener = new BillingPostCodeListener(this);
    private InverseBindingListener billingTaxListener = new BillingTaxListener(this);
    private InverseBindingListener saveBillingAddressListener = new SaveBillingAddressListener(this);
    private InverseBindingListener shipToDifferentAddressListener = new ShipToDifferentAddressListener(this);
    private InverseBindingListener useBillingListener = new UseBillingInverseListener(this);
    /**
     * The shipping listeners mirror the billing ones above, except that shipping has no company or
     * fax field and so has no listener for either.
     */
    private InverseBindingListener shippingAddressPositionListener = new ShippingPositionInverseListener(this);
    private InverseBindingListener shippingPrefixListener = new PrefixTextListener(this);
    private InverseBindingListener shippingFirstNameListener = new ShippingFirstNameListener(this);
    private InverseBindingListener shippingMiddleNameListener = new ShippingMiddleNameListener(this);
    private InverseBindingListener shippingLastNameListener = new ShippingLastNameListener(this);
    private InverseBindingListener shippingSuffixListener = new SuffixTextListener(this);
    private InverseBindingListener shippingEmailListener = new ShippingEmailListener(this);
    private InverseBindingListener shippingTelephoneListener = new ShippingTelephoneListener(this);
    private InverseBindingListener shippingDobListener = new ShippingDobBindingListener(this);
    private InverseBindingListener shippingGenderListener = new GenderSpinnerListener(this);
    private InverseBindingListener shippingCityListener = new ShippingCityListener(this);
    private InverseBindingListener shippingStateListener = new StateTextListener(this);
    private InverseBindingListener shippingPostCodeListener = new ShippingPostCodeListener(this);
    private InverseBindingListener shippingTaxListener = new ShippingTaxInverseListener(this);
    private InverseBindingListener saveShippingAddressListener = new ShippingSaveAddressListener(this);
    /**
     * The GDPR listener is attached to gdprAgreeCheckBox in the full pass, next to the two
     * shipping-side checkbox listeners.
     */
    private InverseBindingListener gdprListener = new CheckoutGdprListener(this);

    /**
     * The constructor's invalidateAll replaces this with 0x100 before any pass reads it.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree once and returns the array that the private constructor
     * unpacks. The slot count passed in must cover the highest index in sViewsWithIds, which is
     * 78.
     */
    public BillingShippingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 79 slots: the root (0), two tagged labels (1, 2) and the views found by id (3 to 78).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type in the layout. A mismatch fails with a ClassCastException
     * here, when the binding is created, rather than during a later pass.
     */
    private BillingShippingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing billingShippingInfo.
        super(bindingComponent, root, 1
                , (Spinner) bindings[3]
                , (Spinner) bindings[4]
                , (TextInputLayout) bindings[5]
                , (Spinner) bindings[6]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[8]
                , (TextInputEditText) bindings[9]
                , (TextInputLayout) bindings[10]
                , (Button) bindings[11]
                , (TextInputLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (TextInputLayout) bindings[14]
                , (Spinner) bindings[15]
                , (TextInputEditText) bindings[16]
                , (TextInputLayout) bindings[17]
                , (Spinner) bindings[18]
                , (TextInputLayout) bindings[19]
                , (RecyclerView) bindings[20]
                , (Spinner) bindings[21]
                , (TextInputEditText) bindings[22]
                , (TextInputLayout) bindings[23]
                , (TextInputEditText) bindings[24]
                , (TextInputLayout) bindings[25]
                , (TextInputLayout) bindings[26]
                , (Button) bindings[27]
                , (TextInputEditText) bindings[28]
                , (TextInputLayout) bindings[29]
                , (CheckBox) bindings[30]
                , (NestedScrollView) bindings[31]
                , (Spinner) bindings[32]
                , (TextInputLayout) bindings[33]
                , (Spinner) bindings[34]
                , (TextInputEditText) bindings[35]
                , (TextInputLayout) bindings[36]
                , (TextInputEditText) bindings[37]
                , (TextInputLayout) bindings[38]
                , (TextInputLayout) bindings[39]
                , (Button) bindings[40]
                , (Spinner) bindings[41]
                , (TextInputLayout) bindings[42]
                , (LinearLayout) bindings[43]
                , (TextInputLayout) bindings[44]
                , (Spinner) bindings[45]
                , (TextInputEditText) bindings[46]
                , (TextInputLayout) bindings[47]
                , (Spinner) bindings[48]
                , (TextInputEditText) bindings[49]
                , (RecyclerView) bindings[50]
                , (Spinner) bindings[51]
                , (TextInputEditText) bindings[52]
                , (TextInputLayout) bindings[53]
                , (TextInputEditText) bindings[54]
                , (TextInputLayout) bindings[55]
                , (TextInputLayout) bindings[56]
        );
        // Slot 0 is the root itself. Its Resources and Context are used later to load the error
        // message and to ask the info object for the checkout method.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Passing null to setTag drops the tags that mapBindings used to locate the root and the
        // two labels; the tags are not needed once mapping is done.
        this.mboundView0.setTag(null);
        this.billingGenderLabel = (TextView) bindings[1];
        this.billingGenderLabel.setTag(null);
        this.shippingGenderLabel = (TextView) bindings[2];
        this.shippingGenderLabel.setTag(null);
        // These fields are assigned after super returns. None of them is read before invalidateAll
        // below, so their order among themselves does not matter.
        this.firstNameField = (TextInputEditText) bindings[57];
        this.billingMiddleNameInput = (TextInputEditText) bindings[58];
        this.billingLastNameInput = (TextInputEditText) bindings[59];
        this.billingCompanyInput = (TextInputEditText) bindings[60];
        this.billingTelephoneInput = (TextInputEditText) bindings[61];
        this.cityField = (TextInputEditText) bindings[62];
        this.stateField = (TextInputEditText) bindings[63];
        this.billingPostCodeField = (TextInputEditText) bindings[64];
        this.saveBillingAddressBox = (CheckBox) bindings[65];
        this.shipToDifferentAddressBox = (CheckBox) bindings[66];
        this.useBillingCheckBox = (CheckBox) bindings[67];
        this.shippingFirstNameField = (TextInputEditText) bindings[68];
        this.shippingMiddleNameField = (TextInputEditText) bindings[69];
        this.shippingLastNameField = (TextInputEditText) bindings[70];
        this.shippingTelephoneField = (TextInputEditText) bindings[71];
        this.shippingCityField = (TextInputEditText) bindings[72];
        this.shippingPostCodeField = (TextInputEditText) bindings[73];
        this.saveAddressCheckBox = (CheckBox) bindings[74];
        this.billingMiddleNameLayout = (TextInputLayout) bindings[75];
        this.shippingMiddleNameLayout = (TextInputLayout) bindings[76];
        this.shippingStateLayout = (TextInputLayout) bindings[77];
        this.shippingAddressContainer = (LinearLayout) bindings[78];
        // setRootTag attaches this binding to the root, so the library can find the binding again
        // from that view.
        setRootTag(root);
        // listeners
        this.continueClickListener = new ClickListenerAdapter(this, 1);
        this.billingDobClickListener = new ClickListenerAdapter(this, 2);
        this.shippingDobClickListener = new ClickListenerAdapter(this, 3);
        this.billingLocationClickListener = new ClickListenerAdapter(this, 4);
        this.shippingLocationClickListener = new ClickListenerAdapter(this, 5);
        // Runs last, after every field and listener exists, so the full pass it requests can both
        // attach listeners and redraw every group.
        invalidateAll();
    }

    @Override
    public void setBillingShippingInfo(@Nullable BillingShippingInfoData BillingShippingInfo) {
        // Moves slot 0 to the new object, so its notifyPropertyChanged calls reach onFieldChange.
        updateRegistration(0, BillingShippingInfo);
        // The field is written before the rebind request, so the pass that follows reads the new
        // object.
        this.billingShippingInfo = BillingShippingInfo;
        // Bit 0x1 is part of every redraw mask, so replacing the object, or setting null, redraws
        // every group on the next pass. Listener attachment under 0x100 is not repeated.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CheckoutClickHandler ViewModel) {
        // Bit 0x2 redraws nothing; the handler is read only when a click arrives.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs. 0x100 is part of every mask in executeBindings, so that bit alone
     * covers all blocks, including listener attachment.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including 0x2 from setViewModel, even though the pass it
     * causes redraws nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is refused here, so values can be bound only through
     * setBillingShippingInfo and setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Only local slot 0 is registered, by setBillingShippingInfo. Returning true tells the library
     * the binding needs a new pass; returning false leaves it alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast holds because slot 0 is only ever registered with a
                // BillingShippingInfoData.
                return onChangeBillingShippingInfo((BillingShippingInfoData) object, fieldId);
        }
        return false;
    }

    /**
     * Maps the property ids that BillingShippingInfoData notifies to the group of views they
     * redraw. Field id 0 means every property changed. Ids no view depends on return false.
     */
    private boolean onChangeBillingShippingInfo(BillingShippingInfoData BillingShippingInfo, int fieldId) {
        long flag;
        // Example: id 51 yields 0x18, so the next pass runs both the visibility block and the
        // checkbox block. isGuest is also recomputed, because 0x8 is inside mask 0x10d.
        switch (fieldId) {
            // Id 0 maps to 0x1, the same bit as replacing the object, so every redraw group runs.
            case 0:
                flag = 0x1L;
                break;
            // displayError and the validated flags
            case 73:
            // These ids set only the error bit; the visibility and text groups are left as they
            // are.
            case 38: case 10: case 31: case 46: case 89: case 45: case 77: case 8: case 63: case 96: case 36:
            case 56: case 21: case 76: case 16: case 71: case 5: case 90: case 34: case 98: case 49: case 100:
                flag = 0x4L;
                break;
            // showNewAddressBillingForm, showNewAddressShippingForm, hasBillingStateData,
            // hasShippingStateData
            case 84: case 70: case 43: case 18:
                // Visibility only: the error texts are not rewritten when a form or a state input
                // is shown or hidden.
                flag = 0x8L;
                break;
            // shipToDifferentAddress shows the shipping form and checks its box
            case 51:
                flag = 0x18L;
                break;
            // agreeToGDPRAgreement, useBillingAddress
            case 105: case 47:
                // Checkbox states only. The GDPR flag changes whether its box is checked, not
                // whether the box shows; visibility needs a full pass, a new object or a
                // visibility id.
                flag = 0x10L;
                break;
            // selectedBillingAddressPosition, selectedShippingAddressPosition
            case 67: case 106:
                // Example: id 67 yields 0x20, so the next pass re-selects both address spinners
                // and both gender spinners from the info.
                flag = 0x20L;
                break;
            // billing city, postcode, state, tax and date of birth
            case 113: case 35: case 107: case 80: case 91:
                // Any one of these ids rewrites the whole billing text group, not only the field
                // it names.
                flag = 0x40L;
                break;
            // shipping values
            case 75: case 55: case 48: case 85: case 61: case 9: case 39: case 2: case 108: case 13:
                // Shipping text group only; the billing fields are not touched.
                flag = 0x80L;
                break;
            default:
                return false;
        }
        // Bits are ORed under the lock, so several notifications that arrive before a pass merge
        // into one pass that redraws each named group once.
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    /**
     * An empty message switches the error off, so only an invalid required field shows one.
     */
    private static String requiredError(boolean required, boolean validated, String message) {
        // Example: a required field that failed validation (required true, validated false) gets
        // the message. An optional field (required false) gets the empty string whatever its
        // validation says.
        return required && !validated ? message : "";
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each block below checks its own mask against the snapshot and reads the info getters it
        // needs at that point.
        BillingShippingInfoData info = this.billingShippingInfo;
        // isGuest stays false unless info is bound and the error or visibility group is due, since
        // those are the only blocks that read it. It decides whether the email fields are required
        // and shown, and whether the save-address boxes are hidden.
        boolean isGuest = false;
        boolean displayError = false;
        // The message is loaded from the root's resources on every pass.
        String message = mboundView0.getResources().getString(R.string.msg_this_is_a_required_field);

        // With no info bound every flag stays false and every value null, so the form shows its
        // text inputs empty.
        if (info != null && (dirtyFlags & 0x10dL) != 0) {
            // getCheckoutMethodName reads the customer id, so a signed-in customer is not a guest
            isGuest = info.getCheckoutMethodName(mboundView0.getContext()).equals("guest");
        }

        // The error group runs under mask 0x105: a full pass, a new object or an error-state
        // change redraws all 22 error texts.
        if ((dirtyFlags & 0x105L) != 0) {
            // Error texts need info. With none bound, the layouts keep whatever error they last
            // showed.
            if (info != null) {
                displayError = info.isDisplayError();
                // First and last name, telephone, city, state and postcode are always required.
                // Prefix, suffix, birth date and tax follow the info's required flags, and email
                // is required only for a guest. Middle name, company and fax get no error.
                BindingAdapters.setErrorText(this.billingPrefixLayout, requiredError(info.isIsPrefixRequired(), info.isBillingPrefixValidated(), message), displayError);
                BindingAdapters.setErrorText(this.billingFirstNameLayout, requiredError(true, info.isBillingFirstNameValidated(), message), displayError);
                BindingAdapters.setErrorText(this.billingLastNameLayout, requiredError(true, info.isBillingLastNameValidated(), message), displayError);
                BindingAdapters.setErrorText(this.billingSuffixLayout, requiredError(info.isIsSuffixRequired(), info.isBillingSuffixValidated(), message), displayError);
                BindingAdapters.setErrorText(this.billingEmailLayout, requiredError(isGuest, info.isBillingEmailvalidated(), message), displayError);
                BindingAdapters.setErrorText(this.billingTelephoneLayout, requiredError(true, info.isBillingTelephoneValidated(), message), displayError);
                BindingAdapters.setErrorText(this.billingDobLayout, requiredError(info.isDOBRequired(), info.isBillingDobValidated(), message), displayError);
                BindingAdapters.setErrorText(this.billingCityLayout, requiredError(true, info.isBillingCityValidated(), message), displayError);
                BindingAdapters.setErrorText(this.billingStateLayout, requiredError(true, info.getBillingStateValidated(), message), displayError);
                BindingAdapters.setErrorText(this.billingPostCodeLayout, requiredError(true, info.isBillingPostCodeValidated(), message), displayError);
                BindingAdapters.setErrorText(this.billingTaxLayout, requiredError(info.isTaxRequired(), info.isBillingTaxValidated(), message), displayError);
                BindingAdapters.setErrorText(this.shippingPrefixLayout, requiredError(info.isIsPrefixRequired(), info.isShippingPrefixValidated(), message), displayError);
                BindingAdapters.setErrorText(this.shippingFirstNameLayout, requiredError(true, info.isShippingFirstNameValidated(), message), displayError);
                BindingAdapters.setErrorText(this.shippingLastNameLayout, requiredError(true, info.isShippingLastNameValidated(), message), displayError);
                BindingAdapters.setErrorText(this.shippingSuffixLayout, requiredError(info.isIsSuffixRequired(), info.isShippingSuffixValidated(), message), displayError);
                BindingAdapters.setErrorText(this.shippingEmailLayout, requiredError(isGuest, info.isShippingEmailValidated(), message), displayError);
                BindingAdapters.setErrorText(this.shippingTelephoneLayout, requiredError(true, info.isShippingTelephoneValidated(), message), displayError);
                BindingAdapters.setErrorText(this.shippingDobLayout, requiredError(info.isDOBRequired(), info.isShippingDobValidated(), message), displayError);
                BindingAdapters.setErrorText(this.shippingCityLayout, requiredError(true, info.isShippingCityValidated(), message), displayError);
                BindingAdapters.setErrorText(this.shippingStateLayout, requiredError(true, info.isShippingStateValidated(), message), displayError);
                BindingAdapters.setErrorText(this.shippingPostCodeLayout, requiredError(true, info.isShippingPostCodeValidated(), message), displayError);
                BindingAdapters.setErrorText(this.shippingTaxLayout, requiredError(info.isTaxRequired(), info.isShippingTaxValidated(), message), displayError);
            }
        }

        // The visibility group runs under mask 0x109. Unlike the other blocks, it also runs with
        // no info bound, with every flag false. That hides the optional fields, the email fields,
        // the new-address forms and the shipping container, and it shows the state text inputs and
        // the save-address boxes.
        if ((dirtyFlags & 0x109L) != 0) {
            boolean prefixVisible = false;
            boolean prefixHasOptions = false;
            boolean middlenameVisible = false;
            boolean suffixVisible = false;
            boolean suffixHasOptions = false;
            boolean dobVisible = false;
            boolean genderVisible = false;
            boolean taxVisible = false;
            boolean hasBillingStateData = false;
            boolean hasShippingStateData = false;
            boolean showNewAddressBillingForm = false;
            boolean showNewAddressShippingForm = false;
            boolean shipToDifferentAddress = false;
            boolean isVirtual = false;
            boolean gdprVisible = false;
            if (info != null) {
                prefixVisible = info.isIsPrefixVisible();
                prefixHasOptions = info.isPrefixHasOptions();
                middlenameVisible = info.isIsMiddlenameVisible();
                suffixVisible = info.isIsSuffixVisible();
                suffixHasOptions = info.isSuffixHasOptions();
                dobVisible = info.isDOBVisible();
                genderVisible = info.isGenderVisible();
                taxVisible = info.isTaxVisible();
                hasBillingStateData = info.isHasBillingStateData();
                hasShippingStateData = info.isHasShippingStateData();
                showNewAddressBillingForm = info.isShowNewAddressBillingForm();
                showNewAddressShippingForm = info.isShowNewAddressShippingForm();
                shipToDifferentAddress = info.isShipToDifferentAddress();
                isVirtual = info.isIsVirtual();
                gdprVisible = info.isGdprEnable() && info.isGdprDisplayOnAddressPage();
            }
            // A prefix or suffix with options is picked from its spinner, else typed.
            int prefixTextVisibility = prefixVisible && !prefixHasOptions ? View.VISIBLE : View.GONE;
            // Example: a visible prefix with options shows only the spinner, a visible prefix
            // without options shows only the text layout, and a prefix that is not visible hides
            // both.
            int prefixSpinnerVisibility = prefixVisible && prefixHasOptions ? View.VISIBLE : View.GONE;
            int suffixTextVisibility = suffixVisible && !suffixHasOptions ? View.VISIBLE : View.GONE;
            int suffixSpinnerVisibility = suffixVisible && suffixHasOptions ? View.VISIBLE : View.GONE;
            int middlenameVisibility = middlenameVisible ? View.VISIBLE : View.GONE;
            int dobVisibility = dobVisible ? View.VISIBLE : View.GONE;
            int genderVisibility = genderVisible ? View.VISIBLE : View.GONE;
            int taxVisibility = taxVisible ? View.VISIBLE : View.GONE;
            // The email pair is shown only for guests and the save-address pair only for signed-in
            // customers, so on each half exactly one of the two pairs shows.
            int emailVisibility = isGuest ? View.VISIBLE : View.GONE;
            int saveAddressVisibility = isGuest ? View.GONE : View.VISIBLE;

            // Billing and shipping reuse the same computed visibilities for prefix, middle name,
            // suffix, email, birth date, gender and tax, so both halves always show the same
            // optional fields.
            this.billingNewAddressLayout.setVisibility(showNewAddressBillingForm ? View.VISIBLE : View.GONE);
            this.billingPrefixLayout.setVisibility(prefixTextVisibility);
            this.billingPrefixSpinner.setVisibility(prefixSpinnerVisibility);
            this.billingMiddleNameLayout.setVisibility(middlenameVisibility);
            this.billingSuffixLayout.setVisibility(suffixTextVisibility);
            this.billingSuffixSpinner.setVisibility(suffixSpinnerVisibility);
            this.billingEmailLayout.setVisibility(emailVisibility);
            this.billingDobLayout.setVisibility(dobVisibility);
            this.billingGenderLabel.setVisibility(genderVisibility);
            this.billingGenderSpinner.setVisibility(genderVisibility);
            // Exactly one of state text and state spinner shows.
            this.billingStateLayout.setVisibility(hasBillingStateData ? View.GONE : View.VISIBLE);
            this.billingStateSpinner.setVisibility(hasBillingStateData ? View.VISIBLE : View.GONE);
            this.billingTaxLayout.setVisibility(taxVisibility);
            this.saveBillingAddressBox.setVisibility(saveAddressVisibility);
            // A virtual order has nothing to ship.
            this.shipToDifferentAddressBox.setVisibility(isVirtual ? View.GONE : View.VISIBLE);
            // Example: shipToDifferentAddress true on a virtual order still gives GONE, and the
            // checkbox above is hidden as well.
            this.shippingAddressContainer.setVisibility(shipToDifferentAddress && !isVirtual ? View.VISIBLE : View.GONE);
            // The two new-address layouts follow only their own flags, independent of isGuest and
            // isVirtual.
            this.shippingNewAddressLayout.setVisibility(showNewAddressShippingForm ? View.VISIBLE : View.GONE);
            this.shippingPrefixLayout.setVisibility(prefixTextVisibility);
            this.shippingPrefixSpinner.setVisibility(prefixSpinnerVisibility);
            this.shippingMiddleNameLayout.setVisibility(middlenameVisibility);
            this.shippingSuffixLayout.setVisibility(suffixTextVisibility);
            this.shippingSuffixSpinner.setVisibility(suffixSpinnerVisibility);
            this.shippingEmailLayout.setVisibility(emailVisibility);
            this.shippingDobLayout.setVisibility(dobVisibility);
            this.shippingGenderLabel.setVisibility(genderVisibility);
            this.shippingGenderSpinner.setVisibility(genderVisibility);
            this.shippingStateLayout.setVisibility(hasShippingStateData ? View.GONE : View.VISIBLE);
            this.shippingStateSpinner.setVisibility(hasShippingStateData ? View.VISIBLE : View.GONE);
            this.shippingTaxLayout.setVisibility(taxVisibility);
            this.saveAddressCheckBox.setVisibility(saveAddressVisibility);
            // The GDPR checkbox shows only when both isGdprEnable and isGdprDisplayOnAddressPage
            // are true.
            this.gdprAgreeCheckBox.setVisibility(gdprVisible ? View.VISIBLE : View.GONE);
        }

        // The checkbox group runs under mask 0x111. CompoundButtonBindingAdapter.setChecked
        // changes a box only when its state differs, so a rebind caused by the user's own tap does
        // not fire the checkbox listener again.
        if ((dirtyFlags & 0x111L) != 0 && info != null) {
            CompoundButtonBindingAdapter.setChecked(this.saveBillingAddressBox, info.isSaveBillingAddressInAddressBook());
            CompoundButtonBindingAdapter.setChecked(this.shipToDifferentAddressBox, info.isShipToDifferentAddress());
            CompoundButtonBindingAdapter.setChecked(this.useBillingCheckBox, info.isUseBillingAddress());
            CompoundButtonBindingAdapter.setChecked(this.saveAddressCheckBox, info.isSaveShippingAddressInAddressBook());
            CompoundButtonBindingAdapter.setChecked(this.gdprAgreeCheckBox, info.isAgreeToGDPRAgreement());
        }

        // The position group runs under mask 0x121 and covers the two address spinners and the two
        // gender spinners. AdapterViewBindingAdapter.setSelection moves a spinner only when its
        // selected position differs, so a selection the user just made is not applied again.
        if ((dirtyFlags & 0x121L) != 0 && info != null) {
            AdapterViewBindingAdapter.setSelection(this.billingAddressSpinner, info.getSelectedBillingAddressPosition());
            AdapterViewBindingAdapter.setSelection(this.shippingAddressSpinner, info.getSelectedShippingAddressPosition());
            AdapterViewBindingAdapter.setSelection(this.billingGenderSpinner, info.getSelectedBillingGenderPosition());
            AdapterViewBindingAdapter.setSelection(this.shippingGenderSpinner, info.getSelectedShippingGenderPosition());
        }

        // TextViewBindingAdapter.setText leaves a field alone when it already shows the value, so
        // a rebind caused by the user's own typing does not reset the cursor.
        if ((dirtyFlags & 0x141L) != 0 && info != null) {
            // Any of bits 0x1, 0x40 or 0x100 rewrites all fourteen billing fields at once,
            // including names, email and phone, even when only one billing property was notified.
            TextViewBindingAdapter.setText(this.billingPrefixField, info.getBillingPrefixValue());
            TextViewBindingAdapter.setText(this.firstNameField, info.getBillingFirstName());
            TextViewBindingAdapter.setText(this.billingMiddleNameInput, info.getBillingMiddleName());
            TextViewBindingAdapter.setText(this.billingLastNameInput, info.getBillingLastName());
            TextViewBindingAdapter.setText(this.billingSuffixField, info.getBillingSuffixValue());
            TextViewBindingAdapter.setText(this.billingEmailField, info.getBillingEmail());
            TextViewBindingAdapter.setText(this.billingCompanyInput, info.getBillingCompany());
            TextViewBindingAdapter.setText(this.billingTelephoneInput, info.getBillingTelephone());
            TextViewBindingAdapter.setText(this.billingFaxField, info.getBillingFax());
            TextViewBindingAdapter.setText(this.billingDobField, info.getBillingDobValue());
            TextViewBindingAdapter.setText(this.cityField, info.getBillingCity());
            TextViewBindingAdapter.setText(this.stateField, info.getBillingStateValue());
            TextViewBindingAdapter.setText(this.billingPostCodeField, info.getBillingPostCode());
            TextViewBindingAdapter.setText(this.billingTaxField, info.getBillingTaxValue());
        }

        // The shipping text group runs under mask 0x181 and covers twelve fields; it has no
        // company or fax counterpart.
        if ((dirtyFlags & 0x181L) != 0 && info != null) {
            TextViewBindingAdapter.setText(this.shippingPrefixField, info.getShippingPrefixValue());
            TextViewBindingAdapter.setText(this.shippingFirstNameField, info.getShippingFirstName());
            TextViewBindingAdapter.setText(this.shippingMiddleNameField, info.getShippingMiddleName());
            TextViewBindingAdapter.setText(this.shippingLastNameField, info.getShippingLastName());
            TextViewBindingAdapter.setText(this.shippingSuffixField, info.getShippingSuffixValue());
            TextViewBindingAdapter.setText(this.shippingEmailField, info.getShippingEmail());
            TextViewBindingAdapter.setText(this.shippingTelephoneField, info.getShippingTelephone());
            TextViewBindingAdapter.setText(this.shippingDobField, info.getShippingDobValue());
            TextViewBindingAdapter.setText(this.shippingCityField, info.getShippingCity());
            TextViewBindingAdapter.setText(this.shippingStateField, info.getShippingStateValue());
            TextViewBindingAdapter.setText(this.shippingPostCodeField, info.getShippingPostCode());
            TextViewBindingAdapter.setText(this.shippingTaxField, info.getShippingTaxValue());
        }

        // Watchers and click listeners are set only on full invalidation; the listener objects
        // never change, so attaching them once is enough.
        if ((dirtyFlags & 0x100L) != 0) {
            // Each adapter is given only the inverse listener, with null for the selection,
            // before-change and on-change callbacks, so a change in the view just reports back
            // through that listener.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.billingAddressSpinner, null, null, billingAddressPositionListener);
            // The billing location button sends id 4 to onItemClick.
            this.billingLocationButton.setOnClickListener(billingLocationClickListener);
            TextViewBindingAdapter.setTextWatcher(this.billingPrefixField, null, null, null, billingPrefixListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameField, null, null, null, billingFirstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.billingMiddleNameInput, null, null, null, billingMiddleNameListener);
            TextViewBindingAdapter.setTextWatcher(this.billingLastNameInput, null, null, null, billingLastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.billingSuffixField, null, null, null, billingSuffixListener);
            TextViewBindingAdapter.setTextWatcher(this.billingEmailField, null, null, null, billingEmailListener);
            TextViewBindingAdapter.setTextWatcher(this.billingCompanyInput, null, null, null, billingCompanyListener);
            TextViewBindingAdapter.setTextWatcher(this.billingTelephoneInput, null, null, null, billingTelephoneListener);
            TextViewBindingAdapter.setTextWatcher(this.billingFaxField, null, null, null, billingFaxListener);
            TextViewBindingAdapter.setTextWatcher(this.billingDobField, null, null, null, billingDobListener);
            // Each birth-date field has two listeners: a text watcher for values that are typed or
            // set, and a click listener that sends id 2 to onItemClick.
            this.billingDobField.setOnClickListener(billingDobClickListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.billingGenderSpinner, null, null, billingGenderListener);
            TextViewBindingAdapter.setTextWatcher(this.cityField, null, null, null, billingCityListener);
            TextViewBindingAdapter.setTextWatcher(this.stateField, null, null, null, billingStateListener);
            TextViewBindingAdapter.setTextWatcher(this.billingPostCodeField, null, null, null, billingPostCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.billingTaxField, null, null, null, billingTaxListener);
            CompoundButtonBindingAdapter.setListeners(this.saveBillingAddressBox, null, saveBillingAddressListener);
            CompoundButtonBindingAdapter.setListeners(this.shipToDifferentAddressBox, null, shipToDifferentAddressListener);
            CompoundButtonBindingAdapter.setListeners(this.useBillingCheckBox, null, useBillingListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.shippingAddressSpinner, null, null, shippingAddressPositionListener);
            // The shipping location button sends id 5 to onItemClick.
            this.shippingLocationButton.setOnClickListener(shippingLocationClickListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingPrefixField, null, null, null, shippingPrefixListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingFirstNameField, null, null, null, shippingFirstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingMiddleNameField, null, null, null, shippingMiddleNameListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingLastNameField, null, null, null, shippingLastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingSuffixField, null, null, null, shippingSuffixListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingEmailField, null, null, null, shippingEmailListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingTelephoneField, null, null, null, shippingTelephoneListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingDobField, null, null, null, shippingDobListener);
            // The shipping birth-date field likewise has a text watcher and a click listener; its
            // click sends id 3.
            this.shippingDobField.setOnClickListener(shippingDobClickListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.shippingGenderSpinner, null, null, shippingGenderListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingCityField, null, null, null, shippingCityListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingStateField, null, null, null, shippingStateListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingPostCodeField, null, null, null, shippingPostCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingTaxField, null, null, null, shippingTaxListener);
            CompoundButtonBindingAdapter.setListeners(this.saveAddressCheckBox, null, saveShippingAddressListener);
            CompoundButtonBindingAdapter.setListeners(this.gdprAgreeCheckBox, null, gdprListener);
            // The continue button sends id 1, which reaches the handler only when info is bound.
            this.continueButton.setOnClickListener(continueClickListener);
        }
    }

    /**
     * Clicks are dropped while no handler is set. 1 continues to the shipping method step, 2 and
     * 3 open the date picker for the billing and shipping birth date, 4 and 5 fill the billing or
     * shipping form from the device location.
     */
    @Override
    public final void onItemClick(int id, View view) {
        // Both fields are copied to locals once, so every branch of this call sees the same
        // handler and the same info.
        CheckoutClickHandler handler = this.viewModel;
        BillingShippingInfoData info = this.billingShippingInfo;
        if (handler == null) {
            return;
        }
        // Ids outside 1 to 5 match no case and are ignored.
        switch (id) {
            case 1:
                // Continue needs the bound info and passes it to onPlaceOrderClick; with no info
                // bound, the click does nothing.
                if (info != null) {
                    handler.onPlaceOrderClick(view, info);
                }
                break;
            case 2:
                // The birth-date clicks pass the current date-of-birth value, or null when no info
                // is bound.
                handler.onBillingEditClick(view, info != null ? info.getBillingDobValue() : null);
                break;
            case 3:
                handler.onShippingEditClick(view, info != null ? info.getShippingDobValue() : null);
                break;
            case 4:
                // The billing location button (id 4) calls setLoadingVisible(false) and the
                // shipping one (id 5) calls setLoadingVisible(true); neither reads info.
                handler.setLoadingVisible(false);
                break;
            case 5:
                handler.setLoadingVisible(true);
                break;
        }
    }
}
