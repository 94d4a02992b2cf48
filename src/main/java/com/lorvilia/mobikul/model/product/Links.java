/*
 * Gson model grouping a title, a linksPurchasedSeparately value and a list of LinkData entries.
 * They are filled from the JSON keys in the annotations and exposed through plain getters and
 * setters.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Links {
    @SerializedName("linkData")
    @Expose
    private List<LinkData> linkData = null;
    /**
     * A primitive int, so a missing key reads as 0, whereas linkData stays null.
     */
    @SerializedName("linksPurchasedSeparately")
    @Expose
    private int linksPurchasedSeparately;
    @SerializedName("title")
    @Expose
    private String title;

    public List<LinkData> getLinkData() {
        return this.linkData;
    }

    public int getLinksPurchasedSeparately() {
        return this.linksPurchasedSeparately;
    }

    public String getTitle() {
        return this.title;
    }

    public void setLinkData(List<LinkData> linkData) {
        this.linkData = linkData;
    }

    public void setLinksPurchasedSeparately(int linksPurchasedSeparately) {
        this.linksPurchasedSeparately = linksPurchasedSeparately;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
