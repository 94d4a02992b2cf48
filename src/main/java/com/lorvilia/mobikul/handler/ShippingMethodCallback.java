/*
 * Handles the shipping-method reply for a CheckoutClickHandler and moves checkout to its next
 * step. Failures and null bodies show a request-failed alert. Response code 3 saves the auth key
 * and rebuilds the request from the owner's saved method name and JSON, sending it through the
 * same callback. Other codes dismiss the progress dialog and save the key. Success then adds a
 * payment step for virtual carts or a shipping step otherwise, and failure shows a warning with
 * the server's message.
 */
package com.lorvilia.mobikul.handler;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.fragment.PaymentMethodFragment;
import com.lorvilia.mobikul.fragment.ShippingMethodFragment;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShippingMethodCallback implements Callback<ShippingMethodInfoData> {
    /**
     * The owner holds the progress dialog, the saved request fields, isVirtual and the callback
     * reused for retries, and its context must be a CheckoutActivity.
     */
    final CheckoutClickHandler owner;

    ShippingMethodCallback(CheckoutClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<ShippingMethodInfoData> call, Throwable t) {
        t.printStackTrace();
        AlertHelper.createMessage((CheckoutActivity) owner.context,
            owner.context.getString(R.string.error_request_failed))
            .show();
    }

    @Override
    public void onResponse(Call<ShippingMethodInfoData> call, Response<ShippingMethodInfoData> response) {
        if (response.body() == null) {
            // A null body, for example from an HTTP 500 reply, goes to onFailure with the message
            // "HTTP 500" so that it gets the same alert.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3: retry the request
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // The retry rebuilds the request from the owner's saved checkout method, billing and
            // shipping JSON. It sends the auth key of the code-3 body, saved first.
            ApiInterface apiInterface = RetrofitClient.getMobikulRetrofit().create(ApiInterface.class);
            Call<ShippingMethodInfoData> call1 = apiInterface.getShippingMethodInfoData(
                SessionHolder.getInstance().getValue(),
                "YOUR_API_USER",
                "YOUR_API_PASSWORD",
                CustomerHelper.getCustomerId(owner.context),
                CustomerHelper.getQuoteId(owner.context),
                CustomerHelper.getStoreId(owner.context),
                owner.checkoutMethodName,
                owner.billingJson,
                owner.shippingJson
            );
            // The owner's progress dialog stays open across retries, since only the non-3 branch
            // dismisses it.
            call1.enqueue(owner.shippingCallback);
        } else {
            owner.progressDialog.dismiss();
            SessionHolder.getInstance().setValue(response.body().getAuthKey());

            if (response.body().isSuccess()) {
                // isVirtual was copied from the form at submit, so a virtual cart goes from this
                // step straight to the payment fragment.
                if (owner.isVirtual) {
                    FragmentTransaction transactionA = ((CheckoutActivity) owner.context).getSupportFragmentManager().beginTransaction();
                    // Uses add rather than replace, so the new fragment sits on top of the
                    // billing/shipping fragment in the container; the back-stack entry lets Back
                    // remove it and show the form again.
                    transactionA.add(R.id.container, PaymentMethodFragment.newInstance(response.body()), PaymentMethodFragment.class.getSimpleName());
                    // The entry name is the class's simple name plus "backstack", giving
                    // PaymentMethodFragmentbackstack here.
                    transactionA.addToBackStack(PaymentMethodFragment.class.getSimpleName() + "backstack");
                    transactionA.commit();
                } else {
                    FragmentTransaction transactionA = ((CheckoutActivity) owner.context).getSupportFragmentManager().beginTransaction();
                    transactionA.add(R.id.container, ShippingMethodFragment.newInstance(response.body()), ShippingMethodFragment.class.getSimpleName());
                    transactionA.addToBackStack(ShippingMethodFragment.class.getSimpleName() + "backstack");
                    transactionA.commit();
                }
            } else {
                // On failure the title is the generic error, the body is the server's message, and
                // checkout stays on the current step.
                SweetAlertDialog mDialog = new SweetAlertDialog(owner.context, SweetAlertDialog.WARNING_TYPE);
                mDialog.setTitleText(owner.context.getString(R.string.something_went_wrong));
                mDialog.setContentText(response.body().getMessage());
                mDialog.show();

                ((TextView) mDialog.findViewById(R.id.content_text)).setMinLines(2);

                LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) owner.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                btnParam.setMargins(15, 5, 15, 5);
                mDialog.findViewById(R.id.confirm_button).setLayoutParams(btnParam);
                mDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                mDialog.findViewById(R.id.confirm_button).setBackground(owner.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            }
        }
    }
}
