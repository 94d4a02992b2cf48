/*
 * Shows tier price lines in a RecyclerView. Each string from the list is bound as the row text,
 * together with its adapter position as an index. Row views are bound once in their holders, and
 * the count is the list size.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.TierPriceBinding;

import java.util.List;

/**
 * adapter to handle tier price display data.
 */

public class TierPriceAdapter extends RecyclerView.Adapter<TierPriceAdapter.TierPriceViewHolder>{

    private final Context context;
    private final List<String> items;

    public TierPriceAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(TierPriceViewHolder holder, int position) {
        String itemData = items.get(position);
        // The string is shown as given, with no formatting here.
        holder.binding.setText(itemData);
        // A 0-based adapter position, which is only updated when the row is bound again.
        holder.binding.setIndex(position);
        holder.binding.executePendingBindings();
    }

    @Override
    public TierPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_tier_price, parent, false);
        return new TierPriceViewHolder(item);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows; a null list fails here.
        return items.size();
    }

    static class TierPriceViewHolder extends RecyclerView.ViewHolder {
        private final TierPriceBinding binding;

        private TierPriceViewHolder(View view) {
            super(view);
            binding = (TierPriceBinding) androidx.databinding.DataBindingUtil.bind(view);
        }
    }
}
