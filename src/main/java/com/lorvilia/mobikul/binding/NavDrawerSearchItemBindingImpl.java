/*
 * Binds one search menu row to its NavDrawerStartSearchMenuData and a SearchMenuHandler. When the
 * data bit or a full rebind is flagged, the data's name and drawable id fill the title and icon. A
 * click anywhere on the row goes through onItemClick to openSearch with the data's type.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.SearchMenuHandler;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.model.search.NavDrawerStartSearchMenuData;

public class NavDrawerSearchItemBindingImpl extends SearchMenuBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback4;

    // 0x1: listener, 0x2: searchMenuData, 0x4: rebind all
    private  long mDirtyFlags = -1L;

    public NavDrawerSearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: the root row in slot 0, the icon in slot 1 and the title in slot
        // 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NavDrawerSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // This is the row's only click adapter, with source id 1. It is attached to the root
        // layout, so a tap anywhere on the row counts.
        this.mCallback4 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setListener(SearchMenuHandler listener) {
        this.mListener = listener;
        synchronized(this) {
            // No view depends on 0x1, because the handler is read when the row is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSearchMenuData(NavDrawerStartSearchMenuData searchMenuData) {
        this.mSearchMenuData = searchMenuData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        SearchMenuHandler listener = mListener;
        int searchMenuDataDrawableIdInt = 0;
        String searchMenuDataName = null;
        NavDrawerStartSearchMenuData searchMenuData = mSearchMenuData;

        // Mask 0x6 is the data bit plus the rebind-all bit. With null data the icon is given 0 and
        // the title null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (searchMenuData != null) {
                    // read searchMenuData.name
                    searchMenuDataName = searchMenuData.getName();
                    // read searchMenuData.drawableId
                    searchMenuDataDrawableIdInt = searchMenuData.getDrawableId();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A later setSearchMenuData(null) sets only 0x2, which still passes this check, so the
            // row is rebound with 0 and a null title.
            BindingAdapters.setImageFromResource(this.iconView, searchMenuDataDrawableIdInt);
            TextViewBindingAdapter.setText(this.titleView, searchMenuDataName);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        SearchMenuHandler listener = mListener;
        NavDrawerStartSearchMenuData searchMenuData = mSearchMenuData;

        // Both the handler and the data must be present. The type is read at click time, so it
        // reflects the data set most recently, even if the rebind has not run yet.
        if (listener != null && searchMenuData != null) {
            listener.openSearch(callbackArg_0, searchMenuData.getType());
        }
    }
}
