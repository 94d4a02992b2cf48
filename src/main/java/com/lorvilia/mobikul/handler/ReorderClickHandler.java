/*
 * Starts a reorder of a past order and fetches an order-info PDF. onReorderClick stores the order
 * id, shows a progress dialog and sends the reorder request. ReorderResponseCallback then reads
 * the stored id, dialog and context to retry and to report the result. downloadOrderInfo either
 * asks for storage permission or queues the download.
 */
package com.lorvilia.mobikul.handler;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.order.ReorderResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import androidx.core.content.ContextCompat;

public class ReorderClickHandler {

    // Data Members
    final Callback<ReorderResponseData> reorderCallback = new ReorderResponseCallback(this);
    final Context context;
    SweetAlertDialog progressDialog;
    int orderId;

    public ReorderClickHandler(Context context) {
        this.context = context;
    }

    public void onReorderClick(View view, int orderId) {
        // Stored before the request so that a code-3 retry and the result title use this id.
        this.orderId = orderId;

        progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.colorAccent));
        progressDialog.setTitleText(context.getString(R.string.please_wait));
        progressDialog.show();

        ApiInterface apiInterface = RetrofitClient.getMobikulRetrofit().create(ApiInterface.class);
        Call<ReorderResponseData> call = apiInterface.reorder(
            SessionHolder.getInstance().getValue(),
            "YOUR_API_USER",
            "YOUR_API_PASSWORD",
            CustomerHelper.getStoreId(view.getContext()),
            this.orderId,
            CustomerHelper.getCustomerId(context)
        );

        call.enqueue(reorderCallback);
    }

    public void downloadOrderInfo(int orderId) {

        // Adding Runtime permission for Android Marshmallow and above
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Below API 23 with the permission missing, nothing happens: no permission request is
            // made and no download starts.
            if (Build.VERSION.SDK_INT >= 23) {
                // The result arrives in OrderDetailActivity's permission callback with request
                // code 2001; this method does not start the download after a grant, so it has to
                // be called again.
                String[] PERMISSIONS = {WRITE_EXTERNAL_STORAGE};
                ((OrderDetailActivity) context).requestPermissions(PERMISSIONS, 2001);
            }
        } else {
            // For order id 42 the URL is the store base URL followed by the path ending in
            // orderInfo?orderId=42.
            String downloadUrl = RetrofitClient.getStoreUrl() + "shop/index.php//gdprhttp/gdpr/orderInfo?orderId=" +  orderId;
            DownloadHelper.enqueueDownload(context.getApplicationContext(), downloadUrl, context.getString(R.string.customer_order_info_file_name), "application/pdf");
        }
    }
}
