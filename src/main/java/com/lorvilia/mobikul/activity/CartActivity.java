/*
 * Shows the shopping cart. Each load sends the stored session value, store id, screen width, quote
 * id and customer id to the cart-details endpoint, and the one shared CartDetailsCallback fills
 * the binding when the reply arrives. Loads run on create, on every resume and on each new intent.
 * The callback and the scroll listener read the package-visible binding and isVirtual directly,
 * and a successful reply sets isVirtual before checkout can be opened with it.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.CartDetailsBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;

import retrofit2.Callback;

public class CartActivity extends BaseMobikulActivity {

    /**
     * Assigned in onCreate and read by CartDetailsCallback and CartScrollListener, so neither may
     * run before onCreate.
     */
    CartDetailsBinding binding;
    public Boolean isVirtual = false;
    /**
     * One instance is kept so that the session-renewal path in CartDetailsCallback can re-enqueue
     * this same callback.
     */
    final Callback<CartDetailsResponse> cartCallback = new CartDetailsCallback(this);

    private void loadCartDetails() {
        // The callback hides this spinner only when the cart turns out to be empty.
        binding.progressBar.setVisibility(View.VISIBLE);
        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getCartDetails(
                SessionHolder.getInstance().getValue(),
                "YOUR_API_USERNAME",
                "YOUR_API_PASSWORD",
                CustomerHelper.getStoreId(this),
                AlertHelper.getScreenWidth(),
                CustomerHelper.getQuoteId(this),
                CustomerHelper.getCustomerId(this)
        ).enqueue(cartCallback);

    }

    public CartDetailsBinding getBinding() {
        return binding;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 0 and 1 both open checkout with the virtual flag from the last cart reply;
        // other codes and cancelled results do nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0 || requestCode == 1) {
                Intent intent = new Intent(CartActivity.this, CheckoutActivity.class);
                intent.putExtra("isVirtual", isVirtual);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart);
        setHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.title_activity_cart));
        loadCartDetails();
        binding.scrollView.setOnScrollChangeListener(new CartScrollListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        loadCartDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCartDetails();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
