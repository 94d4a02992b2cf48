/*
 * Abstract data binding for the offline cart layout with no bound variables; it only exposes the
 * cart RecyclerView, which subclasses pass into the constructor.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OfflineCartBinding extends ViewDataBinding {

    public final RecyclerView offlineCartRv;

    protected OfflineCartBinding(Object component, View root,
         int localFieldCount, RecyclerView offlineCartRv) {
        super(component, root, localFieldCount);
        this.offlineCartRv = offlineCartRv;
    }
}
