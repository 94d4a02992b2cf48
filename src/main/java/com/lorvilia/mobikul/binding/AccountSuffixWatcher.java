package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

/**
 * Copies the suffix field's text into accountInfo on each change. It is a no-op while
 * accountInfo is null.
 */
class AccountSuffixWatcher implements InverseBindingListener {
    final AccountInfoBindingImpl binding;

    AccountSuffixWatcher(AccountInfoBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String suffix = TextViewBindingAdapter.getTextString(this.binding.suffixEdit);
        AccountInfoResponseData accountInfo = this.binding.accountInfo;
        if ((accountInfo != null ? 1 : null) != null) {
            accountInfo.setSuffixValue(suffix);
        }
    }
}
