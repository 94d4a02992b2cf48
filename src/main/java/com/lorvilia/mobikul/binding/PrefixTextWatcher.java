package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

/**
 * Inverse-binding listener that copies the prefix field's text into accountInfo. It does nothing
 * while accountInfo is null.
 */
class PrefixTextWatcher implements InverseBindingListener {
    final AccountInfoBindingImpl binding;

    PrefixTextWatcher(AccountInfoBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String prefixValue = TextViewBindingAdapter.getTextString(this.binding.prefixEdit);
        AccountInfoResponseData accountInfo = this.binding.accountInfo;
        if ((accountInfo != null ? 1 : null) != null) {
            accountInfo.setPrefixValue(prefixValue);
        }
    }
}
