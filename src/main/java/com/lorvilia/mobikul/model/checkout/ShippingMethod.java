/*
 * Groups a list of ShippingMethodDetailData options under one title. Gson reads both from JSON,
 * and they are parcelled as the title followed by the list.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShippingMethod implements Parcelable {

    public static final Creator<ShippingMethod> CREATOR = new Creator<ShippingMethod>() {
        @Override
        public ShippingMethod createFromParcel(Parcel in) {
            return new ShippingMethod(in);
        }

        @Override
        public ShippingMethod[] newArray(int size) {
            return new ShippingMethod[size];
        }
    };

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The JSON key method fills this field, which getMethod and setMethod expose. It stays null
     * when the key is absent, and writeTypedList and createTypedArrayList carry that null through
     * the parcel.
     */
    @SerializedName("method")
    @Expose
    private List<ShippingMethodDetailData> mShippingMethodDetailDataList = null;

    public List<ShippingMethodDetailData> getMethod() {
        return mShippingMethodDetailDataList;
    }

    public String getTitle() {
        return title;
    }

    public void setMethod(List<ShippingMethodDetailData> mShippingMethodDetailDataList) {
        this.mShippingMethodDetailDataList = mShippingMethodDetailDataList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(mShippingMethodDetailDataList);
    }

    /**
     * Private, so only CREATOR builds instances from a parcel. The title must be read before the
     * list because writeToParcel writes it first.
     */
    private ShippingMethod(Parcel in) {
        title = in.readString();
        mShippingMethodDetailDataList = in.createTypedArrayList(ShippingMethodDetailData.CREATOR);
    }
}
