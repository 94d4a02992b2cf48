/*
 * Makes the shipping method rows act as one radio group. A click on a row or on its radio button
 * checks only the row whose tag matches, unchecks every other row, and records the tag as the
 * selected method code in shippingInfo.
 */
package com.lorvilia.mobikul.fragment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.lorvilia.mobikul.R;

class ShippingMethodClickListener implements View.OnClickListener {
    final ShippingMethodFragment fragment;

    ShippingMethodClickListener(ShippingMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("DEBUG", "ShippingMethodFragment onClick : " + v.getTag());

        for (View view : fragment.methodViews) {
            // This compares references, not text, so it relies on the row and the clicked view
            // holding the same object returned by getCode.
            if (view.getTag() == v.getTag()) {
                ((RadioButton) view.findViewById(R.id.shipping_method_rb)).setChecked(true);
                fragment.shippingInfo.setSelectedShippingMethodCode(v.getTag().toString());
            } else {
                ((RadioButton) view.findViewById(R.id.shipping_method_rb)).setChecked(false);
            }
        }
    }
}
