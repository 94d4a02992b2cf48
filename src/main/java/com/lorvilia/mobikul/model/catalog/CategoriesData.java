/*
 * Top-level node of the category tree, used in an expandable list and passed between screens. As a
 * Parent it hands its children list to the expandable adapter. As a Parcelable it writes the id,
 * name and children and reads them back in that order.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level category of the default category tree: its id, name and subcategories.
 */
public class CategoriesData implements Parcelable, Parent<SubCategory> {

    public static final Creator<CategoriesData> CREATOR = new Creator<CategoriesData>() {
        @Override
        public CategoriesData createFromParcel(Parcel in) {
            return new CategoriesData(in);
        }

        @Override
        public CategoriesData[] newArray(int size) {
            return new CategoriesData[size];
        }
    };

    /**
     * Mapped from the snake_case key category_id, unlike the camelCase keys used elsewhere.
     */
    @SerializedName("category_id")
    @Expose
    private int categoryId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("children")
    @Expose
    private List<SubCategory> children = null;

    protected CategoriesData(Parcel in) {
        categoryId = in.readInt();
        name = in.readString();
        // SubCategory must provide its own CREATOR. A list written as null by writeTypedList comes
        // back as null here.
        children = in.createTypedArrayList(SubCategory.CREATOR);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public List<SubCategory> getChildren() {
        return children;
    }

    @Override
    public List<SubCategory> getChildList() {
        return children;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every category starts collapsed until the user expands it.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(name);
        dest.writeTypedList(children);
    }
}
