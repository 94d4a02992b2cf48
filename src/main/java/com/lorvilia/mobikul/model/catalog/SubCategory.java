/*
 * Models one node of a category tree read from JSON: a numeric id, string fields for parent, name,
 * active flag, position and level, and a nested list of children of the same type. Implementing
 * Parent lets the expandable RecyclerView library show each node as a group whose child rows are
 * its children. The same tree can be passed as a Parcel, written and read recursively through the
 * children list.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubCategory implements Parcelable, Parent<SubCategory> {

    /**
     * The category id is an int, while parentId is kept as the string sent in JSON, so comparing a
     * child's parentId with a parent's id needs a conversion.
     */
    @SerializedName("category_id")
    @Expose
    private int categoryId;
    @SerializedName(value = "parent_id")
    @Expose
    private String parentId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("is_active")
    @Expose
    private String isActive;
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("level")
    @Expose
    private String level;
    /**
     * Stays empty when the JSON has no "children" key, as a leaf category may be sent.
     */
    @SerializedName("children")
    @Expose
    private List<SubCategory> children = new ArrayList<>();

    /**
     * No-arg constructor, which keeps the field initializer, so a node built this way starts with
     * an empty, non-null children list.
     */
    public SubCategory() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * The expandable adapter reads child rows from here. It is the same list object that
     * getChildren returns, so changes through either accessor show in both.
     */
    @Override
    public List<SubCategory> getChildList() {
        return children;
    }

    /**
     * Every node starts collapsed when the adapter first lays out the list.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public List<SubCategory> getChildren() {
        return children;
    }

    public void setChildren(List<SubCategory> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor. writeTypedList writes each child
     * through this same method, so the whole subtree is flattened depth-first into one Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.categoryId);
        dest.writeString(this.parentId);
        dest.writeString(this.name);
        dest.writeString(this.isActive);
        dest.writeString(this.position);
        dest.writeString(this.level);
        // A null children list is written as a marker that createTypedArrayList reads back as
        // null, not as an empty list.
        dest.writeTypedList(this.children);
    }

    /**
     * Rebuilds the node in write order. createTypedArrayList calls CREATOR for each child, so
     * descendants are recreated recursively.
     */
    protected SubCategory(Parcel in) {
        this.categoryId = in.readInt();
        this.parentId = in.readString();
        this.name = in.readString();
        this.isActive = in.readString();
        this.position = in.readString();
        this.level = in.readString();
        this.children = in.createTypedArrayList(SubCategory.CREATOR);
    }

    /**
     * Parcelable factory used both for top-level nodes and by createTypedArrayList for nested
     * children.
     */
    public static final Parcelable.Creator<SubCategory> CREATOR = new Parcelable.Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel source) {
            return new SubCategory(source);
        }

        @Override
        public SubCategory[] newArray(int size) {
            return new SubCategory[size];
        }
    };
}
