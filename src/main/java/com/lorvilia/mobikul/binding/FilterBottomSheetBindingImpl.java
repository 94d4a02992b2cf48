/*
 * Binds a filter bottom sheet layout whose only bound behaviour is a click on valueView that asks
 * the handler to go back. setHandler stores the handler and requests a rebind. The click listener
 * is attached only on a full invalidation, and onItemClick reads the handler at click time.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;

public class FilterBottomSheetBindingImpl extends MultiRowBinding implements com.lorvilia.mobikul.listener.ClickListenerAdapter.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Puts the views with these ids into slots 2 to 5 of the six-slot bindings array that the
        // constructor hands to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_all, 2);
        sViewsWithIds.put(R.id.selected_filters_layout, 3);
        sViewsWithIds.put(R.id.filter_container, 4);
        sViewsWithIds.put(R.id.done_btn_container, 5);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback;

    /**
     * Bits: 0x1 handler set, 0x8 full invalidation; the constructor's invalidateAll replaces the
     * initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.valueView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lorvilia.mobikul.listener.ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void setHandler(com.lorvilia.mobikul.handler.ActivityBackNavigator Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The new handler needs no view update, since executeBindings reacts only to 0x8; it takes
        // effect when onItemClick next reads mHandler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvilia.mobikul.handler.ActivityBackNavigator Handler = this.mHandler;

        // The listener is attached only on full invalidation, which the constructor performs once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.valueView.setOnClickListener(mCallback);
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
        com.lorvilia.mobikul.handler.ActivityBackNavigator Handler = mHandler;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;



        HandlerJavaLangObjectNull = (Handler) != (null);
        // Clicks before a handler is set are ignored; otherwise the clicked view is passed to
        // goBack, and the numeric callback argument is not used.
        if (HandlerJavaLangObjectNull) {



            Handler.goBack(callbackArg_1);
        }
    }
}
