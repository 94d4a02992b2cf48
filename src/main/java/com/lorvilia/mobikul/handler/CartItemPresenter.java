/*
 * Acts on one cart row. The quantity buttons rewrite the adapter item from the row's input text.
 * moveToWishlist2 and confirmDelete record position and productName and show a dialog before a
 * request goes out. The callbacks and the confirm listener read those fields and the dialog later,
 * so they must be set before any request is enqueued. A removal is sent only after the user
 * confirms the warning dialog built by confirmDelete.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.adapter.CartItemAdapter;
import com.lorvilia.mobikul.binding.CartItemBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public class CartItemPresenter {

    private final CartItemBinding itemBinding;
    final Context context;
    final Callback<BaseModel> moveCallback = new WishlistCallback(this);
    /**
     * Shared by CartRemoveConfirmListener for the first removal request and by CartRemoveCallback
     * for each code-3 retry.
     */
    Callback<BaseModel> removeCallback = new CartRemoveCallback(this);
    /**
     * Sent as the item argument of the move and remove requests; it holds the value from the
     * latest moveToWishlist2 or confirmDelete call.
     */
    int position;
    String productName;
    /**
     * The dialog that is open during a request; CartRemoveCallback dismisses it once a non-retry
     * reply arrives.
     */
    SweetAlertDialog dialog;
    private final CartItemAdapter cartData;

    public CartItemPresenter(Context context, CartItemAdapter cartData, CartItemBinding itemBinding) {
        this.context = context;
        this.cartData = cartData;
        this.itemBinding = itemBinding;
    }

    /**
     * The new value comes from the row's input text, not from the stored item qty: "3" becomes
     * "2". There is no lower bound, so "1" gives "0". A missing or non-Integer tag, or non-numeric
     * text, throws inside the try and leaves the item unchanged.
     */
    public void decreaseQty(View v) {
        try {
            int pos = (int) v.getTag();
            cartData.getItem(pos).setQty(String.valueOf(Integer.parseInt(itemBinding.qtyInput.getText().toString()) - 1));
            cartData.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Mirrors decreaseQty with +1, so "3" becomes "4", with the same handling of a bad tag or
     * non-numeric text.
     */
    public void increaseQty(View v) {
        try {
            int pos = (int) v.getTag();
            cartData.getItem(pos).setQty(String.valueOf(Integer.parseInt(itemBinding.qtyInput.getText().toString()) + 1));
            cartData.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void moveToWishlist2(View view, int pos, String subject) {
        // Guests get a toast and no request is sent; a logged-in user gets a progress dialog while
        // the move runs.
        if (CustomerHelper.isLoggedIn(context)) {
            position = pos;
            productName = subject;
            dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            dialog.setTitleText(context.getString(R.string.please_wait));
            dialog.show();
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).moveToWishlist(SessionHolder.getInstance().getValue(),
                    "API_USERNAME_PLACEHOLDER", "API_PASSWORD_PLACEHOLDER", CustomerHelper.getStoreId(view.getContext()),
                    CustomerHelper.getCustomerId(view.getContext()), pos).enqueue(moveCallback);
        } else {
            Toast.makeText(context, context.getString(R.string.login_first), Toast.LENGTH_SHORT).show();
        }
    }

    public void confirmDelete(int pos, String subject) {
        position = pos;
        productName = subject;
        final SweetAlertDialog mDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        mDialog.setTitleText(context.getString(R.string.warning_are_you_sure));
        mDialog.setContentText(context.getString(R.string.question_want_to_delete_this_product));
        mDialog.setConfirmText(context.getString(R.string.message_yes_delete_it));
        mDialog.setConfirmClickListener(new CartRemoveConfirmListener(this));
        dialog = mDialog;

        dialog.showCancelButton(true);
        dialog.setCancelText(context.getString(R.string.cancel));
        dialog.show();
        ((TextView) dialog.findViewById(R.id.content_text)).setMinLines(2);
        // One params object styles both buttons, giving them the same height and margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) context.getResources().getDimension(R.dimen.contextual_icon_dimens));
        params.setMargins(15, 5, 15, 5);
        dialog.findViewById(R.id.confirm_button).setLayoutParams(params);
        dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
        dialog.findViewById(R.id.confirm_button).setBackground(context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
        dialog.findViewById(R.id.cancel_button).setLayoutParams(params);
        dialog.findViewById(R.id.cancel_button).setPadding(30, 20, 30, 20);
        dialog.findViewById(R.id.cancel_button).setBackground(context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
    }

    /**
     * The view argument is not used; the product page gets the product's id and name as extras.
     */
    public void openProduct(View v, int productId, String productName) {
        Intent intent = new Intent(context, NewProductActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productName", productName);
        context.startActivity(intent);
    }
}
