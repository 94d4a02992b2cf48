/*
 * Carries a response that lists downloadable products, pairing the list of download entries with a
 * total count; both are read from JSON through Gson's serialized names.
 */
package com.lorvilia.mobikul.model.customer.downloadable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class DownloadableProductListData extends BaseModel {

    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    /**
     * The list is null until it is set or parsed, so callers of getDownloadsList must handle a
     * missing list. totalCount is held separately and need not match the list's size.
     */
    @SerializedName("downloadsList")
    @Expose
    private List<DownloadsList> downloadsList = null;


    public List<DownloadsList> getDownloadsList() {
        return downloadsList;
    }

    public void setDownloadsList(List<DownloadsList> downloadsList) {
        this.downloadsList = downloadsList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
