/*
 * Base binding that holds a selected flag and a BottomSheetClickHandler; CategoryItemBindingImpl
 * implements the setters, applying the flag to a button's visibility and routing clicks to the
 * handler.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.BottomSheetClickHandler;

public abstract class CategoryItemBinding extends ViewDataBinding {
    protected boolean mIsSelected;

    protected BottomSheetClickHandler mHandler;

    protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSelected(boolean selected);
    public abstract void setHandler(BottomSheetClickHandler handler);

}
