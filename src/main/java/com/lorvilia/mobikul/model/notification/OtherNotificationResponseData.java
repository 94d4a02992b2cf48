/*
 * Reply wrapper that adds a title and a content string to BaseModel's fields; each is null when
 * its key is absent, and there are no setters.
 */
package com.lorvilia.mobikul.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply with the title and content of an "other" notification.
 */
public class OtherNotificationResponseData extends BaseModel {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
