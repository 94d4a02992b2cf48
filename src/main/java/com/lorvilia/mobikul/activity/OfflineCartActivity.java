/*
 * Lists locally stored cart items whose submission failed. onCreate asks cartHelper for the count
 * and shows an empty-state fragment when it is zero. Otherwise it reads the rows into cartItems
 * and hands that list object to an OfflineCartAdapter. removeItem deletes matching items from that
 * list, refreshes the view and switches to the empty state once the list is empty.
 */
package com.lorvilia.mobikul.activity;

import android.database.Cursor;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.OfflineCartAdapter;
import com.lorvilia.mobikul.binding.OfflineCartBinding;
import com.lorvilia.mobikul.fragment.EmptyFragment;
import com.lorvilia.mobikul.model.offlineCart.OfflineCartItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Activity screen to display offline cart if any.
 *
 * @see BaseMobikulActivity
 */

public class OfflineCartActivity extends BaseMobikulActivity {
    private OfflineCartBinding binding;
    /**
     * Created in onCreate before anything reads it; the adapter is given this same list object.
     */
    private List<OfflineCartItem> cartItems;


    /**
     * Reads each row's columns by name into an OfflineCartItem. The params column is parsed as
     * JSON, and a row that fails to parse ends the loop with the earlier rows kept. The cursor is
     * closed in finally on both paths.
     */
    private void loadCartItems() {
        Cursor cursor = null;
        try {
            cursor = cartHelper.getUnsuccessfulCartItems();
            if (cursor.getCount() > 0) {
                // A cursor starts before its first row, so it moves there before the do-while
                // reads; the count check keeps an empty cursor from being read.
                cursor.moveToFirst();
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    int storeId = cursor.getInt(cursor.getColumnIndex("storeId"));
                    int productId = cursor.getInt(cursor.getColumnIndex("productId"));
                    int quoteId = cursor.getInt(cursor.getColumnIndex("quoteId"));
                    int customerId = cursor.getInt(cursor.getColumnIndex("customerId"));
                    int qty = cursor.getInt(cursor.getColumnIndex("qty"));
                    JSONObject param = new JSONObject(cursor.getString(cursor.getColumnIndex("params")));
                    String productName = cursor.getString(cursor.getColumnIndex("productName"));
                    String message = cursor.getString(cursor.getColumnIndex("message"));
                    OfflineCartItem data = new OfflineCartItem(id, storeId, productId, qty, quoteId, customerId, param, productName, message);
                    cartItems.add(data);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The argument is compared with each item's table row id, not its list index, and every match
     * is removed. Removing through the iterator avoids a ConcurrentModificationException during
     * the loop.
     */
    public void removeItem(int position) {
        Iterator<OfflineCartItem> iterator = cartItems.iterator();
        while (iterator.hasNext())
            if (iterator.next().getTable_row_id() == position)
                iterator.remove();
        binding.offlineCartRv.getAdapter().notifyDataSetChanged();
        if (cartItems.size() == 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Replaces the whole content area, list included, with the empty-cart fragment.
            transaction.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_cart, " ", getString(R.string.no_data_for_offline_cart), true), EmptyFragment.class.getSimpleName());
            transaction.commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_cart);
        setActionBarTitle(getString(R.string.offline_cart_activity_title));
        cartItems = new ArrayList<>();
        if (cartHelper.getUnsuccessfulCartCount() <= 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_cart, " ", getString(R.string.no_data_for_offline_cart), true), EmptyFragment.class.getSimpleName());
            transaction.commit();
        } else {
            // Loading runs synchronously on the main thread, so the dialog is shown and dismissed
            // within this one call.
            alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.setTitleText(getString(R.string.please_wait));
            alertDialog.show();
            loadCartItems();
            binding.offlineCartRv.setLayoutManager(new LinearLayoutManager(this));
            binding.offlineCartRv.setAdapter(new OfflineCartAdapter(this, cartItems));
            alertDialog.dismiss();
        }
    }
}
