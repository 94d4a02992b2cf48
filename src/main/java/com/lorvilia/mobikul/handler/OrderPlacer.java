/*
 * Starts order placement. placeOrder shows a progress dialog that can't be cancelled and sends the
 * save-order request for the current session, store, quote and customer. SaveOrderCallback keeps
 * this object and reads progressDialog and saveOrderCallback back to finish or resend.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.view.View;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public class OrderPlacer {

    final Context context;

    SweetAlertDialog progressDialog;

    /**
     * Built once so SaveOrderCallback can resend with the same instance.
     */
    Callback<SaveOrderResponse> saveOrderCallback = new SaveOrderCallback(this);


    public OrderPlacer(Context context) {
        this.context = context;
    }

    public void placeOrder(View view) {
        progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(context.getString(R.string.please_wait));
        // The dialog can't be cancelled, so back can't close it while the order is saved; only the
        // callback path dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitClient
                .getMobikulRetrofit()
                .create(ApiInterface.class)
                .saveOrder(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(context),
                        CustomerHelper.getQuoteId(context), CustomerHelper.getCustomerId(context))
                .enqueue(saveOrderCallback);
    }
}
