/*
 * Wraps a list of placed orders and its total count from JSON. It also holds a lazy-loading flag
 * whose setter notifies observers through property-change support inherited from BaseModel.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class OrderListResponseData extends BaseModel{

    @SerializedName("orderList")
    @Expose
    private List<OrderList> orderList = null;
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    /**
     * Unlike the two fields above, this flag has no serialized name, and it starts false.
     */
    private boolean lazyLoading;

    public List<OrderList> getOrderList() {
        return orderList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isLazyLoading() {
        return lazyLoading;
    }

    public void setLazyLoading(boolean lazyLoading) {
        this.lazyLoading = lazyLoading;
        notifyPropertyChanged(57);
    }
}
