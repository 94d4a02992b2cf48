/*
 * Shows or hides parts of an order list screen based on an observable order list response.
 * setOrderList registers the object in observable slot 0, stores it and requests a rebind; later
 * property changes on it arrive through onFieldChange, which marks dirty bits. executeBindings
 * then shows the progress bar while the list is lazy loading and shows the container only when the
 * total count is zero.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;

public class OrderListBindingImpl extends OrderListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, in slot 3; the other three of the four slots hold
        // the root, the container and the progress bar.
        sViewsWithIds.put(R.id.order_rv, 3);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ProgressBar mboundView2;

    /**
     * Bits: 0x1 list replaced or all its properties changed, 0x2 a change reported with field id
     * 57, 0x4 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public OrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by updateRegistration for the observed order list.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.orderListContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOrderList(com.lorvilia.mobikul.model.customer.order.OrderListResponseData OrderList) {
        // Registering before storing moves the change listener from the old list to the new one,
        // so only the bound list can mark this binding dirty.
        updateRegistration(0, OrderList);
        this.mOrderList = OrderList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOrderListChanged((com.lorvilia.mobikul.model.customer.order.OrderListResponseData) object, fieldId);
        }
        return false;
    }
    private boolean onOrderListChanged(com.lorvilia.mobikul.model.customer.order.OrderListResponseData OrderList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed; a field id 0 change means
            // every property may have changed, so it counts like replacing the list.
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvilia.mobikul.model.customer.order.OrderListResponseData orderList = this.mOrderList;
        // Defaults to VISIBLE and becomes GONE only when the count is non-zero; for example,
        // totalCount 0 or a null list keeps the container visible, while totalCount 12 hides it.
        int orderListTotalCountEqualsZeroViewVISIBLEViewGONE = View.VISIBLE;
        int orderListLazyLoadingViewVISIBLEViewGONE;

        // Any of the three bits re-reads lazyLoading, so a field 57 change updates the progress
        // bar; a null list counts as not loading and hides the bar.
        if ((dirtyFlags & 0x7L) != 0) {
                boolean orderListLazyLoading = false;
                if (orderList != null) {
                    // read orderList.lazyLoading
                    orderListLazyLoading = orderList.isLazyLoading();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(orderListLazyLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            orderListLazyLoadingViewVISIBLEViewGONE = orderListLazyLoading ? View.VISIBLE : View.GONE;
            // Only bits 0x1 and 0x4 re-read totalCount, so a field 57 change alone leaves the
            // container as it is.
            if ((dirtyFlags & 0x5L) != 0) {
                int orderListTotalCount = 0;
                if (orderList != null) {
                    // read orderList.totalCount
                    orderListTotalCount = orderList.getTotalCount();
                }


                // read orderList.totalCount == 0
                boolean orderListTotalCountEqualsZero = (orderListTotalCount) == (0);
                if ((dirtyFlags & 0x5L) != 0) {
                    if(orderListTotalCountEqualsZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if (!orderListTotalCountEqualsZero) {
                    orderListTotalCountEqualsZeroViewVISIBLEViewGONE = View.GONE;
                }
            }
        } else {
            // Gives the local a definite value; the progress-bar update below also needs mask 0x7,
            // so this branch never reaches the view.
            orderListLazyLoadingViewVISIBLEViewGONE = View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.orderListContainer.setVisibility(orderListTotalCountEqualsZeroViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setVisibility(orderListLazyLoadingViewVISIBLEViewGONE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
