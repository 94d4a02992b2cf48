/*
 * Holds the customer account-information response that Gson fills from the @SerializedName keys,
 * plus form state the edit screen writes back: the password fields, the change-password toggle,
 * the GDPR agreement and the prefix/suffix spinner positions. isFormValidated(activity) checks
 * that state against the server's visible/required flags, setting or clearing errors on the
 * activity's bound views and raising a warning dialog when the GDPR agreement is missing.
 * initPrefixSelectedItemPosition and initSuffixSelectedItemPosition turn the stored prefix/suffix
 * text into a spinner index, so the option lists must be loaded before they run. setIsChecked and
 * setAgreeToGDPRAgreement are the only setters that fire the inherited notifyPropertyChanged.
 */
package com.lorvilia.mobikul.model.customer.accountInfo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Extends BaseModel, which supplies the notifyPropertyChanged method that two of the setters below
 * call.
 */
public class AccountInfoResponseData extends BaseModel {

    @SerializedName("prefixValue")
    @Expose
    private String prefixValue;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("prefixHasOptions")
    @Expose
    private boolean prefixHasOptions;
    /**
     * Stays null unless the response carries the key; initPrefixSelectedItemPosition iterates it
     * without a null check, so it must be populated first.
     */
    @SerializedName("prefixOptions")
    @Expose
    private List<String> prefixOptions = null;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("gdprEnable")
    @Expose
    private boolean gdprEnable;
    @SerializedName("isSuffixVisible")
    @Expose
    private boolean isSuffixVisible;
    @SerializedName("dateFormat")
    @Expose
    private String dateFormat;
    @SerializedName("isMobileRequired")
    @Expose
    private boolean isMobileRequired;
    @SerializedName("isDOBRequired")
    @Expose
    private boolean isDOBRequired;
    @SerializedName("isMiddlenameVisible")
    @Expose
    private boolean isMiddlenameVisible;
    @SerializedName("gdprShowDownloadButton")
    @Expose
    private boolean gdprShowDownloadButton;
    @SerializedName("taxValue")
    @Expose
    private String taxValue;
    @SerializedName("suffixHasOptions")
    @Expose
    private boolean suffixHasOptions;
    @SerializedName("isMobileVisible")
    @Expose
    private boolean isMobileVisible;
    @SerializedName("isGenderVisible")
    @Expose
    private boolean isGenderVisible;
    @SerializedName("isSuffixRequired")
    @Expose
    private boolean isSuffixRequired;
    @SerializedName("isGenderRequired")
    @Expose
    private boolean isGenderRequired;
    @SerializedName("suffixValue")
    @Expose
    private String suffixValue;
    @SerializedName("gdprDisplayOnAccountInformationPage")
    @Expose
    private boolean gdprDisplayOnAccountInformationPage;
    @SerializedName("isDOBVisible")
    @Expose
    private boolean isDOBVisible;
    @SerializedName("isPrefixRequired")
    @Expose
    private boolean isPrefixRequired;
    @SerializedName("DOBValue")
    @Expose
    private String dOBValue;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("isTaxVisible")
    @Expose
    private boolean isTaxVisible;
    /**
     * Integer gender code. The String setter below maps Male to 1, Female to 2 and anything else
     * to 0, and validation treats 0 as nothing selected.
     */
    @SerializedName("genderValue")
    @Expose
    private int genderValue;
    @SerializedName("suffixOptions")
    @Expose
    private List<String> suffixOptions = null;
    @SerializedName("isTaxRequired")
    @Expose
    private boolean isTaxRequired;
    @SerializedName("gdprAccountInformationData")
    @Expose
    private String gdprAccountInformationData;
    @SerializedName("isPrefixVisible")
    @Expose
    private boolean isPrefixVisible;


