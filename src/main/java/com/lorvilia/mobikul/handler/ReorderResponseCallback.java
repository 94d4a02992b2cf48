/*
 * Handles the reorder reply for a ReorderClickHandler. A failure or a null body only dismisses the
 * progress dialog, with no message. Response code 3 saves the auth key and resends the reorder for
 * the stored order id through the owner's callback. Other codes dismiss the dialog and save the
 * key. They then show a success or warning dialog, titled with the order number and carrying the
 * server's message, and set the cart badge to the reply's count.
 */
package com.lorvilia.mobikul.handler;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseMobikulActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.order.ReorderResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReorderResponseCallback implements Callback<ReorderResponseData> {
    final ReorderClickHandler owner;

    ReorderResponseCallback(ReorderClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<ReorderResponseData> call, Throwable t) {
        t.printStackTrace();
        owner.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ReorderResponseData> call, Response<ReorderResponseData> response) {
        // A null body comes from a non-2xx or unparsable reply, and here it ends with the dialog
        // closed and nothing shown.
        if (response.body() == null) {
            owner.progressDialog.dismiss();
            return;
        }
        // Response code 3: retry the request
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            ApiInterface apiInterface = RetrofitClient.getMobikulRetrofit().create(ApiInterface.class);
            // The retry resends the stored order id with the auth key of the code-3 body,
            // saved first.
            Call<ReorderResponseData> call1 = apiInterface.reorder(
                SessionHolder.getInstance().getValue(),
                "YOUR_API_USER",
                "YOUR_API_PASSWORD",
                CustomerHelper.getStoreId(owner.context),
                owner.orderId,
                CustomerHelper.getCustomerId(owner.context)
            );
            // Each code-3 reply starts another request, and the progress dialog stays up
            // throughout.
            call1.enqueue(owner.reorderCallback);
        } else {
            owner.progressDialog.dismiss();
            // Saved before either dialog, whether or not the reorder succeeded.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());

            if (response.body().isSuccess()) {
                // Reassigns the owner's progressDialog field, so from here on it refers to this
                // success dialog rather than the dismissed progress dialog.
                owner.progressDialog = new SweetAlertDialog(owner.context, SweetAlertDialog.SUCCESS_TYPE);
                // String.format fills the title_activity_order_noX pattern with the stored order
                // id, the same value sent in the request.
                owner.progressDialog.setTitleText(String.format(owner.context.getString(R.string.title_activity_order_noX), owner.orderId));
                owner.progressDialog.setContentText(response.body().getMessage());
                // Not cancelable, so the confirm button is the way out, and its listener moves to
                // the cart.
                owner.progressDialog.setCancelable(false);
                owner.progressDialog.show();

                ((TextView) owner.progressDialog.findViewById(R.id.content_text)).setMinLines(2);

                LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) owner.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                btnParam.setMargins(15, 5, 15, 5);
                owner.progressDialog.findViewById(R.id.confirm_button).setLayoutParams(btnParam);
                owner.progressDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                owner.progressDialog.findViewById(R.id.confirm_button).setBackground(owner.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                // Passing this gives the listener the owner through reorderCallback.owner;
                // confirming opens CartActivity and finishes the current activity.
                owner.progressDialog.setConfirmClickListener(new CartRedirectListener(this));
            } else {
                // The warning dialog is a local, cancelable dialog with no confirm listener, so
                // the user stays on the current screen.
                SweetAlertDialog mDialog = new SweetAlertDialog(owner.context, SweetAlertDialog.WARNING_TYPE);
                mDialog.setTitleText(String.format(owner.context.getString(R.string.title_activity_order_noX), owner.orderId));
                mDialog.setContentText(response.body().getMessage());
                mDialog.show();

                ((TextView) mDialog.findViewById(R.id.content_text)).setMinLines(2);

                LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) owner.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                btnParam.setMargins(15, 5, 15, 5);
                mDialog.findViewById(R.id.confirm_button).setLayoutParams(btnParam);
                mDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                mDialog.findViewById(R.id.confirm_button).setBackground(owner.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            }
            ((BaseMobikulActivity) owner.context).updateCartBadge(response.body().getCartCount());
        }
    }
}
