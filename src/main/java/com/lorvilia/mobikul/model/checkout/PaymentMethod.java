/*
 * One payment option from the checkout reply, passed between screens as a Parcelable. Gson fills
 * code, title and extraInformation by key. writeToParcel and the parcel constructor move the same
 * three strings in that order.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payment method offered at checkout: its code, title and extra information text.
 */
public class PaymentMethod implements Parcelable {

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("extraInformation")
    @Expose
    private String extraInformation;

    /**
     * Must read code, title and extraInformation in the order writeToParcel writes them. All three
     * are strings, so a mismatch would not fail; it would swap the values silently.
     */
    protected PaymentMethod(Parcel in) {
        code = in.readString();
        title = in.readString();
        extraInformation = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getExtraInformation() {
        return extraInformation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(extraInformation);
    }
}