    private boolean agreeToGDPRAgreement;
    /**
     * The three password strings start as "" rather than null, because isFormValidated calls
     * matches and equals on them directly.
     */
    private String  currentPassword             = "";
    private String  newPassword                 = "";
    private String  confirmNewPassword          = "";
    /**
     * When true, isFormValidated also checks the three password fields; when false they are
     * ignored entirely.
     */
    private boolean isChecked                   = false;
    /**
     * Both positions stay 0 until the matching init method finds the stored value among the
     * options.
     */
    private int     prefixSelectedItemPosition  = 0;
    private int     suffixSelectedItemPosition  = 0;
    /**
     * Result of the latest isFormValidated run; each call recomputes it from scratch.
     */
    private boolean isFormValidated;

    public String getPrefixValue() {
        return prefixValue;
    }

    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public boolean isIsMobileRequired() {
        return isMobileRequired;
    }

    public void setMobileRequired(boolean mobileRequired) {
        isMobileRequired = mobileRequired;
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

    public boolean isIsMobileVisible() {
        return isMobileVisible;
    }

    public void setMobileVisible(boolean mobileVisible) {
        isMobileVisible = mobileVisible;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public boolean getIsSuffixVisible() {
        return isSuffixVisible;
    }

    public void setIsSuffixVisible(boolean isSuffixVisible) {
        this.isSuffixVisible = isSuffixVisible;
    }

    public boolean isGdprEnable() {
        return gdprEnable;
    }

    public void setGdprEnable(boolean gdprEnable) {
        this.gdprEnable = gdprEnable;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public boolean getIsPrefixRequired() {
        return isPrefixRequired;
    }

    public void setIsPrefixRequired(boolean isPrefixRequired) {
        this.isPrefixRequired = isPrefixRequired;
    }

    public boolean getIsDOBRequired() {
        return isDOBRequired;
    }

    public void setIsDOBRequired(boolean isDOBRequired) {
        this.isDOBRequired = isDOBRequired;
    }

    public boolean getIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public void setIsMiddlenameVisible(boolean isMiddlenameVisible) {
        this.isMiddlenameVisible = isMiddlenameVisible;
    }

    public String getDOBValue() {
        return dOBValue;
    }

    public void setDOBValue(String dOBValue) {
        this.dOBValue = dOBValue;
    }

    public boolean isGdprShowDownloadButton() {
        return gdprShowDownloadButton;
    }

    public void setGdprShowDownloadButton(boolean gdprShowDownloadButton) {
        this.gdprShowDownloadButton = gdprShowDownloadButton;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public boolean getIsGenderVisible() {
        return isGenderVisible;
    }

    public void setIsGenderVisible(boolean isGenderVisible) {
        this.isGenderVisible = isGenderVisible;
    }

    public boolean getIsSuffixRequired() {
        return isSuffixRequired;
    }

    public void setIsSuffixRequired(boolean isSuffixRequired) {
        this.isSuffixRequired = isSuffixRequired;
    }

    public boolean getIsGenderRequired() {
        return isGenderRequired;
    }

    public void setIsGenderRequired(boolean isGenderRequired) {
        this.isGenderRequired = isGenderRequired;
    }

    public String getSuffixValue() {
        return suffixValue;
    }

    public void setSuffixValue(String suffixValue) {
        this.suffixValue = suffixValue;
    }

    public boolean isGdprDisplayOnAccountInformationPage() {
        return gdprDisplayOnAccountInformationPage;
    }

    public void setGdprDisplayOnAccountInformationPage(boolean gdprDisplayOnAccountInformationPage) {
        this.gdprDisplayOnAccountInformationPage = gdprDisplayOnAccountInformationPage;
    }

    public boolean getIsDOBVisible() {
        return isDOBVisible;
    }

    public void setIsDOBVisible(boolean isDOBVisible) {
        this.isDOBVisible = isDOBVisible;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean getIsTaxVisible() {
        return isTaxVisible;
    }

    public void setIsTaxVisible(boolean isTaxVisible) {
        this.isTaxVisible = isTaxVisible;
    }

    public int getGenderValue() {
        return genderValue;
    }

    /**
     * Exact, case-sensitive comparison: "Male" gives 1, "Female" gives 2, while "male" or "" gives
     * 0. A null argument throws on equals.
     */
    public void setGenderValue(String gender) {
        if (gender.equals("Male")) {
            this.genderValue = 0x01;
        } else if (gender.equals("Female")) {
            this.genderValue = 0x02;
        } else {
            this.genderValue = 0x00;
        }
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public boolean getIsTaxRequired() {
        return isTaxRequired;
    }

    public void setIsTaxRequired(boolean isTaxRequired) {
        this.isTaxRequired = isTaxRequired;
    }

    public String getGdprAccountInformationData() {
        return gdprAccountInformationData;
    }

    public void setGdprAccountInformationData(String gdprAccountInformationData) {
        this.gdprAccountInformationData = gdprAccountInformationData;
    }

    public boolean getIsPrefixVisible() {
        return isPrefixVisible;
    }

    public void setIsPrefixVisible(boolean isPrefixVisible) {
        this.isPrefixVisible = isPrefixVisible;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmNewPassword() {
        return confirmNewPassword;
    }

    public void setConfirmNewPassword(String confirmNewPassword) {
        this.confirmNewPassword = confirmNewPassword;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    /**
     * Unlike the plain setters, this also fires notifyPropertyChanged with a fixed id, so
     * observers of this model through BaseModel are told about the change.
     */
    public void setIsChecked(boolean checked) {
        isChecked = checked;
        notifyPropertyChanged(72);
    }

    public boolean isAgreeToGDPRAgreement() {
        return agreeToGDPRAgreement;
    }

    /**
     * Also fires notifyPropertyChanged with its own fixed id. isFormValidated reads this flag when
     * GDPR is enabled and shown on this page.
     */
    public void setAgreeToGDPRAgreement(boolean agreeToGDPRAgreement) {
        this.agreeToGDPRAgreement = agreeToGDPRAgreement;
        notifyPropertyChanged(105);
    }

    /**
     * Returns true only if every applicable check passes. A failing check does not stop the
     * method, so all invalid fields get errors in one pass. Email, firstName and lastName must be
     * non-null here, as must each conditional field whose visible and required flags are both set.
     */
    public boolean isFormValidated(AccountInfoActivity activity) {

        // Fields are checked from the bottom of the form up, so focus ends on the topmost invalid field.

        if (activity == null) {
            return false;
        }

        // Starts optimistic; each failure only ever sets it to false, so one failed check is
        // enough to make the whole method return false.
        isFormValidated = true;
        if (isChecked) {
            // If both new and confirm are empty they are equal, so this branch is skipped and the
            // empty-confirm message below is shown instead of the mismatch one.
            if (!newPassword.equals(confirmNewPassword)) {
                activity.binding.confirmNewPasswordEdit.requestFocus();
                activity.binding.confirmNewPasswordEdit.setError(activity.getString(R.string.password_and_confirm_password_must_match_message));
                isFormValidated = false;
            } else if (confirmNewPassword.matches("")) {
                activity.binding.confirmNewPasswordEdit.requestFocus();
                activity.binding.confirmNewPasswordEdit.setError(activity.getString(R.string.fill_confirm_password_message));
                isFormValidated = false;
            } else {
                activity.binding.confirmNewPasswordEdit.setError(null);
            }

            // This runs after the confirm check, so its requestFocus overrides the confirm field's
            // when both fail, keeping focus on the higher field.
            if (newPassword.matches("")) {
                activity.binding.newPasswordEdit.requestFocus();
                activity.binding.newPasswordEdit.setError(activity.getString(R.string.fill_new_password_message));
                isFormValidated = false;
            } else {
                activity.binding.newPasswordEdit.setError(null);
            }

            // Current password is checked last of the three, so it takes focus if it is empty.
            if (currentPassword.matches("")) {
                activity.binding.currentPasswordEdit.requestFocus();
                activity.binding.currentPasswordEdit.setError(activity.getString(R.string.fill_password_message));
                isFormValidated = false;
            } else {
                activity.binding.currentPasswordEdit.setError(null);
            }

        }

        // Agreement is enforced only when GDPR is enabled and also set to show on this page;
        // otherwise the checkbox state is ignored.
        if (isGdprEnable() && isGdprDisplayOnAccountInformationPage()) {
            if (!isAgreeToGDPRAgreement()) {
                // The missing agreement is reported in a warning dialog rather than as a field
                // error, because the checkbox has no text input to show an error on.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("");
                sweetAlertDialog.setContentText(activity.getString(R.string.please_agree_to_terms_and_conditions_to_continue_further));
                sweetAlertDialog.setConfirmText(activity.getString(R.string.ok));
                sweetAlertDialog.show();
                ((TextView) sweetAlertDialog.findViewById(R.id.content_text)).setMinLines(2);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) activity.getResources().getDimension(R.dimen.contextual_icon_dimens));
                params.setMargins(15, 5, 15, 5);
                sweetAlertDialog.findViewById(R.id.confirm_button).setLayoutParams(params);
                sweetAlertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                sweetAlertDialog.findViewById(R.id.confirm_button).setBackground(activity.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                isFormValidated = false;
            } else {
                // Agreement given: clears any error left on the checkbox from an earlier attempt.
                activity.binding.gdprAgreeCheckBox.setError(null);
            }
        }


        // Email
        if (email.matches("")) {
            // Email is always required, regardless of the server flags. An empty value gets the
            // fill message, and any other value must fully match ValidationPatterns.EMAIL_PATTERN.
            activity.binding.emailEdit.requestFocus();
            activity.binding.emailEdit.setError(activity.getString(R.string.fill_email_address_message));
            isFormValidated = false;
        } else if (!(ValidationPatterns.EMAIL_PATTERN.matcher(email)).matches()) {
            activity.binding.emailEdit.requestFocus();
            activity.binding.emailEdit.setError(activity.getString(R.string.fill_valid_email_address_message));
            isFormValidated = false;
        }

        // Mobile Number
        if (isIsMobileVisible() && isIsMobileRequired()) {
            // Mobile is checked only when it is both visible and required. Otherwise any value,
            // including empty, passes and its existing error is left as it is.
            if (mobile.matches("")) {
                activity.binding.mobileEdit.requestFocus();
                activity.binding.mobileEdit.setError(activity.getString(R.string.fill_mobile_number));
                isFormValidated = false;
            } else if (mobile.length() != 10) {
                // The length must be exactly 10 characters, and only the count is checked: "98765"
                // (5) fails, and so does "+919876543210" (13).
                activity.binding.mobileEdit.requestFocus();
                activity.binding.mobileEdit.setError(activity.getResources().getString(R.string.enter_valid_mobile));
                isFormValidated = false;
            } else {
                activity.binding.mobileEdit.setError(null);
            }
        }

        // Gender
        if (getIsGenderVisible() && getIsGenderRequired() && this.genderValue == 0) {
            // The gender spinner has no text error, so the message is written into the spinner's
            // selected view through setSpinnerError. Because only genderValue 0 fails, an
            // unrecognised gender string also counts as missing.
            setSpinnerError(activity.binding.genderSpinner, activity.getString(R.string.select_gender));
            isFormValidated = false;
        }

        // Tax / VAT
        if (getIsTaxVisible() && getIsTaxRequired()) {
            // Tax/VAT, like the other optional fields, is validated only when the server marks it
            // both visible and required.
            if (taxValue.matches("")) {
                activity.binding.taxVatEdit.requestFocus();
                activity.binding.taxVatEdit.setError(activity.getString(R.string.fill_tax_vat));
                isFormValidated = false;
            } else {
                activity.binding.taxVatEdit.setError(null);
            }
        }

        // DOB
        if (getIsDOBVisible() && getIsDOBRequired()) {
            // Only emptiness is checked. The format is not compared with dateFormat here.
            if (dOBValue.matches("")) {
                activity.binding.dobEdit.requestFocus();
                activity.binding.dobEdit.setError(activity.getString(R.string.fill_date_of_birth));
                isFormValidated = false;
            } else {
                activity.binding.dobEdit.setError(null);
            }
        }

        // Suffix
        if(getIsSuffixVisible() && getIsSuffixRequired()) {
            // The suffix is a spinner when the server supplies options, and a free-text field
            // otherwise, so the error goes to whichever view is in use.
            if (suffixHasOptions) {
                // matches treats "Please choose ..." as a regular expression that must cover the
                // whole value, so each of the three dots matches any single character.
                if (suffixValue.matches("Please choose ...") || suffixValue.matches("")) {
                    setSpinnerError(activity.binding.suffixSpinner, activity.getString(R.string.select_suffix));
                    isFormValidated = false;
                }
            } else {
                if (suffixValue.matches("")) {
                    activity.binding.suffixEdit.requestFocus();
                    activity.binding.suffixEdit.setError(activity.getString(R.string.fill_suffix));
                    isFormValidated = false;
                } else {
                    activity.binding.suffixEdit.setError(null);
                }
            }
        }

        // Lastname
        if (lastName.matches("")) {
            // Last and first name are always required. They come after the suffix so that, when
            // both names fail, focus ends on the first-name field above.
            activity.binding.lastNameEdit.requestFocus();
            activity.binding.lastNameEdit.setError(activity.getString(R.string.fill_last_name));
            isFormValidated = false;
        } else {
            activity.binding.lastNameEdit.setError(null);
        }

        // Firstname
        if (firstName.matches("")) {
            activity.binding.firstNameEdit.requestFocus();
            activity.binding.firstNameEdit.setError(activity.getString(R.string.fill_first_name));
            isFormValidated = false;
        } else {
            activity.binding.firstNameEdit.setError(null);
        }

        // Prefix
        if(getIsPrefixVisible() && getIsPrefixRequired()) {
            if (prefixHasOptions) {
                // Same placeholder-or-empty test as the suffix spinner. Prefix is checked last
                // because it is the topmost field, so its requestFocus wins.
                if (prefixValue.matches("Please choose ...") || prefixValue.matches("")) {
                    setSpinnerError(activity.binding.prefixSpinner, activity.getString(R.string.select_prefix));
                    isFormValidated = false;
                }
            } else {
                if (prefixValue.matches("")) {
                    activity.binding.prefixEdit.requestFocus();
                    activity.binding.prefixEdit.setError(activity.getString(R.string.fill_prefix));
                    isFormValidated = false;
                } else {
                    activity.binding.prefixEdit.setError(null);
                }
            }
        }

        // False if any check above failed, even though every check still ran and marked its own
        // field.
        return isFormValidated;
    }

    /**
     * Any value set here is replaced the next time isFormValidated runs, since that call resets
     * the flag to true before checking.
     */
    public void setFormValidated(boolean formValidated) {
        isFormValidated = formValidated;
    }

    /**
     * Does nothing if the spinner has no selected view or that view is not a TextView. The caller
     * still marks the form invalid in that case, but no message appears on screen.
     */
    private void setSpinnerError(Spinner spinner, String error) {
        View selectedView = spinner.getSelectedView();
        if (selectedView != null && selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            // The message replaces the selected item's text in red. The spinner's selection is not
            // changed, only the displayed text.
            selectedTextView.setTextColor(Color.RED);
            selectedTextView.setText(error);
            // Opens the spinner's dropdown so the user is prompted to pick a value straight away.
            spinner.performClick();
        }
    }

    public int getPrefixSelectedItemPosition() {
        return prefixSelectedItemPosition;
    }

    public int getSuffixSelectedItemPosition() {
        return suffixSelectedItemPosition;
    }


    /**
     * Scans every option, compares its trimmed text with prefixValue, and keeps the index of the
     * last match. With no match the position keeps its previous value, 0 at first.
     */
    public void initPrefixSelectedItemPosition() {
        for (int i = 0; i < getPrefixOptions().size(); i++) {
            if (getPrefixOptions().get(i).trim().equals(prefixValue)) {
                if (getIsPrefixRequired()) {
                    prefixSelectedItemPosition = i;
                } else {
                    // When the prefix is optional the index is shifted by one. For example,
                    // options ["Mr", " Ms"] with prefixValue "Ms" give position 1 if required and
                    // 2 if not.
                    prefixSelectedItemPosition = i + 1 ;
                }
            }
        }
    }


    /**
     * Same search as the prefix version, against suffixOptions and suffixValue. Optional suffixes
     * are shifted by one, and if nothing matches the position is left unchanged.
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

}
