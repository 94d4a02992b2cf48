package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the Default Category object.
 **/
public class DefaultCategoryData implements Parcelable {

    /**
     * Every attribute arrives and is kept as a String, including numeric ones such as category_id,
     * position and level. Callers parse them themselves.
     */
    @SerializedName("children")
    @Expose
    private List<CategoriesData> children = null;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("parent_id")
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
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries only a
     * sequence of values, so a change on one side must be mirrored on the other or values land in
     * the wrong fields.
     */
    protected DefaultCategoryData(Parcel in) {
        this.categoryId = in.readString();
        this.parentId = in.readString();
        this.name = in.readString();
        this.isActive = in.readString();
        this.position = in.readString();
        this.level = in.readString();
        // A list written as null comes back null, so children may be null after unparceling.
        // getCategoriesData covers that case.
        this.children = in.createTypedArrayList(CategoriesData.CREATOR);
    }

    /**
     * Returns the child categories, creating an empty list if there are none.
     *
     * @return Child category data
     */
    public List<CategoriesData> getCategoriesData() {
        // Never returns null: a missing list is replaced once by an empty one. The same internal
        // list is returned on every call, so edits to it change this object.
        if (this.children == null) {
            this.setCategoriesData(new ArrayList<>());
        }
        return this.children;
    }

    /**
     * Sets the child categories.
     *
     * @param children Child category data
     */
    public void setCategoriesData(List<CategoriesData> children) {
        this.children = children;
    }

    /**
     * Returns the category ID.
     *
     * @return Category ID of the branch
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Sets the category_id attribute.
     *
     * @param categoryId ID of the branch
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Gets the is_active attribute.
     *
     * @return is_active attribute
     */
    public String getIsActive() {
        return isActive;
    }

    /**
     * Sets the is_active attribute.
     *
     * @param isActive is_active attribute
     */
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * Returns the category level.
     *
     * @return level level attribute
     */
    public String getLevel() {
        return level;
    }

    /**
     * Applies data to the level category.
     *
     * @param level level attribute
     */
    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Returns the category name.
     *
     * @return name name attribute
     */
    public String getName() {
        return name;
    }

    /**
     * Applies data to the base category.
     *
     * @param name name attribute
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the parent_id attribute.
     *
     * @return parent_id parent_id attribute
     */
    public String getParentId() {
        return parentId;
    }

    /**
     * Sets the parent_id attribute.
     *
     * @param parentId parent_id attribtue
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Returns the position attribute.
     *
     * @return position position attribute
     */
    public String getPosition() {
        return position;
    }

    /**
     * Sets the position attribute.
     *
     * @param position position attribtue
     */
    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(parentId);
        dest.writeString(name);
        dest.writeString(isActive);
        dest.writeString(position);
        dest.writeString(level);
        // Written last to match the constructor, which reads children after level.
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readParcelable in HomePageResponseData finds this field by name, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<DefaultCategoryData> CREATOR = new Creator<DefaultCategoryData>() {
        @Override
        public DefaultCategoryData createFromParcel(Parcel source) {
            return new DefaultCategoryData(source);
        }

        @Override
        public DefaultCategoryData[] newArray(int size) {
            return new DefaultCategoryData[size];
        }
    };
}
