package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

/**
 * Writes the tax field's text back into mAccountInfo on every change. It is skipped while
 * mAccountInfo is null.
 */
class TaxTextWatcher implements InverseBindingListener {
    final AccountInfoBindingImpl binding;

    TaxTextWatcher(AccountInfoBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String taxValue = TextViewBindingAdapter.getTextString(this.binding.taxField);
        AccountInfoResponseData accountInfo = this.binding.mAccountInfo;
        if ((accountInfo != null ? 1 : null) != null) {
            accountInfo.setTaxValue(taxValue);
        }
    }
}
