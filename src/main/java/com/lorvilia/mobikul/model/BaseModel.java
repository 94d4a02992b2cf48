package com.lorvilia.mobikul.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fields every store reply carries. Response models extend it, and as a BaseObservable it can
 * be bound to layouts. Absent keys leave 0, false or null.
 */
public class BaseModel extends BaseObservable {

    /**
     * 3 makes the callers send the same request again; 2 means a new authKey was issued.
     */
    @SerializedName("responseCode")
    @Expose
    private int responseCode;
    @SerializedName("authKey")
    @Expose
    private String authKey;
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("cartCount")
    @Expose
    private int cartCount;

    public int getResponseCode() {
        return responseCode;
    }

    public String getAuthKey() {
        return authKey;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Same value as isSuccess(); some callers use this form.
     */
    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getCartCount() {
        return cartCount;
    }
}
