/*
 * Combines two kinds of data for the create-account form. The first is server settings that Gson
 * reads into the @Expose fields: which optional fields are visible or required, prefix and suffix
 * choices, GDPR settings and whether seller sign-up is offered. The second is the user's entries,
 * held in plain fields that start as empty strings and change only through setters.
 * isFormValidated checks the entries against those settings and writes errors, focus, alerts and a
 * toast onto a CreateAccountFragment's binding views, so the setters must run before it. Two
 * setters report changes through notifyPropertyChanged inherited from BaseModel.
 */
package com.lorvilia.mobikul.model.customer.signup;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.fragment.CreateAccountFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

@SuppressWarnings("ALL")
public class CreateAccountFormData extends BaseModel {

    @Expose
    @SerializedName("dateFormat")
    private String dateFormat;
    @Expose
    @SerializedName("gdprCreateAccountInfoData")
    private String gdprCreateAccountInfoData;
    @Expose
    @SerializedName("gdprDisplayOnCreateAccount")
    private boolean gdprDisplayOnCreateAccount;
    @Expose
    @SerializedName("gdprEnable")
    private boolean gdprEnable;
    @Expose
    @SerializedName("isDOBRequired")
    private boolean isDOBRequired;
    @Expose
    @SerializedName("isDOBVisible")
    private boolean isDOBVisible;
    @Expose
    @SerializedName("isGenderRequired")
    private boolean isGenderRequired;
    @Expose
    @SerializedName("isGenderVisible")
    private boolean isGenderVisible;
    @Expose
    @SerializedName("isMiddlenameVisible")
    private boolean isMiddlenameVisible;
    @Expose
    @SerializedName("isMobileRequired")
    private boolean isMobileRequired;
    @Expose
    @SerializedName("isMobileVisible")
    private boolean isMobileVisible;
    @Expose
    @SerializedName("isPrefixRequired")
    private boolean isPrefixRequired;
    @Expose
    @SerializedName("isPrefixVisible")
    private boolean isPrefixVisible;
    @Expose
    @SerializedName("isSuffixRequired")
    private boolean isSuffixRequired;
    @Expose
    @SerializedName("isSuffixVisible")
    private boolean isSuffixVisible;
    @Expose
    @SerializedName("isTaxRequired")
    private boolean isTaxRequired;
    @Expose
    @SerializedName("isTaxVisible")
    private boolean isTaxVisible;
    @Expose
    @SerializedName("prefixHasOptions")
    private boolean prefixHasOptions;
    /**
     * The JSON key sellerRegistrationStatus fills this flag. Together with signUpAsSeller it
     * decides whether isFormValidated checks the shop URL and shop name or clears them.
     */
    @Expose
    @SerializedName("sellerRegistrationStatus")
    private boolean showSellerSignUp;
    @Expose
    @SerializedName("suffixHasOptions")
    private boolean suffixHasOptions;
    /**
     * Both option lists stay null unless the JSON or a setter supplies them, and their getters
     * return them as they are, so callers can receive null.
     */
    @Expose
    @SerializedName("prefixOptions")
    private List<String> prefixOptions = null;
    @Expose
    @SerializedName("suffixOptions")
    private List<String> suffixOptions = null;
    /**
     * Each text entry starts as "" rather than null. That lets the getters and isFormValidated
     * call trim(), matches and length without a null check, unless a setter later passes null.
     */
    private String prefix = "";
    private String firstName = "";
    private String middleName = "";
    private String lastName = "";
    private String suffix = "";
    private String dob = "";
    private String taxVat = "";
    private int gender = 0;//0=unselected,1=male,2=female
    private String emailAddr = "";
    private String password = "";
    private String confirmPassword = "";

    /**
     * Set by the user, unlike showSellerSignUp, which comes from the server. Shop fields are
     * validated only when both are true.
     */
    private boolean signUpAsSeller;

    //social login
    private String pictureURL = "";
    /**
     * Stored and returned as given. Nothing in this class validates it.
     */
    private int isSocial;

