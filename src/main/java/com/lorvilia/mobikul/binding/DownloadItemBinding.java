/*
 * Abstract binding for one download row: it exposes the heading text view and holds the controller
 * and download entry that the generated implementation reads both when filling views and when
 * handling clicks.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.OrderDownloadController;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadsList;

public abstract class DownloadItemBinding extends ViewDataBinding {

    protected OrderDownloadController viewModel;
    protected DownloadsList downloadsList;

    public final TextView headingText;

    protected DownloadItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView headingText) {
        super(bindingComponent, root, localFieldCount);
        this.headingText = headingText;
    }

    /**
     * Implementations store the controller and request a rebind; the controller itself is
     * consulted only when a click arrives.
     */
    public abstract void setViewModel(OrderDownloadController viewModel);

    public abstract void setDownloadsList(DownloadsList downloadsList);
}
