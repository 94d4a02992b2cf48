/*
 * Builds the expandable store list of the start drawer with the bignerdranch expandable
 * RecyclerView library: each StoreData is a parent row and its Store entries are child rows.
 * Parent rows animate in with a roll-from-down effect when bound, and their arrow icon changes on
 * click to follow the expanded state. A child row is marked selected when its code equals the
 * store code that CustomerHelper reads from the application, and it gets a HomeDrawerHandler for
 * taps. The context must be a BaseMobikulActivity, because binding a child casts it to one.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseMobikulActivity;
import com.lorvilia.mobikul.binding.StoreBinding;
import com.lorvilia.mobikul.binding.StoreSelectionBinding;
import com.lorvilia.mobikul.handler.HomeDrawerHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.model.catalog.Store;
import com.lorvilia.mobikul.model.catalog.StoreData;

import java.util.List;

public class StoreExpandableAdapter extends com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter<StoreData, Store, StoreExpandableAdapter.StoreGroupViewHolder, StoreExpandableAdapter.StoreChildViewHolder> {

    private final Context context;

    public StoreExpandableAdapter(Context context, List<StoreData> items) {
        // The library keeps the parent list and derives flat positions from it.
        super(items);
        this.context = context;
    }

    @Override
    public StoreChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return new StoreChildViewHolder(inflater.inflate(R.layout.item_drawer_start_store_view, parent, false));
    }

    @Override
    public StoreGroupViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return new StoreGroupViewHolder(inflater.inflate(R.layout.item_drawer_start_store, parent, false));
    }

    @Override
    public void onBindParentViewHolder(StoreGroupViewHolder holder, int flatPosition, StoreData group) {
        holder.binding.setStore(group);
        holder.binding.executePendingBindings();
        // flatPosition counts parents and visible children together, so the value passed to the
        // animation depends on which groups are expanded.
        AlertHelper.animateView(holder.itemView, flatPosition, R.anim.roll_from_down, context);
    }

    @Override
    public void onBindChildViewHolder(StoreChildViewHolder holder, int flatPosition, int childIndex, Store child) {
        // child.getCode() must not be null because equals is called on it; a null stored code
        // simply compares unequal.
        if (child.getCode().equals(CustomerHelper.getStoreCode(((BaseMobikulActivity) context).getApplication()))) {
            // Set in both branches because child holders are recycled and would otherwise keep an
            // old selection.
            holder.binding.setSelected(true);
        } else {
            holder.binding.setSelected(false);
        }
        holder.binding.setStore(child);
        // A new HomeDrawerHandler, which takes no context, is made per bind.
        holder.binding.setHandler(new HomeDrawerHandler());
        holder.binding.executePendingBindings();
    }

    static class StoreGroupViewHolder extends com.bignerdranch.expandablerecyclerview.ParentViewHolder {

        /**
         * Kept so that onClick can change the arrow icon on storeName.
         */
        private final StoreBinding binding;

        @Override
        public void onClick(View v) {
            // The base class handles the click first, so isExpanded() below is read after that
            // handling.
            super.onClick(v);
            if (isExpanded()) {
                // An expanded group shows the down arrow at the end of storeName; a collapsed one
                // gets the side arrow in the else branch. Only the end drawable is set.
                binding.storeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vector_down_arrow_wrapper, 0);
            } else {
                binding.storeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vector_side_arrow_wrapper, 0);
            }
        }

        private StoreGroupViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }


    /**
     * Child rows, each holding one selectable store.
     */
    static class StoreChildViewHolder extends com.bignerdranch.expandablerecyclerview.ChildViewHolder {

        private final StoreSelectionBinding binding;

        private StoreChildViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }

}
