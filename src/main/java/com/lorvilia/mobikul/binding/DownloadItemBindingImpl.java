/*
 * Binds one downloadable-order row: the text views and the status background show a DownloadsList
 * entry, and taps on the image and the action text go through ClickListenerAdapter back to
 * onItemClick, which forwards them to the OrderDownloadController. Setters record the changed
 * variable as a bit in dirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and refreshes only what they cover. Both variables are read again at click time, so a
 * click uses whichever controller and entry are current.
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

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.OrderDownloadController;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadsList;

public class DownloadItemBindingImpl extends DownloadItemBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // bit 1: viewModel, bit 2: downloadsList, bit 4: invalidate all
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final ImageView imageView;

    private final TextView titleText;

    private final TextView placedOnText;

    private final TextView remainingText;

    private final TextView statusText;

    private final TextView actionText;

    private final View.OnClickListener downloadClickListener;

    private final View.OnClickListener actionClickListener;

    /**
     * Maps the eight views of the inflated layout into an array, indices 0 to 7, which the private
     * constructor assigns to fields.
     */
    public DownloadItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(final OrderDownloadController viewModel) {
        this.viewModel = viewModel;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a binding pass stays pending for the next pass.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step; bits set after this point wait for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final OrderDownloadController viewModel = this.viewModel;
        final DownloadsList downloadsList = this.downloadsList;

        String proName = null;
        String placedOn = null;
        String state = null;
        String status = null;
        String remainingDownloads = null;
        String orderHeading = null;

        // Mask 6 covers the downloadsList bit (2) and the invalidate-all bit (4). The viewModel
        // bit alone skips the text work, because the controller is only used on clicks. Example:
        // after setDownloadsList the flags are 2, and 2 & 6 = 2, so the texts are rebuilt.
        if ((dirtyFlags & 6) != 0) {

            if (downloadsList != null) {
                state = downloadsList.getState();
                placedOn = downloadsList.getDate();
                status = downloadsList.getStatus();
                proName = downloadsList.getProName();
                remainingDownloads = downloadsList.getRemainingDownloads();
                orderHeading = downloadsList.getIncrementId();
            }

            // The format strings are applied even when no entry is bound, with null passed as the
            // argument.
            placedOn = placedOnText.getResources().getString(R.string.placed_on_Xdate, placedOn);
            remainingDownloads = remainingText.getResources().getString(R.string.remaining_downloads_Xamount, remainingDownloads);
            orderHeading = headingText.getResources().getString(R.string.heading_order_id_X, orderHeading);
        }

        // Listeners are attached only on invalidate-all, which the constructor triggers. The
        // listener objects never change, so later passes with flags 2 skip this step (2 & 4 = 0).
        if ((dirtyFlags & 4) != 0) {
            this.imageView.setOnClickListener(downloadClickListener);
            this.actionText.setOnClickListener(actionClickListener);
        }

        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(titleText, proName);
            TextViewBindingAdapter.setText(placedOnText, placedOn);
            TextViewBindingAdapter.setText(remainingText, remainingDownloads);
            TextViewBindingAdapter.setText(statusText, status);
            // The status background is chosen from the state value, separately from the status
            // text shown.
            BindingAdapters.setOrderStatusBackground(statusText, state);
            TextViewBindingAdapter.setText(headingText, orderHeading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 4 alone already makes executeBindings refresh every view
        // and listener, so other pending bits need not be kept.
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    private DownloadItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Index 1 is the heading view, handed to the superclass field; the other indices fill this
        // class's private fields.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // Each bound view's tag is cleared once it has been mapped; setRootTag then tags the root
        // with this binding.
        this.headingText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.placedOnText = (TextView) bindings[4];
        this.placedOnText.setTag(null);
        this.remainingText = (TextView) bindings[5];
        this.remainingText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.actionText = (TextView) bindings[7];
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        downloadClickListener = new ClickListenerAdapter(this, 1);
        actionClickListener = new ClickListenerAdapter(this, 2);
        // Starts with a full invalidation, so the first pass sets the texts and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void setDownloadsList(final DownloadsList downloadsList) {
        this.downloadsList = downloadsList;
        synchronized (this) {
            // Bit 2 makes the next pass rebuild every text view but leaves the listeners alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 1: {
                final OrderDownloadController viewModel = this.viewModel;
                final DownloadsList downloadsList = this.downloadsList;

                boolean viewModelNotNull = viewModel != null;
                boolean downloadsListNotNull = downloadsList != null;

                // A tap is ignored while either the controller or the entry is unset; otherwise
                // the entry's hash starts the download.
                if (viewModelNotNull && downloadsListNotNull) {
                    viewModel.startDownload(view, downloadsList.getHash());
                }
                break;
            }
            case 2: {
                final OrderDownloadController viewModel = this.viewModel;
                final DownloadsList downloadsList = this.downloadsList;

                boolean viewModelNotNull = viewModel != null;
                boolean downloadsListNotNull = downloadsList != null;

                if (viewModelNotNull && downloadsListNotNull) {
                    // Opens the order by its increment id, passing along whether the entry allows
                    // reordering.
                    viewModel.openOrderDetail(view, downloadsList.getIncrementId(), downloadsList.isCanReorder());
                }
                break;
            }
        }
    }

}
