/*
 * Shows the downloadable items of orders in a RecyclerView. onCreateViewHolder inflates one row
 * layout and its holder binds it once. onBindViewHolder sets the DownloadsList entry on that
 * binding together with a new OrderDownloadController, which receives the context and this
 * adapter. The item count follows the list given to the constructor.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.DownloadItemBinding;
import com.lorvilia.mobikul.handler.OrderDownloadController;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadsList;

import java.util.List;

/**
 * adapter to handle download (downloadable products for order) data.
 */

public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.DownloadsViewHolder> {

    private final Context context;
    /**
     * Held by reference, so changes to the caller's list appear after the adapter is notified.
     */
    private final List<DownloadsList> downloads;

    public DownloadsAdapter(Context context, List<DownloadsList> data) {
        this.context = context;
        this.downloads = data;
    }

    @Override
    public void onBindViewHolder(DownloadsViewHolder holder, int position) {

        // Throws if position is past the end of the list, so the list must not shrink without
        // notifying the adapter.
        DownloadsList data = downloads.get(position);
        holder.binding.setDownloadsList(data);

        //Set view Model
        OrderDownloadController downloadController = new OrderDownloadController(context, this);
        // A new controller is built on every bind, so a recycled row never keeps the previous
        // row's controller.
        holder.binding.setViewModel(downloadController);

        // Applies the binding at once, so a recycled row shows its new data in this frame instead
        // of the old one.
        holder.binding.executePendingBindings();
    }

    @Override
    public DownloadsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_downloads, parent, false);
        return new DownloadsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    static class DownloadsViewHolder extends RecyclerView.ViewHolder {

        private final DownloadItemBinding binding;

        private DownloadsViewHolder(View itemView) {
            super(itemView);

            // Created once per row view and reused on every later bind of this holder.
            binding = (DownloadItemBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }
}
