/*
 * Copies the coupon input's current text into the bound cart details whenever data binding reports
 * a change; if no cart details object is bound, the value is discarded.
 */
package com.lorvilia.mobikul.binding;

import com.lorvilia.mobikul.model.cart.CartDetailsResponse;

class CouponCodeListener implements androidx.databinding.InverseBindingListener {

    final CartDetailsBindingImpl binding;

    CouponCodeListener(CartDetailsBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.couponInput);

        CartDetailsResponse m = binding.cartDetails;
        if (m != null ) {
            m.setCouponCode(value);
        }
    }
}
