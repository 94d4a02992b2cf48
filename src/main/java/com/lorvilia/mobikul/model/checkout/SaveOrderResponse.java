/*
 * Carries the result of placing an order, read by Gson from the JSON keys canReorder, incrementId
 * and orderId; unlike most of the checkout models here, it is not Parcelable.
 */
package com.lorvilia.mobikul.model.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class SaveOrderResponse extends BaseModel {

    @SerializedName("canReorder")
    @Expose
    private boolean canReorder;
    @SerializedName("incrementId")
    @Expose
    private String incrementId;
    /**
     * A primitive, so it reads as 0 when the JSON omits orderId. Likewise, canReorder reads as
     * false when its key is absent.
     */
    @SerializedName("orderId")
    @Expose
    private int orderId;

    public String getIncrementId() {
        return incrementId;
    }

    public int getOrderId() {
        return orderId;
    }

    public boolean isCanReorder() {
        return canReorder;
    }

    public void setCanReorder(boolean canReorder) {
        this.canReorder = canReorder;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
