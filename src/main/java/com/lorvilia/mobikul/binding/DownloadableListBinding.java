/*
 * Base binding for a downloadable-products screen, holding the root RelativeLayout and the
 * RecyclerView that lists the items. The constructor sets both references once and they stay
 * fixed.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DownloadableListBinding extends ViewDataBinding {
    protected DownloadableListBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout
            , RecyclerView downloadableList) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.downloadableList = downloadableList;
    }

    public final RelativeLayout rootLayout;

    public final RecyclerView downloadableList;

}
