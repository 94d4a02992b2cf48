/*
 * Binds the wishlist screen: it shows either the item list or an empty-state container based on
 * the WishListResponseData, and routes clear-button clicks to the WishlistClickHandler. The data
 * object is registered as an observable, so both its property changes and setWishlistData mark it
 * dirty. Those paths, plus setHandler and invalidateAll, set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits and recomputes both visibilities when data or
 * a full refresh is pending. It attaches the button listener only on a full refresh.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.handler.WishlistClickHandler;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import java.util.List;

public class WishlistBindingImpl extends WishlistBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CoordinatorLayout container;
    private final LinearLayout emptyContainer;
    private final Button clearButton;
    private final android.view.View.OnClickListener callback;

    /**
     * 0x1 means the wishlist data changed, 0x2 the handler and 0x4 a full refresh; the
     * constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public WishlistBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: the root CoordinatorLayout at 0, the empty container at 1, the
        // clear button at 2, and the list at 3, which is handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root
                , 4, sIncludes, sViewsWithIds));
    }

    private WishlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, used for the wishlist data.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
        );
        this.container = (CoordinatorLayout) bindings[0];
        this.container.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[1];
        this.emptyContainer.setTag(null);
        this.clearButton = (Button) bindings[2];
        this.clearButton.setTag(null);
        this.wishlistView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void setHandler(WishlistClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // The handler bit triggers no view update; the click callback reads the handler when
            // the button is pressed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setWishlistData(WishListResponseData wishlistData) {
        // Moves the observer from any previous data object to this one in slot 0, so later
        // property changes reach onFieldChange.
        updateRegistration(0, wishlistData);
        this.wishlistData = wishlistData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onWishlistChanged((com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData) object, fieldId);
        }
        return false;
    }

    private boolean onWishlistChanged(com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData wishlistData, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the data dirty. Returning true lets the base class schedule a
            // rebind; other ids are ignored.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock keeps a change that arrives during binding from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.lorvilia.mobikul.handler.WishlistClickHandler handler = this.handler;
        int wishlistDataTotalCount = 0;
        boolean isWishlistItemDataEmpty = false;
        int emptyContainerVisibility = 0;
        List<WishlistItemData> wishlistItemData = null;
        int wishlistViewVisibility = 0;
        com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData wishlistData = this.wishlistData;
        boolean isTotalCountZero = false;
        boolean isTotalCountZeroOrEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null wishlistData leaves the count at 0 and the item list null, so the empty
            // container shows and the list hides.
            if (wishlistData != null) {
                // read wishlistData.totalCount
                wishlistDataTotalCount = wishlistData.getTotalCount();
                // read wishlistData.wishlistItemData
                wishlistItemData = wishlistData.getWishlistItemData();
            }


            // read wishlistData.totalCount == 0
            isTotalCountZero = (wishlistDataTotalCount == 0);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isTotalCountZero) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read wishlistData.wishlistItemData.empty
            if (wishlistItemData != null) {
                // A null item list counts as not empty here, so only the total count can then hide
                // the list.
                isWishlistItemDataEmpty = wishlistItemData.isEmpty();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isWishlistItemDataEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // empty view shows only when the total count is zero
            emptyContainerVisibility = (isTotalCountZero) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // list hides when the total count is zero or the item list is empty
            isTotalCountZeroOrEmpty = isTotalCountZero || isWishlistItemDataEmpty;
            if ((dirtyFlags & 0x5L) != 0) {
                if (isTotalCountZeroOrEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: totalCount 3 with an empty item list hides the list. Because the count is
            // not zero, the empty container is also hidden, so neither is visible.
            wishlistViewVisibility = (isTotalCountZeroOrEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.emptyContainer.setVisibility(emptyContainerVisibility);
            this.wishlistView.setVisibility(wishlistViewVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full refresh, normally the first binding; later data or handler
            // changes keep the same listener.
            this.clearButton.setOnClickListener(callback);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View clickedView) {
        // localize variables for thread safety
        com.lorvilia.mobikul.handler.WishlistClickHandler handler = this.handler;


        // sourceId is not checked, and with no handler set the click does nothing.
        if (handler != null) {
            handler.onClickButton(clickedView);
        }
    }
}
