/*
 * Moves a checkout held in a fragment back stack to an earlier step by popping entries until the
 * entry count equals that step's number. Each pop is immediate, so the count is current at every
 * loop check. The first step is one entry, the second two, and the shipping step two for guests or
 * three otherwise.
 */
package com.lorvilia.mobikul.handler;

import android.view.View;

import com.lorvilia.mobikul.model.checkout.CheckoutActivityData;

public class CheckoutNavigationHandler {
    /**
     * Its back-stack entry count is read as the current step number.
     */
    private final androidx.fragment.app.FragmentManager checkoutFlow;
    private boolean guestCheckout = false;

    public CheckoutNavigationHandler(androidx.fragment.app.FragmentManager checkoutFlow, boolean guestCheckout) {
        this.guestCheckout = guestCheckout;
        this.checkoutFlow = checkoutFlow;
    }

    // Steps back until the count reaches the wanted step
    public void goToFirstStep(View v, CheckoutActivityData data) {
        while (this.checkoutFlow.getBackStackEntryCount() != 1) {
            this.checkoutFlow.popBackStackImmediate();
        }
    }

    public void goToShippingStep(View v, CheckoutActivityData data) {
        // For a guest, shipping is the second entry; otherwise the third, e.g. a count of 5 pops
        // twice to reach 3.
        if (this.guestCheckout) {
            while (this.checkoutFlow.getBackStackEntryCount() != 2) {
                this.checkoutFlow.popBackStackImmediate();
            }
        } else {
            while (this.checkoutFlow.getBackStackEntryCount() != 3) {
                this.checkoutFlow.popBackStackImmediate();
            }
        }
    }

    public void goToSecondStep(View v, CheckoutActivityData data) {
        while (this.checkoutFlow.getBackStackEntryCount() != 2) {
            this.checkoutFlow.popBackStackImmediate();
        }
    }
}
