/*
 * Binds an offline cart item into a card that shows the product name and a message, and routes
 * taps on the product image to a delete handler. Neither the item nor the handler is observed, so
 * the views change only through setItem, setHandler or invalidateAll, each of which sets a dirty
 * bit and requests a rebind. executeBindings takes and clears the bits, attaches the click
 * listener on the initial bind only, and rewrites the texts when the item bit or the initial bit
 * is set.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.OfflineCartDeleteHandler;
import com.lorvilia.mobikul.model.offlineCart.OfflineCartItem;

public class OfflineCartItemBinding extends OfflineCartItemBinding2 implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final CardView mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView3;
    private final View.OnClickListener mCallback1;

    public OfflineCartItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the card root, 1 the name text, 2 the product image and 3 the message
        // text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private OfflineCartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared because nothing here is observed for property changes.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.productImageView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This binding is itself the click callback, and source id 1 marks the image tap.
        mCallback1 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-bind bit 0x4 is set, and because it lies inside the item mask
                // 0x6, the next pass both attaches the listener and fills the texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfflineCartItem item = mItem;
        // Mask 0x6 means either the item changed or this is the initial bind. For example,
        // setHandler alone leaves flags of 0x1, and 0x1 & 0x6 is 0, so no view is touched.
        long itemDirtyFlags = dirtyFlags & 0x6L;
        String itemMessage = null;
        String itemProductName;

        // With a null item, both texts are set to null.
        if (itemDirtyFlags != 0 && item != null) {
            itemMessage = item.getMessage();
            itemProductName = item.getProduct_name();
        } else {
            itemProductName = null;
        }
        // Attaching the listener once is enough because onItemClick reads the current handler and
        // item on every tap.
        if ((dirtyFlags & 0x4L) != 0) {
            this.productImageView.setOnClickListener(mCallback1);
        }
        if (itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemProductName);
            TextViewBindingAdapter.setText(this.mboundView3, itemMessage);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        OfflineCartDeleteHandler handler = mHandler;
        OfflineCartItem item = mItem;

        if (handler != null) {
            handler.onDeleteClick(view, item);
        }
    }

    // dirty bits: 0x1 handler, 0x2 item, 0x4 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setHandler(OfflineCartDeleteHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setItem(OfflineCartItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
