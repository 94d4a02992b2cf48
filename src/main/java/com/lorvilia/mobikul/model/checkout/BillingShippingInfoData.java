/*
 * Holds the state of the checkout address step. Gson fills the @Expose fields from the server
 * payload: field visibility and required flags, prefix and suffix options, country data and saved
 * addresses. The billing and shipping fields hold what the user enters. Each value setter first
 * sets a matching validation flag, then stores the value and usually calls notifyPropertyChanged
 * so bound views refresh. isFormValidated reads those flags and street lines pulled from the
 * fragment's adapters, then getBillingJsonData and getShippingJsonData turn the state into request
 * objects. setContext must be called with the CheckoutActivity before any method that uses
 * mContext, because several methods cast it to find the BillingShippingFragment by its simple
 * class name.
 */
package com.lorvilia.mobikul.model.checkout;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.binding.BillingShippingBinding;
import com.lorvilia.mobikul.fragment.BillingShippingFragment;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;
import com.lorvilia.mobikul.model.customer.address.CountryData;
import com.lorvilia.mobikul.model.customer.address.State;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class consists all the get/set data methods to return the requested data.
 */
public class BillingShippingInfoData extends BaseModel {

    /**
     * Gson reads this from the "isVirtual" key. It has only a plain getter and setter and no
     * notification.
     */
    @Expose
    @SerializedName("isVirtual")
    private boolean isVirtual;

    public boolean isIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    /**
     * address info variables
     */
    private boolean showNewAddressShippingForm;
    /**
     * Set by setSelectedBillingAddressPosition to true only when the chosen index is the last
     * entry of addressData, the entry that initAddressList appends.
     */
    private boolean showNewAddressBillingForm;
    /**
     * Index into addressData. The JSON builders, isFormValidated and setUseBillingAddress all
     * treat an entry whose getId() is 0 as a new address that must be filled in and checked field
     * by field.
     */
    private int selectedBillingAddressPosition;
    private int selectedShippingAddressPosition;
    private boolean displayError;
    /**
     * Not driven by a value setter. It is refreshed only from the street adapter's first-line
     * status by updateBillingStreetAddressValidationStatus.
     */
    private boolean billingStreetAddressValidated;
    private boolean shippingStreetAddressValidated;
    /**
     * Saved addresses from the server. After initAddressList runs, the last element is the
     * new-address placeholder. getAddressList keeps the same order, so a spinner index can be used
     * directly as an index here.
     */
    @Expose
    @SerializedName("address")
    private ArrayList<BillingShippingAddress> addressData = new ArrayList<>();
    /**
     * Every fragment lookup casts this to CheckoutActivity. Any other Context, or a null from a
     * missing setContext call, makes those methods throw.
     */
    private Context mContext;

    /**
     * Server flag for showing the gender field. Validation never reads it; gender is always sent
     * as the spinner position plus one.
     */
    @Expose
    @SerializedName("isGenderVisible")
    private boolean isGenderVisible = false;
    @Expose
    @SerializedName("isGenderRequired")
    private boolean isGenderRequired = false;

    /**
     * The tax visibility flag. Only isTaxRequired, declared next, gates the tax checks in
     * isFormValidated.
     */
    @Expose
    @SerializedName("isTaxVisible")
    private boolean isTaxVisible = false;
    @Expose
    @SerializedName("isTaxRequired")
    private boolean isTaxRequired = false;

    /**
     * Server-side prefix value and options. They are separate from billingPrefixValue and
     * shippingPrefixValue, which hold what the user picked.
     */
    @Expose
    @SerializedName("prefixValue")
    private String prefixValue;

    /**
     * Stays null until Gson supplies it. Callers must handle a null list.
     */
    @Expose
    @SerializedName("prefixOptions")
    private List<String> prefixOptions = null;

    @Expose
    @SerializedName("suffixValue")
    private String suffixValue;

    @Expose
    @SerializedName("suffixOptions")
    private List<String> suffixOptions = null;

    public String getPrefixValue() {
        return prefixValue;
    }

    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public String getSuffixValue() {
        return suffixValue;
    }

    public void setSuffixValue(String suffixValue) {
        this.suffixValue = suffixValue;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }


    /**
     * Exposes the server-supplied date format, which is declared below its accessors.
     */
    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Expose
    @SerializedName("dateFormat")
    private String dateFormat;

    /**
     * When true, isFormValidated rejects an empty prefix for each new address it checks.
     */
    @Expose
    @SerializedName("isPrefixRequired")
    private boolean isPrefixRequired;

    @Expose
    @SerializedName("isPrefixVisible")
    private boolean isPrefixVisible;

    @Expose
    @SerializedName("isMiddlenameVisible")
    private boolean isMiddlenameVisible;

    @Expose
    @SerializedName("isSuffixRequired")
    private boolean isSuffixRequired;

    @Expose
    @SerializedName("isSuffixVisible")
    private boolean isSuffixVisible;

    /**
     * When true, isFormValidated requires the date-of-birth flags that setBillingDobValue and
     * setShippingDobValue set.
     */
    @Expose
    @SerializedName("isDOBRequired")
    private boolean isDOBRequired;

    /**
     * Not exposed to Gson. These are the user's choices, sent as saveInAddressBook 1 or 0 in the
     * new-address JSON.
     */
    private boolean saveBillingAddressInAddressBook;
    private boolean saveShippingAddressInAddressBook;

    @Expose
    @SerializedName("isDOBVisible")
    private boolean isDOBVisible;

    /**
     * Customer name fields filled by the server. No shown method copies them into the billing or
     * shipping name fields.
     */
    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("middleName")
    private String middleName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    /**
     * This flag, gdprDisplayOnAddressPage and the user's agreement together decide whether
     * checkout is blocked by the GDPR dialog.
     */
    @Expose
    @SerializedName("gdprEnable")
    private boolean gdprEnable;

    @Expose
    @SerializedName("gdprDisplayOnAddressPage")
    private boolean gdprDisplayOnAddressPage;

    @Expose
    @SerializedName("gdprAddressInformationData")
    private String gdprAddressInformationData;

    @Expose
    @SerializedName("prefixHasOptions")
    private boolean prefixHasOptions;

    public boolean isGdprEnable() {
        return gdprEnable;
    }

    public void setGdprEnable(boolean gdprEnable) {
        this.gdprEnable = gdprEnable;
    }

    public boolean isGdprDisplayOnAddressPage() {
        return gdprDisplayOnAddressPage;
    }

    public void setGdprDisplayOnAddressPage(boolean gdprDisplayOnAddressPage) {
        this.gdprDisplayOnAddressPage = gdprDisplayOnAddressPage;
    }


    public String getGdprAddressInformationData() {
        return gdprAddressInformationData;
    }

    public void setGdprAddressInformationData(String gdprAddressInformationData) {
        this.gdprAddressInformationData = gdprAddressInformationData;
    }

    /**
     * True only when GDPR is enabled, shown on this page, and not yet agreed to. For example,
     * enabled and displayed but unchecked gives true; disabled gives false whatever the agreement
     * is. isFormValidated tests the same three conditions itself.
     */
    public boolean isGDPRError() {
        return (isGdprEnable() && isGdprDisplayOnAddressPage() && !isAgreeToGDPRAgreement());
    }


    /**
     * Set only from the UI and never read from the payload.
     */
    private boolean agreeToGDPRAgreement;

    public boolean isAgreeToGDPRAgreement() {
        return agreeToGDPRAgreement;
    }

