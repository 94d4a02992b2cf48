/*
 * Binds one store row. The store's name drives both a letter avatar and the text, the selected
 * flag is passed to setTextSelected for the name, and a click on the row sends the store's code
 * and id to the drawer handler. Each setter marks its own dirty bit and requests a rebind;
 * executeBindings takes and clears the bits under the lock and updates only the affected views.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class StoreSelectionItemBindingImpl extends StoreSelectionBinding implements com.lorvilia.mobikul.listener.ClickListenerAdapter.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback;

    /**
     * Bits: 0x1 selected, 0x2 handler, 0x4 store, 0x8 full invalidation; invalidateAll in the
     * constructor replaces the initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public StoreSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root LinearLayout in 0, the image in 1 and the name TextView in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoreSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storeImage.setTag(null);
        this.storeName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lorvilia.mobikul.listener.ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void setHandler(com.lorvilia.mobikul.handler.HomeDrawerHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // No view depends on bit 0x2, so a new handler only matters when onItemClick reads
        // mHandler at click time.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStore(com.lorvilia.mobikul.model.catalog.Store Store) {
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean selected = false;
        com.lorvilia.mobikul.handler.HomeDrawerHandler handler = null;
        com.lorvilia.mobikul.model.catalog.Store store = null;
        java.lang.String storeNameValue = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selected = this.mSelected;
        handler = this.mHandler;
        store = this.mStore;

        // Mask 0xc covers a store change and full invalidation; with no store, the name is null
        // for both the avatar and the text.
        if ((dirtyFlags & 0xcL) != 0) {
        if (store != null) {
            // read store.name
            storeNameValue = store.getName();
        }
        }
        // The row's click listener is attached only on full invalidation, which the constructor
        // triggers once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.lorvilia.mobikul.helper.BindingAdapters.setLetterAvatar(this.storeImage, storeNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeName, storeNameValue);
        }
        // Mask 0x9 reapplies the selection state when setSelected ran or everything was
        // invalidated; for example, flags of 0x1 alone update only this and skip the name.
        if ((dirtyFlags & 0x9L) != 0) {
            com.lorvilia.mobikul.helper.BindingAdapters.setTextSelected(this.storeName, selected);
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
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onItemClick(int callbackArg_0,android.view.View callbackArg_1) {
        // Handler
        com.lorvilia.mobikul.handler.HomeDrawerHandler Handler = mHandler;
        // store
        com.lorvilia.mobikul.model.catalog.Store store = mStore;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;
        // store != null
        boolean storeJavaLangObjectNull = false;



        HandlerJavaLangObjectNull = (Handler) != (null);
        storeJavaLangObjectNull = (store) != (null);
        // Clicks are ignored until both the handler and the store are set; the numeric callback
        // argument is not passed on.
        if ((HandlerJavaLangObjectNull) && (storeJavaLangObjectNull)) {



            Handler.onDrawerItemSelected(callbackArg_1, store.getCode(), store.getId());
        }
    }
}
