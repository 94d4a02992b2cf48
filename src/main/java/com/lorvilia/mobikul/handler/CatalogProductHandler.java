/*
 * Starts add-to-wishlist and add-to-cart requests for products in a list and keeps each request's
 * state in package-level fields that its two callbacks read when the reply arrives. Both methods
 * set the product id and name before enqueuing, so the callbacks see the product just requested.
 * addToCart3 has three outcomes: items flagged isFromBranchIo open the product page instead,
 * online adds send a request behind a progress dialog, and offline adds are stored through the
 * activity's cart helper. addToWishlist3 needs a logged-in customer and picks its loading
 * indicator from the binding and layout type.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseMobikulActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.binding.AbstractProductWishlistBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.firebase.AnalyticsTracker;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Callback;

public class CatalogProductHandler {
    /**
     * Passed whole to the product page by addToCart3; the constructor casts the given List, so
     * callers must pass an ArrayList.
     */
    private final ArrayList<ProductData> productList;

    int productId;
    private ViewDataBinding binding;
    private int layoutType;
    /**
     * Starts at 1 and is not reassigned in this class; it is the quantity for online, offline and
     * retried cart adds.
     */
    int quantity = 1;
    /**
     * The current dialog: a progress dialog from either request, later replaced by the result
     * dialog AddToCartCallback2 builds.
     */
    SweetAlertDialog dialog;
    /**
     * Reset to an empty object on every cart add, so no product options are sent from a list item.
     */
    JSONObject options;
    /**
     * Set only when a binding's wishlist animation replaces the progress dialog; otherwise it
     * keeps any earlier value.
     */
    LottieAnimationView loadingView;
    String productName;
    Context context;
    int position;

    /**
     * binding may be null; layoutType 1 expects an AbstractProductWishlistBinding and 2 a
     * ProductDataBinding, since those casts follow later.
     */
    public CatalogProductHandler(Context context, List<ProductData> productList, ViewDataBinding binding, int layoutType) {
        this.context = context;
        this.productList = (ArrayList<ProductData>) productList;
        this.binding = binding;
        this.layoutType = layoutType;
    }

    /**
     * Both callbacks are built once per handler with a reference to it and reused for every
     * request, including the cart retry.
     */
    final Callback<CatalogProductAddToWishlistResponse> wishlistCallback = new CatalogWishlistCallback(this);

    final Callback<ProductAddToCartResponse> cartCallback = new AddToCartCallback2(this);

    public void addToWishlist3(View view, int productId, String productName, int position) {
        if (CustomerHelper.isLoggedIn(context)) {

            // Layout types 1 and 2 may carry their own wishlist animation; otherwise a progress dialog is shown
            if (binding != null) {
                // Layout type 1 plays the binding's own wishlist animation if it has one; without
                // it, a progress dialog is shown instead.
                if (layoutType == 1) {
                    if (((AbstractProductWishlistBinding) this.binding).wishlistAnimationView != null) {
                        ((AbstractProductWishlistBinding) this.binding).wishlistAnimationView.setVisibility(View.VISIBLE);
                        ((AbstractProductWishlistBinding) this.binding).wishlistAnimationView.playAnimation();
                        // No dialog is created on this path, so dialog keeps whatever it held
                        // before.
                        loadingView = ((AbstractProductWishlistBinding) this.binding).wishlistAnimationView;
                    } else {
                        dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                        dialog.setTitleText(context.getString(R.string.please_wait));
                        dialog.show();
                    }
                } else if (layoutType == 2) {

                    // Layout type 2 follows the same rule with the ProductDataBinding's animation
                    // view.
                    if (((com.lorvilia.mobikul.binding.ProductDataBinding) this.binding).animationView != null) {
                        ((com.lorvilia.mobikul.binding.ProductDataBinding) this.binding).animationView.setVisibility(View.VISIBLE);
                        ((com.lorvilia.mobikul.binding.ProductDataBinding) this.binding).animationView.playAnimation();
                        loadingView = ((com.lorvilia.mobikul.binding.ProductDataBinding) this.binding).animationView;
                    } else {
                        dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                        dialog.setTitleText(context.getString(R.string.please_wait));
                        dialog.show();
                    }
                } else {
                    // Any other layout type, like a null binding below, always falls back to the
                    // progress dialog.
                    dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                    dialog.setTitleText(context.getString(R.string.please_wait));
                    dialog.show();
                }
            } else {
                dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                dialog.setTitleText(context.getString(R.string.please_wait));
                dialog.show();
            }

            // Stored after the indicator starts and before the request, so wishlistCallback reads
            // this product's id, name and position.
            this.productId = productId;
            this.productName = productName;
            this.position = position;
            Log.d("DEBUG", "CatalogProductListRvHandler onClickAddToWishlist : " + view.getRootView());
            // The analytics event is logged when the request is sent, whatever its outcome.
            AnalyticsTracker.logAddToWishlist(this.context, this.productId, this.productName);
            // The wishlist request sends "{}" as an empty options object and takes the store id
            // from the view's context rather than the handler's.
            RetrofitClient.getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .addToWishlist(SessionHolder.getInstance().getValue(),
                            "YOUR_API_USERNAME",
                            "YOUR_API_PASSWORD",
                            CustomerHelper.getCustomerId(context),
                            productId,
                            CustomerHelper.getStoreId(view.getContext()),
                            "{}")
                    .enqueue(wishlistCallback);
        } else {
            // A guest gets only a toast; no indicator is shown and no request is sent.
            Toast.makeText(context, context.getString(R.string.login_first), Toast.LENGTH_SHORT).show();
        }
    }

    public void addToCart3(View view, int productId, String productName, boolean isFromBranchIo, int position) {
        // Flagged items are not added; the product page opens on the whole list with position as
        // the selected index.
        if (isFromBranchIo) {
            Intent intent = new Intent(view.getContext(), NewProductActivity.class);
            intent.putParcelableArrayListExtra("productPageDataList", productList);
            intent.putExtra("selectedProductnumber", position);
            view.getContext().startActivity(intent);
        } else {
            // Name and id are set before the network check, so both online and offline paths use
            // them.
            this.productName = productName;
            this.productId = productId;
            options = new JSONObject();
            // Network availability picks between a server request and the offline cart store.
            if (ErrorHelper.isNetworkAvailable(context)) {
                // Analytics is logged only for online adds.
                AnalyticsTracker.logAddToCart(this.context, this.productId, this.productName);
                dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                dialog.setTitleText(context.getString(R.string.please_wait));
                dialog.show();
                RetrofitClient.getMobikulRetrofit()
                        .create(ApiInterface.class)
                        .addToCart(SessionHolder.getInstance().getValue(),
                                "YOUR_API_USERNAME",
                                "YOUR_API_PASSWORD",
                                CustomerHelper.getCustomerId(context),
                                productId,
                                quantity,
                                options,
                                CustomerHelper.getQuoteId(view.getContext()),
                                CustomerHelper.getStoreId(view.getContext()))
                        .enqueue(cartCallback);

            } else {
                // The toast shows first; the context must be a BaseMobikulActivity, and any
                // exception here is printed and swallowed, so the method returns normally.
                try {
                    Toast.makeText(context, context.getString(R.string.offline_mode_add_to_cart_message), Toast.LENGTH_LONG).show();
                    ((BaseMobikulActivity) context).cartHelper.addToCartOffline(CustomerHelper.getStoreId(context), productId, quantity, options.toString(), CustomerHelper.getQuoteId(context), CustomerHelper.getCustomerId(context), this.productName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
