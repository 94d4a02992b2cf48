/*
 * Lists the search menu entries in the start drawer, one data-bound row per entry. Each bind sets
 * the entry and a new SearchMenuHandler, flushes the bindings, then starts a roll-from-down
 * animation through AlertHelper with the row's position.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.SearchMenuBinding;
import com.lorvilia.mobikul.handler.SearchMenuHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.search.NavDrawerStartSearchMenuData;

import java.util.List;

public class NavDrawerStartSearchAdapter extends RecyclerView.Adapter<NavDrawerStartSearchAdapter.SearchMenuViewHolder> {

    private final List<NavDrawerStartSearchMenuData> items;
    private final Context context;

    public NavDrawerStartSearchAdapter(Context context, List<NavDrawerStartSearchMenuData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(SearchMenuViewHolder holder, int position) {
        final NavDrawerStartSearchMenuData data = items.get(position);
        holder.binding.setSearchMenuData(data);
        // A new handler is created on every bind, including rebinds of recycled rows.
        holder.binding.setListener(new SearchMenuHandler(context));
        // Flushed before the animation starts, so the animated row already shows this entry's
        // data.
        holder.binding.executePendingBindings();
        // Runs on every bind, so rows scrolled back into view animate again.
        AlertHelper.animateView(holder.itemView, position, R.anim.roll_from_down, context);
    }

    @Override
    public SearchMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SearchMenuViewHolder(inflater.inflate(R.layout.item_drawer_start_search, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SearchMenuViewHolder extends RecyclerView.ViewHolder {

        private SearchMenuBinding binding;

        private SearchMenuViewHolder(View itemView) {
            super(itemView);
            // bind returns the binding generated for item_drawer_start_search, held here as
            // SearchMenuBinding.
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
