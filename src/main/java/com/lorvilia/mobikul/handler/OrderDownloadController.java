/*
 * Backs the rows of the downloads list. One click opens the order detail screen with the order's
 * increment id and reorder flag, and the other asks the server for a downloadable item's link.
 * startDownload stores the id and shows a progress dialog before sending the request.
 * DownloadResponseCallback reads both back from this object to close the dialog, retry, or start
 * the file download.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.adapter.DownloadsAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadProductResponse;

import retrofit2.Callback;
import androidx.core.content.ContextCompat;

public class OrderDownloadController {

    final Context context;
    private final DownloadsAdapter orderItem;
    SweetAlertDialog progressDialog;
    String downloadId;
    /**
     * There is one callback per controller, reused for every download and for the callback's own
     * retries.
     */
    private Callback<DownloadProductResponse> downloadCallback = new DownloadResponseCallback(OrderDownloadController.this);
    /**
     * These are static, so every controller shares one set, and the callback fills them on a
     * successful reply.
     */
    public static String downloadUrl, downloadFileName, downloadMimeType;

    public OrderDownloadController(Context context, DownloadsAdapter orderItem) {
        this.context = context;
        this.orderItem = orderItem;
    }

    public void openOrderDetail(View v, String incrementId, Boolean canReorder) {
        Log.d("DEBUG", "onClickDonwloadableOrder: " + incrementId + " : " + canReorder);
        Intent intent = new Intent(v.getContext(), OrderDetailActivity.class);
        intent.putExtra("incrementId", incrementId);
        intent.putExtra("canReorder", canReorder);
        v.getContext().startActivity(intent);
    }

    public void startDownload(View view,String downloadId) {
        // Kept in fields because the callback's retry resends this id. Starting another download
        // before a reply overwrites both the id and the dialog.
        this.downloadId = downloadId;
        progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.colorAccent));
        progressDialog.setTitleText(context.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                .downloadProduct(SessionHolder.getInstance().getValue(),
                        "YOUR_API_USERNAME",
                        "YOUR_API_PASSWORD",
                        CustomerHelper.getCustomerToken(context),
                        this.downloadId)
                .enqueue(downloadCallback);
    }
}
