/*
 * Spinner form of the bundle option handler. When a value is chosen, it fills the given quantity
 * field from that value's default quantity. The field is enabled and the up and down icons shown
 * only when the value allows a user-set quantity, and the price is then recalculated. Exceptions
 * are printed and swallowed.
 */
package com.lorvilia.mobikul.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

class BundleOptionSelectedListener implements AdapterView.OnItemSelectedListener {
    final ProductPageFragment fragment;
    final EditText qtyField;
    final ImageView upIcon;
    final ImageView downIcon;

    BundleOptionSelectedListener(ProductPageFragment fragment, EditText qtyField, ImageView upIcon, ImageView downIcon) {
        this.fragment = fragment;
        this.qtyField = qtyField;
        this.upIcon = upIcon;
        this.downIcon = downIcon;
    }

    @Override
    public void onItemSelected(AdapterView<?> spinner, View v, int position, long id) {
        try {
            // The spinner's tag holds the bundle option index as an Integer, and the selected row
            // view's tag holds the value index as text.
            int bundleOptionPosition = (Integer) spinner.getTag();
            Log.d("DEBUG", "onItemSelected: bundleOptionPosition" + bundleOptionPosition);
            String bundleOptionValueKey = v.getTag().toString();
            Log.d("DEBUG", "onItemSelected: bundleOptionValueKey" + bundleOptionValueKey);
            // Position 0 or an empty value tag leaves quantity 0 in a disabled field, and the
            // icons keep whatever visibility they had.
            if (position != 0 && !bundleOptionValueKey.equals("")) {
                int defaultQty = fragment.product.getBundleOptions().get(bundleOptionPosition).getOptionValues().get(Integer.parseInt(bundleOptionValueKey)).getDefaultQty();
                if (defaultQty != 0) {
                    qtyField.setText(String.valueOf(defaultQty));
                } else {
                    qtyField.setText("1");
                }
                if (fragment.product.getBundleOptions().get(bundleOptionPosition).getOptionValues().get(Integer.parseInt(bundleOptionValueKey)).getIsQtyUserDefined() == 1) {
                    qtyField.setEnabled(true);
                    upIcon.setVisibility(View.VISIBLE);
                    downIcon.setVisibility(View.VISIBLE);
                } else {
                    qtyField.setEnabled(false);
                    upIcon.setVisibility(View.GONE);
                    downIcon.setVisibility(View.GONE);
                }
            } else {
                qtyField.setEnabled(false);
                qtyField.setText("0");
            }
            fragment.updatePrice();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected, only the price is recalculated and the quantity field is left as
        // it is.
        fragment.updatePrice();
    }
}
