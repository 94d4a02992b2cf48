/*
 * Renders cart items as data-bound rows and, for each one, builds a nested message list and a
 * table of option label and value rows in code. Every bind gives the row a new CartItemPresenter
 * holding this adapter and the row's binding. It also tags the remove button and thumbnail with
 * the position, so code holding only one of those views can look the item up through getItem.
 * hasQtyChangedItems lets a caller check whether the quantity of any item was edited.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.CartItemBinding;
import com.lorvilia.mobikul.handler.CartItemPresenter;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.cart.CartOptionItem;
import com.lorvilia.mobikul.model.cart.Item;

import java.util.List;

public class CartItemAdapter extends RecyclerView.Adapter<CartItemAdapter.CartItemViewHolder> {

    private final List<Item> items;
    private final Context context;

    public CartItemAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final CartItemViewHolder holder, int position) {
        final Item item = items.get(position);
        // The position is stored as a view tag; passing that tag to getItem returns this row's
        // Item.
        holder.binding.removeButton.setTag(position);
        holder.binding.thumbnailView.setTag(position);
        holder.binding.setItem(item);
        // setQuantity receives the row position, not a quantity read from the item.
        holder.binding.setQuantity(position);

        //Setting presenter
        holder.binding.setPresenter(new CartItemPresenter(context,this,holder.binding));



        // Expand when the remaining quantity is within the threshold quantity
        if (item.getThresholdQty() > 0 && item.getRemainingQty() <= item.getThresholdQty()) {
            // Example: a threshold of 5 with 3 remaining expands the row; a threshold of 0 never
            // expands it, whatever remains, because the first test fails.
            holder.binding.setIsExpanded(true);
        }else{
            // Set in both branches so a recycled holder does not keep an earlier item's expanded
            // state.
            holder.binding.setIsExpanded(false);
        }

        // Show messages list
        if (item.getMessages() != null && item.getMessages().size() > 0) {
            // A new layout manager and adapter are created on every bind, and the nested list
            // shows only this item's messages.
            holder.binding.optionsList.setLayoutManager(new LinearLayoutManager(context));
            holder.binding.optionsList.setAdapter(new CartMessageAdapter(context, item.getMessages()));
        } else {
            // Clearing the adapter stops a recycled row from showing messages that belong to an
            // earlier item.
            holder.binding.optionsList.setAdapter(null);
        }

        // Showing Product Option
        // Clear the rows from any earlier bind before adding this item's options, because the
        // holder may be recycled.
        holder.binding.totalsTable.removeAllViews();
        // Each option becomes one TableRow with a label cell and a value cell; a null or empty
        // option list leaves the table empty.
        if (item.getOptionItems() != null && item.getOptionItems().size() > 0) {

            for (int index = 0; index < item.getOptionItems().size(); index++) {
                CartOptionItem option = item.getOptionItems().get(index);
                TableRow optionRow = new TableRow(context);
                optionRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                optionRow.setPadding(1, 1, 3, 1);
                optionRow.setBackgroundResource(R.drawable.rect_stroke_grey);
                optionRow.setGravity(Gravity.CENTER_VERTICAL);
                {
                    TextView labelTextView = new TextView(context);
                    TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                    labelTextView.setLayoutParams(layoutParams);
                    // The label is capped at the screen width divided by 2.5, for example 432 px
                    // on a 1080 px wide screen, leaving room for the value cell.
                    labelTextView.setMaxWidth((int)((double)AlertHelper.getScreenWidth() / 2.5));
                    labelTextView.setPadding(10, 5, 10, 5);
                    labelTextView.setTextSize(10f);
                    labelTextView.setBackgroundResource(R.color.grey_200);
                    labelTextView.setText(option.getLabel());
                    optionRow.addView(labelTextView);
                }

                {
                    TextView valueTextView = new TextView(context);
                    TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                    valueTextView.setLayoutParams(layoutParams);
                    valueTextView.setPadding(10, 5, 10, 5);
                    valueTextView.setTextSize(10f);
                    // Only the first entry of the option's value list is shown, so each option
                    // must carry at least one value.
                    valueTextView.setText(option.getValue().get(0));
                    optionRow.addView(valueTextView);
                }
                holder.binding.totalsTable.addView(optionRow);
            }
        }
        holder.binding.executePendingBindings();
    }

    public Item getItem(int position) {
        // Pairs with the position tags set in onBindViewHolder: a tag value passed here returns
        // that row's item.
        return items.get(position);
    }

    public boolean hasQtyChangedItems() {
        // Stops at the first item whose quantity changed, and returns false for an empty list.
        boolean flag = false;
        for(Item item : items){
            if(item.isCartItemQtyChanged()){
                flag = true;
                break;
            }
        }
        return flag;
    }

    @Override
    public CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false);
        return new CartItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CartItemViewHolder extends RecyclerView.ViewHolder {

        private final CartItemBinding binding;

        private CartItemViewHolder(View v) {
            super(v);
            binding = (CartItemBinding) DataBindingUtil.bind(v);
        }
    }
}
