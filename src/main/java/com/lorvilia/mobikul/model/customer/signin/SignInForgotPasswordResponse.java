/*
 * Holds the server's reply to a sign-in or forgot-password request, which Gson reads from the keys
 * authKey, message, responseCode and success. There is one getter and one setter per value. A key
 * missing from the JSON leaves its field at the Java default: null for the two strings, 0 for
 * responseCode and false for success.
 */
package com.lorvilia.mobikul.model.customer.signin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SignInForgotPasswordResponse {

    @SuppressWarnings("unused")
    @Expose
    @SerializedName("authKey")
    private String authKey;
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("message")
    private String message;
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("responseCode")
    private int responseCode;
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("success")
    private boolean success;

    public String getAuthKey() {
        return authKey;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isSuccess() {
        return success;
    }


    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
