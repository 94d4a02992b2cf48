/*
 * Gson-mapped row of the customer's downloads, read only through getters. Every value except
 * canReorder arrives as a string, so callers must parse date or remainingDownloads themselves.
 */
package com.lorvilia.mobikul.model.customer.downloadable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Downloadable product bought by the customer: its order, name, status and download hash.
 */
public class DownloadsList {

    @SerializedName("incrementId")
    @Expose
    private String incrementId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("proName")
    @Expose
    private String proName;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Kept as the server's string, not a number, so whatever text the reply holds is passed
     * through unchanged.
     */
    @SerializedName("remainingDownloads")
    @Expose
    private String remainingDownloads;
    @SerializedName("hash")
    @Expose
    private String hash;
    /**
     * Primitive, so a reply without "canReorder" reads as false.
     */
    @SerializedName("canReorder")
    @Expose
    private boolean canReorder;

    public String getIncrementId() {
        return incrementId;
    }

    public String getDate() {
        return date;
    }

    public String getProName() {
        return proName;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getRemainingDownloads() {
        return remainingDownloads;
    }

    public String getHash() {
        return hash;
    }

    public boolean isCanReorder() {
        return canReorder;
    }
}
