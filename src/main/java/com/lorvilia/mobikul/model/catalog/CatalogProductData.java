/*
 * Holds one catalog page reply plus screen state. Gson fills the product page, the total count,
 * the banner and the sort and filter lists. The screen sets lazyLoading, requestType and
 * showBanner itself. Only lazyLoading is observable: setLazyLoading writes the field and then
 * notifies, so a bound loading indicator follows it.
 */
package com.lorvilia.mobikul.model.catalog;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Catalog page reply: a page of products, its total count, banner, sort and filter options.
 */
public class CatalogProductData extends BaseModel {

    /**
     * Like the other lists here, this is null when the key is absent, so check it before
     * iterating.
     */
    @SerializedName("catalogProductCollection")
    @Expose
    private ArrayList<ProductData> catalogProductCollection = null;
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;
    @SerializedName("bannerDominantColor")
    @Expose
    private String bannerDominantColor;
    @SerializedName("criteriaData")
    @Expose
    private List<String> criteriaData = null;
    @SerializedName("sortingData")
    @Expose
    private List<SortingData> sortingData = null;
    @SerializedName("layeredData")
    @Expose
    private List<LayeredData> layeredData = null;

    /**
     * Not sent by the server: the screen's loading state, request type and banner flag.
     */
    private boolean lazyLoading;
    private int requestType;
    private boolean showBanner;

    public ArrayList<ProductData> getCatalogProductCollection() {
        return catalogProductCollection;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getBannerDominantColor() {
        return bannerDominantColor;
    }

    public List<String> getCriteriaData() {
        return criteriaData;
    }

    public List<SortingData> getSortingData() {
        return sortingData;
    }

    public List<LayeredData> getLayeredData() {
        return layeredData;
    }

    @Bindable
    public boolean isLazyLoading() {
        return lazyLoading;
    }

    public void setLazyLoading(boolean lazyLoading) {
        this.lazyLoading = lazyLoading;
        // Notifies after the write, so observers that read isLazyLoading get the new value.
        notifyPropertyChanged(57);
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        // Unlike setLazyLoading, this setter and setShowBanner notify no observer, so they do not
        // refresh any view bound to the object.
        this.requestType = requestType;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }
}
