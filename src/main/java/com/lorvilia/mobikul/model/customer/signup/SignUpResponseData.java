/*
 * Holds the server's reply to a signup request, filled by Gson from the JSON keys named in each
 * @SerializedName. It reports success, a message and a response code, plus pending and seller
 * flags. It also carries the new customer's id, name, email and auth key. There is no logic beyond
 * getters and setters.
 */
package com.lorvilia.mobikul.model.customer.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpResponseData {

    /**
     * If the reply lacks this key, it stays false after parsing.
     */
    @Expose
    @SerializedName("isPending")
    private boolean isPending;
    @Expose
    @SerializedName("isSeller")
    private boolean isSeller;
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("customerName")
    private String customerName;
    /**
     * Stored exactly as received. If the key is missing it is 0.
     */
    @Expose
    @SerializedName("responseCode")
    private int responseCode;
    /**
     * A null value or a missing key leaves this null.
     */
    @SerializedName("authKey")
    @Expose
    private String authKey;
    /**
     * If the reply has no customerId, this stays 0.
     */
    @SerializedName("customerId")
    @Expose
    private int customerId;
    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Reads the same field that setPending writes.
     */
    public boolean isIsPending() {
        return isPending;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    /**
     * Reads the same field that setSeller writes.
     */
    public boolean isIsSeller() {
        return isSeller;
    }

    public void setSeller(boolean seller) {
        isSeller = seller;
    }
}
