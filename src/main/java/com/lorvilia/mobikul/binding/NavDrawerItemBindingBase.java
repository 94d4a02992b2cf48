/*
 * Base type for a navigation drawer row binding: it holds the title view plus the handler and item
 * fields that a subclass's setters fill and its rebind reads.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.NavigationItemHandler;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustmerItem;

public abstract class NavDrawerItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView title;

    /**
     * Protected so the subclass's click callback can read the current value at click time.
     */
    protected NavigationItemHandler handler;

    protected NavDrawerCustmerItem item;

    protected NavDrawerItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    /**
     * Accepts null, which leaves clicks without effect in the subclass shown here.
     */
    public abstract void setHandler(@Nullable NavigationItemHandler aHandler);

    public abstract void setItem(@Nullable NavDrawerCustmerItem aItem);
}
