package com.lorvilia.mobikul.cart;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.lorvilia.mobikul.activity.BaseMobikulActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.OfflineDbHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import org.json.JSONObject;

import retrofit2.Callback;

/**
 * Sends the cart items saved while offline to the server. It reads the first pending row of the
 * offline cart into its fields and sends it with addToCart; AddToCartCallback handles the reply
 * and sends the next row through this same object, so the rows go up one at a time.
 */
public class CartItem extends AsyncTask<Void, Void, Void> {

    final Context activity;
    final OfflineDbHelper database;
    final Callback<ProductAddToCartResponse> callback = new AddToCartCallback(this);
    int storeId;
    int productId;
    int qty;
    JSONObject params;
    int quoteId;
    int customerId;
    String productName;

    public CartItem(BaseMobikulActivity activity) {
        this.activity = activity;
        this.database = new OfflineDbHelper(activity);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Cursor cursor = database.getCartOfflineItems();
        try {
            if (cursor.moveToFirst()) {
                storeId = cursor.getInt(cursor.getColumnIndex("storeId"));
                productId = cursor.getInt(cursor.getColumnIndex("productId"));
                quoteId = cursor.getInt(cursor.getColumnIndex("quoteId"));
                customerId = cursor.getInt(cursor.getColumnIndex("customerId"));
                qty = cursor.getInt(cursor.getColumnIndex("qty"));
                params = new JSONObject(cursor.getString(cursor.getColumnIndex("params")));
                productName = cursor.getString(cursor.getColumnIndex("productName"));
                // A guest row (quote and customer 0) joins the quote saved for this device, as the
                // rows that AddToCartCallback sends next do.
                RetrofitClient.getMobikulRetrofit()
                        .create(ApiInterface.class)
                        .addToCart(
                                SessionHolder.getInstance().getValue(),
                                "api_user",
                                "API_PASSWORD_PLACEHOLDER",
                                customerId,
                                productId,
                                qty,
                                params,
                                CustomerHelper.getQuoteId(activity) != 0 && quoteId == 0 && customerId == 0 ? CustomerHelper.getQuoteId(activity) : quoteId,
                                storeId)
                        .enqueue(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return null;
    }
}
