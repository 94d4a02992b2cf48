/*
 * Drives the account-information screen of AccountInfoActivity. It opens a date picker whose
 * DateSetListener writes the picked birth date into the activity's binding, validates the form,
 * and posts it through the Retrofit API with AccountInfoSaveCallback. It also queues a PDF
 * download of the customer's data. onSaveClick must run before the callback fires, because the
 * callback reads progressDialog and accountInfo from this object to dismiss the dialog and to
 * resend the request, and it calls storeCustomerInfo after a successful save.
 */
package com.lorvilia.mobikul.handler;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.SaveAccountInfoResponseData;

import java.util.Calendar;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;
import androidx.core.content.ContextCompat;

public class AccountInfoController {

    /**
     * The context given to the constructor must be an AccountInfoActivity, since the constructor
     * casts it and the cast throws ClassCastException for any other Context.
     */
    AccountInfoActivity activity;

    SweetAlertDialog progressDialog;

    AccountInfoResponseData accountInfo;

    /**
     * One callback instance serves both the first request and any resend, so it always reads this
     * controller's latest progressDialog and accountInfo.
     */
    Callback<SaveAccountInfoResponseData> saveCallback = new AccountInfoSaveCallback(this);

    public AccountInfoController(Context context) {
        this.activity = (AccountInfoActivity) context;
    }

    /**
     * The picker opens on today's date. The same Calendar is handed to the listener, which
     * overwrites its year, month and day before formatting it with dateFormat.
     */
    public void showDatePicker(View view, String dateFormat) {
        final Calendar calendar = Calendar.getInstance();
        DateSetListener date = new DateSetListener(this, calendar, dateFormat);
        new DatePickerDialog(activity, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    public void onSaveClick(View v, AccountInfoResponseData accountInfo) {
        // Kept on the controller so that AccountInfoSaveCallback can rebuild the identical request
        // when the server answers with response code 3.
        this.accountInfo = accountInfo;
        if (accountInfo.isFormValidated(activity)) {
            AlertHelper.dismissAlert(activity);
            this.progressDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(activity, R.color.colorAccent));
            progressDialog.setTitleText(activity.getString(R.string.please_wait));
            // Not cancelable, so the dialog stays up until the callback dismisses it on success,
            // error or failure.
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Slashes in the birth date become dashes, so 05/14/1990 is sent as 05-14-1990, and
            // the checkbox state is sent as 1 or 0. If validation fails, nothing is sent and no
            // dialog appears.
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).saveAccountInfo(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getCustomerId(activity), accountInfo.getPrefixValue(), accountInfo.getFirstName(), accountInfo.getMiddleName(), accountInfo.getLastName(), accountInfo.getEmail(), accountInfo.getDOBValue().replace("/", "-"), accountInfo.getTaxValue(), accountInfo.getSuffixValue(), accountInfo.getGenderValue(), accountInfo.getIsChecked() ? 1 : 0, accountInfo.getCurrentPassword(), accountInfo.getNewPassword(), accountInfo.getConfirmNewPassword(), accountInfo.getMobile(), CustomerHelper.getStoreId(activity)).enqueue(saveCallback);
        }
    }

    /**
     * Name and email go into the customerPreference file through apply(), which writes in the
     * background. Any exception is printed and swallowed, so a failed write cannot interrupt the
     * success dialog that calls this.
     */
    protected void storeCustomerInfo(String name, String email) {
        try {
            SharedPreferences.Editor editor = CustomerHelper.getPreferencesEditor(activity, "customerPreference");
            editor.putString("customerName", name);
            editor.putString("customerEmail", email);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void downloadCustomerInfo() {
        // Without storage permission, the method only requests it (on API 23 and up, where runtime
        // requests exist) with request code 2001 and returns. The user must start the download
        // again after granting.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2001);
            }
            return;
        }
        // The URL is the store base URL plus a fixed path with the current customer id as a query
        // parameter, and the file is saved under the localized file name as a PDF.
        String url = RetrofitClient.getStoreUrl() + "index.php//gdprhttp/gdpr/customerInfo?customerId=" + CustomerHelper.getCustomerId(activity);
        DownloadHelper.enqueueDownload(activity, url, activity.getString(R.string.customer_information_file_name), "application/pdf");
    }
}
