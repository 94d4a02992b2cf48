/*
 * Holds the address form model: the settings the server sends for the form (prefix and suffix
 * visibility, whether they are required, their options, middle-name visibility, street line count,
 * GDPR flags), the address being edited, and the country list. It also holds UI state that is not
 * serialized (selected country and state positions, spinner positions, the GDPR agreement flag),
 * and some setters notify data binding so bound views refresh. After parsing, callers build the
 * country name list and work out the starting positions from addressData. Then isFormValidated
 * checks the inputs against the NewAddressActivity views, and getNewAddressData builds the request
 * JSON. Both casts assume the context is a NewAddressActivity whose address list uses a
 * StreetAddressAdapter.
 */
package com.lorvilia.mobikul.model.customer.address;

import android.content.Context;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.binding.StreetAddressFormBinding;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressFormResponseData extends BaseModel {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("isPrefixVisible")
    @Expose
    private boolean isPrefixVisible;

    @SerializedName("isPrefixRequired")
    @Expose
    private boolean isPrefixRequired;

    @SerializedName("prefixHasOptions")
    @Expose
    private boolean prefixHasOptions;

    /**
     * Null until the response supplies it, and initPrefixSelectedItemPosition reads its size, so
     * that call needs a non-null list.
     */
    @SerializedName("prefixOptions")
    @Expose
    private List<String> prefixOptions = null;

    @SerializedName("prefixValue")
    @Expose
    private String prefixValue;

    @SerializedName("isSuffixVisible")
    @Expose
    private boolean isSuffixVisible;

    @SerializedName("isSuffixRequired")
    @Expose
    private boolean isSuffixRequired;

    @SerializedName("suffixHasOptions")
    @Expose
    private boolean suffixHasOptions;

    @SerializedName("suffixOptions")
    @Expose
    private List<String> suffixOptions = null;

    @SerializedName("suffixValue")
    @Expose
    private String suffixValue;
    @SerializedName("isMiddlenameVisible")
    @Expose
    private boolean isMiddlenameVisible;

    /**
     * Sets how many street entries getNewAddressData reads from the street adapter, indexes 0 to
     * count minus 1.
     */
    @SerializedName("streetLineCount")
    @Expose
    private int streetLineCount;

    @SerializedName("gdprEnable")
    @Expose
    private boolean gdprEnable;

    @SerializedName("gdprShowDownloadButton")
    @Expose
    private boolean gdprShowDownloadButton;

    @SerializedName("gdprDisplayOnAddressPage")
    @Expose
    private boolean gdprDisplayOnAddressPage;

    public boolean isGdprEnable() {
        return gdprEnable;
    }

    @Expose
    @SerializedName("gdprAddressInformationData")
    private String gdprAddressInformationData;

    public String getGdprAddressInformationData() {
        return gdprAddressInformationData;
    }

    public void setGdprAddressInformationData(String gdprAddressInformationData) {
        this.gdprAddressInformationData = gdprAddressInformationData;
    }

    public void setGdprEnable(boolean gdprEnable) {
        this.gdprEnable = gdprEnable;
    }

    public void setGdprShowDownloadButton(boolean gdprShowDownloadButton) {
        this.gdprShowDownloadButton = gdprShowDownloadButton;
    }

    public boolean isGdprShowDownloadButton() {
        return gdprShowDownloadButton;
    }

    public void setGdprDisplayOnAddressPage(boolean gdprDisplayOnAddressPage) {
        this.gdprDisplayOnAddressPage = gdprDisplayOnAddressPage;
    }

    public boolean isGdprDisplayOnAddressPage() {
        return gdprDisplayOnAddressPage;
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

    public boolean getIsPrefixVisible() {
        return isPrefixVisible;
    }

    public void setIsPrefixVisible(boolean isPrefixVisible) {
        this.isPrefixVisible = isPrefixVisible;
    }

    public boolean getIsPrefixRequired() {
        return isPrefixRequired;
    }

    public void setIsPrefixRequired(boolean isPrefixRequired) {
        this.isPrefixRequired = isPrefixRequired;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public String getPrefixValue() {
        return prefixValue;
    }

    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
    }

    public boolean getIsSuffixVisible() {
        return isSuffixVisible;
    }

    public void setIsSuffixVisible(boolean isSuffixVisible) {
        this.isSuffixVisible = isSuffixVisible;
    }

    public boolean getIsSuffixRequired() {
        return isSuffixRequired;
    }

    public void setIsSuffixRequired(boolean isSuffixRequired) {
        this.isSuffixRequired = isSuffixRequired;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public String getSuffixValue() {
        return suffixValue;
    }

    public void setSuffixValue(String suffixValue) {
        this.suffixValue = suffixValue;
    }

    public boolean getIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public void setIsMiddlenameVisible(boolean isMiddlenameVisible) {
        this.isMiddlenameVisible = isMiddlenameVisible;
    }

    public int getStreetLineCount() {
        return streetLineCount;
    }

    public void setStreetLineCount(int streetLineCount) {
        this.streetLineCount = streetLineCount;
    }

    public void setCountryData(List<CountryData> countryData) {
        this.countryData = countryData;
    }

    public List<CountryData> getCountryData() {
        return countryData;
    }

    public void setAddressData(AddressData addressData) {
        this.addressData = addressData;
    }

    public AddressData getAddressData() {
        return addressData;
    }

    /**
     * Starts as an empty AddressData, so the form has an object to bind to and validate before any
     * value is set.
     */
    @Expose
    @SerializedName("addressData")
    private AddressData addressData = new AddressData();

    /**
     * Its order defines the positions used by selectedCountryPosition, countryNameList and the
     * position lookups below.
     */
    @Expose
    @SerializedName("countryData")
    private List<CountryData> countryData = null;

    /**
     * Index into countryData, chosen in the country spinner, and used by getNewAddressData for
     * both country_id and the state lookup.
     */
    private int selectedCountryPosition;
    /**
     * Index into the selected country's states, read only when hasStateData is true.
     */
    private int selectedStatePosition;

    /**
     * Spinner index, 0 until initPrefixSelectedItemPosition finds a match, and shifted by one when
     * the prefix is not required.
     */
    private int prefixSelectedItemPosition = 0;

    private int suffixSelectedItemPosition = 0;

    /**
     * Built by initCountryNameList in the same order as countryData, so a spinner index maps
     * directly to a country.
     */
    private List<String> countryNameList;

    /**
     * Chooses how the region is sent: when true, as region_id from the state list; when false, as
     * free-text region.
     */
    private boolean hasStateData;

    public List<String> getCountryNameList() {
        return countryNameList;
    }

    public void setCountryNameList(List<String> countryNameList) {
        this.countryNameList = countryNameList;
    }


    /**
     * Lists state names in the same order as the country's states, so index j here is the index
     * later stored in selectedStatePosition. An out-of-range country position throws
     * IndexOutOfBoundsException.
     */
    public List<String> getStateNameList(int selectedCountryPos) {
        List<String> stateNameList = new ArrayList<>();
        for (State state : countryData.get(selectedCountryPos).getStates()) {
            stateNameList.add(state.getName());
        }
        return stateNameList;
    }

    /**
     * Must run after countryData is set and before anything reads getCountryNameList. It replaces
     * the list on each call rather than appending.
     */
    public void initCountryNameList() {
        List<String> list = new ArrayList<>();
        for (CountryData countryDatum : countryData) {
            list.add(countryDatum.getName());
        }
        setCountryNameList(list);
    }

    public boolean isHasStateData() {
        return hasStateData;
    }

    public void setHasStateData(boolean isStateVisible) {
        this.hasStateData = isStateVisible;
        // Notifies data-binding observers so views that depend on this flag, such as the state
        // spinner or the region field, are re-evaluated.
        notifyPropertyChanged(54);
    }

    public int getSelectedCountryPosition() {
        return selectedCountryPosition;
    }

    public void setSelectedCountryPosition(int selectedCountryPosition) {
        this.selectedCountryPosition = selectedCountryPosition;
        notifyPropertyChanged(60);
    }

    /**
     * Returns the index of the first country whose id equals addressData's country id, for example
     * ids [US, IN] with IN gives 1. It returns 0, the first country, when nothing matches.
     */
    public int getSelectedCountryPositionFromAddressData() {
        for (int i = 0; i < countryData.size(); i++) {
            if (countryData.get(i).getCountryId().equals(addressData.getCountryId())) {
                return i;
            }
        }
        return 0;
    }

    public int getPrefixSelectedItemPosition() {
        return prefixSelectedItemPosition;
    }

    /**
     * Maps prefixValue to a spinner index by comparing against trimmed options, for example
     * options ["Mr","Ms"] with value "Ms" gives 1 when required and 2 when not. The loop does not
     * break, so the last matching duplicate wins, and with no match the previous position is kept.
     */
    public void initPrefixSelectedItemPosition() {

        for (int i = 0; i < getPrefixOptions().size(); i++) {
            if (getPrefixOptions().get(i).trim().equals(prefixValue)) {
                if (getIsPrefixRequired()) {
                    prefixSelectedItemPosition = i;
                } else {
                    prefixSelectedItemPosition = i + 1;
                }

            }
        }
    }

    public int getSuffixSelectedItemPosition() {
        return suffixSelectedItemPosition;
    }

    /**
     * Same mapping as the prefix version but for suffixValue: a match at i gives i when the suffix
     * is required, otherwise i + 1. Without a match the value stays unchanged, 0 at first.
     */
    public void initSuffixSelectedItemPosition() {

        for (int i = 0; i < getSuffixOptions().size(); i++) {
            if (getSuffixOptions().get(i).trim().equals(suffixValue)) {
                if (getIsSuffixRequired()) {
                    suffixSelectedItemPosition = i;
                } else {
                    suffixSelectedItemPosition = i + 1;
                }
            }
        }
    }

    /**
     * Finds the address's country, then the state whose regionId equals the parsed addressData
     * regionId, for example regionIds [12, 15] with "15" gives 1. It returns 0 if the country has
     * no states or nothing matches. parseInt is reached only for countries with states, and throws
     * NumberFormatException on a non-numeric regionId.
     */
    public int getSelectedStatePositionFromAddressData() {
        for (int i = 0; i < countryData.size(); i++) {
            if (countryData.get(i).getCountryId().equals(addressData.getCountryId())) {
                if (countryData.get(i).getStates() != null && countryData.get(i).getStates().size() > 0) {
                    for (int j = 0; j < countryData.get(i).getStates().size(); j++) {
                        if (countryData.get(i).getStates().get(j).getRegionId() == Integer.parseInt(addressData.getRegionId())) {
                            return j;
                        }
                    }
                } else {
                    return 0;
                }
            }
        }
        return 0;
    }

    public void setSelectedStatePosition(int selectedStatePosition) {
        this.selectedStatePosition = selectedStatePosition;
    }

    public boolean isAgreeToGDPRAgreement() {
        return agreeToGDPRAgreement;
    }

    /**
     * Notifies binding observers so the agreement checkbox and this flag stay in step.
     */
    public void setAgreeToGDPRAgreement(boolean agreeToGDPRAgreement) {
        this.agreeToGDPRAgreement = agreeToGDPRAgreement;
        notifyPropertyChanged(105);
    }

    private boolean agreeToGDPRAgreement;

    /**
     * Builds the request body: name, company and phone fields from addressData, each street line
     * from the activity's adapter, and the default-billing and default-shipping checkboxes as "1"
     * or "0". It returns null if any put throws JSONException.
     */
    public JSONObject getNewAddressData(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("firstname", addressData.getFirstname());
            jsonObject.put("lastname", addressData.getLastname());
            jsonObject.put("company", addressData.getCompany());
            jsonObject.put("telephone", addressData.getTelephone());
            jsonObject.put("fax", addressData.getFax());
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < getStreetLineCount(); i++) {
                jsonArray.put(((StreetAddressAdapter) ((NewAddressActivity) context).getBinding().addressList.getAdapter()).getStreet(i));
            }

            jsonObject.put("street", jsonArray);
            jsonObject.put("city", addressData.getCity());

            // With state data, region_id is the selected state's id and region is empty, for
            // example state 15 gives region_id 15 and region "". Without state data, region_id is
            // 0 and region carries the typed text.
            jsonObject.put("region_id", hasStateData ? getCountryData().get(getSelectedCountryPosition()).getStates().get(selectedStatePosition).getRegionId() : 0);
            jsonObject.put("region", hasStateData ? "" : addressData.getRegion());

            jsonObject.put("postcode", addressData.getPostcode());
            // The country comes from the spinner position, not from addressData's country id, so
            // it follows the user's current choice.
            jsonObject.put("country_id", getCountryData().get(getSelectedCountryPosition()).getCountryId());

            jsonObject.put("default_billing", ((NewAddressActivity) context).getBinding().defaultBillingCheckBox.isChecked() ? "1" : "0");
            jsonObject.put("default_shipping", ((NewAddressActivity) context).getBinding().defaultShippingCheckBox.isChecked() ? "1" : "0");

            // Prefix, middle name and suffix come from this object's own fields, while first and
            // last name above come from addressData.
            jsonObject.put("prefix", getPrefixValue());
            jsonObject.put("middlename", getMiddleName());
            jsonObject.put("suffix", getSuffixValue());
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Reset to true at the start of every isFormValidated call; any failing check sets it to
     * false.
     */
    private boolean isFormValidated = false;

    /**
     * Runs every check rather than stopping at the first failure, so all invalid fields show
     * errors at once. Each failure calls requestFocus, so focus ends on the last failing check in
     * this order: postcode, region, city, street, phone, suffix, last name, first name, prefix.
     * For example, with an empty city and first name, focus ends on first name.
     */
    public boolean isFormValidated(NewAddressActivity mNewAddressActivity) {
        isFormValidated = true;
        Log.d("DEBUG", "isFormValidated: " + middleName + firstName);

        // matches("") is true only for the empty string, so after trim this rejects blank or
        // whitespace-only input.
        if (addressData.getPostcode().trim().matches("")) {
            mNewAddressActivity.getBinding().postcodeField.requestFocus();
            mNewAddressActivity.getBinding().postcodeField.setError(mNewAddressActivity.getString(R.string.fill_post_code));
            isFormValidated = false;
        } else {
            mNewAddressActivity.getBinding().postcodeField.setError(null);
        }

        // The free-text region is required only while its field is visible.
        if (mNewAddressActivity.getBinding().regionField.getVisibility() == View.VISIBLE) {
            if (addressData.getRegion().trim().matches("")) {
                mNewAddressActivity.getBinding().regionField.requestFocus();
                mNewAddressActivity.getBinding().regionField.setError(mNewAddressActivity.getString(R.string.fill_state));
                isFormValidated = false;
            } else {
                mNewAddressActivity.getBinding().regionField.setError(null);
            }
        }

        if (addressData.getCity().trim().matches("")) {
            mNewAddressActivity.getBinding().cityField.requestFocus();
            mNewAddressActivity.getBinding().cityField.setError(mNewAddressActivity.getString(R.string.fill_city));
            isFormValidated = false;
        } else {
            mNewAddressActivity.getBinding().cityField.setError(null);
        }

        // Check if the street address is empty
        if (((StreetAddressAdapter) mNewAddressActivity.getBinding().addressList.getAdapter()).getStreet(0).matches("")) {
            int firstItemPosition = 0;

            // Show error for the first item only
            StreetAddressFormBinding firstFormBinding = (StreetAddressFormBinding) DataBindingUtil.getBinding(mNewAddressActivity.getBinding().addressList.getChildAt(firstItemPosition));
            firstFormBinding.getStreetAddress().setDisplayError(true);

            mNewAddressActivity.getBinding().addressList.getAdapter().notifyDataSetChanged();

            // Scroll to the street address list
            mNewAddressActivity.getBinding().scrollContainer.scrollTo(0, (int) mNewAddressActivity.getBinding().addressList.getY());
            // The street check sets no field focus; instead the scroll container is moved to the
            // top of the list above.
            isFormValidated = false;
        }

        if (addressData.getTelephone().trim().matches("")) {
            mNewAddressActivity.getBinding().telephoneField.requestFocus();
            mNewAddressActivity.getBinding().telephoneField.setError(mNewAddressActivity.getString(R.string.fill_telephone_number));
            isFormValidated = false;
        } else if (!Patterns.PHONE.matcher(addressData.getTelephone()).matches() || !(addressData.getTelephone().trim().length() == 10 || addressData.getTelephone().trim().length() == 12 || addressData.getTelephone().trim().length() == 13)) {
            mNewAddressActivity.getBinding().telephoneField.requestFocus();
            mNewAddressActivity.getBinding().telephoneField.setError(mNewAddressActivity.getString(R.string.fill_valid_telephone_number));
            isFormValidated = false;
        } else {
            mNewAddressActivity.getBinding().telephoneField.setError(null);
        }

        // A free-text suffix is checked only when it is visible, required and has no option list.
        if (getIsSuffixVisible()) {
            if (getIsSuffixRequired()) {
                if (suffixHasOptions) {
                    if (addressData.getSuffix().matches("")) {

                    }
                } else {
                    if (addressData.getSuffix().trim().matches("")) {
                        mNewAddressActivity.getBinding().suffixField.requestFocus();
                        mNewAddressActivity.getBinding().suffixField.setError(mNewAddressActivity.getString(R.string.fill_suffix));
                        isFormValidated = false;
                    } else {
                        mNewAddressActivity.getBinding().suffixField.setError(null);
                    }

                }
            }
        }

        if (addressData.getLastname().trim().matches("")) {
            mNewAddressActivity.getBinding().lastNameField.requestFocus();
            mNewAddressActivity.getBinding().lastNameField.setError(mNewAddressActivity.getString(R.string.fill_last_name));
            isFormValidated = false;
        } else {
            mNewAddressActivity.getBinding().lastNameField.setError(null);
        }

        if (addressData.getFirstname().trim().matches("")) {
            mNewAddressActivity.getBinding().firstNameField.requestFocus();
            mNewAddressActivity.getBinding().firstNameField.setError(mNewAddressActivity.getString(R.string.fill_first_name));
            isFormValidated = false;
        } else {
            mNewAddressActivity.getBinding().firstNameField.setError(null);
        }

        // A free-text prefix is checked only when it is visible, required and has no option list.
        if (getIsPrefixVisible()) {
            if (getIsPrefixRequired()) {
                if (!prefixHasOptions) {
                    if (addressData.getPrefix().trim().matches("")) {
                        mNewAddressActivity.getBinding().prefixField.requestFocus();
                        mNewAddressActivity.getBinding().prefixField.setError(mNewAddressActivity.getString(R.string.fill_prefix));
                        isFormValidated = false;
                    } else {
                        mNewAddressActivity.getBinding().prefixField.setError(null);
                    }

                }
            }
        }

        // The GDPR prompt appears only once every field check has passed, so field errors are
        // shown first and the dialog never hides them.
        if (isGdprEnable() && isGdprDisplayOnAddressPage() && !isAgreeToGDPRAgreement() && isFormValidated == true) {


            final SweetAlertDialog dialog = new SweetAlertDialog(mNewAddressActivity, SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText("");
            dialog.setContentText(mNewAddressActivity.getString(R.string.please_agree_to_terms_and_conditions_to_continue_further));
            dialog.setConfirmText(mNewAddressActivity.getString(R.string.ok));


            dialog.show();
            // change text values after dialog is set visible
            TextView tv = dialog.findViewById(R.id.content_text);
            tv.setMinLines(2);


            // modify styles of button(s)
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) mNewAddressActivity.getResources().getDimension(R.dimen.contextual_icon_dimens));
            // Margins and padding here are raw pixel values, unlike the height, which comes from a
            // dimension resource.
            params.setMargins(15, 5, 15, 5);
            dialog.findViewById(R.id.confirm_button).setLayoutParams(params);
            dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
            dialog.findViewById(R.id.confirm_button).setBackground(mNewAddressActivity.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));


            // Showing the agreement dialog always makes validation fail, so the user must tick the
            // agreement and submit again.
            isFormValidated = false;
        }

        return isFormValidated;
    }


}
