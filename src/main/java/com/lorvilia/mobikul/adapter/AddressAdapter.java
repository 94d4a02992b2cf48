/*
 * Shows a list of billing or shipping addresses in a RecyclerView, one data-bound row per address.
 * Each bind gives the row its address, its position and a new AddressManager built from the shared
 * context and dialog listener, so row actions report back through that listener.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.BillingAddressBinding;
import com.lorvilia.mobikul.handler.AddressManager;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    private final List<BillingShippingAddress> addresses;
    private final Context context;
    private final AddressManager.AddressDialogListener itemListener;

    public AddressAdapter(Context context, List<BillingShippingAddress> addresses, AddressManager.AddressDialogListener itemListener) {
        this.context = context;
        this.addresses = addresses;
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        BillingShippingAddress address = addresses.get(position);
        holder.binding.setAddress(address);
        // The row's adapter position is passed as the prefix id, so reordering the list changes
        // which id a given address gets.
        holder.binding.setPrefixId(position);
        holder.binding.setHandler(new AddressManager(context, itemListener));
        // Pushes the bound values into the views now rather than on the next frame, so a recycled
        // row never briefly shows its previous address.
        holder.binding.executePendingBindings();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dashboard_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }


    static class AddressViewHolder extends RecyclerView.ViewHolder {

        private final BillingAddressBinding binding;

        private AddressViewHolder(View v) {
            super(v);
            // The cast requires that item_dashboard_address generates BillingAddressBinding.
            binding = (BillingAddressBinding) DataBindingUtil.bind(v);
        }
    }
}
