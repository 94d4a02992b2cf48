/*
 * Backs the new and edit address screen. It forwards location and map lookups to
 * NewAddressActivity, validates and serializes the form, posts it with AddressSaveCallback, and
 * queues an address PDF download. The context it is built with must be a NewAddressActivity, since
 * every method but the constructor casts it. addressJson and progressDialog are set here before
 * the request and read by the callback for a resend and for dismissal.
 */
package com.lorvilia.mobikul.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;
import androidx.core.content.ContextCompat;

public class AddressSaveHandler {
    final Context context;
    /**
     * One callback instance handles the first request and every resend.
     */
    final Callback<BaseModel> saveCallback = new AddressSaveCallback(this);
    JSONObject addressJson;
    SweetAlertDialog progressDialog;

    public AddressSaveHandler(Context context) {
        this.context = context;
    }

    /**
     * Both lookups are handled entirely by the activity.
     */
    public void requestLocation() {
        ((NewAddressActivity) this.context).requestLocation();
    }

    public void pickAddressOnMap() {
        ((NewAddressActivity) this.context).fillAddressFromLookup();
    }

    public void onSaveAddressClick(View view, AddressFormResponseData addressFormResponseData) {
        if (addressFormResponseData.isFormValidated((NewAddressActivity) this.context)) {
            // getNewAddressData can still yield null after validation passes. That case gets the
            // same required-field alert as a failed validation.
            this.addressJson = addressFormResponseData.getNewAddressData(this.context);
            Log.d("DEBUG", "onClickSaveAddress: " + this.addressJson);
            if (this.addressJson != null) {
                this.progressDialog = new SweetAlertDialog(this.context, SweetAlertDialog.PROGRESS_TYPE);
                this.progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this.context, R.color.colorAccent));
                this.progressDialog.setTitleText(this.context.getString(R.string.please_wait));
                // Non-cancelable, so it stays up until AddressSaveCallback dismisses it.
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).saveAddress(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(this.context), CustomerHelper.getCustomerId(this.context), ((NewAddressActivity) this.context).getBillingAddressId(), this.addressJson).enqueue(this.saveCallback);
                return;
            }
            // Any earlier alert is dismissed first so that only one error alert is visible.
            AlertHelper.dismissAlert((NewAddressActivity) this.context);
            AlertHelper.createErrorAlert((NewAddressActivity) this.context, this.context.getString(R.string.msg_fill_req_field)).show();

            return;
        }
        AlertHelper.dismissAlert((NewAddressActivity) this.context);
        AlertHelper.createErrorAlert((NewAddressActivity) this.context, this.context.getString(R.string.msg_fill_req_field)).show();
    }

    public void downloadAddressInfo() {
        // Without storage permission, the method only requests it (on API 23 and up) with request
        // code 2001 and returns. The download must then be started again.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((Activity) context).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2001);
            }
            return;
        }
        // The id comes from the activity's billingAddressId field. The download is queued with the
        // application context and saved as a PDF.
        String url = RetrofitClient.getStoreUrl() + "index.php//gdprhttp/gdpr/addressInfo?addressId=" + ((NewAddressActivity) context).billingAddressId;
        DownloadHelper.enqueueDownload(context.getApplicationContext(), url, context.getString(R.string.customer_address_information_file_name), "application/pdf");
    }

}
