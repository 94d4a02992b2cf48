/*
 * Groups a titled list of LinksSampleData entries read by Gson with a hasSample flag. The flag and
 * the list are stored separately, and nothing keeps them consistent with each other.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Samples {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("hasSample")
    @Expose
    private boolean hasSample;
    /**
     * Null when the key is absent, even if hasSample is true, so check it before iterating.
     */
    @SerializedName("linkSampleData")
    @Expose
    private List<LinksSampleData> linkSampleData = null;

    public List<LinksSampleData> getLinkSampleData() {
        return linkSampleData;
    }

    public void setLinkSampleData(List<LinksSampleData> linkSampleData) {
        this.linkSampleData = linkSampleData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHasSample() {
        return hasSample;
    }

    public void setHasSample(boolean hasSample) {
        this.hasSample = hasSample;
    }
}
