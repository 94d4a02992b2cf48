/*
 * Feeds the customer navigation drawer list and picks one of two layouts from each item's type.
 * getItemViewType returns the item's own type. onCreateViewHolder inflates the header layout for
 * 999 and the regular layout for any other value. onBindViewHolder casts the holder's generic
 * binding to the matching binding class, so the 999 checks in these methods must agree or the cast
 * fails.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.NavDrawerItemBindingBase;
import com.lorvilia.mobikul.binding.NavDrawerItemBinding2;
import com.lorvilia.mobikul.handler.NavigationItemHandler;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustmerItem;

import java.util.List;

public class CustomerNavDrawerAdapter extends RecyclerView.Adapter<CustomerNavDrawerAdapter.CustomerNavDrawerViewHolder> {

    private final List<NavDrawerCustmerItem> items;
    private final Context context;

    public CustomerNavDrawerAdapter(Context context, List<NavDrawerCustmerItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(CustomerNavDrawerViewHolder holder, int position) {
        final NavDrawerCustmerItem data = items.get(position);
        // 999 marks a header item
        if (data.getItemType() == 999) {
            ((NavDrawerItemBinding2) holder.binding).setItem(data);
        } else {
            ((NavDrawerItemBindingBase) holder.binding).setItem(data);
            ((NavDrawerItemBindingBase) holder.binding).setHandler(new NavigationItemHandler(context));
        }
        // Applies the bindings now rather than on the next frame, so a recycled row shows the new
        // item at once.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        // The raw item type is the view type, so every value other than 999 gets the regular item
        // layout.
        return items.get(position).getItemType();
    }

    @Override
    public CustomerNavDrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return viewType == 999 ? new CustomerNavDrawerViewHolder(inflater.inflate(R.layout.item_drawer_end_header, parent, false)) : new CustomerNavDrawerViewHolder(inflater.inflate(R.layout.item_drawer_end, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CustomerNavDrawerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Typed as the generic ViewDataBinding because the concrete binding class depends on which
         * layout was inflated.
         */
        private ViewDataBinding binding;

        private CustomerNavDrawerViewHolder(View itemView) {
            super(itemView);
            // Binds the already inflated view; the binding class follows from the layout that
            // onCreateViewHolder picked.
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
