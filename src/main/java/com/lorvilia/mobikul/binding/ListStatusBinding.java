package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base for a binding that keeps the title text, progress bar, container and recycler view
 * as public final fields, set once by the constructor. Subclasses store the Boolean flag through
 * setFlag.
 */
public abstract class ListStatusBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    protected Boolean flag;

    protected ListStatusBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , ProgressBar progressBar
            , LinearLayout container
            , RecyclerView recyclerView
    ) {
        // localFieldCount tells ViewDataBinding how many observable objects a subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public abstract void setFlag(Boolean flag);
}