    public void setAgreeToGDPRAgreement(boolean agreeToGDPRAgreement) {
        this.agreeToGDPRAgreement = agreeToGDPRAgreement;
        // Notifies observers so views bound to the agreement refresh after the checkbox changes.
        notifyPropertyChanged(105);
    }


    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    @Expose
    @SerializedName("suffixHasOptions")
    private boolean suffixHasOptions;

    /**
     * Number of street lines per address. Both update methods read exactly this many lines from
     * the street adapters, and it is the line count given to the adapter built in
     * setUseBillingAddress.
     */
    @Expose
    @SerializedName("streetLineCount")
    private int streetLineCount;

    /**
     * Indexed by the selected billing and shipping country positions. Each country's states are
     * indexed by the selected state positions when a state list exists.
     */
    @Expose
    @SerializedName("countryData")
    private List<CountryData> countryData = null;

    public boolean isGenderVisible() {
        return isGenderVisible;
    }

    public void setGenderVisible(boolean genderVisible) {
        isGenderVisible = genderVisible;
    }

    public boolean isTaxVisible() {
        return isTaxVisible;
    }

    public void setTaxVisible(boolean taxVisible) {
        isTaxVisible = taxVisible;
    }

    public boolean isTaxRequired() {
        return isTaxRequired;
    }

    public void setTaxRequired(boolean taxRequired) {
        isTaxRequired = taxRequired;
    }

    /**
     * auxiliary variables
     */
    private int shippingPrefixPosition;
    /**
     * Spinner positions for prefix and suffix. setUseBillingAddress copies the billing positions
     * into the shipping spinners, so both must index the same option list.
     */
    private int billingPrefixPosition;
    /**
     * Gender positions are zero-based spinner indexes. The JSON builders send position + 1, so the
     * first option becomes 1.
     */
    private int selectedBillingGenderPosition;
    /**
     * Country positions index countryData directly, in the same order that initCountryNameList
     * produces the names.
     */
    private int selectedBillingCountryPosition;
    /**
     * State positions index the selected country's states list. They are read only when
     * hasBillingStateData or hasShippingStateData is true.
     */
    private int selectedBillingStatePosition;
    private int selectedShippingGenderPosition;
    private int selectedShippingCountryPosition;
    private int selectedShippingStatePosition;
    /**
     * Each flag below is written by the matching value setter, or for street lines by the update
     * methods, and read by isFormValidated. A flag can be false only because its setter was never
     * called.
     */
    private boolean billingPrefixValidated;
    private boolean billingFirstNameValidated;
    private boolean billingLastNameValidated;
    private boolean billingCityValidated;
    private boolean billingPostCodeValidated;

    private boolean billingTelephoneValidated;

    private boolean billingDobValidated;
    private boolean billingEmailvalidated;
    private boolean billingTaxValidated;
    private boolean billingSuffixValidated;
    private boolean shippingSuffixValidated;
    private boolean shippingPrefixValidated;
    private boolean shippingFirstNameValidated;
    private boolean shippingLastNameValidated;
    private boolean shippingCityValidated;
    private boolean shippingPostCodeValidated;
    private boolean shippingTelephoneValidated;
    private boolean shippingEmailValidated;
    private boolean shippingTaxValidated;
    private boolean shippingDobValidated;
    /**
     * True when shipping should reuse the billing selection. setUseBillingAddress(true) moves the
     * shipping selection to the billing index.
     */
    private boolean useBillingAddress;
    /**
     * Sent inverted as useForShipping: true here becomes 0 and false becomes 1. The shipping form
     * is checked only when this is true.
     */
    private boolean shipToDifferentAddress;

    private int billingSuffixPosition;
    private int shippingSuffixPosition;
    /**
     * Most entered strings start as "" so getters return non-null before any input.
     * billingTaxValue, billingEmail and both date-of-birth values start as null.
     */
    private String billingPrefixValue = "";
    private String billingFirstName = "";
    private String billingMiddleName = "";
    private String billingLastName = "";
    private String billingSuffixValue = "";
    private String billingStateValue = "";
    /**
     * Stays null until setBillingTaxValue runs. Putting a null value into an Android JSONObject
     * drops the key, so "taxvat" is then left out of the billing JSON.
     */
    private String billingTaxValue;
    private String billingCompany = "";
    private String billingTelephone = "";
    private String billingFax = "";
    private String billingCity = "";
    private String billingPostCode = "";
    private String shippingPrefixValue = "";
    private String shippingFirstName = "";
    private String shippingMiddleName = "";
    private String shippingLastName = "";
    private String shippingSuffixValue = "";

    private String shippingTaxValue;
    private String shippingStateValue = "";

    private String shippingCompany = "";
    private String shippingEmail = "";
    private String shippingTelephone = "";
    private String shippingCity = "";
    private String shippingFax = "";
    private String shippingPostCode = "";
    /**
     * Both date-of-birth values may be null. Their getters return "" instead, so the JSON builders
     * can call replace on them.
     */
    private String shippingDobValue;
    private String billingDobValue;
    private String billingEmail;
    /**
     * Validity of a free-text state. isFormValidated checks it only when the country has no state
     * list.
     */
    private boolean billingStateValidated;
    private boolean shippingStateValidated;
    /**
     * True when the chosen country has a state list. Then region_id comes from the selected state
     * and region is sent as "". Otherwise region_id is 0 and the typed state text is sent.
     */
    private boolean hasBillingStateData;
    private boolean hasShippingStateData;
    /**
     * Country names built by initCountryNameList in countryData order.
     */
    private List<String> countryNameList;
    /**
     * Street lines read back from the adapters. They stay null until an update method runs, and
     * the JSON builders depend on them being filled.
     */
    private List<String> shippingStreetAddressLines;
    private List<String> billingStreetAddressLines;

    /**
     * Must be called before initAddressList, isFormValidated, setUseBillingAddress or the
     * address-position setters, all of which dereference mContext.
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Notifies observers so views bound to the error flag refresh.
     */
    public void setDisplayError(boolean displayError) {
        this.displayError = displayError;
        notifyPropertyChanged(73);
    }

    public boolean isShowNewAddressShippingForm() {
        return showNewAddressShippingForm;
    }

    public boolean isShowNewAddressBillingForm() {
        return showNewAddressBillingForm;
    }

    public boolean isDisplayError() {
        return displayError;
    }

