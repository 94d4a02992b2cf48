/*
 * Gson model for one sample entry with a fileName, mimeType, sampleTitle and url. All are Strings
 * copied from the matching JSON keys and returned unchanged by the getters, and absent keys leave
 * null.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinksSampleData {
    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("mimeType")
    @Expose
    private String mimeType;
    @SerializedName("sampleTitle")
    @Expose
    private String sampleTitle;
    /**
     * Gson stores the url text as received without checking or resolving it, so callers must
     * handle null or malformed values.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public String getFileName() {
        return this.fileName;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public String getSampleTitle() {
        return this.sampleTitle;
    }

    public String getUrl() {
        return this.url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSampleTitle(String sampleTitle) {
        this.sampleTitle = sampleTitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
