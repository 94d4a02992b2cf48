/*
 * Opens NewAddressActivity from address entries in one of three modes, which differ only in the
 * activityTitle extra and in whether an address id extra is added.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;

public class AddressNavigationHandler {
    private final Context context;

    public AddressNavigationHandler(Context context) {
        this.context = context;
    }

    /**
     * The context must be able to start activities. The address id travels in the billingAddressId
     * extra.
     */
    public void openBillingAddress(View view, int addressId) {
        Intent intent = new Intent(this.context, NewAddressActivity.class);
        intent.putExtra("billingAddressId", addressId);
        intent.putExtra("activityTitle", this.context.getString(R.string.title_activity_billing_address));
        this.context.startActivity(intent);

    }

    public void openShippingAddress(View view, int addressId) {
        Intent intent = new Intent(this.context, NewAddressActivity.class);
        // The shipping variant uses the same billingAddressId extra key as openBillingAddress;
        // only the title string differs.
        intent.putExtra("billingAddressId", addressId);
        intent.putExtra("activityTitle", this.context.getString(R.string.title_activity_shipping_address));
        this.context.startActivity(intent);

    }

    public void openNewAddress(View view) {
        // No id extra is added, so the receiving activity finds the billingAddressId key absent.
        Intent intent = new Intent(this.context, NewAddressActivity.class);
        intent.putExtra("activityTitle", this.context.getString(R.string.title_activity_new_address));
        this.context.startActivity(intent);
    }
}
