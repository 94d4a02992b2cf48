/*
 * Abstract base for the order success screen binding. It holds the navigator, the enabled flag and
 * the increment id as fields for subclasses, exposes the toolbar, and declares one setter for each
 * of the three values.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.OrderNavigator;

public abstract class OrderSuccessBinding extends ViewDataBinding {
    protected Boolean mEnabled;
    protected OrderNavigator mHandler;
    protected String mIncrementId;
    public final Toolbar toolbar;

    protected OrderSuccessBinding(Object bindingComponent, View root, int localFieldCount
        , Toolbar toolbar
        ) {
            super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setHandler(OrderNavigator handler);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setIncrementId(String incrementId);

}
