/*
 * Runs checkout as a stack of fragments in one container, starting with the billing and shipping
 * step. The back-stack entry count decides which step tabs are clickable: shipping method, payment
 * method and order review. A virtual cart has no shipping-method step. Back pops one entry and
 * closes the screen from the first step. Location-permission results are handed to the billing and
 * shipping fragment.
 */
package com.lorvilia.mobikul.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.CheckoutBinding;
import com.lorvilia.mobikul.fragment.BillingShippingFragment;
import com.lorvilia.mobikul.handler.CheckoutNavigationHandler;
import com.lorvilia.mobikul.model.checkout.CheckoutActivityData;

public class CheckoutActivity extends BaseMobikulActivity implements FragmentManager.OnBackStackChangedListener {

    private CheckoutBinding binding;
    private CheckoutActivityData data;
    /**
     * Taken from the "isVirtual" extra set by the cart screen; it stays false when the extra is
     * absent.
     */
    private boolean isVirtual = false;

    @Override
    public void onBackPressed() {
        // At one entry only the first step is left, and popping it would leave an empty container,
        // so the screen finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onBackStackChanged() {
        // Clickable tabs only grow with depth. Example: at count 3 a physical cart enables
        // shipping method and payment method but not review, while a virtual cart enables payment
        // and review. Counts outside 1 to 4 leave the flags unchanged.
        switch (getSupportFragmentManager().getBackStackEntryCount()) {
            case 1:
                data.setShippingMethodClickable(false);
                data.setPaymentMethodClickable(false);
                data.setOrderReviewClickable(false);
                break;
            case 2:
                if (isVirtual) {
                    data.setShippingMethodClickable(false);
                    data.setPaymentMethodClickable(true);
                    data.setOrderReviewClickable(false);
                } else {
                    data.setShippingMethodClickable(true);
                    data.setPaymentMethodClickable(false);
                    data.setOrderReviewClickable(false);
                }
                break;
            case 3:
                if (isVirtual) {
                    data.setShippingMethodClickable(false);
                    data.setPaymentMethodClickable(true);
                    data.setOrderReviewClickable(true);
                } else {
                    data.setShippingMethodClickable(true);
                    data.setPaymentMethodClickable(true);
                    data.setOrderReviewClickable(false);
                }
                break;
            case 4:
                data.setShippingMethodClickable(true);
                data.setPaymentMethodClickable(true);
                data.setOrderReviewClickable(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout);
        data = new CheckoutActivityData();
        // data is created and bound before the listener is registered and the first fragment is
        // committed, because onBackStackChanged writes to it.
        binding.setCheckoutData(data);
        setHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.title_activity_checkout));

        if (getIntent().hasExtra("isVirtual")) {
            isVirtual = getIntent().getBooleanExtra("isVirtual", false);
        }
        binding.setIsVirtual(isVirtual);
        binding.setHandler(new CheckoutNavigationHandler(getSupportFragmentManager(), isVirtual));

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(this);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.add(R.id.container, BillingShippingFragment.newInstance(), BillingShippingFragment.class.getSimpleName());
        fragmentTransaction.addToBackStack(BillingShippingFragment.class.getSimpleName() + "backstack");
        // The commit runs asynchronously. Once it executes, the listener sees a count of 1 and
        // makes all later tabs unclickable.
        fragmentTransaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BillingShippingFragment fragment = (BillingShippingFragment) getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName());
        // The fragment's progress dialog is dismissed whatever the outcome. The location lookup
        // starts only for request 1001 when the first permission is granted, and it uses the
        // fragment's own shipping-or-billing choice.
        fragment.progressDialog.dismiss();
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fragment.startLocationLookup(fragment.isShipping);
        }
    }
}
