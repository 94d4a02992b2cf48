/*
 * Holds the customer details returned after signing in: id, name, email, profile and banner
 * images, and admin, seller and pending flags. Gson reads them into this BaseModel subclass. Two
 * JSON keys differ from their field names: bannerImage fills customerBannerImage and profileImage
 * fills customerProfileImage, so a rename must keep the SerializedName values.
 */
package com.lorvilia.mobikul.model.customer.signin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

@SuppressWarnings("unused")
public class SignInResponseData extends BaseModel {

    @Expose
    @SerializedName("bannerImage")
    private String customerBannerImage;
    @Expose
    @SerializedName("customerEmail")
    private String customerEmail;
    /**
     * customerId has no setter in this class, so it keeps the value Gson read, or 0 when the key
     * is absent.
     */
    @Expose
    @SerializedName("customerId")
    private int customerId;
    @Expose
    @SerializedName("customerName")
    private String customerName;
    @Expose
    @SerializedName("profileImage")
    private String customerProfileImage;
    @Expose
    @SerializedName("isAdmin")
    private boolean isAdmin;
    /**
     * isPending and isSeller also lack setters, and a missing key leaves them false.
     */
    @Expose
    @SerializedName("isPending")
    private boolean isPending;
    @Expose
    @SerializedName("isSeller")
    private boolean isSeller;

    public String getCustomerBannerImage() {
        return customerBannerImage;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerProfileImage() {

        return customerProfileImage;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isPending() {
        return isPending;
    }

    public boolean isSeller() {
        return isSeller;
    }

    /**
     * The setter and getter drop the "is" of the field name, so this writes isAdmin.
     */
    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setCustomerBannerImage(String customerBannerImage) {
        this.customerBannerImage = customerBannerImage;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
