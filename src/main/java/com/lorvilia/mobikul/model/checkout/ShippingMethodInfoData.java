/*
 * Holds the shipping and payment options offered at checkout, the GDPR switches and texts, the
 * selected shipping method code, and whether each GDPR agreement was accepted. Gson fills the
 * annotated fields from JSON. The selection and agreement fields carry no annotations and change
 * only through their setters or a parcel. writeToParcel and the parcel constructor carry all ten
 * values in one fixed order, so the selections survive parcelling along with the other data.
 * toString prints every field declared in this class by reflection.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.lang.reflect.Field;
import java.util.List;

public class ShippingMethodInfoData extends BaseModel implements Parcelable {

    public static final Creator<ShippingMethodInfoData> CREATOR = new Creator<ShippingMethodInfoData>() {
        @Override
        public ShippingMethodInfoData createFromParcel(Parcel in) {
            return new ShippingMethodInfoData(in);
        }

        @Override
        public ShippingMethodInfoData[] newArray(int size) {
            return new ShippingMethodInfoData[size];
        }
    };

    /**
     * Each ShippingMethod is parcelled through its own CREATOR. A null list, from a missing JSON
     * key, is written and read back as null.
     */
    @SerializedName("shippingMethods")
    @Expose
    private List<ShippingMethod> shippingMethods = null;
    /**
     * PaymentMethod must provide a Parcelable CREATOR, because this list is written with
     * writeTypedList and rebuilt with createTypedArrayList.
     */
    @SerializedName("paymentMethods")
    @Expose
    private List<PaymentMethod> paymentMethods = null;

    private String selectedShippingMethodCode = "";

    @SerializedName("gdprEnable")
    @Expose
    private boolean gdprEnable;
    @SerializedName("gdprDisplayOnShippingPage")
    @Expose
    private boolean gdprDisplayOnShippingPage;
    @SerializedName("gdprDisplayOnPaymentPage")
    @Expose
    private boolean gdprDisplayOnPaymentPage;
    @SerializedName("gdprShippingInformationData")
    @Expose
    private String gdprShippingInformationData;
    @SerializedName("gdprPaymentInformationData")
    @Expose
    private String gdprPaymentInformationData;

    /**
     * Like the selected code, these flags name no JSON key; they start false and are kept across
     * parcelling as bytes.
     */
    private boolean agreeToShippingGDPRAgreement;
    private boolean agreeToPaymentGDPRAgreement;

    /**
     * Reads the two lists, three GDPR flags, two GDPR texts, the selected code and two agreement
     * flags, in exactly the order writeToParcel writes them. Each boolean comes back true for any
     * nonzero byte.
     */
    protected ShippingMethodInfoData(Parcel in) {
        shippingMethods = in.createTypedArrayList(ShippingMethod.CREATOR);
        paymentMethods = in.createTypedArrayList(PaymentMethod.CREATOR);
        gdprEnable = in.readByte() != 0;
        gdprDisplayOnShippingPage = in.readByte() != 0;
        gdprDisplayOnPaymentPage = in.readByte() != 0;
        gdprShippingInformationData = in.readString();
        gdprPaymentInformationData = in.readString();
        selectedShippingMethodCode = in.readString();
        agreeToShippingGDPRAgreement = in.readByte() != 0;
        agreeToPaymentGDPRAgreement = in.readByte() != 0;
    }

    public String getGdprPaymentInformationData() {
        return gdprPaymentInformationData;
    }

    public String getGdprShippingInformationData() {
        return gdprShippingInformationData;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * Returns "" in place of null without changing the stored field. For example, after
     * setSelectedShippingMethodCode(null) the getter gives "" while writeToParcel still writes
     * null.
     */
    public String getSelectedShippingMethodCode() {
        if (selectedShippingMethodCode == null) return "";
        else return selectedShippingMethodCode;
    }

    public List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    public boolean isAgreeToPaymentGDPRAgreement() {
        return agreeToPaymentGDPRAgreement;
    }

    public boolean isAgreeToShippingGDPRAgreement() {
        return agreeToShippingGDPRAgreement;
    }

    public boolean isGdprDisplayOnPaymentPage() {
        return gdprDisplayOnPaymentPage;
    }

    public boolean isGdprDisplayOnShippingPage() {
        return gdprDisplayOnShippingPage;
    }

    public boolean isGdprEnable() {
        return gdprEnable;
    }

    public void setAgreeToPaymentGDPRAgreement(boolean agreeToPaymentGDPRAgreement) {
        this.agreeToPaymentGDPRAgreement = agreeToPaymentGDPRAgreement;
    }

    public void setAgreeToShippingGDPRAgreement(boolean agreeToShippingGDPRAgreement) {
        this.agreeToShippingGDPRAgreement = agreeToShippingGDPRAgreement;
    }

    public void setGdprDisplayOnPaymentPage(boolean gdprDisplayOnPaymentPage) {
        this.gdprDisplayOnPaymentPage = gdprDisplayOnPaymentPage;
    }

    public void setGdprDisplayOnShippingPage(boolean gdprDisplayOnShippingPage) {
        this.gdprDisplayOnShippingPage = gdprDisplayOnShippingPage;
    }

    public void setGdprEnable(boolean gdprEnable) {
        this.gdprEnable = gdprEnable;
    }

    public void setGdprPaymentInformationData(String gdprPaymentInformationData) {
        this.gdprPaymentInformationData = gdprPaymentInformationData;
    }

    public void setGdprShippingInformationData(String gdprShippingInformationData) {
        this.gdprShippingInformationData = gdprShippingInformationData;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setSelectedShippingMethodCode(String selectedShippingMethodCode) {
        this.selectedShippingMethodCode = selectedShippingMethodCode;
    }

    public void setShippingMethods(List<ShippingMethod> shippingMethods) {
        this.shippingMethods = shippingMethods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Covers only fields declared in this class, so BaseModel's fields are left out, and it
     * includes the static CREATOR. The field order follows getDeclaredFields, which the JVM does
     * not fix. Because the code runs inside this class, field.get can read the private fields
     * without setAccessible. If an IllegalAccessException occurs, its stack trace is printed and
     * that line keeps only the name.
     */
    @Override
    public String toString() {
        StringBuilder mStringBuilder = new StringBuilder();
        String NEW_LINE = System.getProperty("line.separator");
        mStringBuilder.append(ShippingMethodInfoData.class.getName() + " Object {" + NEW_LINE);
        for (Field field : ShippingMethodInfoData.class.getDeclaredFields()) {
            mStringBuilder.append("  ");
            try {
                mStringBuilder.append(field.getName()).append(": ").append(field.get(this));
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
            mStringBuilder.append(NEW_LINE);
        }
        mStringBuilder.append("}");
        return mStringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(shippingMethods);
        dest.writeTypedList(paymentMethods);
        // Each boolean is stored as a byte, 1 for true and 0 for false, matching the != 0 test in
        // the constructor.
        dest.writeByte((byte) (gdprEnable ? 1 : 0));
        dest.writeByte((byte) (gdprDisplayOnShippingPage ? 1 : 0));
        dest.writeByte((byte) (gdprDisplayOnPaymentPage ? 1 : 0));
        dest.writeString(gdprShippingInformationData);
        dest.writeString(gdprPaymentInformationData);
        // The selected code and agreement flags follow the GDPR data. Adding a field means
        // inserting its write here and its read in the constructor at the same position.
        dest.writeString(selectedShippingMethodCode);
        dest.writeByte((byte) (agreeToShippingGDPRAgreement ? 1 : 0));
        dest.writeByte((byte) (agreeToPaymentGDPRAgreement ? 1 : 0));
    }
}
