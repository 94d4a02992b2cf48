/*
 * Shows one customer order's detail. onCreate reads the increment id from the intent and uses it
 * for the title and for the detail request, with a non-cancelable progress dialog; the response
 * goes to OrderDetailResponseCallback. Back goes to the home activity in a new, cleared task when
 * the screen was opened from a notification. A granted storage request, code 2001, queues a PDF
 * download of this order's GDPR information.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.binding.OrderDetailBinding;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;

import retrofit2.Callback;

/**
 * Activity to display the detail about a particular customer order of corresponding increment id passed in intent key.
 */
public class OrderDetailActivity extends BaseMobikulActivity {

    OrderDetailBinding binding;
    /**
     * Replaced in onCreate by the intent extra, which is used in the title, the request and the
     * download URL and file name.
     */
    String incrementId = "";
    private boolean fromNotification = false;

    final Callback<OrderDetailResponseData> orderDetailCallback = new OrderDetailResponseCallback(this);

    @Override
    public void onBackPressed() {
        if (fromNotification) {
            Intent intent = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        setHomeAsUpEnabled(true);
        setActionBarTitle(getResources().getString(R.string.my_order_detail_activity_title));
        incrementId = getIntent().getStringExtra("incrementId");

        if (getIntent().hasExtra("fromNotification")) {
            fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        }
        // The title shows the order number only for a non-empty id; the string format puts the id
        // into the resource text.
        if (!incrementId.equals(""))
            setTitle(String.format(getString(R.string.title_activity_order_noX), incrementId));
        if (getIntent().hasExtra("order_id")) {
            // The order position is bound only when the extra is present; -1 is the fallback for
            // that read.
            binding.setPosition(getIntent().getIntExtra("order_id", -1));
        }

        alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorAccent));
        alertDialog.setTitleText(getString(R.string.please_wait));
        alertDialog.setCancelable(false);
        alertDialog.show();
        ApiInterface mobikulOrderApi = RetrofitClient.getMobikulRetrofit().create(ApiInterface.class);
        mobikulOrderApi.getOrderDetailsData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", incrementId, CustomerHelper.getStoreId(this)).enqueue(orderDetailCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The file name ends with the increment id, so order 100000123 gives the resource
                // name followed by 100000123 and orders do not share a name.
                DownloadHelper.enqueueDownload(OrderDetailActivity.this, RetrofitClient.getStoreUrl() + "app/index.php//appgdprhttp/gdpr/orderInfo?orderId=" + incrementId, getString(R.string.customer_order_info_file_name) + incrementId, "application/pdf");
            }
        }
    }
}
