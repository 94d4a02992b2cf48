/*
 * Displays offline cart items using OfflineCartViewModel as the view holder. On each bind its
 * mBinding gets the item and an OfflineCartDeleteHandler. The list passed to the constructor is
 * kept by reference, so changes to it reach the screen only after a notify call on this adapter.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.OfflineCartDeleteHandler;
import com.lorvilia.mobikul.model.offlineCart.OfflineCartItem;
import com.lorvilia.mobikul.model.viewModel.OfflineCartViewModel;

import java.util.List;

public class OfflineCartAdapter extends RecyclerView.Adapter<OfflineCartViewModel> {

    private Context context;
    private List<OfflineCartItem> items;

    public OfflineCartAdapter(Context context, List<OfflineCartItem> products) {
        this.context = context;
        this.items = products;
    }

    @Override
    public void onBindViewHolder(OfflineCartViewModel holder, int position) {
        final OfflineCartItem itemData = items.get(position);
        holder.mBinding.setItem(itemData);
        // A new delete handler per bind, built from the adapter's context.
        holder.mBinding.setHandler(new OfflineCartDeleteHandler(context));
        holder.mBinding.executePendingBindings();
    }

    @Override
    public OfflineCartViewModel onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_offline_cart, parent, false);
        // Wraps the inflated item_offline_cart view; the holder must expose the mBinding that
        // onBindViewHolder uses.
        return new OfflineCartViewModel(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
