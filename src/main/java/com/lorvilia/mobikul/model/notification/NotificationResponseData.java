/*
 * Reply wrapper that adds one list to BaseModel's fields.
 */
package com.lorvilia.mobikul.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Reply with the list of notifications.
 */
public class NotificationResponseData extends BaseModel {

    /**
     * Null when the reply lacks "notificationList"; an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("notificationList")
    @Expose
    private List<NotificationList> notificationList = null;

    public List<NotificationList> getNotificationList() {
        return notificationList;
    }
}