    /**
     * Mobile, shop URL and shop name are never trimmed, by their getters or by validation, so
     * spaces count toward the 10-character mobile check.
     */
    private String mobile = "";
    /**
     * isFormValidated sets shopURL and shopName to null whenever seller sign-up is not both shown
     * and chosen. After that their getters return null, not "".
     */
    private String shopURL = "";
    private String shopName = "";

    //For GDPR Validation
    private boolean agreeToGDPRAgreement;

    /**
     * Result of the latest isFormValidated call. It is reset to true at the start of each call, so
     * a value from setFormValidated does not survive one.
     */
    private boolean isFormValidated;

    /**
     * The getters for typed names, email, passwords, tax and prefix/suffix return trimmed copies,
     * while the stored values keep their whitespace. getDob, getMobile and the shop getters return
     * the raw value.
     */
    public String getConfirmPassword() {
        return confirmPassword.trim();
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDob() {
        return dob;
    }

    public String getEmailAddr() {
        return emailAddr.trim();
    }

    public String getFirstName() {
        return firstName.trim();
    }

    public String getGdprCreateAccountInfoData() {
        return gdprCreateAccountInfoData;
    }

    public int getGender() {
        return gender;
    }

    public int getIsSocial() {
        return isSocial;
    }

    public String getLastName() {
        return lastName.trim();
    }

    @SuppressWarnings("unused")
    public String getMiddleName() {
        return middleName.trim();
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password.trim();
    }

    @SuppressWarnings("unused")
    public String getPictureURL() {
        return pictureURL;
    }

    public String getPrefix() {
        return prefix.trim();
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopURL() {
        return shopURL;
    }

    public String getSuffix() {
        return suffix.trim();
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public String getTaxVat() {
        return taxVat.trim();
    }

    public boolean isAgreeToGDPRAgreement() {
        return agreeToGDPRAgreement;
    }

    /**
     * Runs every check without stopping at the first failure, so all bad fields get their errors
     * at once. Each failing text field calls requestFocus, and later checks override earlier ones,
     * so focus ends on the last failing field in this order: confirm password, password, email,
     * tax, date of birth, suffix, mobile, last name, first name, prefix, shop. For example, with
     * email and first name both empty, first name ends up focused. Gender and spinner failures
     * show an alert instead and leave focus unchanged.
     */
    public boolean isFormValidated(CreateAccountFragment createAccountFragment) {
        // Starts at true, and any failing check sets it to false. No step sets it back within a
        // call.
        this.isFormValidated = true;

        // The mismatch test runs before the empty test. With password "abc123" and confirm "", the
        // user sees the must-match message. When both are empty they match, so the fill-confirm
        // message appears instead.
        if (!password.trim().equals(confirmPassword.trim())) {
            createAccountFragment.getBinding().confirmPasswordField.requestFocus();
            createAccountFragment.getBinding().confirmPasswordField.setError(createAccountFragment.getContext().getString(R.string.password_and_confirm_password_must_match_message));
            this.isFormValidated = false;
        } else if (confirmPassword.trim().matches("")) {
            createAccountFragment.getBinding().confirmPasswordField.requestFocus();
            createAccountFragment.getBinding().confirmPasswordField.setError(createAccountFragment.getContext().getString(R.string.fill_confirm_password_message));
            this.isFormValidated = false;
        } else {
            createAccountFragment.getBinding().confirmPasswordField.setError(null);
        }

        if (password.trim().matches("")) {
            createAccountFragment.getBinding().passwordField.requestFocus();
            createAccountFragment.getBinding().passwordField.setError(createAccountFragment.getContext().getString(R.string.fill_password_message));
            this.isFormValidated = false;
        } else if(password.trim().length() < 6) {
            createAccountFragment.getBinding().passwordField.requestFocus();
            createAccountFragment.getBinding().passwordField.setError(createAccountFragment.getResources().getString(R.string.alert_password_length));
            this.isFormValidated = false;
        } else {
            createAccountFragment.getBinding().passwordField.setError(null);
        }

        if (emailAddr.trim().matches("")) {
            createAccountFragment.getBinding().emailField.requestFocus();
            createAccountFragment.getBinding().emailField.setError(createAccountFragment.getContext().getString(R.string.fill_email_address_message));
            this.isFormValidated = false;
        } else if (!ValidationPatterns.EMAIL.matcher(emailAddr.trim()).matches()) {
            createAccountFragment.getBinding().emailField.requestFocus();
            createAccountFragment.getBinding().emailField.setError(createAccountFragment.getContext().getString(R.string.fill_valid_email_address_message));
            this.isFormValidated = false;
        }

        // Gender 0 means nothing has been chosen, which includes any setGender value other than
        // "Male" or "Female". The error appears as an alert anchored on the spinner rather than as
        // a field error.
        if (isIsGenderVisible() && isIsGenderRequired() && gender==0) {
            AlertHelper.showAlert(createAccountFragment.getBinding().genderSpinner, createAccountFragment.getContext().getString(R.string.select_gender));
            this.isFormValidated = false;
        }

        // Tax, date of birth, suffix, mobile and prefix are checked only when the server marks
        // them both visible and required. Otherwise any stale error on those views stays as it
        // was.
        if (isIsTaxVisible() && isIsTaxRequired()) {
            if (taxVat.trim().matches("")) {
                createAccountFragment.getBinding().taxVatField.requestFocus();
                createAccountFragment.getBinding().taxVatField.setError(createAccountFragment.getContext().getString(R.string.fill_tax_vat));
                this.isFormValidated = false;
            } else {
                createAccountFragment.getBinding().taxVatField.setError(null);
            }
        }

        if (isIsDOBVisible() && isIsDOBRequired()) {
            if (dob.trim().matches("")) {
                createAccountFragment.getBinding().dobField.requestFocus();
                createAccountFragment.getBinding().dobField.setError(createAccountFragment.getContext().getString(R.string.fill_date_of_birth));
                this.isFormValidated = false;
            } else {
                createAccountFragment.getBinding().dobField.setError(null);
            }
        }

        if (isIsSuffixVisible() && isIsSuffixRequired()) {
            // suffixHasOptions chooses between the spinner and the free-text field. The spinner
            // path tests the untrimmed value, while the text path tests the trimmed one.
            if (suffixHasOptions) {  // `suffix` may have options
                if(suffix.matches("")){
                    AlertHelper.showAlert(createAccountFragment.getBinding().suffixSpinner, createAccountFragment.getContext().getString(R.string.select_suffix));
                    this.isFormValidated = false;
                }
            } else {
                if (suffix.trim().matches("")) {
                    createAccountFragment.getBinding().suffixField.requestFocus();
                    createAccountFragment.getBinding().suffixField.setError(createAccountFragment.getContext().getString(R.string.fill_suffix));
                    this.isFormValidated = false;
                } else {
                    createAccountFragment.getBinding().suffixField.setError(null);
                }
            }
        }

        // A non-empty number must be exactly 10 characters long, counted untrimmed. "9876543210"
        // passes, while "+919876543210" has 13 characters and fails with both a field error and a
        // toast.
        if (isIsMobileVisible() && isIsMobileRequired()) {
            if (mobile.matches("")) {
                createAccountFragment.getBinding().mobileField.requestFocus();
                createAccountFragment.getBinding().mobileField.setError(createAccountFragment.getContext().getString(R.string.fill_mobile_number));
                this.isFormValidated = false;
            }else if(mobile.length()!=10){
                createAccountFragment.getBinding().mobileField.requestFocus();
                createAccountFragment.getBinding().mobileField.setError(createAccountFragment.getContext().getResources().getString(R.string.enter_valid_mobile));
                new ToastHelper().showToast(createAccountFragment.getContext(),createAccountFragment.getContext().getResources().getString(R.string.enter_valid_mobile_with_ex));
                this.isFormValidated = false;
            }
            else {
                createAccountFragment.getBinding().mobileField.setError(null);
            }
        }

        // Last and first names are always required, whatever the server settings say.
        if (lastName.trim().matches("")) {
            createAccountFragment.getBinding().lastNameField.requestFocus();
            createAccountFragment.getBinding().lastNameField.setError(createAccountFragment.getContext().getString(R.string.fill_last_name));
            this.isFormValidated = false;
        } else {
            createAccountFragment.getBinding().lastNameField.setError(null);
        }

        if (firstName.trim().matches("")) {
            createAccountFragment.getBinding().firstNameField.requestFocus();
            createAccountFragment.getBinding().firstNameField.setError(createAccountFragment.getContext().getString(R.string.fill_first_name));
            this.isFormValidated = false;
        } else {
            createAccountFragment.getBinding().firstNameField.setError(null);
        }

        if (isIsPrefixVisible() && isIsPrefixRequired()) {
            // Mirrors the suffix check: a spinner alert when options exist, otherwise a text-field
            // error.
            if (prefixHasOptions) { // `prefix` may have options
                if (prefix.matches("")) {
                    AlertHelper.showAlert(createAccountFragment.getBinding().prefixSpinner, createAccountFragment.getContext().getString(R.string.select_prefix));
                    this.isFormValidated = false;
                }

            } else {
                if (prefix.trim().matches("")) {
                    createAccountFragment.getBinding().prefixField.requestFocus();
                    createAccountFragment.getBinding().prefixField.setError(createAccountFragment.getContext().getString(R.string.fill_prefix));
                    this.isFormValidated = false;
                } else {
                    createAccountFragment.getBinding().prefixField.setError(null);
                }
            }
        }

        // The shop URL is checked before the shop name, so at most one of their two errors is
        // shown per call. Errors on both views are cleared only when both values are non-empty.
        if(isShowSellerSignUp() && isSignUpAsSeller()) {
            if(getShopURL() == null || getShopURL().isEmpty()) {
                createAccountFragment.getBinding().shopUrlField.requestFocus();
                createAccountFragment.getBinding().shopUrlField.setError(createAccountFragment.getContext().getResources().getString(R.string.shop_url) + " " + createAccountFragment.getContext().getString(R.string.is_require_text));
                this.isFormValidated = false;
            } else if(getShopName() == null || getShopName().isEmpty()) {
                createAccountFragment.getBinding().shopNameField.requestFocus();
                createAccountFragment.getBinding().shopNameField.setError(createAccountFragment.getContext().getResources().getString(R.string.shop_name) + " " + createAccountFragment.getContext().getString(R.string.is_require_text));
                this.isFormValidated = false;
            } else {
                createAccountFragment.getBinding().shopUrlField.setError(null);
                createAccountFragment.getBinding().shopNameField.setError(null);
            }
        } else {
            // Nulls the shop values so a user who is not signing up as a seller sends none. The
            // null checks above cover the case where the user later opts in without retyping.
            shopURL = null;
            shopName = null;
        }

        // True only if no check above set the flag to false.
        return this.isFormValidated;
    }

    public boolean isGdprDisplayOnCreateAccount() {
        return gdprDisplayOnCreateAccount;
    }

    public boolean isGdprEnable() {
        return gdprEnable;
    }

    public boolean isIsDOBRequired() {
        return isDOBRequired;
    }

    public boolean isIsDOBVisible() {
        return isDOBVisible;
    }

    public boolean isIsGenderRequired() {
        return isGenderRequired;
    }

    public boolean isIsGenderVisible() {
        return isGenderVisible;
    }

    public boolean isIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public boolean isIsMobileRequired() {
        return isMobileRequired;
    }

    public boolean isIsMobileVisible() {
        return isMobileVisible;
    }

    public boolean isIsPrefixRequired() {
        return isPrefixRequired;
    }

    public boolean isIsPrefixVisible() {
        return isPrefixVisible;
    }

    public boolean isIsSuffixRequired() {
        return isSuffixRequired;
    }

    public boolean isIsSuffixVisible() {
        return isSuffixVisible;
    }

    public boolean isIsTaxRequired() {
        return isTaxRequired;
    }

    public boolean isIsTaxVisible() {
        return isTaxVisible;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public boolean isShowSellerSignUp() {
        return showSellerSignUp;
    }

    public boolean isSignUpAsSeller() {
        return signUpAsSeller;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    /**
     * Besides storing the flag, reports the change through notifyPropertyChanged with the numeric
     * id shown.
     */
    public void setAgreeToGDPRAgreement(boolean agreeToGDPRAgreement) {
        this.agreeToGDPRAgreement = agreeToGDPRAgreement;
        notifyPropertyChanged(105);
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFormValidated(boolean formValidated) {
        isFormValidated = formValidated;
    }

    public void setGdprCreateAccountInfoData(String gdprCreateAccountInfoData) {
        this.gdprCreateAccountInfoData = gdprCreateAccountInfoData;
    }

    public void setGdprDisplayOnCreateAccount(boolean gdprDisplayOnCreateAccount) {
        this.gdprDisplayOnCreateAccount = gdprDisplayOnCreateAccount;
    }

    public void setGdprEnable(boolean gdprEnable) {
        this.gdprEnable = gdprEnable;
    }

    /**
     * Matching is exact and case-sensitive: "Male" gives 1, "Female" gives 2, and any other text,
     * such as "male", gives 0, which validation treats as unselected. A null argument throws
     * NullPointerException from equals.
     */
    public void setGender(String genderName) {
        if (genderName.equals("Male"))
            this.gender = 1;
        else if (genderName.equals("Female"))
            this.gender = 2;
        else
            this.gender = 0;
    }

    public void setIsDOBRequired(boolean isDOBRequired) {
        this.isDOBRequired = isDOBRequired;
    }

    public void setIsDOBVisible(boolean isDOBVisible) {
        this.isDOBVisible = isDOBVisible;
    }

    public void setIsGenderRequired(boolean isGenderRequired) {
        this.isGenderRequired = isGenderRequired;
    }

    public void setIsGenderVisible(boolean isGenderVisible) {
        this.isGenderVisible = isGenderVisible;
    }

    public void setIsMiddlenameVisible(boolean isMiddlenameVisible) {
        this.isMiddlenameVisible = isMiddlenameVisible;
    }

    public void setIsPrefixRequired(boolean isPrefixRequired) {
        this.isPrefixRequired = isPrefixRequired;
    }

    public void setIsPrefixVisible(boolean isPrefixVisible) {
        this.isPrefixVisible = isPrefixVisible;
    }

    public void setIsSocial(int isSocial) {
        this.isSocial = isSocial;
    }

    public void setIsSuffixRequired(boolean isSuffixRequired) {
        this.isSuffixRequired = isSuffixRequired;
    }

    public void setIsSuffixVisible(boolean isSuffixVisible) {
        this.isSuffixVisible = isSuffixVisible;
    }

    public void setIsTaxRequired(boolean isTaxRequired) {
        this.isTaxRequired = isTaxRequired;
    }

    public void setIsTaxVisible(boolean isTaxVisible) {
        this.isTaxVisible = isTaxVisible;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Unlike the other flag setters, these two are named without the "Is" of their getters.
     */
    public void setMobileRequired(boolean isRequired) {
        this.isMobileRequired = isRequired;
    }

    public void setMobileVisible(boolean visible) {
        this.isMobileVisible = visible;

    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopURL(String shopURL) {
        this.shopURL = shopURL;
    }

    public void setShowSellerSignUp(boolean showSellerSignUp) {
        this.showSellerSignUp = showSellerSignUp;
    }

    /**
     * Stores the choice, reports it through notifyPropertyChanged with the numeric id shown, and
     * logs it at debug level. isFormValidated reads this flag to decide whether the shop fields
     * are checked.
     */
    public void setSignUpAsSeller(boolean signUpAsSeller) {
        this.signUpAsSeller = signUpAsSeller;
        notifyPropertyChanged(83);
        Log.d("DEBUG", "SignUpFormData setSignUpAsSeller: " + signUpAsSeller);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public void setTaxVat(String taxVat) {
        this.taxVat = taxVat;
    }
}
