/*
 * Gson-mapped notification entry with no setters. notificationType is a free string from the
 * server; productId with productName and categoryId with categoryName are parallel targets, and
 * nothing here ties a type to which pair is set.
 */
package com.lorvilia.mobikul.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Notification of the list: its type, texts, banner and the product or category it opens.
 */
public class NotificationList {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("banner")
    @Expose
    private String banner;
    /**
     * Colour text sent with the banner, kept as a string.
     */
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    @SerializedName("notificationType")
    @Expose
    private String notificationType;
    /**
     * Primitive int, so a reply without "productId" reads as 0; callers cannot tell a missing id
     * from an id of 0.
     */
    @SerializedName("productId")
    @Expose
    private int productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * Like productId, an absent "categoryId" leaves 0.
     */
    @SerializedName("categoryId")
    @Expose
    private int categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBanner() {
        return banner;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
