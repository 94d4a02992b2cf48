/*
 * Abstract data binding for a layout with no bound variables that exposes one RecyclerView;
 * subclasses pass the mapped view into the constructor.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected RecyclerViewBinding2(Object component, View root,
         int localFieldCount, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