    public boolean isUseBillingAddress() {
        return useBillingAddress;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Finds BillingShippingFragment by its simple class name tag, takes the adapter of its billing
     * street list, copies the adapter's first-street validity into billingStreetAddressValidated,
     * and reads getStreetLineCount() lines into a fresh list. It throws if the fragment is not
     * attached under that tag or the adapter is not a StreetAddressAdapter.
     */
    private void updateBillingStreetAddressValidationStatus() {
        // A new list is built on every call, so a list handed out earlier by
        // getBillingStreetAddressLines is not changed by later reads.
        billingStreetAddressLines = new ArrayList<>();
        StreetAddressAdapter adapter = (StreetAddressAdapter) ((BillingShippingFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName())).getBinding().billingStreetList.getAdapter();
        setBillingStreetAddressValidated(adapter.isFirstStreetValidated());
        // Reads indexes 0 to streetLineCount - 1. With a count of 2, getStreet(0) and getStreet(1)
        // become the two entries; with a count of 0 the list stays empty.
        for (int i = 0; i < getStreetLineCount(); i++) {
            billingStreetAddressLines.add(adapter.getStreet(i));
        }
    }

    /**
     * Same as the billing version, but for the shipping street list. It also notifies observers
     * through setShippingStreetAddressValidated.
     */
    private void updateShippingStreetAddressValidationStatus() {
        shippingStreetAddressLines = new ArrayList<>();
        StreetAddressAdapter adapter = (StreetAddressAdapter) ((BillingShippingFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName())).getBinding().shippingStreetList.getAdapter();
        setShippingStreetAddressValidated(adapter.isFirstStreetValidated());
        for (int i = 0; i < getStreetLineCount(); i++) {
            shippingStreetAddressLines.add(adapter.getStreet(i));
        }
    }

    public int getSelectedBillingAddressPosition() {
        return selectedBillingAddressPosition;
    }

    /**
     * Shows the new-address form only for the last index. With three saved addresses plus the
     * placeholder, the size is 4, so only position 3 gives true. It also calls AlertHelper.refresh
     * with the context before notifying.
     */
    public void setSelectedBillingAddressPosition(int selectedBillingAddressPosition) {
        this.selectedBillingAddressPosition = selectedBillingAddressPosition;
        setShowNewAddressBillingForm(selectedBillingAddressPosition == addressData.size() - 1);
        AlertHelper.refresh(mContext);
        notifyPropertyChanged(67);
    }

    public int getSelectedShippingAddressPosition() {
        return selectedShippingAddressPosition;
    }

    /**
     * A shipping choice that differs from the billing index turns useBillingAddress off. When
     * setUseBillingAddress(true) calls back in here with the billing index, the positions match,
     * so it does not call setUseBillingAddress again.
     */
    public void setSelectedShippingAddressPosition(int selectedShippingAddressPosition) {
        this.selectedShippingAddressPosition = selectedShippingAddressPosition;
        if (selectedBillingAddressPosition != selectedShippingAddressPosition) {
            setUseBillingAddress(false);
        }
        AlertHelper.refresh(mContext);
        // As with billing, only the last addressData index shows the new shipping form. The flag
        // is set after the refresh call and before this property's notification.
        setShowNewAddressShippingForm(selectedShippingAddressPosition == addressData.size() - 1);
        notifyPropertyChanged(106);
    }

    /**
     * Notifies observers so the billing new-address form shows or hides.
     */
    public void setShowNewAddressBillingForm(boolean showNewAddressBillingForm) {
        this.showNewAddressBillingForm = showNewAddressBillingForm;
        notifyPropertyChanged(84);
    }

    public void setShowNewAddressShippingForm(boolean showNewAddressShippingForm) {
        this.showNewAddressShippingForm = showNewAddressShippingForm;
        notifyPropertyChanged(70);
    }

    public int getBillingPrefixPosition() {
        return billingPrefixPosition;
    }

    /**
     * Position setters like this one store the index without notifying observers.
     */
    public void setBillingPrefixPosition(int billingPrefixPosition) {
        this.billingPrefixPosition = billingPrefixPosition;
    }

    public int getShippingPrefixPosition() {
        return shippingPrefixPosition;
    }

    public void setShippingPrefixPosition(int shippingPrefixPosition) {
        this.shippingPrefixPosition = shippingPrefixPosition;
    }

    public int getBillingSuffixPosition() {
        return billingSuffixPosition;
    }

    public void setBillingSuffixPosition(int billingSuffixPosition) {
        this.billingSuffixPosition = billingSuffixPosition;
    }

    public int getShippingSuffixPosition() {
        return shippingSuffixPosition;
    }

    public void setShippingSuffixPosition(int shippingSuffixPosition) {
        this.shippingSuffixPosition = shippingSuffixPosition;
    }

    public int getSelectedBillingGenderPosition() {
        return selectedBillingGenderPosition;
    }

    public void setSelectedBillingGenderPosition(int selectedBillingGenderPosition) {
        this.selectedBillingGenderPosition = selectedBillingGenderPosition;
    }

    public int getSelectedBillingCountryPosition() {
        return selectedBillingCountryPosition;
    }

    /**
     * Unlike the gender and state position setters, the country position setters notify, so bound
     * views can react to a new country.
     */
    public void setSelectedBillingCountryPosition(int selectedBillingCountryPosition) {
        this.selectedBillingCountryPosition = selectedBillingCountryPosition;
        notifyPropertyChanged(66);
    }

    public int getSelectedBillingStatePosition() {
        return selectedBillingStatePosition;
    }

    public void setSelectedBillingStatePosition(int selectedBillingStatePosition) {
        this.selectedBillingStatePosition = selectedBillingStatePosition;
    }

    public int getSelectedShippingGenderPosition() {
        return selectedShippingGenderPosition;
    }

    public void setSelectedShippingGenderPosition(int selectedShippingGenderPosition) {
        this.selectedShippingGenderPosition = selectedShippingGenderPosition;
    }

    public int getSelectedShippingCountryPosition() {
        return selectedShippingCountryPosition;
    }

    public void setSelectedShippingCountryPosition(int selectedShippingCountryPosition) {
        this.selectedShippingCountryPosition = selectedShippingCountryPosition;
        notifyPropertyChanged(52);
    }

    public int getSelectedShippingStatePosition() {
        return selectedShippingStatePosition;
    }

    public void setSelectedShippingStatePosition(int selectedShippingStatePosition) {
        this.selectedShippingStatePosition = selectedShippingStatePosition;
    }

    public boolean isBillingStreetAddressValidated() {
        return billingStreetAddressValidated;
    }

    public void setBillingStreetAddressValidated(boolean billingStreetAddressValidated) {
        this.billingStreetAddressValidated = billingStreetAddressValidated;
    }

    public boolean isShippingStreetAddressValidated() {
        return shippingStreetAddressValidated;
    }

    /**
     * The shipping version notifies observers; the billing setter above does not.
     */
    public void setShippingStreetAddressValidated(boolean shippingStreetAddressValidated) {
        this.shippingStreetAddressValidated = shippingStreetAddressValidated;
        notifyPropertyChanged(101);
    }

    public boolean isShippingPrefixValidated() {
        return shippingPrefixValidated;
    }

    public void setShippingPrefixValidated(boolean shippingPrefixValidated) {
        this.shippingPrefixValidated = shippingPrefixValidated;
        notifyPropertyChanged(56);
    }

    public boolean isShippingFirstNameValidated() {
        return shippingFirstNameValidated;
    }

    public void setShippingFirstNameValidated(boolean shippingFirstNameValidated) {
        this.shippingFirstNameValidated = shippingFirstNameValidated;
        notifyPropertyChanged(21);
    }

    public boolean isShippingLastNameValidated() {
        return shippingLastNameValidated;
    }

    public void setShippingLastNameValidated(boolean shippingLastNameValidated) {
        this.shippingLastNameValidated = shippingLastNameValidated;
        notifyPropertyChanged(76);
    }

    public boolean isShippingCityValidated() {
        return shippingCityValidated;
    }

    public void setShippingCityValidated(boolean shippingCityValidated) {
        this.shippingCityValidated = shippingCityValidated;
        notifyPropertyChanged(34);
    }

    public boolean isShippingPostCodeValidated() {
        return shippingPostCodeValidated;
    }

    public void setShippingPostCodeValidated(boolean shippingPostCodeValidated) {
        this.shippingPostCodeValidated = shippingPostCodeValidated;
        notifyPropertyChanged(49);
    }

    public boolean isShippingTelephoneValidated() {
        return shippingTelephoneValidated;
    }

    public void setShippingTelephoneValidated(boolean shippingTelephoneValidated) {
        this.shippingTelephoneValidated = shippingTelephoneValidated;
        notifyPropertyChanged(5);
    }

    public boolean isShippingDobValidated() {
        return shippingDobValidated;
    }

    public void setShippingDobValidated(boolean shippingDobValidated) {
        this.shippingDobValidated = shippingDobValidated;
        notifyPropertyChanged(90);
    }

    public boolean isShippingSuffixValidated() {
        return shippingSuffixValidated;
    }

    public void setShippingSuffixValidated(boolean shippingSuffixValidated) {
        this.shippingSuffixValidated = shippingSuffixValidated;
        notifyPropertyChanged(16);
    }

    public boolean isShippingTaxValidated() {
        return shippingTaxValidated;
    }

    public void setShippingTaxValidated(boolean shippingTaxValidated) {
        this.shippingTaxValidated = shippingTaxValidated;
        notifyPropertyChanged(100);
    }

    public boolean isShippingEmailValidated() {
        return shippingEmailValidated;
    }

    /**
     * Takes the raw email rather than a flag. Blank or spaces-only input is invalid, and otherwise
     * the trimmed text must fully match ValidationPatterns.EMAIL. A null email throws before the
     * flag changes.
     */
    public void setShippingEmailValidated(String email) {
        if (email.trim().isEmpty()) {
            this.shippingEmailValidated = false;
        } else {
            if (!ValidationPatterns.EMAIL.matcher(email.trim()).matches()) {
                this.shippingEmailValidated = false;
            } else {
                this.shippingEmailValidated = true;
            }
        }
        notifyPropertyChanged(71);
    }

    public boolean isBillingPrefixValidated() {
        return billingPrefixValidated;
    }

    public void setBillingPrefixValidated(boolean billingPrefixValidated) {
        this.billingPrefixValidated = billingPrefixValidated;
        notifyPropertyChanged(38);
    }

    public boolean isBillingFirstNameValidated() {
        return billingFirstNameValidated;
    }

    public void setBillingFirstNameValidated(boolean billingFirstNameValidated) {
        this.billingFirstNameValidated = billingFirstNameValidated;
        notifyPropertyChanged(10);
    }

    public boolean isBillingLastNameValidated() {
        return billingLastNameValidated;
    }

    public void setBillingLastNameValidated(boolean billingLastNameValidated) {
        this.billingLastNameValidated = billingLastNameValidated;
        notifyPropertyChanged(31);
    }

    public boolean isBillingCityValidated() {
        return billingCityValidated;
    }

    public void setBillingCityValidated(boolean billingCityValidated) {
        this.billingCityValidated = billingCityValidated;
        notifyPropertyChanged(8);
    }

    public boolean isBillingPostCodeValidated() {
        return billingPostCodeValidated;
    }

    public void setBillingPostCodeValidated(boolean billingPostCodeValidated) {
        this.billingPostCodeValidated = billingPostCodeValidated;
        notifyPropertyChanged(96);
    }

    public boolean isBillingTelephoneValidated() {
        return billingTelephoneValidated;
    }

    public void setBillingTelephoneValidated(boolean billingTelephoneValidated) {
        this.billingTelephoneValidated = billingTelephoneValidated;
        notifyPropertyChanged(45);
    }
    public boolean isBillingDobValidated() {
        return billingDobValidated;
    }

    public void setBillingDobValidated(boolean billingDobValidated) {
        this.billingDobValidated = billingDobValidated;
        notifyPropertyChanged(77);
    }
    public boolean isBillingSuffixValidated() {
        return billingSuffixValidated;
    }

    public void setBillingSuffixValidated(boolean billingSuffixValidated) {
        this.billingSuffixValidated = billingSuffixValidated;
        notifyPropertyChanged(46);
    }


    public boolean isBillingTaxValidated() {
        return billingTaxValidated;
    }

    public void setBillingTaxValidated(boolean billingTaxValidated) {
        this.billingTaxValidated = billingTaxValidated;
        notifyPropertyChanged(36);
    }
    public boolean isBillingEmailvalidated() {
        return billingEmailvalidated;
    }
    /**
     * Same rule as setShippingEmailValidated: trimmed text that is empty fails, and anything else
     * must fully match the email pattern.
     */
    public void setBillingEmailvalidated(String email) {
        if (email.trim().isEmpty()) {
            this.billingEmailvalidated = false;
        } else {
            if (!ValidationPatterns.EMAIL.matcher(email.trim()).matches()) {
                this.billingEmailvalidated = false;
            } else {
                this.billingEmailvalidated = true;
            }
        }
        notifyPropertyChanged(89);
    }

    public boolean isShipToDifferentAddress() {
        return shipToDifferentAddress;
    }

    /**
     * Notifies observers so the shipping form can show or hide. Its value also decides whether
     * isFormValidated checks the shipping fields.
     */
    public void setShipToDifferentAddress(boolean shipToDifferentAddress) {
        this.shipToDifferentAddress = shipToDifferentAddress;
        notifyPropertyChanged(51);
    }

    public int getStreetLineCount() {
        return streetLineCount;
    }

    public void setStreetLineCount(int streetLineCount) {
        this.streetLineCount = streetLineCount;
    }

    public boolean isIsSuffixVisible() {
        return isSuffixVisible;
    }

    public void setIsSuffixVisible(boolean suffixVisible) {
        isSuffixVisible = suffixVisible;
    }

    public void setBillingStreetAddressLines(List<String> billingStreetAddressLines) {
        this.billingStreetAddressLines = billingStreetAddressLines;
    }

    public List<String> getBillingStreetAddressLines() {
        return billingStreetAddressLines;
    }

    public void setShippingStreetAddressLines(List<String> shippingStreetAddressLines) {
        this.shippingStreetAddressLines = shippingStreetAddressLines;
    }

    public List<String> getShippingStreetAddressLines() {
        return shippingStreetAddressLines;
    }

    /**
     * Returns the stored list itself, so additions by callers change the positions that this class
     * checks.
     */
    public List<BillingShippingAddress> getAddressData() {
        return addressData;
    }

    /**
     * Replaces the list without adding a placeholder. initAddressList must run afterwards if the
     * last-index new-address rule should apply.
     */
    public void setAddressData(ArrayList<BillingShippingAddress> addressData) {
        this.addressData = addressData;
    }

    /**
     * Appends a placeholder labelled with the new-address string resource. It needs mContext, and
     * each call appends another entry. It should run once, after the saved addresses are in place,
     * so the placeholder is last.
     */
    public void initAddressList() {
        BillingShippingAddress address = new BillingShippingAddress();
        address.setValue(this.mContext.getString(R.string.checkout_billing_address_new_address_spinner));
        addressData.add(address);
    }

    /**
     * Builds spinner labels in addressData order, so a label's index equals its address's index.
     */
    public ArrayList<String> getAddressList() {
        ArrayList<String> addressList = new ArrayList<>();
        for (BillingShippingAddress address : addressData) {
            addressList.add(address.getValue());
        }
        return addressList;
    }

    public void setSaveBillingAddressInAddressBook(boolean saveBillingAddressInAddressBook) {
        this.saveBillingAddressInAddressBook = saveBillingAddressInAddressBook;
    }

    public boolean isSaveBillingAddressInAddressBook() {
        return saveBillingAddressInAddressBook;
    }

    public boolean isSaveShippingAddressInAddressBook() {
        return saveShippingAddressInAddressBook;
    }

    public void setSaveShippingAddressInAddressBook(boolean saveShippingAddressInAddressBook) {
        this.saveShippingAddressInAddressBook = saveShippingAddressInAddressBook;
    }

    /**
     * Setting true first moves the shipping selection to the billing index. Then, when the
     * selected billing entry has id 0, it copies every billing field into the shipping fields and
     * spinners, whether the flag was set true or false. The notification at the end runs even if
     * copying fails.
     */
    public void setUseBillingAddress(boolean useBillingAddress) {
        this.useBillingAddress = useBillingAddress;
        if (this.useBillingAddress) {
            setSelectedShippingAddressPosition(selectedBillingAddressPosition);
        }
        // Any exception is printed and ignored. This covers an out-of-range billing index, a
        // missing fragment or a wrong Context type, so part of the copy may be left undone.
        try {
            if (addressData.get(selectedBillingAddressPosition).getId() == 0) {
                setShippingPrefixValue(getBillingPrefixValue());
                // The fragment is needed here to set spinner selections, because the prefix,
                // suffix and country positions are not copied as plain values.
                BillingShippingFragment fragment = (BillingShippingFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName());
                fragment.getBinding().shippingPrefixSpinner.setSelection(getBillingPrefixPosition());
                setShippingFirstName(getBillingFirstName());
                setShippingMiddleName(getBillingMiddleName());
                setShippingLastName(getBillingLastName());
                setShippingSuffixValue(getBillingSuffixValue());
                fragment.getBinding().shippingSuffixSpinner.setSelection(getBillingSuffixPosition());
                // The order matters. The billing lines are read fresh from the billing adapter, a
                // new shipping adapter is built from them, and then the shipping lines and
                // validity are read back from that adapter. Skipping the first call would build
                // the adapter from stale or null lines.
                updateBillingStreetAddressValidationStatus();
                fragment.getBinding().shippingStreetList.setAdapter(new StreetAddressAdapter(getContext(), getBillingStreetAddressLines(), getStreetLineCount()));
                updateShippingStreetAddressValidationStatus();
                setShippingCompany(getBillingCompany());
                setShippingTelephone(getBillingTelephone());
                setShippingFax(getBillingFax());
                setShippingCity(getBillingCity());
                setShippingStateValue(getBillingStateValue());
                // The country is copied only by selecting the spinner position. The state text is
                // copied as a value just before.
                fragment.getBinding().shippingCountrySpinner.setSelection(getSelectedBillingCountryPosition());
                setShippingPostCode(getBillingPostCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Notifies observers so views bound to the same-as-billing flag refresh.
        notifyPropertyChanged(47);
    }

    /**
     * matches("") is true only for the empty string, so a prefix of spaces counts as valid here,
     * unlike the trim checks used for city or telephone. A null argument throws before anything is
     * stored. This setter sends no notification for the value.
     */
    public void setShippingPrefixValue(String shippingPrefixValue) {
        setShippingPrefixValidated(!shippingPrefixValue.matches(""));
        this.shippingPrefixValue = shippingPrefixValue;
    }

    /**
     * The validation flag is set before the value is stored. Observers get two notifications: one
     * for the flag and one for the name.
     */
    public void setShippingFirstName(String shippingFirstName) {
        setShippingFirstNameValidated(!shippingFirstName.matches(""));
        this.shippingFirstName = shippingFirstName;
        notifyPropertyChanged(75);
    }

    /**
     * Middle name has no validation flag and is never checked by isFormValidated.
     */
    public void setShippingMiddleName(String shippingMiddleName) {
        this.shippingMiddleName = shippingMiddleName;
        notifyPropertyChanged(55);
    }

    public void setShippingLastName(String shippingLastName) {
        setShippingLastNameValidated(!shippingLastName.matches(""));
        this.shippingLastName = shippingLastName;
        notifyPropertyChanged(48);
    }

    public void setShippingSuffixValue(String shippingSuffixValue) {
        setShippingSuffixValidated(!shippingSuffixValue.matches(""));
        this.shippingSuffixValue = shippingSuffixValue;
        notifyPropertyChanged(85);
    }

    /**
     * A state made only of spaces is invalid here, because the value is trimmed before the empty
     * check.
     */
    public void setShippingStateValue(String shippingStateValue) {
        setShippingStateValidated(!shippingStateValue.trim().isEmpty());
        this.shippingStateValue = shippingStateValue;
        notifyPropertyChanged(61);
    }

    /**
     * Company and fax are optional. They have no validation flag and are copied into the JSON as
     * entered.
     */
    public void setShippingCompany(String shippingCompany) {
        this.shippingCompany = shippingCompany;
        notifyPropertyChanged(81);
    }

    /**
     * Sets shippingEmailValidated from the pattern check and then stores the text untrimmed, so
     * the JSON carries any surrounding spaces.
     */
    public void setShippingEmail(String shippingEmail) {
        setShippingEmailValidated(shippingEmail);
        this.shippingEmail = shippingEmail;
    }

    /**
     * A tax value of only spaces fails validation. The flag matters only when isTaxRequired is
     * true.
     */
    public void setShippingTaxValue(String shippingTaxValue) {
        setShippingTaxValidated(!shippingTaxValue.trim().isEmpty());
        this.shippingTaxValue = shippingTaxValue;
        notifyPropertyChanged(9);
    }

    /**
     * Telephone validity is only "not blank after trimming"; no format is checked.
     */
    public void setShippingTelephone(String shippingTelephone) {
        setShippingTelephoneValidated(!shippingTelephone.trim().isEmpty());
        this.shippingTelephone = shippingTelephone;
        notifyPropertyChanged(39);
    }

    public void setShippingCity(String shippingCity) {
        setShippingCityValidated(!shippingCity.trim().isEmpty());
        this.shippingCity = shippingCity;
        notifyPropertyChanged(2);
    }

    public void setShippingFax(String shippingFax) {
        this.shippingFax = shippingFax;
        notifyPropertyChanged(82);
    }

    /**
     * Logs each value at debug level before checking that the trimmed text is not empty.
     */
    public void setShippingPostCode(String shippingPostCode) {
        Log.d("DEBUG", "BillingShippingInfoData setShippingPostCode: " + shippingPostCode);
        setShippingPostCodeValidated(!shippingPostCode.trim().isEmpty());
        this.shippingPostCode = shippingPostCode;
        notifyPropertyChanged(108);
    }
    
    /**
     * An empty date fails. The stored text keeps its slashes until the JSON builder replaces them.
     */
    public void setShippingDobValue(String shippingDobValue) {
        setShippingDobValidated(!shippingDobValue.trim().isEmpty());
        this.shippingDobValue = shippingDobValue;
        notifyPropertyChanged(13);
    }

    /**
     * Same rule as the shipping prefix: only the exact empty string fails. The billing name,
     * prefix and suffix setters send no value notification of their own.
     */
    public void setBillingPrefixValue(String billingPrefixValue) {
        setBillingPrefixValidated(!billingPrefixValue.matches(""));
        this.billingPrefixValue = billingPrefixValue;
    }

    /**
     * The validation setter notifies observers of the flag; the value itself is stored without a
     * notification.
     */
    public void setBillingFirstName(String billingFirstName) {
        setBillingFirstNameValidated(!billingFirstName.matches(""));
        this.billingFirstName = billingFirstName;
    }

    public void setBillingMiddleName(String billingMiddleName) {
        this.billingMiddleName = billingMiddleName;
    }

    public void setBillingLastName(String billingLastName) {
        setBillingLastNameValidated(!billingLastName.matches(""));
        this.billingLastName = billingLastName;
    }

    /**
     * Any non-empty suffix passes. isFormValidated uses the flag only when isIsSuffixRequired is
     * true.
     */
    public void setBillingSuffixValue(String billingSuffixValue) {
        setBillingSuffixValidated(!billingSuffixValue.matches(""));
        this.billingSuffixValue = billingSuffixValue;
    }

    /**
     * Trimmed-empty input is invalid. The check matters only when hasBillingStateData is false.
     */
    public void setBillingStateValue(String billingStateValue) {
        setBillingStateValidated(!billingStateValue.trim().isEmpty());
        this.billingStateValue = billingStateValue;
        notifyPropertyChanged(107);
    }
    /**
     * Throws on null before the flag or value change, so billingTaxValue can be null only while
     * this setter has never been called.
     */
    public void setBillingTaxValue(String billingTaxValue) {
        setBillingTaxValidated(!billingTaxValue.trim().isEmpty());
        this.billingTaxValue = billingTaxValue;

        notifyPropertyChanged(80);
    }

    public void setBillingCompany(String billingCompany) {
        this.billingCompany = billingCompany;
    }

    /**
     * Billing telephone, city and postcode all count as valid when non-blank after trimming.
     */
    public void setBillingTelephone(String billingTelephone) {
        setBillingTelephoneValidated(!billingTelephone.trim().isEmpty());
        this.billingTelephone = billingTelephone;
    }

    public void setBillingFax(String billingFax) {
        this.billingFax = billingFax;
    }

    public void setBillingCity(String billingCity) {
        setBillingCityValidated(!billingCity.trim().isEmpty());
        this.billingCity = billingCity;
        notifyPropertyChanged(113);
    }

    public void setBillingPostCode(String billingPostCode) {
        setBillingPostCodeValidated(!billingPostCode.trim().isEmpty());
        this.billingPostCode = billingPostCode;
        notifyPropertyChanged(35);
    }

    public void setBillingDobValue(String billingDobValue) {
        setBillingDobValidated(!billingDobValue.trim().isEmpty());
        this.billingDobValue = billingDobValue;
        notifyPropertyChanged(91);
    }
    /**
     * Validates with the email pattern, then stores the text untrimmed. billingEmail stays null
     * until this is called.
     */
    public void setBillingEmail(String billingEmail) {
        setBillingEmailvalidated(billingEmail);
        this.billingEmail = billingEmail;
    }


    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setIsPrefixVisible(boolean isPrefixVisible) {
        this.isPrefixVisible = isPrefixVisible;
    }

    public void setIsSuffixRequired(boolean isSuffixRequired) {
        this.isSuffixRequired = isSuffixRequired;
    }

    /**
     * Plain setters for server flags. None of them notifies observers.
     */
    public void setDOBVisible(boolean DOBVisible) {
        isDOBVisible = DOBVisible;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public boolean isGenderRequired() {
        return isGenderRequired;
    }

    public void setGenderRequired(boolean genderRequired) {
        isGenderRequired = genderRequired;
    }

    public void setDOBRequired(boolean DOBRequired) {
        isDOBRequired = DOBRequired;
    }

    /**
     * The country positions and getStateNameList index this list, so replacing it invalidates any
     * stored positions.
     */
    public void setCountryData(List<CountryData> countryData) {
        this.countryData = countryData;
    }

    public List<CountryData> getCountryData() {
        return countryData;
    }

    public boolean isHasBillingStateData() {
        return hasBillingStateData;
    }

    /**
     * Notifies observers so the billing form can switch between a state spinner and a free-text
     * field.
     */
    public void setHasBillingStateData(boolean hasBillingStateData) {
        this.hasBillingStateData = hasBillingStateData;
        notifyPropertyChanged(43);
    }

    public boolean isHasShippingStateData() {
        return hasShippingStateData;
    }

    public void setHasShippingStateData(boolean hasShippingStateData) {
        this.hasShippingStateData = hasShippingStateData;
        notifyPropertyChanged(18);
    }

    /**
     * Needs countryData to be non-null, otherwise the loop throws. Building names in list order
     * lets a spinner index double as a countryData index.
     */
    public void initCountryNameList() {
        List<String> countryNameList = new ArrayList<>();
        for (CountryData countryData : getCountryData()) {
            countryNameList.add(countryData.getName());
        }
        setCountryNameList(countryNameList);
    }

    public void setCountryNameList(List<String> countryNameList) {
        this.countryNameList = countryNameList;
    }

    public List<String> getCountryNameList() {
        return countryNameList;
    }

    /**
     * countryPosition must be a valid index into countryData. The names follow the states' order,
     * so a spinner index here is also a state index for region_id.
     */
    public List<String> getStateNameList(int countryPosition) {
        List<String> stateNameList = new ArrayList<>();
        for (State state : countryData.get(countryPosition).getStates()) {
            stateNameList.add(state.getName());
        }
        return stateNameList;
    }

    public boolean getBillingStateValidated() {
        return billingStateValidated;
    }

    /**
     * Notifies observers so views bound to billing state validity refresh.
     */
    public void setBillingStateValidated(boolean billingStateValidated) {
        this.billingStateValidated = billingStateValidated;
        notifyPropertyChanged(63);
    }

    public boolean isShippingStateValidated() {
        return shippingStateValidated;
    }

    public void setShippingStateValidated(boolean shippingStateValidated) {
        this.shippingStateValidated = shippingStateValidated;
        notifyPropertyChanged(98);
    }
    /**
     * Both branches return the field, so the result is null until setBillingTaxValue has run.
     */
    public String getBillingTaxValue() {
        if (billingTaxValue == null) {
            return billingTaxValue;
        } else {
            return billingTaxValue;
        }
    }
    public String getShippingTaxValue() {
        if (shippingTaxValue == null) {
            return shippingTaxValue;
        } else {
            return shippingTaxValue;
        }

    }

    public String getBillingPrefixValue() {
        return billingPrefixValue;
    }



    public String getBillingFirstName() {
        return billingFirstName;
    }

    public String getBillingMiddleName() {
        return billingMiddleName;
    }

    public String getBillingLastName() {
        return billingLastName;
    }

    /**
     * Falls back to the server-supplied suffixValue when the billing suffix is null.
     */
    public String getBillingSuffixValue() {
        return billingSuffixValue == null ? suffixValue : billingSuffixValue;

    }

    public String getBillingStateValue() {
        return billingStateValue;
    }

    public String getBillingCompany() {
        return billingCompany;
    }

    public String getBillingTelephone() {
        return billingTelephone;
    }

    public String getBillingFax() {
        return billingFax;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingPostCode() {
        return billingPostCode;
    }

    public String getBillingEmail() {
        return billingEmail;
    }

    /**
     * Turns a null date into "" so the JSON builder can call replace safely.
     */
    public String getBillingDobValue() {
        return billingDobValue == null ? "" : billingDobValue;
    }

    public String getShippingPrefixValue() {
        return shippingPrefixValue;
    }

    public String getShippingFirstName() {
        return shippingFirstName;
    }

    public String getShippingMiddleName() {
        return shippingMiddleName;
    }

    public String getShippingLastName() {
        return shippingLastName;
    }

    public String getShippingSuffixValue() {
        return shippingSuffixValue;
    }

    public String getShippingStateValue() {
        return shippingStateValue;
    }

    public String getShippingCompany() {
        return shippingCompany;
    }

    public String getShippingEmail() {
        return shippingEmail;
    }

    public String getShippingTelephone() {
        return shippingTelephone;
    }

    public String getShippingCity() {
        return shippingCity;
    }

    public String getShippingFax() {
        return shippingFax;
    }

    public String getShippingPostCode() {
        return shippingPostCode;
    }

    /**
     * As with billing, null becomes "" so replace("/", "-") in getShippingJsonData cannot throw.
     */
    public String getShippingDobValue() {
        return shippingDobValue == null ? "" : shippingDobValue;
    }

    /**
     * Any non-zero customer id gives "customer", and 0 gives "guest". isFormValidated requires a
     * valid email only in the guest case.
     */
    public String getCheckoutMethodName(Context context) {
        if (CustomerHelper.getCustomerId(context) != 0) {
            return "customer";
        }

        return "guest";
    }

    /**
     * Builds the shipping request. It sends sameAsBilling as 1 or 0, the selected entry's
     * addressId, and a newAddress object that is filled only when that id is 0 and left empty
     * otherwise. Any exception, such as null street lines because no update method ran yet,
     * returns an empty JSONObject.
     */
    public JSONObject getShippingJsonData() {
        try {
            JSONObject billingJson = new JSONObject();
            billingJson.put("sameAsBilling", isUseBillingAddress() ? 1 : 0);
            billingJson.put("addressId", getAddressData().get(getSelectedShippingAddressPosition()).getId());
            JSONObject newAddressJsonObject = new JSONObject();

            if (getAddressData().get(getSelectedShippingAddressPosition()).getId() == 0) {
                newAddressJsonObject.put("prefix", getShippingPrefixValue());
                newAddressJsonObject.put("firstName", getShippingFirstName());
                newAddressJsonObject.put("middleName", getShippingMiddleName());
                newAddressJsonObject.put("middleName", getShippingMiddleName());
                newAddressJsonObject.put("lastName", getShippingLastName());
                newAddressJsonObject.put("suffix", getShippingSuffixValue());
                newAddressJsonObject.put("company", getShippingCompany());
                newAddressJsonObject.put("email", getShippingEmail());
                newAddressJsonObject.put("telephone", getShippingTelephone());
                // Only the separator changes: a value typed as dd/mm/yyyy is sent as dd-mm-yyyy.
                // An empty date stays "".
                newAddressJsonObject.put("dob", getShippingDobValue().replace("/", "-"));
                // Converts the zero-based spinner position to the server value, so position 0 is
                // sent as 1.
                newAddressJsonObject.put("gender", getSelectedShippingGenderPosition() + 1);
                newAddressJsonObject.put("fax", getShippingFax());
                newAddressJsonObject.put("city", getShippingCity());
                newAddressJsonObject.put("postcode", getShippingPostCode());
                // With a state list, region_id is the selected state's id and region is "".
                // Without one, region_id is 0 and region carries the typed state. A state position
                // outside the country's list throws and falls through to the empty result.
                newAddressJsonObject.put("region_id", isHasShippingStateData() ? getCountryData().get(getSelectedShippingCountryPosition()).getStates().get(getSelectedShippingStatePosition()).getRegionId() : 0);
                newAddressJsonObject.put("region", isHasShippingStateData() ? "" : getShippingStateValue());
                newAddressJsonObject.put("country_id", getCountryData().get(getSelectedShippingCountryPosition()).getCountryId());
                JSONArray streetAddressJsonArray = new JSONArray();
                // getShippingStreetAddressLines is filled by
                // updateShippingStreetAddressValidationStatus. isFormValidated or
                // setUseBillingAddress must therefore run first, or this throws and the method
                // returns an empty object.
                for (int i = 0; i < getShippingStreetAddressLines().size(); i++) {
                    streetAddressJsonArray.put(getShippingStreetAddressLines().get(i));
                }
                newAddressJsonObject.put("street", streetAddressJsonArray);
                newAddressJsonObject.put("saveInAddressBook", isSaveShippingAddressInAddressBook() ? 1 : 0);
                // If the tax value was never set, it is null and the key is left out of the
                // object.
                newAddressJsonObject.put("taxvat", getShippingTaxValue());

            }
            billingJson.put("newAddress", newAddressJsonObject);
            return billingJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * The billing counterpart of getShippingJsonData. useForShipping is 0 when the user ships to a
     * different address and 1 otherwise. newAddress is filled only when the selected billing entry
     * has id 0.
     */
    public JSONObject getBillingJsonData() {
        try {
            JSONObject shippingJson = new JSONObject();
            shippingJson.put("useForShipping", isShipToDifferentAddress() ? 0 : 1);
            shippingJson.put("addressId", getAddressData().get(getSelectedBillingAddressPosition()).getId());
            JSONObject newAddressJsonObject = new JSONObject();

            if (getAddressData().get(getSelectedBillingAddressPosition()).getId() == 0) {
                newAddressJsonObject.put("prefix", getBillingPrefixValue());
                newAddressJsonObject.put("firstName", getBillingFirstName());
                newAddressJsonObject.put("middleName", getBillingMiddleName());
                newAddressJsonObject.put("middleName", getBillingMiddleName());
                newAddressJsonObject.put("lastName", getBillingLastName());
                newAddressJsonObject.put("suffix", getBillingSuffixValue());
                newAddressJsonObject.put("company", getBillingCompany());
                newAddressJsonObject.put("email", getBillingEmail());
                newAddressJsonObject.put("telephone", getBillingTelephone());
                newAddressJsonObject.put("dob", getBillingDobValue().replace("/", "-"));
                newAddressJsonObject.put("gender", getSelectedBillingGenderPosition() + 1);
                newAddressJsonObject.put("fax", getBillingFax());
                newAddressJsonObject.put("city", getBillingCity());
                newAddressJsonObject.put("postcode", getBillingPostCode());
                newAddressJsonObject.put("region_id", isHasBillingStateData() ? getCountryData().get(getSelectedBillingCountryPosition()).getStates().get(getSelectedBillingStatePosition()).getRegionId() : 0);
                newAddressJsonObject.put("region", isHasBillingStateData() ? "" : getBillingStateValue());
                newAddressJsonObject.put("country_id", getCountryData().get(getSelectedBillingCountryPosition()).getCountryId());
                JSONArray streetAddressJsonArray = new JSONArray();
                // The billing lines come from updateBillingStreetAddressValidationStatus, which
                // isFormValidated calls for a new billing address. Calling this before that can
                // leave them null and return an empty object.
                for (int i = 0; i < getBillingStreetAddressLines().size(); i++) {
                    streetAddressJsonArray.put(getBillingStreetAddressLines().get(i));
                }
                newAddressJsonObject.put("street", streetAddressJsonArray);
                newAddressJsonObject.put("saveInAddressBook", isSaveBillingAddressInAddressBook() ? 1 : 0);
               // As with shipping, a null billing tax value drops the "taxvat" key.
               newAddressJsonObject.put("taxvat", getBillingTaxValue());
            }
            shippingJson.put("newAddress", newAddressJsonObject);
            return shippingJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * @return boolean indicating whether the form is filled properly or not. Also moves the focus to the first
     * invalid view.
     */
    public boolean isFormValidated() {

        // Checks run in a fixed order: the GDPR agreement, then billing, then shipping. The first
        // failure returns false after showing the dialog or moving focus to the field's layout.
        // This ordering makes the earliest invalid field on screen the one that gets focus.
        if(isGdprEnable() && isGdprDisplayOnAddressPage() && !isAgreeToGDPRAgreement()){
            // The dialog is shown before its views are looked up, because its content views exist
            // only after show(). The confirm button's size, padding and background are then
            // changed.
            SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
            pDialog.setTitleText("");
            pDialog.setContentText(mContext.getString(R.string.please_agree_to_terms_and_conditions_to_continue_further));
            pDialog.setConfirmText(mContext.getString(R.string.ok));
            pDialog.show();
            TextView contentText = (TextView) pDialog.findViewById(R.id.content_text);
            contentText.setMinLines(2);
            LinearLayout.LayoutParams layoutParamsCancelBtn = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (int) mContext.getResources().getDimension(R.dimen.contextual_icon_dimens));
            layoutParamsCancelBtn.setMargins(15, 5, 15, 5);
            pDialog.findViewById(R.id.confirm_button).setLayoutParams(layoutParamsCancelBtn);
            pDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
            pDialog.findViewById(R.id.confirm_button).setBackground(mContext.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            return false;
        }

        // Billing fields are checked only for a new billing address (id 0). A saved address skips
        // all of them.
        if (addressData.get(selectedBillingAddressPosition).getId() == 0) {
            // Street validity is not set by any value setter, so it is pulled from the adapter
            // here before the billing street check reads it.
            updateBillingStreetAddressValidationStatus();
            BillingShippingBinding binding = ((BillingShippingFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName())).getBinding();

            if (isIsPrefixRequired() && !isBillingPrefixValidated()) {
                binding.billingPrefixLayout.requestFocus();
                return false;
            }

            if (!isBillingFirstNameValidated()) {
                binding.billingFirstNameLayout.requestFocus();
                return false;
            }

            if (!isBillingLastNameValidated()) {
                binding.billingLastNameLayout.requestFocus();
                return false;
            }

            if (isIsSuffixRequired() && !isBillingSuffixValidated()) {
                binding.billingSuffixLayout.requestFocus();
                return false;
            }

            // Email is required only for guest checkout. A logged-in customer with an empty email
            // passes.
            if (!isBillingEmailvalidated() && getCheckoutMethodName(mContext).equals("guest")) {
                binding.billingEmailLayout.requestFocus();
                return false;
            }
            if (!isBillingTelephoneValidated()) {
                binding.billingTelephoneLayout.requestFocus();
                return false;
            }
            // Prefix, suffix, date of birth and tax are checked only when their required flag is
            // set. First name, last name, telephone, street, city and postcode are always checked
            // for a new address.
            if (isDOBRequired() && !isBillingDobValidated()) {
                binding.billingDobLayout.requestFocus();
                return false;
            }
            if (!isBillingStreetAddressValidated()) {
                binding.billingStreetList.requestFocus();
                return false;
            }

            if (!isBillingCityValidated()) {
                binding.billingCityLayout.requestFocus();
                return false;
            }

            // A state chosen from a list always passes. Only the free-text state must be
            // non-blank.
            if (!isHasBillingStateData() && !getBillingStateValidated()) {
                binding.billingStateLayout.requestFocus();
                return false;
            }
            if (!isBillingPostCodeValidated()) {
                binding.billingPostCodeLayout.requestFocus();
                return false;
            }
            if (isTaxRequired() && !isBillingTaxValidated()) {
                binding.billingTaxLayout.requestFocus();
                return false;
            }
        }
        // Shipping is checked only when the user ships to a different address and the selected
        // shipping entry is new (id 0). Otherwise, shipping to the billing address skips these
        // checks.
        if (isShipToDifferentAddress() && addressData.get(selectedShippingAddressPosition).getId() == 0) {
            // Refreshes shipping street lines and validity from the shipping adapter.
            // getShippingJsonData later relies on those lines.
            updateShippingStreetAddressValidationStatus();
            BillingShippingBinding binding = ((BillingShippingFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName())).getBinding();
            if (isIsPrefixRequired() && !isShippingPrefixValidated()) {
                binding.shippingPrefixLayout.requestFocus();
                return false;
            }

            if (!isShippingFirstNameValidated()) {
                binding.shippingFirstNameLayout.requestFocus();
                return false;
            }

            if (!isShippingLastNameValidated()) {
                binding.shippingLastNameLayout.requestFocus();
                return false;
            }

            if (isIsSuffixRequired() && !isShippingSuffixValidated()) {
                binding.shippingSuffixLayout.requestFocus();
                return false;
            }


            // As for billing, the shipping email must match the pattern only for guest checkout.
            if (!isShippingEmailValidated() && getCheckoutMethodName(mContext).equals("guest")) {
                binding.shippingEmailLayout.requestFocus();
                return false;
            }

            if (!isShippingTelephoneValidated()) {
                binding.shippingTelephoneLayout.requestFocus();
                return false;
            }

            if (isDOBRequired() && !isShippingDobValidated()) {
                binding.shippingDobLayout.requestFocus();
                return false;
            }

            if (!isShippingStreetAddressValidated()) {
                binding.shippingStreetList.requestFocus();
                return false;
            }

            if (!isShippingCityValidated()) {
                binding.shippingCityLayout.requestFocus();
                return false;
            }

            // Skipped when the country has a state list. Otherwise the shipping state text must be
            // non-blank after trimming.
            if (!isHasShippingStateData() && !isShippingStateValidated()) {
                binding.shippingStateField.requestFocus();
                return false;
            }

            if (!isShippingPostCodeValidated()) {
                binding.shippingPostCodeLayout.requestFocus();
                return false;
            }
            if (isTaxRequired() && !isShippingTaxValidated()) {
                binding.shippingTaxLayout.requestFocus();
                return false;
            }
        }
        // Reached only when every check that applies has passed, including when both addresses are
        // saved ones.
        return true;
    }

    /**
     * Read by isFormValidated to decide whether an empty prefix blocks checkout for either
     * address.
     */
    public boolean isIsPrefixRequired() {
        return isPrefixRequired;
    }

    /**
     * Read by isFormValidated to decide whether an empty suffix blocks checkout for either
     * address.
     */
    public boolean isIsSuffixRequired() {
        return isSuffixRequired;
    }

    public boolean isIsPrefixVisible() {
        return isPrefixVisible;
    }

    public boolean isDOBVisible() {
        return isDOBVisible;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public boolean isIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public void setIsMiddlenameVisible(boolean middlenameVisible) {
        isMiddlenameVisible = middlenameVisible;
    }

    public void setIsPrefixRequired(boolean prefixRequired) {
        isPrefixRequired = prefixRequired;
    }

    /**
     * Read by isFormValidated to decide whether the date-of-birth flags are enforced.
     */
    public boolean isDOBRequired() {
        return isDOBRequired;
    }

    /**
     * Lists every field declared in this class, but not those inherited from BaseModel, as name:
     * value using each value's own toString. Because the call comes from the declaring class,
     * private fields can be read without setAccessible. getDeclaredFields does not guarantee field
     * order, so the output order may vary.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String newLine = System.getProperty("line.separator");
        stringBuilder.append(BillingShippingInfoData.class.getName());
        stringBuilder.append(" Object {");
        stringBuilder.append(newLine);
        Field[] fields = BillingShippingInfoData.class.getDeclaredFields();
        for (Field field : fields) {
            stringBuilder.append("  ");
            try {
                stringBuilder.append(field.getName());
                stringBuilder.append(": ");
                stringBuilder.append(field.get(this));
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
            stringBuilder.append(newLine);
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
