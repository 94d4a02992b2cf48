/*
 * Collects the shipping and payment choices from the checkout fragments and asks the server for
 * order-review data. reviewOrder finds both fragments by tag and checks the GDPR agreement when
 * the payment page shows it, then calls submitOrderReview. submitOrderReview refuses an empty
 * payment code, or else shows a progress dialog and sends the request. OrderReviewCallback reads
 * context, progressDialog, shippingMethodCode, paymentMethod and orderReviewCallback from this
 * object to finish or resend.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.view.View;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.fragment.PaymentMethodFragment;
import com.lorvilia.mobikul.fragment.ShippingMethodFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public class OrderReviewPresenter {

    Context context;

    SweetAlertDialog progressDialog;

    /**
     * Starts empty and is only overwritten when a ShippingMethodFragment is found. Without one,
     * the request carries an empty code, or the value from an earlier call, since the field is
     * never reset.
     */
    String shippingMethodCode = "";

    Callback<OrderReviewRequestData> orderReviewCallback = new OrderReviewCallback(this);


    /**
     * Set in reviewOrder before submitOrderReview runs; submitOrderReview calls isEmpty on it, so
     * it must not be null by then.
     */
    String paymentMethod;

    public OrderReviewPresenter(Context context) {
        this.context = context;
    }

    public void reviewOrder(View view) {
        // Both fragments are looked up by their simple class name, which must be the tag they were
        // added under. The payment fragment is used below with no null check, while the shipping
        // fragment may be absent.
        final PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) ((CheckoutActivity) context).getSupportFragmentManager()
                .findFragmentByTag(PaymentMethodFragment.class.getSimpleName());
        final ShippingMethodFragment shippingMethodFragment = (ShippingMethodFragment) ((CheckoutActivity) context).getSupportFragmentManager()
                .findFragmentByTag(ShippingMethodFragment.class.getSimpleName());


        if (shippingMethodFragment != null) {
            shippingMethodCode = shippingMethodFragment.getShippingInfo()
                    .getSelectedShippingMethodCode();
        }
        paymentMethod = paymentMethodFragment.getSelectedPaymentCode();


        // Checking agree to term if gdpr is enable and agree to term check box will be visible
        final ShippingMethodInfoData data = paymentMethodFragment.getBinding().getShippingMethodInfo();
        // A null ShippingMethodInfoData skips the agreement check and submits directly.
        if (data != null && data.isGdprEnable() && data.isGdprDisplayOnPaymentPage
                ()) {
            if (data.isAgreeToPaymentGDPRAgreement()) {
                submitOrderReview();
            } else {
                AlertHelper.makeMessage((CheckoutActivity) view.getContext(),
                        view.getContext().getString(R.string.please_agree_to_terms_and_conditions_to_continue_further)).show();
            }
        } else {
            submitOrderReview();
        }
    }


    /**
     * Reached only after the agreement check passes. An empty payment code stops here with a
     * message and no request.
     */
    private void submitOrderReview() {
        if (paymentMethod.isEmpty()) {
            AlertHelper.makeMessage((CheckoutActivity) context, context.getString(R.string.message_no_payment_method_chosen)).show();
        } else {
            progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitleText(context.getString(R.string.please_wait));
            // Can't be cancelled, so only OrderReviewCallback closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            RetrofitClient
                    .getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .getOrderReviewData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(context),
                            CustomerHelper.getQuoteId(context), CustomerHelper.getCustomerId(context),
                            shippingMethodCode, "", "", "",
                            "", "", paymentMethod)
                    .enqueue(orderReviewCallback);
        }
    }
}
