/*
 * Groups stores for an expandable store switcher. As a Parent it gives the adapter its stores as
 * children. As a Parcelable it writes the name and then the typed store list, and reads them back
 * in that order.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Store group of the home page: its name and the stores under it.
 */
public class StoreData implements Parcelable, Parent<Store> {

    public static final Creator<StoreData> CREATOR = new Creator<StoreData>() {
        @Override
        public StoreData createFromParcel(Parcel in) {
            return new StoreData(in);
        }

        @Override
        public StoreData[] newArray(int size) {
            return new StoreData[size];
        }
    };

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("stores")
    @Expose
    private List<Store> stores = null;

    protected StoreData(Parcel in) {
        name = in.readString();
        // Each store is rebuilt with Store.CREATOR. A null list written by writeTypedList reads
        // back as null.
        stores = in.createTypedArrayList(Store.CREATOR);
    }

    public String getName() {
        return name;
    }

    public List<Store> getStores() {
        return stores;
    }

    @Override
    public List<Store> getChildList() {
        // Returns the same list as getStores, so changes made through one are seen by the other.
        return stores;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Groups start collapsed.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(stores);
    }
}
