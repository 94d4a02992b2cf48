/*
 * Builds wishlist rows. Each bind sets the item and a new WishlistHandler on the binding, and tags
 * the add-to-cart button, remove image and product image with the row position. It then clears and
 * rebuilds a table of the item's options and link titles in code. getItem and getItems return
 * entries of the backing list itself, so callers read and change the same list the adapter shows.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.WishlistItemBinding;
import com.lorvilia.mobikul.handler.WishlistHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemDataOption;

import java.util.List;

/**
 * adapter for Wishlist.
 */

public class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.WishlistViewHolder> {

    private final List<WishlistItemData> items;
    private final Context context;

    public WishlistAdapter(Context context, List<WishlistItemData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(WishlistViewHolder holder, int position) {

        WishlistItemData item = items.get(position);
        // Logs the option list on every bind.
        Log.d("DEBUG", "WishlistRvAdapter onBindViewHolder : " + item.getOption());
        holder.binding.setWishlistItem(item);

        //Set Handler
        WishlistHandler handler = new WishlistHandler(context, this);
        // A new handler for each bind, given the context and this adapter.
        holder.binding.setHandler(handler);

        // These tags hold the position at bind time and change only when the row is bound again.
        // After an insert or removal without a rebind, a tag can point at a different item.
        holder.binding.addToCartButton.setTag(position);
        holder.binding.removeImage.setTag(position);
        holder.binding.productImage.setTag(position);

        // A recycled view still holds the previous item's rows, so without clearing the table rows
        // would pile up on every bind.
        holder.binding.ratingTable.removeAllViews();
        // Assumes getOption is not null; an empty list adds no option rows.
        if(item.getOption().size()>0){
            for (int i = 0; i < item.getOption().size(); i++) {
                WishlistItemDataOption itemDataOption=item.getOption().get(i);
                // Each option becomes one row: a grey label cell followed by a plain value cell.
                TableRow tableRow=new TableRow(context);
                tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT));
                tableRow.setPadding(1,1,3,1);
                tableRow.setBackgroundResource(R.drawable.rect_stroke_grey);
                tableRow.setGravity(Gravity.CENTER_VERTICAL);
                TextView textView=new TextView(context);
                textView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                // label column takes at most a fraction of the screen width
                double m=1.00*(AlertHelper.getScreenWidth());
                // The label cell is capped at the screen width divided by 2.5. Example: a width of
                // 1080 gives a cap of 432.
                textView.setMaxWidth((int) (m/2.5));
                textView.setPadding(10,5,10,5);
                // With a single argument, setTextSize uses sp units.
                textView.setTextSize(10);
                textView.setBackgroundResource(R.color.grey_200);
                textView.setText(itemDataOption.getLabel());
                tableRow.addView(textView);
                TextView textView2=new TextView(context);
                textView2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                textView2.setPadding(10,5,10,5);
                textView2.setTextSize(10);
                textView2.setText(itemDataOption.getValue());
                tableRow.addView(textView2);
                holder.binding.ratingTable.addView(tableRow);
            }
        }
        // Link titles follow the options in the same table, one single-cell row each;
        // getLinkTitles must also not be null.
        if(item.getLinkTitles().size()>0){
            for (int i = 0; i < item.getLinkTitles().size(); i++) {
                String itemDataOption=item.getLinkTitles().get(i);
                TableRow tableRow=new TableRow(context);
                // Unlike option rows, these rows wrap their width while their one cell fills it.
                tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                tableRow.setPadding(1,1,3,1);
                tableRow.setBackgroundResource(R.drawable.rect_stroke_grey);
                tableRow.setGravity(Gravity.CENTER_VERTICAL);
                TextView textView=new TextView(context);
                textView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT));
                textView.setPadding(10,5,10,5);
                textView.setTextSize(10);
                textView.setText(itemDataOption);
                textView.setBackgroundResource(R.color.grey_200);
                tableRow.addView(textView);
                holder.binding.ratingTable.addView(tableRow);
            }
        }
        // Applies the bound item and handler after the table has been rebuilt.
        holder.binding.executePendingBindings();
    }

    /*
    * Get Item at particular index
    */
    public WishlistItemData getItem(int position) {
        // Returns the entry from the list the adapter shows and throws for an index outside it.
        return items.get(position);
    }

    /*
        * return all items
        */
    public List<WishlistItemData> getItems() {
        // Returns the backing list itself, not a copy, so changes made through it change the rows
        // once the adapter is notified.
        return items;
    }

    @Override
    public WishlistAdapter.WishlistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wishlist, parent, false);
        return new WishlistAdapter.WishlistViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Every item gets a row; an empty list shows none.
        return items.size();
    }

    static class WishlistViewHolder extends RecyclerView.ViewHolder {

        private final WishlistItemBinding binding;

        private WishlistViewHolder(View view) {
            super(view);
            // Made once per row view; onBindViewHolder resets its variables and rebuilds the table
            // on each bind.
            binding = (WishlistItemBinding) androidx.databinding.DataBindingUtil.bind(view);
        }
    }
}
