/*
 * Base binding for a layout whose only exposed view is a RecyclerView; a subclass passes in that
 * view and its observed-field count, and the constructor stores the view.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    // views
    public final RecyclerView recyclerView;

    protected RecyclerViewBinding(Object bindingComponent,
        View root,
        int localFieldCount,
         RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
