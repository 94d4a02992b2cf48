/*
 * Holds a parsed address-book response: a shipping address, a billing address, a list of
 * additional addresses and two customer image strings, each mapped from its JSON key by Gson
 * annotations. It has only plain getters and setters, with no logic between them.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class AddressBookResponseData extends BaseModel {

    @Expose
    @SerializedName("shippingAddress")
    private BillingShippingAddress shippingAddress;
    @Expose
    @SerializedName("billingAddress")
    private BillingShippingAddress billingAddress;
    @Expose
    @SerializedName("additionalAddress")
    private List<BillingShippingAddress> additionalAddress = null;
    @Expose
    @SerializedName("customerProfileImage")
    private String customerProfileImage;
    @Expose
    @SerializedName("customerBannerImage")
    private String customerBannerImage;

    public List<BillingShippingAddress> getAdditionalAddress() {
        return additionalAddress;
    }

    public BillingShippingAddress getBillingAddress() {
        return billingAddress;
    }

    public String getCustomerBannerImage() {
        return customerBannerImage;
    }

    public String getCustomerProfileImage() {
        return customerProfileImage;
    }

    public BillingShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setAdditionalAddress(List<BillingShippingAddress> additionalAddress) {
        this.additionalAddress = additionalAddress;
    }

    public void setBillingAddress(BillingShippingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setCustomerBannerImage(String customerBannerImage) {
        this.customerBannerImage = customerBannerImage;
    }

    public void setCustomerProfileImage(String customerProfileImage) {
        this.customerProfileImage = customerProfileImage;
    }

    public void setShippingAddress(BillingShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
}
