/*
 * Adds three read-only strings to the fields inherited from BaseModel; Gson fills them from the
 * keys in @SerializedName, and nothing here checks that any of them is present.
 */
package com.lorvilia.mobikul.model.customer.downloadable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to a download request: the file's URL, name and MIME type.
 */
public class DownloadProductResponse extends BaseModel {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("mimeType")
    @Expose
    private String mimeType;

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }
}
