/*
 * Writes the text of the cart item's qty input back into the bound Item as a string whenever data
 * binding reports a change. While no item is bound, the edit is dropped.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.cart.Item;

class CartQtyListener implements InverseBindingListener {

    final CartItemBindingImpl binding;

    CartQtyListener(CartItemBindingImpl binding) { this.binding = binding; }

    @Override
    public void onChange() {
        final String qty = TextViewBindingAdapter.getTextString(binding.qtyInput);
        final Item item = binding.item;
        if (item != null) {
            item.setQty(qty);
        }
    }

}
