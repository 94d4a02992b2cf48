/*
 * Slides the payment page's button by its vertical translation as the page scrolls: away while
 * scrolling down far from the end, and back in all other cases.
 */
package com.lorvilia.mobikul.fragment;

import androidx.core.widget.NestedScrollView;

class PaymentScrollListener implements NestedScrollView.OnScrollChangeListener {

    final PaymentMethodFragment payment;

    PaymentScrollListener(PaymentMethodFragment payment) {
        this.payment = payment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int diff = (scrollY - oldScrollY);
        // Example: content 2000 px high in an 800 px view gives a limit of 1100. Scrolling down at
        // 500 moves the button 200 px down, while at 1150, or on any upward scroll, it returns to
        // 0.
        if (diff >= 0 && scrollY <= (payment.binding.scrollView.getChildAt(0).getHeight() - payment.binding.scrollView.getHeight() - 100)) {
            payment.binding.button.animate().translationY(200);
        } else {
            payment.binding.button.animate().translationY(0);
        }
    }
}
