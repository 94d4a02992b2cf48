/*
 * Gson model for a JSON reply carrying an authKey, a message, a responseCode and a success flag.
 * Each field is filled from the JSON key named in its annotation and read back through plain
 * getters and setters. The @Expose marks keep the fields in when Gson is built to skip unexposed
 * fields.
 */
package com.lorvilia.mobikul.model.firebase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefreshToken {
    @SerializedName("authKey")
    @Expose
    private String authKey;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A boxed Integer stays null when the key is absent, so unboxing getResponseCode() into an int
     * would then throw a NullPointerException; the Boolean success below behaves the same way.
     */
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public String getAuthKey() {
        return this.authKey;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getResponseCode() {
        return this.responseCode;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
