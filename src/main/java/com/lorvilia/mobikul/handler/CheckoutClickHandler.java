/*
 * Drives the billing/shipping step of checkout. onPlaceOrderClick validates the form, copies its
 * method name and its billing and shipping JSON into package-visible fields, shows a progress
 * dialog that cannot be cancelled and requests shipping method data. ShippingMethodCallback reads
 * those same fields to retry and to pick the next screen. The edit clicks open a date picker with
 * 2 for shipping and 1 for billing, and setLoadingVisible forwards to the billing/shipping
 * fragment. The context must be a CheckoutActivity.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.fragment.BillingShippingFragment;
import com.lorvilia.mobikul.fragment.DatePickerFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class CheckoutClickHandler {

    // Data Members
    private final BillingShippingFragment checkoutPresenter;
    /**
     * Shared with ShippingMethodCallback. These hold the values of the last validated submit, and
     * a code-3 retry resends them.
     */
    String checkoutMethodName = "";
    SweetAlertDialog progressDialog;
    Context context;
    JSONObject billingJson;
    JSONObject shippingJson;
    boolean isVirtual = false;
    Callback<ShippingMethodInfoData> shippingCallback = new ShippingMethodCallback(this);
    private final DatePickerFragment.DateSetListener listener;

    /* Constructor */
    public CheckoutClickHandler(Context context, BillingShippingFragment checkoutPresenter, DatePickerFragment.DateSetListener dateSetListener) {
        this.context = context;
        this.checkoutPresenter = checkoutPresenter;
        listener = dateSetListener;
    }

    public void onPlaceOrderClick(View view, BillingShippingInfoData model) {
        // Set before validation so that the form can show its field errors when this check fails.
        model.setDisplayError(true);
        if (model.isFormValidated()) {
            isVirtual = model.isIsVirtual();
            checkoutMethodName = model.getCheckoutMethodName(context);
            billingJson = model.getBillingJsonData();
            shippingJson = model.getShippingJsonData();

            progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitleText(context.getString(R.string.please_wait));
            // Not cancelable, so the user cannot close it while the request runs; the callback
            // dismisses it on a non-null reply.
            progressDialog.setCancelable(false);
            progressDialog.show();

            ApiInterface apiInterface = RetrofitClient.getMobikulRetrofit().create(ApiInterface.class);
            Call<ShippingMethodInfoData> call = apiInterface.getShippingMethodInfoData(
                SessionHolder.getInstance().getValue(),
                "YOUR_API_USER",
                "YOUR_API_PASSWORD",
                CustomerHelper.getCustomerId(context),
                CustomerHelper.getQuoteId(context),
                CustomerHelper.getStoreId(context),
                checkoutMethodName,
                billingJson,
                shippingJson
            );
            call.enqueue(shippingCallback);
        } else if (!model.isGDPRError()){
            AlertHelper.hideKeyboard((CheckoutActivity) context);
            AlertHelper.createMessage((CheckoutActivity) context, context.getString(R.string.msg_fill_req_field)).show();
        }
    }

    public void onShippingEditClick(View view, String str) {
        // The last argument is 2 here and 1 in onBillingEditClick. Both methods pass the same
        // listener and fragment tag, so only that number tells the two apart.
        DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(listener, str, 2);
        datePickerFragment.show(((CheckoutActivity) context).getSupportFragmentManager(), DatePickerFragment.class.getSimpleName());
    }

    public void onBillingEditClick(View view, String str) {
        DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(listener, str, 1);
        datePickerFragment.show(((CheckoutActivity) context).getSupportFragmentManager(), DatePickerFragment.class.getSimpleName());
    }

    public void setLoadingVisible(boolean isLocationLookup) {
        this.checkoutPresenter.startLocationLookup(isLocationLookup);
    }
}
