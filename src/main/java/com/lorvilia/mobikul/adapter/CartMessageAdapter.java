/*
 * Lists the messages attached to one cart item, binding each message and flagging the ones of type
 * error so the layout can show them. Rows are inflated from a single layout and filled through
 * data binding.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ItemMessageBinding;
import com.lorvilia.mobikul.model.cart.ItemMessage;

import java.util.List;

public class CartMessageAdapter extends RecyclerView.Adapter<CartMessageAdapter.CartMessageViewHolder> {

    private final Context context;
    private final List<ItemMessage> messages;

    public CartMessageAdapter(Context context, List<ItemMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public void onBindViewHolder(@NonNull CartMessageViewHolder holder, int position) {
        ItemMessage message = messages.get(position);
        holder.binding.setItemMessage(message);
        // Case is ignored, so Error or ERROR also sets the flag; every other type clears it, which
        // matters when a row is recycled.
        if (message.getType().equalsIgnoreCase("error")){
            holder.binding.setShowMessage(true);
        }else {
            holder.binding.setShowMessage(false);
        }
        holder.binding.executePendingBindings();
    }

    @Override
    public CartMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.each_cart_item_message_layout, parent, false);
        return new CartMessageViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * This is an inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class CartMessageViewHolder extends RecyclerView.ViewHolder {
        private ItemMessageBinding binding;

        public CartMessageViewHolder(View itemView) {
            super(itemView);
            binding = (ItemMessageBinding) DataBindingUtil.bind(itemView);
        }
    }
}
