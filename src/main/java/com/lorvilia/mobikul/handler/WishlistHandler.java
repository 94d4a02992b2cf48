package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.adapter.WishlistAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.customer.wishlist.AddToCartFromWishListResponse;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

/**
 * Click handler of one wishlist row: quantity steps, saving the quantities and comments, removal,
 * moving the item to the cart and opening its product. The callbacks in this package read the
 * package-private fields, which are set before each request is enqueued. The context must be the
 * WishlistActivty.
 */
public class WishlistHandler {

    final Context context;
    private final WishlistAdapter adapter;
    SweetAlertDialog progressDialog;
    int wishlistItemId;
    int productId;
    String productName;
    String qty;
    JSONArray updateData;

    final Callback<BaseModel> removeCallback = new WishlistRemoveCallback(this);

    final Callback<BaseModel> updateCallback = new WishlistUpdateCallback(this);

    final Callback<AddToCartFromWishListResponse> addToCartCallback = new WishlistAddToCartCallback(this);

    public WishlistHandler(Context context, WishlistAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * The view's tag is the row position the adapter set. WishlistItemData.setQty keeps the
     * quantity at 0 or more.
     */
    public void onDecrementQty(View v) {
        try {
            WishlistItemData item = adapter.getItem((int) v.getTag());
            item.setQty(String.valueOf(Integer.parseInt(item.getQty()) - 1));
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onIncrementQty(View v) {
        try {
            WishlistItemData item = adapter.getItem((int) v.getTag());
            item.setQty(String.valueOf(Integer.parseInt(item.getQty()) + 1));
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the quantity and comment of every loaded item, e.g.
     * [{"id":7,"qty":"2","description":"gift"}].
     */
    public void onUpdateWishlist(View v) {
        updateData = new JSONArray();
        try {
            for (WishlistItemData item : adapter.getItems()) {
                JSONObject itemData = new JSONObject();
                itemData.put("id", item.getId());
                itemData.put("qty", item.getQty());
                itemData.put("description", item.getDescription());
                updateData.put(itemData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(context.getString(R.string.please_wait));
        progressDialog.show();
        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                .updateWishlist(SessionHolder.getInstance().getValue(),
                        "YOUR_API_USERNAME",
                        "YOUR_API_PASSWORD",
                        CustomerHelper.getCustomerToken(context),
                        updateData)
                .enqueue(updateCallback);
    }

    /**
     * Moves the wishlist entry itemId to the cart with the row's quantity. The product id and name
     * are kept for the product page that AddToCartRedirectListener opens when options are needed.
     */
    public void addToCart(View v, int itemId, int productId, String qty, String name) {
        wishlistItemId = itemId;
        this.productId = productId;
        this.qty = qty;
        productName = name;
        progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(context.getString(R.string.please_wait));
        progressDialog.show();
        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                .addToCartFromWishlist(SessionHolder.getInstance().getValue(),
                        "YOUR_API_USERNAME",
                        "YOUR_API_PASSWORD",
                        CustomerHelper.getCustomerToken(context),
                        CustomerHelper.getStoreId(context),
                        wishlistItemId,
                        this.qty)
                .enqueue(addToCartCallback);
    }

    public void openProductPage(View v, int productId, String name) {
        Intent intent = new Intent(context, NewProductActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productName", name);
        context.startActivity(intent);
    }

    /**
     * Nothing is sent here; WishlistRemoveConfirmListener removes the entry id stored below.
     */
    public void showRemoveConfirmation(View v, int id) {
        wishlistItemId = id;
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(context.getString(R.string.warning_are_you_sure));
        dialog.setContentText(context.getString(R.string.question_want_to_delete_this_product));
        dialog.setConfirmText(context.getString(R.string.message_yes_delete_it));
        dialog.setConfirmClickListener(new WishlistRemoveConfirmListener(this));
        dialog.showCancelButton(true);
        dialog.setCancelText(context.getString(R.string.cancel));
        dialog.show();
        ((TextView) dialog.findViewById(R.id.content_text)).setMinLines(2);
    }
}
