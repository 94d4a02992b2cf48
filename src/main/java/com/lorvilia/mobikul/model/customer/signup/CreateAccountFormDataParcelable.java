/*
 * Holds the signup form's layout rules (which name, birth date, tax and gender fields are shown or
 * required, the prefix and suffix choice lists, and the date format), which Gson fills from the
 * JSON keys in the annotations. It also holds what the user typed and a validation flag, and it
 * can be passed between Android components as a Parcelable. The Parcel constructor reads every
 * field in the exact order writeToParcel writes it, and CREATOR builds instances through that
 * constructor. The typed-value strings start as "", while the two option lists and dateFormat stay
 * null until they are parsed or set.
 */
package com.lorvilia.mobikul.model.customer.signup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class CreateAccountFormDataParcelable extends BaseModel implements Parcelable {

    /**
     * Android looks up this public static final CREATOR field to rebuild instances from a Parcel.
     * Without it, unparcelling this type fails at runtime.
     */
    public static final Creator<CreateAccountFormDataParcelable> CREATOR = new Creator<CreateAccountFormDataParcelable>() {
        @Override
        public CreateAccountFormDataParcelable createFromParcel(Parcel source) {
            // Hands the Parcel to the reading constructor, which consumes the fields in write
            // order.
            return new CreateAccountFormDataParcelable(source);
        }

        @Override
        public CreateAccountFormDataParcelable[] newArray(int size) {
            // Returns an array whose slots are all null. A size of 0 gives an empty array.
            return new CreateAccountFormDataParcelable[size];
        }
    };
    /*
    * Prefix Related Variables
    * */
    @SerializedName("isPrefixVisible")
    @com.google.gson.annotations.Expose
    private boolean isPrefixVisible;
    @SerializedName("isPrefixRequired")
    @com.google.gson.annotations.Expose
    private boolean isPrefixRequired;
    @SerializedName("prefixHasOptions")
    @com.google.gson.annotations.Expose
    private boolean prefixHasOptions;
    /**
     * Stays null when the JSON has no "prefixOptions" key. A null list still survives parcelling,
     * because Parcel writes it as length -1 and reads it back as null.
     */
    @SerializedName("prefixOptions")
    @com.google.gson.annotations.Expose
    private List<String> prefixOptions;
    @SerializedName("isMiddlenameVisible")
    @com.google.gson.annotations.Expose
    private boolean isMiddlenameVisible;

    /*
    * Suffix Related Variables
    * */
    @SerializedName("isSuffixVisible")
    @com.google.gson.annotations.Expose
    private boolean isSuffixVisible;
    @SerializedName("isSuffixRequired")
    @com.google.gson.annotations.Expose
    private boolean isSuffixRequired;
    @SerializedName("suffixHasOptions")
    @com.google.gson.annotations.Expose
    private boolean suffixHasOptions;
    @SerializedName("suffixOptions")
    @com.google.gson.annotations.Expose
    private List<String> suffixOptions;
    @SerializedName("isDOBVisible")
    @com.google.gson.annotations.Expose
    private boolean isDOBVisible;
    @SerializedName("isDOBRequired")
    @com.google.gson.annotations.Expose
    private boolean isDOBRequired;
    @SerializedName("isTaxVisible")
    @com.google.gson.annotations.Expose
    private boolean isTaxVisible;
    @SerializedName("isTaxRequired")
    @com.google.gson.annotations.Expose
    private boolean isTaxRequired;
    @SerializedName("isGenderVisible")
    @com.google.gson.annotations.Expose
    private boolean isGenderVisible;
    @SerializedName("isGenderRequired")
    @com.google.gson.annotations.Expose
    private boolean isGenderRequired;

    /**
     * No default is set, so this stays null until JSON or setDateFormat supplies one. writeString
     * and readString carry null through unchanged.
     */
    @SerializedName("dateFormat")
    @com.google.gson.annotations.Expose
    private String dateFormat;

    private String prefix = "";
    private String firstName = "";
    private String middleName = "";
    private String lastName = "";
    private String suffix = "";
    private String dob = "";
    private String taxVat = "";
    private String gender = "";
    private String emailAddr = "";
    private String password = "";
    private String confirmPassword = "";
    private String pictureURL = "";
    private String loginFrom = "";
    /**
     * Held as an int rather than a boolean. It is parcelled with writeInt and readInt, so any
     * value such as 2 is kept as is. It defaults to 0.
     */
    private int isSocial;

    /**
     * Changed only by setFormValidated and by the Parcel constructor. It is parcelled as the final
     * byte.
     */
    private boolean isFormValidated;

    /**
     * Gson calls this constructor when one is present, so the "" initializers of the entry fields
     * hold even when their keys are missing from the JSON.
     */
    public CreateAccountFormDataParcelable() {
    }

    /**
     * Reads 14 boolean bytes, 2 string lists, 14 strings and 1 int, in the same sequence that
     * writeToParcel writes them. Adding, removing or moving a field on one side only shifts every
     * later read, and the object comes back with scrambled values.
     */
    public CreateAccountFormDataParcelable(Parcel in) {
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0.
        isPrefixVisible = in.readByte() != 0;
        isPrefixRequired = in.readByte() != 0;
        prefixHasOptions = in.readByte() != 0;
        // The list is read right after the three prefix flags because writeToParcel writes it
        // there.
        prefixOptions = in.createStringArrayList();
        isMiddlenameVisible = in.readByte() != 0;
        isSuffixVisible = in.readByte() != 0;
        isSuffixRequired = in.readByte() != 0;
        suffixHasOptions = in.readByte() != 0;
        // This second list sits between the suffix flags and the DOB flags, matching the write
        // order.
        suffixOptions = in.createStringArrayList();
        isDOBVisible = in.readByte() != 0;
        isDOBRequired = in.readByte() != 0;
        isTaxVisible = in.readByte() != 0;
        isTaxRequired = in.readByte() != 0;
        isGenderVisible = in.readByte() != 0;
        isGenderRequired = in.readByte() != 0;
        // dateFormat is the first of the 14 strings. The typed values follow it in a fixed order.
        dateFormat = in.readString();
        prefix = in.readString();
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
        suffix = in.readString();
        dob = in.readString();
        taxVat = in.readString();
        gender = in.readString();
        emailAddr = in.readString();
        password = in.readString();
        confirmPassword = in.readString();
        pictureURL = in.readString();
        loginFrom = in.readString();
        // isSocial comes after the last string and before the final flag byte.
        isSocial = in.readInt();
        isFormValidated = in.readByte() != 0;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns the stored int without turning it into a boolean.
     */
    public int getIsSocial() {
        return isSocial;
    }

    public void setIsSocial(int isSocial) {
        this.isSocial = isSocial;
    }

    public boolean isIsDOBRequired() {
        return isDOBRequired;
    }

    public void setIsDOBRequired(boolean isDOBRequired) {
        this.isDOBRequired = isDOBRequired;
    }

    public boolean isIsDOBVisible() {
        return isDOBVisible;
    }

    public void setIsDOBVisible(boolean isDOBVisible) {
        this.isDOBVisible = isDOBVisible;
    }

    public boolean isIsGenderRequired() {
        return isGenderRequired;
    }

    public void setIsGenderRequired(boolean isGenderRequired) {
        this.isGenderRequired = isGenderRequired;
    }

    public boolean isIsGenderVisible() {
        return isGenderVisible;
    }

    public void setIsGenderVisible(boolean isGenderVisible) {
        this.isGenderVisible = isGenderVisible;
    }

    public boolean isIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public void setIsMiddlenameVisible(boolean isMiddlenameVisible) {
        this.isMiddlenameVisible = isMiddlenameVisible;
    }

    public boolean isIsPrefixRequired() {
        return isPrefixRequired;
    }

    public void setIsPrefixRequired(boolean isPrefixRequired) {
        this.isPrefixRequired = isPrefixRequired;
    }

    public boolean isIsPrefixVisible() {
        return isPrefixVisible;
    }

    public void setIsPrefixVisible(boolean isPrefixVisible) {
        this.isPrefixVisible = isPrefixVisible;
    }

    public boolean isIsSuffixRequired() {
        return isSuffixRequired;
    }

    public void setIsSuffixRequired(boolean isSuffixRequired) {
        this.isSuffixRequired = isSuffixRequired;
    }

    public boolean isIsSuffixVisible() {
        return isSuffixVisible;
    }

    public void setIsSuffixVisible(boolean isSuffixVisible) {
        this.isSuffixVisible = isSuffixVisible;
    }

    public boolean isIsTaxRequired() {
        return isTaxRequired;
    }

    public void setIsTaxRequired(boolean isTaxRequired) {
        this.isTaxRequired = isTaxRequired;
    }

    public boolean isIsTaxVisible() {
        return isTaxVisible;
    }

    public void setIsTaxVisible(boolean isTaxVisible) {
        this.isTaxVisible = isTaxVisible;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLoginFrom() {
        return loginFrom;
    }

    public void setLoginFrom(String loginFrom) {
        this.loginFrom = loginFrom;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Returns the list this object holds, not a copy. Changes the caller makes appear here and are
     * parcelled later.
     */
    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    /**
     * Stores the caller's reference. Later changes to that list change this object, and null is
     * accepted.
     */
    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public void setFormValidated(boolean formValidated) {
        isFormValidated = formValidated;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Like getPrefixOptions, this returns the held list itself.
     */
    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public String getTaxVat() {
        return taxVat;
    }

    public void setTaxVat(String taxVat) {
        this.taxVat = taxVat;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    /**
     * The flags argument is not read, so every field is written the same way in every context. The
     * order here must match the Parcel constructor one for one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are encoded as one byte each, 1 or 0. The constructor turns any nonzero byte
        // back into true.
        dest.writeByte((byte) (isPrefixVisible ? 1 : 0));
        dest.writeByte((byte) (isPrefixRequired ? 1 : 0));
        dest.writeByte((byte) (prefixHasOptions ? 1 : 0));
        // The prefix list follows its three flags. A null list is written as -1 and comes back as
        // null.
        dest.writeStringList(prefixOptions);
        dest.writeByte((byte) (isMiddlenameVisible ? 1 : 0));
        dest.writeByte((byte) (isSuffixVisible ? 1 : 0));
        dest.writeByte((byte) (isSuffixRequired ? 1 : 0));
        dest.writeByte((byte) (suffixHasOptions ? 1 : 0));
        // The suffix list is placed after suffixHasOptions, the same slot the constructor reads it
        // from.
        dest.writeStringList(suffixOptions);
        dest.writeByte((byte) (isDOBVisible ? 1 : 0));
        dest.writeByte((byte) (isDOBRequired ? 1 : 0));
        dest.writeByte((byte) (isTaxVisible ? 1 : 0));
        dest.writeByte((byte) (isTaxRequired ? 1 : 0));
        dest.writeByte((byte) (isGenderVisible ? 1 : 0));
        dest.writeByte((byte) (isGenderRequired ? 1 : 0));
        // The 14 strings are written in the order the constructor reads them, starting with
        // dateFormat and ending with loginFrom.
        dest.writeString(dateFormat);
        dest.writeString(prefix);
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
        dest.writeString(suffix);
        dest.writeString(dob);
        dest.writeString(taxVat);
        dest.writeString(gender);
        dest.writeString(emailAddr);
        dest.writeString(password);
        dest.writeString(confirmPassword);
        dest.writeString(pictureURL);
        dest.writeString(loginFrom);
        // The int goes after loginFrom and before the final byte, the same spot as readInt.
        dest.writeInt(isSocial);
        // This must stay the last write, because the constructor reads isFormValidated last.
        dest.writeByte((byte) (isFormValidated ? 1 : 0));
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor needing special
     * marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
