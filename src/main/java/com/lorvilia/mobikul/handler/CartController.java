/*
 * Handles the cart screen's buttons: emptying the cart, sending changed quantities and options,
 * applying or cancelling a coupon, going home and starting checkout. Each server action first
 * shows a progress dialog, stores it in the shared dialog field, then enqueues a Retrofit call to
 * one of the three callback fields held here. The callbacks get this controller and read its
 * context, dialog and request fields back from it. That lets them dismiss the right dialog and
 * resend the same request without asking the screen again.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.adapter.CartItemAdapter;
import com.lorvilia.mobikul.binding.CategoryItemBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.firebase.AnalyticsTracker;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.BaseModel;

import org.json.JSONArray;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public class CartController {

    final Context context;

    /**
     * Set by applyCoupon to 1 when the click came from cancel_coupon_tv and to 0 for any other
     * view. CouponCallback reads it back when it resends the coupon request.
     */
    int couponAction;

    /**
     * Both arrays are stored by updateCart before the request is sent, so they stay on the
     * controller after the call returns.
     */
    JSONArray cartItems;

    JSONArray cartOptions;

    /**
     * The one dialog currently tied to this controller. Each action assigns it before showing, and
     * the coupon callback dismisses whatever it holds, so it must point at the progress dialog
     * while a request is in flight.
     */
    SweetAlertDialog dialog;

    String couponCode;

    /**
     * Each callback is built once per controller and reused, so a resend can pass the very same
     * instance again, as CouponCallback does with couponCallback.
     */
    final Callback<BaseModel> emptyCartCallback = new CartEmptyCallback(this);

    final Callback<BaseModel> updateCartCallback = new CartUpdateCallback(this);

    final Callback<BaseModel> couponCallback = new CouponCallback(this);

    public CartController(Context context) {
        this.context = context;
    }

    /**
     * Only asks for confirmation; no request is sent here. EmptyCartConfirmListener sends the
     * empty-cart call when the user taps yes.
     */
    public void confirmEmptyCart(View view) {
        SweetAlertDialog alertQ = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        alertQ.setTitleText(context.getString(R.string.warning_are_you_sure));
        alertQ.setContentText(context.getString(R.string.question_want_to_empty_cart));
        alertQ.setConfirmText(context.getString(R.string.yes));
        alertQ.setConfirmClickListener(new EmptyCartConfirmListener(this));
        dialog = alertQ;
        // The styling below runs after show(), because the dialog's views are created when it is
        // first shown and findViewById would find nothing earlier.
        dialog.show();
        dialog.showCancelButton(true);
        dialog.setCancelText(context.getString(R.string.cancel));
        ((TextView) dialog.findViewById(R.id.content_text)).setMinLines(2);
        // Both buttons get the same height, taken from contextual_icon_dimens (getDimension
        // returns pixels, cut to int here), with 5px margins and 30/20px padding.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) context
                .getResources().getDimension(R.dimen.contextual_icon_dimens));
        btnParams.setMargins(5, 5, 5, 5);
        dialog.findViewById(R.id.confirm_button).setLayoutParams(btnParams);
        dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
        dialog.findViewById(R.id.confirm_button).setBackground(context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
        dialog.findViewById(R.id.cancel_button).setLayoutParams(btnParams);
        dialog.findViewById(R.id.cancel_button).setPadding(30, 20, 30, 20);
        dialog.findViewById(R.id.cancel_button).setBackground(context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
    }

    /**
     * Sends the full item and option arrays with the session key and the stored store, quote and
     * customer ids. The progress dialog shown here stays up until a callback dismisses it.
     */
    public void updateCart(View view, JSONArray cartItems, JSONArray cartOptions) {
        this.cartItems = cartItems;
        this.cartOptions = cartOptions;
        dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(context.getString(R.string.please_wait));
        dialog.show();
        RetrofitClient
                .getMobikulRetrofit()
                .create(ApiInterface.class)
                .updateCart(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(view.getContext()),
                        CustomerHelper.getQuoteId(view.getContext()), CustomerHelper.getCustomerId(view.getContext()), this.cartItems, this.cartOptions)
                .enqueue(updateCartCallback);
    }

    /**
     * The home activity class comes from the application object. NEW_TASK together with CLEAR_TASK
     * drops the existing back stack, so back does not return to the cart.
     */
    public void openHome(View view) {
        final Intent intent = new Intent(context,
                ((MobikulApplication) view.getContext().getApplicationContext()).getHomeActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * One method serves both apply and cancel, and only the clicked view's id decides which.
     */
    public void applyCoupon(View view, String couponCode) {
        if (view.getId() == R.id.cancel_coupon_tv) {
            couponAction = 1;
        } else {
            couponAction = 0;
        }

        // A null or blank code sends nothing and shows no dialog, though couponAction has already
        // been updated above.
        if (couponCode != null && !couponCode.trim().isEmpty()) {
            // Kept on the controller so CouponCallback can resend the same code after storing a
            // new auth key.
            this.couponCode = couponCode;
            dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            dialog.setTitleText(context.getString(R.string.please_wait));
            dialog.show();
            RetrofitClient
                    .getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .applyOrCancelCoupon(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(view.getContext()),
                            CustomerHelper.getQuoteId(view.getContext()), CustomerHelper.getCustomerId(view.getContext()), this.couponCode, couponAction)
                    .enqueue(couponCallback);
        }
    }

    /**
     * There are three outcomes. Unsaved quantity changes block checkout with a toast; a customer
     * id other than 0 goes straight to CheckoutActivity; id 0 gets a bottom sheet. context must be
     * a CartActivity whose item list adapter is a CartItemAdapter, or the casts throw.
     */
    public void proceedToCheckout(boolean isSwatchEnabled, boolean isGiftCardEnabled) {
        Log.d("DEBUG", "onClickProceedToCheckout: " + ((CartActivity) context).getBinding().itemList.getAdapter());
        if (((CartItemAdapter) ((CartActivity) context).getBinding().itemList.getAdapter()).hasQtyChangedItems()) {
            Toast.makeText(context, R.string.error_update_cart_to_proceed, Toast.LENGTH_SHORT).show();
        } else if (CustomerHelper.getCustomerId(context) != 0) {
            AnalyticsTracker.logBeginCheckout(context);
            final Intent checkoutActivity = new Intent(context, CheckoutActivity.class);
            // Passes the cart activity's isVirtual flag on under the key isVirtual.
            checkoutActivity.putExtra("isVirtual", ((CartActivity) context).isVirtual);
            context.startActivity(checkoutActivity);
        } else {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);

            CategoryItemBinding bottomSheetBinding = (CategoryItemBinding) DataBindingUtil
                    .inflate(LayoutInflater.from(context),
                            R.layout.bottom_sheet_cart_proceed_to_checkout, null, false);

            // The gift-card flag goes into the binding's selected variable.
            bottomSheetBinding.setSelected(isGiftCardEnabled);

            // The click handler receives the bottom sheet dialog as well as the context.
            bottomSheetBinding.setHandler(new BottomSheetClickHandler(context, bottomSheetDialog));

            bottomSheetDialog.setContentView(bottomSheetBinding.getRoot());
            bottomSheetDialog.setCancelable(true);
            bottomSheetDialog.show();
        }
    }
}
