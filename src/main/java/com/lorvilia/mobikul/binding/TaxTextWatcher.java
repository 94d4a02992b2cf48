package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

/**
 * Writes the tax field's text back into accountInfo on every change. It is skipped while
 * accountInfo is null.
 */
class TaxTextWatcher implements InverseBindingListener {
    final AccountInfoBindingImpl binding;

    TaxTextWatcher(AccountInfoBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String taxValue = TextViewBindingAdapter.getTextString(this.binding.taxVatEdit);
        AccountInfoResponseData accountInfo = this.binding.accountInfo;
        if ((accountInfo != null ? 1 : null) != null) {
            accountInfo.setTaxValue(taxValue);
        }
    }
}
