/*
 * Shows a store's name in a list item's TextView. setStore stores the store, marks bit 0x1 and
 * requests a rebind. executeBindings then writes the name, or null when no store is set, into
 * storeName under mask 0x3.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class StoreItemBindingImpl extends StoreBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bits: 0x1 store set, 0x2 full invalidation; the constructor's invalidateAll swaps the
     * initial all-ones value for 0x2.
     */
    private long mDirtyFlags = -1L;

    public StoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: bindings[0] is the root LinearLayout and bindings[1] is the storeName
        // TextView passed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStore(com.lorvilia.mobikul.model.catalog.StoreData Store) {
        this.store = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a concurrent setStore keeps its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeNameValue = null;
        com.lorvilia.mobikul.model.catalog.StoreData store = this.store;

        if ((dirtyFlags & 0x3L) != 0) {
        if (store != null) {
            // read store.name
            storeNameValue = store.getName();
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeName, storeNameValue);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
