/*
 * Handles a choice in a bundle option's radio group on the product page. It finds the option's row
 * by the group's tag and sets that row's quantity field from the chosen value's default quantity.
 * It then enables or disables the field, shows or hides the given up and down icons and
 * recalculates the price. Any exception on the way is printed and swallowed.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorvilia.mobikul.R;

class BundleOptionCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ProductPageFragment fragment;
    final ImageView upIcon;
    final ImageView downIcon;

    BundleOptionCheckedListener(ProductPageFragment fragment, ImageView upIcon, ImageView downIcon) {
        this.fragment = fragment;
        this.upIcon = upIcon;
        this.downIcon = downIcon;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // RadioGroup passes -1 when the check is cleared, and nothing is changed then.
        if (checkedId == -1) {
            return;
        }
        try {
            String rgTag = radioGroup.getTag().toString();
            View bundleOptionView = fragment.binding.mOptionsContainer.findViewWithTag(rgTag);
            // A bundleoption prefix is stripped and the rest parsed as the option index: tag
            // bundleoption2 gives 2, and a bare 2 also gives 2.
            int bundleOptPos = Integer.parseInt(rgTag.contains("bundleoption") ? rgTag.replace("bundleoption", "") : rgTag);
            String bundleOptionValueKey = ((RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId())).getTag().toString();
            EditText qtyField = (EditText) bundleOptionView.findViewById(R.id.qty_et);
            // A checked button with an empty tag gets quantity 0 in a locked field; a non-empty
            // tag is parsed as an index into the option's values.
            if (bundleOptionValueKey.isEmpty()) {
                qtyField.setEnabled(false);
                qtyField.setText("0");
            } else {
                int defaultQty = fragment.product.getBundleOptions().get(bundleOptPos).getOptionValues().get(Integer.parseInt(bundleOptionValueKey)).getDefaultQty();
                // A default quantity of 0 falls back to 1.
                if (defaultQty != 0) {
                    qtyField.setText(String.valueOf(defaultQty));
                } else {
                    qtyField.setText("1");
                }
                if (fragment.product.getBundleOptions().get(bundleOptPos).getOptionValues().get(Integer.parseInt(bundleOptionValueKey)).getIsQtyUserDefined() == 1) {
                    qtyField.setEnabled(true);
                    upIcon.setVisibility(View.VISIBLE);
                    downIcon.setVisibility(View.VISIBLE);
                } else {
                    qtyField.setEnabled(false);
                    upIcon.setVisibility(View.GONE);
                    downIcon.setVisibility(View.GONE);
                }
            }
            fragment.updatePrice();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
